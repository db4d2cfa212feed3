/*
 * Turns start timestamps into elapsed milliseconds and passes them, with the action id, to the
 * object returned by zzi.i; c also forwards an error message.
 */
package unnamed;

import com.google.android.gms.ads.internal.zzi;
import com.google.android.gms.internal.ads.zzfow;

public final class ElapsedTimeForwarder implements zzfow {
    public final zzi adsInternal;

    public ElapsedTimeForwarder(zzi adsInternal) {
        this.adsInternal = adsInternal;
    }

    @Override
    public final void b(int actionId, long startTime) {
        // Wall-clock difference: a start of 1000 with the current time at 1250 gives 250.
        long timeElapsed = System.currentTimeMillis() - startTime;
        zzi.i(this.adsInternal).d(actionId, timeElapsed);
    }

    @Override
    public final void c(int actionId, long startTime, String errorMessage) {
        long timeElapsed = System.currentTimeMillis() - startTime;
        zzi.i(this.adsInternal).e(actionId, timeElapsed, errorMessage);
    }
}
