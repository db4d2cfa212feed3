/*
 * Handles a callback that carries a map. When zzcqg.g accepts the host and the map, it submits a
 * zzcqc built from this listener to the object returned by zzcqg.b(host); otherwise it does
 * nothing.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbkd;
import com.google.android.gms.internal.ads.zzcqc;
import com.google.android.gms.internal.ads.zzcqg;

import java.util.Map;

public final class ExecutorListener implements zzbkd {

    public final zzcqg host;

    public ExecutorListener(zzcqg zzcqg) {
        host = zzcqg;
    }

    @Override
    public final void a(Object obj, Map map) {
        if (!zzcqg.g(host, map)) {
            return;
        }
        zzcqg.b(host).execute(new zzcqc(this));
    }
}
