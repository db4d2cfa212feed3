/*
 * A Callable that, when run, first calls a() on the result of X2(measurement). It then returns
 * what V().a0 gives on that same result for the three stored strings, in that order.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzha;

import java.util.concurrent.Callable;

public final class MeasurementCallable implements Callable {
    public final zzha measurement;
    public final String first;
    public final String second;
    public final String third;

    public MeasurementCallable(zzha measurement, String first, String second, String third) {
        this.measurement = measurement;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        zzha.X2(this.measurement).a();
        return zzha.X2(this.measurement).V().a0(this.first, this.second, this.third);
    }
}
