/*
 * Shared predicate instance whose w accepts exactly the integers 0 through 3 and rejects all
 * others.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgwq;

public final class RangeCheckZeroToThree implements zzgwq {
    public static final zzgwq INSTANCE = new RangeCheckZeroToThree();

    @Override
    public final boolean w(int i) {
        return i == 0 || i == 1 || i == 2 || i == 3;
    }
}
