/*
 * A MeasurementTask that forwards a user-properties request to the object obtained from zzee.r
 * through Preconditions.m. It passes origin, property name, includeInternal flag and callback
 * unchanged. The constructor passes true as shouldLogError, so exceptions from execute are
 * reported with that flag. Whenever the base class takes its failure path, onFailure passes null
 * to callback.k0, so the callback is still called.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzbz;
import com.google.android.gms.internal.measurement.zzcc;
import com.google.android.gms.internal.measurement.zzee;

public final class GetUserPropertiesTask extends MeasurementTask {
    public final zzbz callback;
    public final boolean includeInternal;
    public final String originName;
    public final String propertyName;
    public final zzee measurementService2;

    public GetUserPropertiesTask(zzee measurementService2, String originName, String propertyName, boolean includeInternal, zzbz callback) {
        this.measurementService2 = measurementService2;
        this.originName = originName;
        this.propertyName = propertyName;
        this.includeInternal = includeInternal;
        this.callback = callback;
        super(measurementService2, true);
    }

    @Override
    public final void execute() {
        ((zzcc) Preconditions.m(zzee.r(this.measurementService2))).getUserProperties(this.originName, this.propertyName, this.includeInternal, this.callback);
    }

    @Override
    public final void onFailure() {
        // Runs both when the zzee.g check skips execution and when execute throws.
        this.callback.k0(null);
    }
}
