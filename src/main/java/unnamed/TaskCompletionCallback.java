/*
 * Completion callback tied to one zzfgz owner and one zzfgy task. Both outcomes run under the
 * owner's monitor and call c(owner, null). On success, the task is also pushed to the front of the
 * deque that b returns, and d runs when g reports exactly 1.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfgy;
import com.google.android.gms.internal.ads.zzfgz;
import com.google.android.gms.internal.ads.zzgax;

public final class TaskCompletionCallback implements zzgax {
    public final zzfgy task;
    public final zzfgz owner;

    public TaskCompletionCallback(zzfgz owner, zzfgy task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void a(Throwable throwable) {
        synchronized (this.owner) {
            zzfgz.c(this.owner, null);
        }
    }

    @Override
    public final void b(Object void_) {
        synchronized (this.owner) {
            zzfgz.c(this.owner, null);
            zzfgz.b(this.owner).addFirst(this.task);
            if (zzfgz.g(this.owner) == 1) {
                zzfgz.d(this.owner);
            }

        }
    }
}
