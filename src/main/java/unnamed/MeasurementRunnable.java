/*
 * A Runnable that stores a measurement object, a payload and a string. When run, it calls a() on
 * X2(measurement) and then passes payload and text to f on that result.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzav;
import com.google.android.gms.measurement.internal.zzha;

public final class MeasurementRunnable implements Runnable {
    public final zzha measurement;

    public final zzav payload;

    public final String text;

    public MeasurementRunnable(zzha measurement, zzav payload, String text) {
        this.measurement = measurement;
        this.payload = payload;
        this.text = text;
    }

    @Override // java.lang.Runnable
    public final void run() {
        zzha.X2(this.measurement).a();
        zzha.X2(this.measurement).f(this.payload, this.text);
    }
}
