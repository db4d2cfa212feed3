/*
 * Runs a KW task through its gk0 component, either reposting itself or invoking the task once.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzaa;

public final class MeasurementTaskRunnable implements Runnable {
    public final KW task;
    public final gk0 component;

    public MeasurementTaskRunnable(KW task, gk0 component) {
        this.task = task;
        this.component = component;
    }

    @Override
    public final void run() {
        this.component.B();
        if (zzaa.a()) {
            this.component.A().v(this);
            return;
        }
        // e() is read before KW.a stores 0, so whether c() runs depends on the state from before
        // that store.
        boolean active = this.task.e();
        KW.a(this.task, 0L);
        if (active) {
            this.task.c();
        }
    }
}
