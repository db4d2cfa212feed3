/*
 * Keeps an owner, two zziu values, a long delta and a flag from construction so that a later run()
 * passes them, with null last, to the static zzjb.s.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zziu;
import com.google.android.gms.measurement.internal.zzjb;

public final class DispatchTask implements Runnable {

    public final boolean first;

    public DispatchTask(zzjb owner, zziu prev, zziu curr, long delta, boolean first) {
        this.owner = owner;
        this.prev = prev;
        this.curr = curr;
        this.delta = delta;
        this.first = first;
    }

    public final zziu curr;
    public final zziu prev;
    public final long delta;
    public final zzjb owner;

    /**
     * The fields are final, so every run of one instance repeats the same call.
     */
    public final void run() {
        zzjb.s(
                owner, prev, curr, delta, first,
                null);
    }

}
