/*
 * Shared filter whose w accepts only the values 1 and 2.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzkg;

public final class IntTypeFilter implements zzkg {
    public static final zzkg instance = new IntTypeFilter();

    @Override
    public final boolean w(int i) {
        return i == 1 || i == 2;
    }
}
