/*
 * Runs one bind attempt: it calls f on the ad view with the stored request. If that returns true,
 * the view is handed to a(...) on the object that zzbip.z6 returns for the owner; otherwise only a
 * message is logged through zzcbn.g.
 */
package unnamed;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.internal.client.zzbu;
import com.google.android.gms.internal.ads.zzbip;
import com.google.android.gms.internal.ads.zzcbn;

public final class AdBinder implements Runnable {
    public final zzbip owner;
    public final AdManagerAdView adView;
    public final zzbu request;

    public AdBinder(zzbip owner, AdManagerAdView adView, zzbu request) {
        this.owner = owner;
        this.adView = adView;
        this.request = request;
    }

    @Override
    public final void run() {
        if (this.adView.f(this.request)) {
            zzbip.z6(this.owner).a(this.adView);
        } else {
            zzcbn.g("Could not bind.");
        }
    }
}
