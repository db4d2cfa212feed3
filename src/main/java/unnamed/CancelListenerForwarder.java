/*
 * Forwards a task's completion to an OnCanceledListener on a given executor, and lets onCancel
 * drop the listener under a shared lock so that later completions post nothing.
 */
package unnamed;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class CancelListenerForwarder implements TaskCallback {
    public final Executor executor;
    public final Object lock = new Object();
    public OnCanceledListener listener;

    public CancelListenerForwarder(Executor executor, OnCanceledListener onCanceledListener) {
        this.executor = executor;
        this.listener = onCanceledListener;
    }

    public static OnCanceledListener getListener(CancelListenerForwarder forwarder) {
        return forwarder.listener;
    }

    public static Object getLock(CancelListenerForwarder forwarder) {
        return forwarder.lock;
    }

    @Override
    public final void onComplete(Task task) {
        // The listener is checked only when task.m() is true, and under the lock, but execute runs
        // after the lock is released; once onCancel has set the listener to null, nothing is
        // posted.
        if (task.m()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new CancelNotifier(this));
        }
    }

    @Override
    public final void onCancel() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }
}
