/*
 * Answers a native click meta request by sending "nativeClickMetaReady" to the ad view with the
 * JSON from its D() object, or with an empty JSONObject when D() or b() returns null.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbfv;
import com.google.android.gms.internal.ads.zzbkd;
import com.google.android.gms.internal.ads.zzcgv;

import java.util.Map;

import org.json.JSONObject;

public final class NativeClickMetaListener implements zzbkd {

    @Override
    public final void a(Object sender, Map data) {

        zzcgv adView = (zzcgv)sender;

        zzbfv nc = adView.D();

        JSONObject jo = null;

        if (nc != null) {
            jo = nc.b();
        }
        if (jo != null) {

            adView.a("nativeClickMetaReady", jo);
        } else {

            adView.a("nativeClickMetaReady", new JSONObject());
        }
    }
}
