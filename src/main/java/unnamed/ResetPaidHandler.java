/*
 * Handler that ignores its map argument and casts the target to zzcgv. With that target's context
 * it calls zzfqz.k(...).l() and then zzfra.j(...).k().
 */
package unnamed;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzbkd;
import com.google.android.gms.internal.ads.zzcgv;
import com.google.android.gms.internal.ads.zzfqz;
import com.google.android.gms.internal.ads.zzfra;

import java.io.IOException;
import java.util.Map;

public final class ResetPaidHandler implements zzbkd {
    @Override // com.google.android.gms.internal.ads.zzbkd
    public final void a(Object obj, Map map) {
        zzcgv target = (zzcgv) obj;
        try {
            zzfqz.k(target.getContext()).l();
            zzfra.j(target.getContext()).k();
        } catch (IOException e) {
            zzt.q().w(e, "DefaultGmsgHandlers.ResetPaid");
        }
    }
}
