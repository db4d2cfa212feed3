/*
 * Measurement task that, when run, passes its callback to generateEventId on the object returned
 * by zzee.r, cast to zzcc. It also overrides onFailure so the callback still receives a call, with
 * null, if the task fails.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzbz;
import com.google.android.gms.internal.measurement.zzcc;
import com.google.android.gms.internal.measurement.zzee;

public final class EventIdTask extends MeasurementTask {
    public final zzbz callback;
    public final zzee measurementHost;

    public EventIdTask(zzee measurementHost, zzbz callback) {
        super(measurementHost, true);
        this.measurementHost = measurementHost;
        this.callback = callback;
    }

    /**
     * checkNotNull throws if zzee.r returns null, so the request is never made on a null
     * reference.
     */
    @Override
    public final void execute() {
        ((zzcc) Preconditions.checkNotNull(zzee.r(measurementHost))).generateEventId(this.callback);
    }

    @Override
    public final void onFailure() {
        this.callback.k0(null);
    }

}
