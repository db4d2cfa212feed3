/*
 * Implements zzbm so that each load request logs that a newer Play services install is needed and
 * then posts a LightweightCallbackRunnable holding this object to zzcbg.b. The getters report
 * nothing: d and e return null, and f returns false.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzbm;
import com.google.android.gms.ads.internal.client.zzes;
import com.google.android.gms.ads.internal.client.zzeu;
import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.internal.ads.zzcbg;
import com.google.android.gms.internal.ads.zzcbn;

public final class LightweightVersionCallback extends zzbm {
    public final zzeu delegate;

    public LightweightVersionCallback(zzeu delegate, zzes marker) {
        this.delegate = delegate;
    }

    @Override
    public final void a6(zzl request, int count) {
        zzcbn.d("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        zzcbg.b.post(new LightweightCallbackRunnable(this));
    }

    @Override
    public final String d() {
        return null;
    }

    @Override
    public final String e() {
        return null;
    }

    @Override
    public final boolean f() {
        return false;
    }

    @Override
    public final void z5(zzl request) {
        // Forwards to a6 with a count of 1, so the single-request path logs and posts in the same
        // way as the counted path.
        a6(request, 1);
    }
}
