/*
 * Shared int predicate that accepts i exactly when zzep.a(i) returns a value other than zero.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzep;
import com.google.android.gms.internal.measurement.zzkg;

public final class NonZeroChecker implements zzkg {
    public static final zzkg INSTANCE = new NonZeroChecker();

    @Override
    public final boolean w(int i) {
        return zzep.a(i) != 0;
    }
}
