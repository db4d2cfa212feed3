/*
 * Handles a zzavp signal for one key of a zzdkf owner. When signal.j is set, it puts key→true into
 * zzdkf.T(owner) and calls owner.h with three values taken from zzdkf.Q(owner), plus true.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.internal.ads.zzavp;
import com.google.android.gms.internal.ads.zzavq;
import com.google.android.gms.internal.ads.zzbdc;
import com.google.android.gms.internal.ads.zzdkf;

public final class ConsentSettingsListener implements zzavq {
    public final zzdkf owner;
    public final String key;

    public ConsentSettingsListener(zzdkf owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final void p0(zzavp signal) {
        // When the flag read through zzba.c().a(zzbdc.H1) is on, the work runs under this object's
        // lock and also stops if zzdkf.Q(owner) is null. The else path has neither the lock nor
        // that check.
        if (((Boolean) zzba.c().a(zzbdc.H1)).booleanValue()) {
            synchronized (this) {
                if (!signal.j) {
                    return;
                }
                if (zzdkf.Q(this.owner) == null) {
                    return;
                }
                zzdkf.T(this.owner).put(this.key, true);
                this.owner.h(zzdkf.Q(this.owner).e(), zzdkf.Q(this.owner).l(), zzdkf.Q(this.owner).m(), true);
            }
        } else if (signal.j) {
            zzdkf.T(this.owner).put(this.key, true);
            this.owner.h(zzdkf.Q(this.owner).e(), zzdkf.Q(this.owner).l(), zzdkf.Q(this.owner).m(), true);
        }
    }

}
