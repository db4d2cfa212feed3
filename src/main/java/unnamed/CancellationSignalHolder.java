/*
 * Lets a cancel request reach two targets: an optional listener, and a platform CancellationSignal
 * created only when first asked for. All fields are guarded by this object's monitor. cancel()
 * sets cancelled and cancelling under the lock, then runs the listener and cancels the signal
 * outside it, and finally clears cancelling and wakes any waiters. setCancelListener waits out an
 * in-progress cancel before swapping listeners. A listener or signal that arrives after
 * cancellation is cancelled at once.
 */
package unnamed;

import android.os.CancellationSignal;

public final class CancellationSignalHolder {
    public OnCancelListener cancelListener;
    public boolean cancelled;
    public boolean cancelling;
    public Object signal;

    public static abstract class CancellationSignalCompat {
        public static void cancelSignal(Object cancellationSignalObj) {
            ((CancellationSignal) cancellationSignalObj).cancel();
        }

        public static CancellationSignal createSignal() {
            return new CancellationSignal();
        }
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public void cancel() {
        OnCancelListener listener;
        Object localSignal;
        // Takes the listener and signal under the lock so the callbacks below run without holding
        // it; a second cancel() returns here, so callbacks run at most once per holder.
        synchronized (this) {
            if (this.cancelled) {
                return;
            }
            this.cancelled = true;
            this.cancelling = true;
            listener = this.cancelListener;
            localSignal = this.signal;
        }
        try {
            if (listener != null) {
                listener.onCancel();
            }
            if (localSignal != null) {
                CancellationSignalCompat.cancelSignal(localSignal);
            }
        } finally {
            // Runs even if the listener throws, so threads blocked in awaitCancelFinished are
            // always released.
            synchronized (this) {
                this.cancelling = false;
                notifyAll();
            }
        }
    }

    public Object getSignal() {
        synchronized (this) {
            if (this.signal == null) {
                this.signal = CancellationSignalCompat.createSignal();
                // A signal created after cancel() already ran is cancelled right away, so callers
                // never get a live signal from a cancelled holder.
                if (this.cancelled) {
                    CancellationSignalCompat.cancelSignal(this.signal);
                }
            }
            return this.signal;
        }
    }

    public boolean isCancelled() {
        boolean z;
        synchronized (this) {
            z = this.cancelled;
        }
        return z;
    }

    public void setCancelListener(OnCancelListener listener) {
        synchronized (this) {
            // Waiting first means a new listener never replaces the old one while the old one's
            // onCancel may still be running.
            awaitCancelFinished();
            if (this.cancelListener == listener) {
                return;
            }
            this.cancelListener = listener;
            if (!this.cancelled || listener == null) {
                return;
            }
        }
        // Called outside the lock, the same way cancel() invokes its listener.
        listener.onCancel();
    }

    /**
     * Must be called while holding this object's monitor, because wait() requires it; the loop
     * rechecks cancelling after each wake-up and swallows interrupts.
     */
    public final void awaitCancelFinished() {
        while (this.cancelling) {
            try {
                wait();
            } catch (InterruptedException ignored) {
            }
        }
    }
}
