/*
 * Flag whose conversion returns its input unchanged. The constructor passes true and null to zzhy
 * and does not use defaultValue.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzhv;
import com.google.android.gms.internal.measurement.zzhy;

public final class PassThroughFlag extends zzhy {
    public PassThroughFlag(zzhv flagSource, String prefix, String name, boolean defaultValue) {
        super(flagSource, prefix, name, true, null);
    }

    @Override
    public final Object a(Object value) {

        return value;
    }
}
