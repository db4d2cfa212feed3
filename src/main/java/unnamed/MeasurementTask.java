/*
 * A Runnable base that records two clock readings from measurementService.b when it is built. When
 * run, it first checks zzee.g: if that is true, only onFailure runs. Otherwise it calls execute,
 * and on an Exception it passes the exception and shouldLogError to zzee.D, then calls onFailure.
 * Only Exception is caught, so Errors propagate.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzee;

public abstract class MeasurementTask implements Runnable {
    public final boolean shouldLogError;
    public final zzee measurementService;
    public final long startRealtime;
    public final long startTime;

    public abstract void execute();

    public MeasurementTask(zzee measurementService2, boolean shouldLogError) {
        this.measurementService = measurementService2;
        this.startTime = measurementService2.b.a();
        this.startRealtime = measurementService2.b.b();
        this.shouldLogError = shouldLogError;
    }

    /**
     * Empty by default. Subclasses override it to answer callers when execute is skipped or fails.
     */
    public void onFailure() {
    }

    @Override
    public final void run() {
        if (zzee.g(this.measurementService)) {
            onFailure();
            return;
        }
        try {
            execute();
        } catch (Exception exception) {
            zzee.D(this.measurementService, exception, false, this.shouldLogError);
            onFailure();
        }
    }
}
