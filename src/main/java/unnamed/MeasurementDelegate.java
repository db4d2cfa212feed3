/*
 * Base for measurement components that keeps the zzgi given at construction and implements
 * MeasurementInterface. Its interface getters are final, so subclasses cannot replace them, while
 * start and stop forward to the object returned by service.A().
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.measurement.internal.zzaa;
import com.google.android.gms.measurement.internal.zzey;
import com.google.android.gms.measurement.internal.zzgf;
import com.google.android.gms.measurement.internal.zzgi;

public abstract class MeasurementDelegate implements MeasurementInterface {

    public final zzgi service;

    public MeasurementDelegate(zzgi service) {
        Preconditions.m(service);
        this.service = service;
    }

    @Override
    public final zzaa getAppInfo() {
        throw null;
    }

    @Override
    public final zzey getAnalytics() {
        throw null;
    }

    @Override
    public final zzgf getLogger() {
        throw null;
    }

    @Override
    public final Context getContext() {
        throw null;
    }

    @Override
    public final Clock getClock() {
        throw null;
    }

    /**
     * Both start and stop look up service.A() on every call instead of caching it, then call c and
     * d on it respectively.
     */
    public void start() {
        service.A().c();
    }

    public void stop() {
        service.A().d();
    }

}
