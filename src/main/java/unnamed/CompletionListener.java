/*
 * Casts the incoming object to zzcgv, then calls b() on the result of zzt.l(); the map argument is
 * ignored.
 */
package unnamed;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzbkd;
import com.google.android.gms.internal.ads.zzcgv;

import java.util.Map;

public final class CompletionListener implements zzbkd {

    @Override
    public final void a(Object object, Map map) {
        zzcgv source = (zzcgv) object;
        zzt.l().b();
    }
}
