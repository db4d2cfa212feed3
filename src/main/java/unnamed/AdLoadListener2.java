/*
 * Forwards the two zzeob callbacks to a shared zzfdl instance, holding its monitor in each so the
 * work does not interleave with other code synchronized on it. a passes null to the static B6
 * helper, and b passes its zzdpy argument instead, then calls b on the object z6 returns.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.internal.ads.zzbcu;
import com.google.android.gms.internal.ads.zzbdc;
import com.google.android.gms.internal.ads.zzdpy;
import com.google.android.gms.internal.ads.zzeob;
import com.google.android.gms.internal.ads.zzfdl;

public final class AdLoadListener2 implements zzeob {

    public final zzfdl loader;

    public AdLoadListener2(zzfdl loader) {
        this.loader = loader;
    }

    @Override
    public final void a() {
        zzfdl loader = this.loader;
        synchronized (loader) {
            zzfdl.B6(loader, null);
        }
    }

    @Override
    public final void b(Object obj) {
        zzfdl loader = this.loader;
        synchronized (loader) {
            zzfdl.B6(loader, (zzdpy) obj);
            zzbcu flag = zzbdc.o3;
            // The flag is read on each call, so a change to it takes effect on the next callback.
            boolean booleanValue = ((Boolean) zzba.c().a(flag)).booleanValue();
            if (booleanValue) {
                ((zzdpy) obj).j().a = zzfdl.A6(loader);
            }
            zzfdl.z6(loader).b();
        }
    }
}
