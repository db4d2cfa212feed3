/*
 * Holds start, end and duration times plus its own new zzfp built with 10; UNSET fills all three
 * times with one shared sentinel value.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfp;

public final class TimeRange
{
    public static final TimeRange UNSET;
    
    static {
        UNSET = new TimeRange(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L);
    }
    
    public final long startUs;
    public final long endUs;
    public final long durationUs;
    public final zzfp pool;
    
    public TimeRange(final long startUs, final long endUs, final long durationUs) {
        this.startUs = startUs;
        this.endUs = endUs;
        this.durationUs = durationUs;
        this.pool = new zzfp(10);
    }
}
