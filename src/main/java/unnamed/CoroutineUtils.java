package unnamed;

import java.util.concurrent.CancellationException;

public abstract class CoroutineUtils {
    public static final g9 wrap(cp job) {
        return new ep(job);
    }

    // bit 0 of the mask set means the job argument was left out
    public static g9 wrapWithDefault(cp job, int mask, Object marker) {
        return lp.a((mask & 1) != 0 ? null : job);
    }

    /**
     * Only cancels when the context holds a job under cp.c; otherwise nothing happens.
     */
    public static final void cancelJob(Ua coroutineContext, CancellationException exception) {
        cp job = (cp) coroutineContext.a(cp.c);
        if (job != null) {
            job.M(exception);
        }
    }
}
