/*
 * Runnable holding a zzcda; run() calls g() on the value that zzcda.J returns for it, and skips
 * the call when that value is null.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcda;

public final class ReleaseRunnable implements Runnable {
    public final zzcda target;

    public ReleaseRunnable(zzcda rewardedAdLoader) {
        this.target = rewardedAdLoader;
    }

    public final void run() {
        zzcda target = this.target;
        if (zzcda.J(target) != null) {
            zzcda.J(target).g();
        }
    }
}
