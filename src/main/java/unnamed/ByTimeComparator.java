/*
 * Orders zzawy items first by ascending field c, then by ascending field a.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzawu;
import com.google.android.gms.internal.ads.zzawy;

import java.util.Comparator;

public final class ByTimeComparator implements Comparator {
    public ByTimeComparator(zzawu owner) {}

    @Override
    public final int compare(Object obj, Object obj2) {
        zzawy first = (zzawy) obj;
        zzawy second = (zzawy) obj2;
        int type1 = second.c;
        int type0 = first.c;
        // A nonzero difference decides the order, e.g. c of 3 against c of 1 gives 2, so the first
        // item sorts after the second.
        int typeDiff = type0 - type1;
        if (typeDiff != 0) {
            return typeDiff;
        }
        long timestamp1 = first.a;
        long timestamp0 = second.a;
        // The longs are compared directly rather than subtracted, e.g. a of 5 against 9 gives -1.
        if (timestamp1 < timestamp0) {
            return -1;
        } else {
            return timestamp1 == timestamp0 ? 0 : 1;
        }
    }
}
