/*
 * Runnable that, when run, passes its stored zzaxx to the static zzaxx.h method.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaxx;

final class AdsHandlerRunnable implements Runnable {
    public final zzaxx target;

    public AdsHandlerRunnable(zzaxx target) {
        this.target = target;
    }

    @Override
    public final void run() {
        zzaxx.h(this.target);
    }
}
