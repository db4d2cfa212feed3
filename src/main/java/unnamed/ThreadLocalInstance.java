/*
 * Gives each thread its own value, created by zzglr.a() on that thread's first get.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzglr;

public final class ThreadLocalInstance extends ThreadLocal {
    @Override
    public final Object initialValue() {
        return zzglr.a();
    }
}
