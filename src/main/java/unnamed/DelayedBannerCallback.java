/*
 * Callback for a zzehp owner. a turns a Throwable into a zze through zzehp.d(owner), hands it to
 * zzehp.e(owner).g0, and passes it to zzffl.b with a fixed tag. b casts its argument to zzcrp and
 * calls b() on it.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzcrp;
import com.google.android.gms.internal.ads.zzehp;
import com.google.android.gms.internal.ads.zzffl;
import com.google.android.gms.internal.ads.zzgax;

public final class DelayedBannerCallback implements zzgax {
    public final zzehp owner;

    public DelayedBannerCallback(zzehp owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Throwable th) {
        zze adError = zzehp.d(this.owner).d().a(th);
        zzehp.e(this.owner).g0(adError);
        zzffl.b(adError.n, th, "DelayedBannerAd.onFailure");
    }
    @Override
    public final void b(Object obj) {
        ((zzcrp) obj).b();
    }

}
