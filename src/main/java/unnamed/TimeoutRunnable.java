/*
 * Defers a call to zzkr.m with the owner and the timestamp captured at construction, so the value
 * passed is the one given at creation, not the time of the run.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzkr;

public final class TimeoutRunnable implements Runnable {
    public final zzkr owner;
    public final long timestamp;

    public TimeoutRunnable(zzkr owner, long timestamp) {
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        zzkr.m(this.owner, this.timestamp);
    }
}
