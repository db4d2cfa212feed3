/*
 * Wraps a task so that running it passes the task to the stored zzli's k0 method, between calls to
 * that object's a() and x(), always in that order.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzki;
import com.google.android.gms.measurement.internal.zzli;

public final class ActionRunner implements Runnable {
    public final zzli dispatcher;
    public final Runnable task;

    public ActionRunner(zzki owner, zzli dispatcher, Runnable task) {
        this.dispatcher = dispatcher;
        this.task = task;
    }

    /**
     * The constructor's owner argument is not stored, so only the dispatcher and task take part
     * here.
     */
    public final void run() {
        zzli dispatcher = this.dispatcher;
        Runnable runnable = this.task;
        dispatcher.a();
        dispatcher.k0(runnable);
        dispatcher.x();
    }
}
