/*
 * A shared zzgwq whose w accepts exactly the codes 0, 1 and 2 and rejects every other int.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgwq;

public final class StateCodeValidator implements zzgwq {
    public static final zzgwq instance = new StateCodeValidator();

    @Override
    public final boolean w(int cation) {
        return cation == 0 || cation == 1 || cation == 2;
    }
}
