/*
 * Static forwarding helpers: each method passes its arguments unchanged to the matching
 * CoroutineUtils call.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class CoroutinesKt {
    public static final CompletableHandle asDeferred(JobHandle asDeferred) {
        return CoroutineUtils.wrap(asDeferred);
    }

    public static final void cancelJob(JobContext cancelJob, CancellationException exception) {
        CoroutineUtils.cancelJob(cancelJob, exception);
    }

    /**
     * Forwards defaultValue and result together with the handle to wrapWithDefault.
     */
    public static CompletableHandle asDeferredWithDefault(JobHandle asDeferred, int defaultValue, Object result) {
        return CoroutineUtils.wrapWithDefault(asDeferred, defaultValue, result);
    }
}
