/*
 * Accepts only the values 0 and 1, so w(2) and w(-1) return false; INSTANCE is a shared instance.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzhm;

public final class ValidEnumVerifier implements zzhm {
    public static final zzhm INSTANCE = new ValidEnumVerifier();

    @Override
    public final boolean w(int i) {
        return i == 0 || i == 1;
    }
}
