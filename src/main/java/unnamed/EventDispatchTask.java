/*
 * Holds a bundle, two zziu values and a time so that the static zzjb.t call can be made later, on
 * whichever thread runs this Runnable.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zziu;
import com.google.android.gms.measurement.internal.zzjb;

public final class EventDispatchTask implements Runnable {

    public final zzjb owner;

    public final Bundle bundle;

    public final zziu info;

    public final zziu otherInfo;

    public final long time;

    public EventDispatchTask(zzjb owner, Bundle bundle, zziu info, zziu otherInfo, long time) {
        this.owner = owner;
        this.bundle = bundle;
        this.info = info;
        this.otherInfo = otherInfo;
        this.time = time;
    }

    @Override
    public final void run() {
        // The fields are passed in the order they were given to the constructor.
        zzjb.t(this.owner, this.bundle, this.info, this.otherInfo, this.time);
    }
}
