/*
 * Runnable that, when run, calls i0 on the target it was built with.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzyx;

public final class FlushTask implements Runnable {
    public final zzyx target;

    public FlushTask(zzyx target) {
        this.target = target;
    }

    @Override
    public final void run() {
        target.i0();
    }
}
