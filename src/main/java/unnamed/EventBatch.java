/*
 * Collects events into a batch while they fall in the same hour and the batch stays under a size
 * limit from zzel.j and a count limit from zzel.k. addEvent creates the parallel event and
 * timestamp lists on first use, keeps their indices aligned, and adds each accepted event's j()
 * size to totalSize.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzfs;
import com.google.android.gms.internal.measurement.zzgc;
import com.google.android.gms.measurement.internal.zzel;
import com.google.android.gms.measurement.internal.zzle;
import com.google.android.gms.measurement.internal.zzli;

import java.util.ArrayList;
import java.util.List;

public final class EventBatch {
    public zzgc builder;

    public List timestamps;
    public List events;

    public long totalSize;

    public final zzli service;

    public EventBatch(zzli service, zzle data) {
        this.service = service;
    }

    public static final long toHours(zzfs data) {
        // Treats C() as milliseconds and floors to whole hours, e.g. 7,199,999 gives 1 and
        // 7,200,000 gives 2.
        return ((data.C() / 1000) / 60) / 60;
    }

    public final boolean addEvent(long timestamp, zzfs event) {
        Preconditions.m(event);

        if (this.events == null) {
            this.events = new ArrayList();
        }
        if (this.timestamps == null) {
            this.timestamps = new ArrayList();
        }

        // The first stored event fixes the hour, so an event from any other hour is refused.
        if (this.events.size() > 0 && toHours((zzfs) this.events.get(0)) != toHours(event)) {
            return false;
        }

        long newSize = this.totalSize + event.j();
        this.service.T();
        // The size check runs before anything is added, so a refused event leaves the batch
        // unchanged. A negative limit is clamped to 0, which refuses every event.
        if (newSize >= Math.max(0, (Integer) zzel.j.a(null))) {
            return false;
        }

        this.totalSize = newSize;
        this.events.add(event);
        this.timestamps.add(timestamp);
        int numEvents = this.events.size();
        this.service.T();
        // False means this accepted event has filled the batch to the count limit, which is at
        // least 1. The event is still kept.
        return numEvents < Math.max(1, (Integer) zzel.k.a(null));
    }
}
