/*
 * Defers a sign-in result: run hands the stored zak, together with its zact, to the static zact.b5
 * on whatever thread executes the runnable.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zact;
import com.google.android.gms.signin.internal.zak;

public final class SignInResultRunnable implements Runnable {
    public final zact resultHandler;
    public final zak result;

    public SignInResultRunnable(zact zact, zak zak) {
        this.resultHandler = zact;
        this.result = zak;
    }

    @Override
    public final void run() {
        zact.b5(this.resultHandler, this.result);
    }
}
