/*
 * Handles a string result for an ad web view: b either forwards it or emits a zzeer event, and a
 * ignores failures. When u().j0 is false, the string goes to eventLoader.i if flag B9 is on and a
 * loader exists, and otherwise to callback.c with null. When j0 is true, an event is built from
 * the current time, F().b, the string and a mode of 1 or 2, and passed to eventEmitter.h.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzbdc;
import com.google.android.gms.internal.ads.zzcgv;
import com.google.android.gms.internal.ads.zzcpo;
import com.google.android.gms.internal.ads.zzeep;
import com.google.android.gms.internal.ads.zzeer;
import com.google.android.gms.internal.ads.zzfla;
import com.google.android.gms.internal.ads.zzgax;

public final class SearchResultCallback implements zzgax {
    public final zzcpo eventLoader;
    public final zzeep eventEmitter;
    public final zzcgv adWebView;
    public final zzfla callback;

    public SearchResultCallback(zzcgv adWebView, zzcpo eventLoader, zzfla callback, zzeep eventEmitter) {
        this.eventEmitter = eventEmitter;
        this.adWebView = adWebView;
        this.eventLoader = eventLoader;
        this.callback = callback;
    }

    @Override
    public final void b(Object obj) {
        zzcpo eventLoader;
        String type = (String) obj;
        if (!this.adWebView.u().j0) {
            // The loader is read only when B9 is on, and a null loader falls back to callback.c.
            if (!((Boolean) zzba.c().a(zzbdc.B9)).booleanValue() || (eventLoader = this.eventLoader) == null) {
                this.callback.c(type, null);
                return;
            } else {
                eventLoader.i(type, this.callback, zzay.e());
                return;
            }
        }
        long timestamp = zzt.b().a();
        String name = this.adWebView.F().b;
        zzcgv webView = this.adWebView;
        Context context = webView.getContext();
        int sandboxMode;
        // The mode is 2 if zzt.q().z accepts the context, or if flag n6 is on and u().T is set.
        // Otherwise it is 1, e.g. z false, n6 on and T false gives 1.
        if (zzt.q().z(context)) {
            sandboxMode = 2;
        } else if (((Boolean) zzba.c().a(zzbdc.n6)).booleanValue() && this.adWebView.u().T) {
            sandboxMode = 2;
        } else {
            sandboxMode = 1;
        }
        zzeer event = new zzeer(timestamp, name, type, sandboxMode);
        this.eventEmitter.h(event);
    }

    @Override
    public final void a(Throwable th) {
    }
}
