/*
 * Continuation run when a promise yields an engine object. It passes a fixed message to zze.k,
 * then forwards the engine to the static zzboy.d together with the host, source, payload and
 * callback captured at construction.
 */
package unnamed;

import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.internal.ads.zzboa;
import com.google.android.gms.internal.ads.zzboh;
import com.google.android.gms.internal.ads.zzboy;
import com.google.android.gms.internal.ads.zzccf;
import com.google.android.gms.internal.ads.zzccj;

public final class JsCallHandler implements zzccj {

    public final zzboy host;
    public final Object payload;
    public final zzboa source;
    public final zzccf callback;

    public JsCallHandler(zzboy host, zzboa source, Object payload, zzccf callback) {
            this.host = host;
            this.source = source;
            this.payload = payload;
            this.callback = callback;
    }

    @Override
    public final void a(Object engine) {
            // Unchecked cast; an argument that is not a zzboh throws ClassCastException.
            zzboh engine2 = (zzboh) engine;
            zze.k("callJs > getEngine: Promise fulfilled");
            zzboy.d(host, source, engine2, payload, callback);
    }

}
