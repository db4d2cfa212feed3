/*
 * Supplies a verification result whose message is computed lazily: the constructor fixes the
 * inherited fields, and each getMessage call runs the stored callable anew.
 */
package unnamed;

import com.google.android.gms.common.zzu;

import java.util.concurrent.Callable;

public final class CallableStringSupplier extends VerificationResult {
    public final Callable callable;

    public CallableStringSupplier(Callable callable, zzu logger) {
        super(false, 1, 5, null, null, null);
        this.callable = callable;
    }

    @Override
    public final String getMessage() {
        // Any exception from the callable, including a ClassCastException from the String cast,
        // comes back wrapped in a RuntimeException.
        try {
            return (String) callable.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
