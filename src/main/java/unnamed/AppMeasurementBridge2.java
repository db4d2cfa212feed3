/*
 * Adapts a zzee service to the zzio interface by sending each call, with its arguments unchanged,
 * to one zzee method and returning that method's result. It keeps no state of its own beyond the
 * wrapped service.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzee;
import com.google.android.gms.measurement.internal.zzio;

import java.util.List;
import java.util.Map;

public final class AppMeasurementBridge2 implements zzio {

    /**
     * Set once in the constructor and never replaced; it has no null check, so a null service
     * fails on the first forwarded call.
     */
    public final zzee measurementService;

    public AppMeasurementBridge2(zzee service) {
        this.measurementService = service;
    }

    @Override
    public final void E0(String name) {
        this.measurementService.H(name);
    }

    /**
     * a and g share the signature (origin, name, params) but reach different zzee methods, G and
     * J. E0 and a0 likewise go to H and F, so keep each pairing when editing.
     */
    @Override
    public final void a(String origin, String name, Bundle params) {
        this.measurementService.G(origin, name, params);
    }

    @Override
    public final void a0(String name) {
        this.measurementService.F(name);
    }

    @Override
    public final long b() {
        return this.measurementService.o();
    }

    @Override
    public final List c(String origin, String name) {
        return this.measurementService.A(origin, name);
    }

    @Override
    public final Map d(String origin, String name, boolean flag) {
        // The flag is passed through untouched; the map comes straight from B.
        return this.measurementService.B(origin, name, flag);
    }

    @Override
    public final void e(Bundle bundle) {
        this.measurementService.c(bundle);
    }

    @Override
    public final String f() {
        return this.measurementService.x();
    }

    @Override
    public final void g(String origin, String name, Bundle params) {
        this.measurementService.J(origin, name, params);
    }

    @Override
    public final String h() {
        return this.measurementService.w();
    }

    @Override
    public final String j() {
        return this.measurementService.z();
    }

    @Override
    public final String k() {
        return this.measurementService.y();
    }

    @Override
    public final int r(String name) {
        return this.measurementService.n(name);
    }
}
