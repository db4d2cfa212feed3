/*
 * Keeps one zzaip track's samples as parallel arrays of offsets, sizes, times and flags, and the
 * constructor passes their length equality to zzef.d. The constructor ORs 536870912 into the last
 * flag of the caller's own array, which is stored, not copied. The two search methods start at an
 * index the zzfs helpers pick in timesUs and walk backward or forward to the nearest sample whose
 * flag has bit 1 set, returning -1 if there is none.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaip;
import com.google.android.gms.internal.ads.zzef;
import com.google.android.gms.internal.ads.zzfs;

public final class SampleTable {

    public final int sampleCount;
    public final long[] offsets;
    public final int[] sizes;
    public final int maxSize;
    public final long[] timesUs;
    public final int[] flags;
    public final long durationUs;
    public final zzaip track;


    public SampleTable(zzaip track, long[] offsets, int[] sizes, int maxSize, long[] timesUs, int[] flags, long durationUs) {
        zzef.d(sizes.length == timesUs.length);
        zzef.d(offsets.length == timesUs.length);
        zzef.d(flags.length == timesUs.length);
        this.track = track;
        this.offsets = offsets;
        this.sizes = sizes;
        this.maxSize = maxSize;
        this.timesUs = timesUs;
        this.flags = flags;
        this.durationUs = durationUs;
        this.sampleCount = offsets.length;
        int flagCount = flags.length;
        // Skipped for an empty table, where the last index would be -1.
        if (flagCount > 0) {
            // Marks the final sample as the last one
            int lastIndex = flagCount - 1;
            flags[lastIndex] = flags[lastIndex] | 536870912;
        }
    }

    public final int indexOfPreviousSync(long timeUs) {
        // If q returns a negative index, the loop does not run and -1 is returned. For example,
        // flags 1,0,0 with a start of 2 walk 2, 1, 0 and return 0.
        for (int index = zzfs.q(timesUs, timeUs, true, false); index >= 0; index--) {
            if ((flags[index] & 1) != 0) {
                return index;
            }
        }
        return -1;
    }

    public final int indexOfNextSync(long timeUs) {
        // If o returns an index at or past the end, the loop does not run and -1 is returned.
        for (int index = zzfs.o(timesUs, timeUs, true, false); index < timesUs.length; index++) {
            if ((flags[index] & 1) != 0) {
                return index;
            }
        }
        return -1;
    }

}
