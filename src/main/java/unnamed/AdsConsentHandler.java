/*
 * Ignores the map it receives. When a boolean read from a shared flag lookup is false it does
 * nothing; otherwise it asks the held provider for a result with argument true and passes that
 * result, wrapped, to a helper together with Throwable.class and two fixed values.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.internal.ads.zzbcu;
import com.google.android.gms.internal.ads.zzbdc;
import com.google.android.gms.internal.ads.zzcca;
import com.google.android.gms.internal.ads.zzcof;
import com.google.android.gms.internal.ads.zzcon;
import com.google.android.gms.internal.ads.zzeft;
import com.google.android.gms.internal.ads.zzgas;
import com.google.android.gms.internal.ads.zzgbb;

import java.util.Map;

public final class AdsConsentHandler implements zzcof {
    public final zzeft provider;

    public AdsConsentHandler(zzeft provider) {
        this.provider = provider;
    }

    @Override
    public final void a(Map map) {
        zzbcu flag = zzbdc.J9;
        // The flag lookup's result is cast to Boolean and unboxed, so it must be a non-null
        // Boolean.
        if (!((Boolean) zzba.c().a(flag)).booleanValue()) {
            return;
        }
        zzgbb.f(zzgas.D(provider.a(true)), Throwable.class, zzcon.a, zzcca.a);
    }
}
