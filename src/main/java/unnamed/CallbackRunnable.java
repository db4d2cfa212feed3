/*
 * A Runnable that looks up zzcda.J for the stored callback and calls a() on the result, but only
 * when that result is non-null.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcda;

public final class CallbackRunnable implements Runnable {
    private final zzcda callback;

    public CallbackRunnable(zzcda callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (zzcda.J(this.callback) != null) {
            zzcda.J(this.callback).a();
        }
    }
}
