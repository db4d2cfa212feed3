/*
 * Runnable that, when run, passes its service and task to the static zzli.j0 and then calls s() on
 * that same service, in that order.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzli;
import com.google.android.gms.measurement.internal.zzlj;

public final class ServiceTask implements Runnable {
    public ServiceTask(zzli service, zzlj task) {
        this.service = service;
        this.task = task;
    }

    public final zzlj task;
    public final zzli service;

    public final void run() {
        zzli.j0(
                service, task);
        service.s();
    }
}
