/*
 * Implements the zzgwq integer check w as a shared singleton that accepts the values 0 through 11
 * and rejects every other value, including negatives.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzayz;
import com.google.android.gms.internal.ads.zzgwq;

public final class AdFormatValidator implements zzgwq {
    public static final zzgwq INSTANCE = new AdFormatValidator();

    @Override // com.google.android.gms.internal.ads.zzgwq
    public final boolean w(int i) {
        zzayz unspecified = zzayz.AD_INITIATER_UNSPECIFIED;
        if (i == 0) {
            return true;
        }
        if (i != 1) {
            // Each nested ternary yields true for one value from 2 to 11. Anything else, such as
            // 12 or -1, ends in false.
            return i != 2 ? i != 3 ? i != 4 ? i != 5 ? i != 6 ? i != 7 ? i != 8 ? i != 9 ? i != 10 ? i != 11 ? false : true : true : true : true : true : true : true : true : true : true;
        }
        return true;
    }
}
