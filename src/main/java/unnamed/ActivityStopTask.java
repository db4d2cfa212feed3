/*
 * A measurement task that reports an activity stop. When run, it takes the object returned by
 * zzee.r for the host's measurement instance, casts it to zzcc, and passes it the wrapped activity
 * and the task's startRealtime value.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.measurement.zzcc;
import com.google.android.gms.internal.measurement.zzee;

public final class ActivityStopTask extends MeasurementTask {
    public final Activity activity;
    public final MeasurementHost host;

    public ActivityStopTask(MeasurementHost host, Activity activity) {
        super(host.measurement, true);
        this.host = host;
        this.activity = activity;
    }

    /**
     * Preconditions.checkNotNull throws if zzee.r returns null, so execute fails at that point
     * instead of calling onActivityStopped on a null reference.
     */
    @Override
    public final void execute() {
        ((zzcc) Preconditions.checkNotNull(zzee.r(this.host.measurement))).onActivityStopped(ObjectWrapper.wrap(this.activity), this.startRealtime);
    }
}
