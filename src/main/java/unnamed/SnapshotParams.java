/*
 * Holds an item list, a zzwd config, a size and a deadline as final fields, which are read through
 * static accessors that take the instance.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzkn;
import com.google.android.gms.internal.ads.zzwd;

import java.util.List;

public final class SnapshotParams {
    public final List items;
    public final zzwd config;
    public final int size;
    public final long deadline;

    public SnapshotParams(List items, zzwd config, int size, long deadline, zzkn zzkn) {
        // The list is stored as passed, so later changes the caller makes to it show through
        // getItems.
        this.items = items;
        this.config = config;
        this.size = size;
        this.deadline = deadline;
    }

    public static int getSize(SnapshotParams params) {
        return params.size;
    }

    public static long getDeadline(SnapshotParams params) {
        return params.deadline;
    }

    public static List getItems(SnapshotParams params) {
        return params.items;
    }

    public static zzwd getConfig(SnapshotParams params) {
        return params.config;
    }
}
