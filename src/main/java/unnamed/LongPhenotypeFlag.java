/*
 * A flag whose stored string value is parsed as a long.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.internal.measurement.zzhv;
import com.google.android.gms.internal.measurement.zzhy;

public final class LongPhenotypeFlag extends zzhy {
    @Override
    public final Object a(Object obj) {
        try {
            // Non-numeric text such as "12a" is logged and yields null instead of throwing.
            return Long.parseLong((String) obj);
        } catch (NumberFormatException unused) {
            Log.e("PhenotypeFlag", "Invalid long value for " + super.c() + ": " + ((String) obj));
            return null;
        }
    }

    public LongPhenotypeFlag(zzhv zzhvVar, String str, Long l, boolean z) {
        // The boolean argument z is not passed on; super always receives true and null.
        super(zzhvVar, str, l, true, null);
    }

}
