/*
 * Runnable that compares DefaultClock's reading with a value read from the store and, once the
 * clock passes it, calls zzl.f with zzl.c of the store. A stored value of -1 skips the comparison,
 * so nothing happens.
 */
package unnamed;

import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.internal.appset.zzi;
import com.google.android.gms.internal.appset.zzl;

public final class AppSetExpiryTask implements Runnable {
    public final zzl appSetStore;

    public AppSetExpiryTask(zzl appSetStore, zzi _unused) {
        this.appSetStore = appSetStore;
    }

    @Override
    public final void run() {
        long deadlineTimeMillis = appSetStore.b();
        if (deadlineTimeMillis != -1) {
            if (DefaultClock.getInstance().a() > deadlineTimeMillis) {
                zzl.f(zzl.c(appSetStore));
            }
        }
    }
}
