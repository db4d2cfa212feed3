/*
 * A zzai named getVersion whose a method ignores the context and arguments and always answers the
 * number 0.0 wrapped in a zzah.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzah;
import com.google.android.gms.internal.measurement.zzai;
import com.google.android.gms.internal.measurement.zzap;
import com.google.android.gms.internal.measurement.zzg;
import com.google.android.gms.internal.measurement.zzy;

import java.util.List;

public final class GetVersionFunction extends zzai
{
    public GetVersionFunction(final zzy scope, final String s) {
        super("getVersion");
    }
    
    @Override
    public final zzap a(final zzg context, final List list) {
        return new zzah(0.0);
    }
}
