/*
 * Acts on the zzcda controller when J returns an object. While M reports false, it calls i on that
 * object and then K with true. It calls d on every run.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcda;

public final class VideoStopTask implements Runnable {
    public final zzcda controller;

    public VideoStopTask(zzcda co) {
        this.controller = co;
    }

    @Override
    public final void run() {
        if (zzcda.J(this.controller) != null) {
            if (!zzcda.M(this.controller)) {
                zzcda.J(this.controller).i();
                zzcda.K(this.controller, true);
            }
            zzcda.J(this.controller).d();
        }
    }
}
