/*
 * When run, passes the captured time to j on the object reached through target.a.u(), then sets
 * the target's e field to null.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzjb;

public final class SessionResetTask implements Runnable {
    public final long time;
    public final zzjb target;

    public SessionResetTask(zzjb target, long time) {
        this.target = target;
        this.time = time;
    }

    @Override 
    public final void run() {
        long time = this.time;
        this.target.a.u().j(time);
        this.target.e = null;
    }
}
