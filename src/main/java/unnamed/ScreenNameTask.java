/*
 * Measurement task that, when executed, passes the callback to getCurrentScreenName on the object
 * obtained from zzee.r(service) through Preconditions.m. On failure, the same callback gets null
 * through k0, so it hears back on both paths.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzbz;
import com.google.android.gms.internal.measurement.zzee;

public final class ScreenNameTask extends MeasurementTask {
    public final zzbz callback;
    public final zzee service;

    public ScreenNameTask(zzee zzee, zzbz zzbz) {
        super(zzee, true);
        service = zzee;
        callback = zzbz;
    }

    @Override
    public final void execute() {
        Preconditions.m(zzee.r(this.service)).getCurrentScreenName(this.callback);
    }

    @Override
    public final void onFailure() {
        this.callback.k0(null);
    }
}
