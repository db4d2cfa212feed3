package unnamed;

import java.util.concurrent.Executor;

/**
 * An {@link Executor} that wraps each {@link Runnable} so that any {@link Exception}
 * it throws is logged instead of propagated.
 */
public class SafeExecutor implements Executor {

    /**
     * Catches Exception only. Errors and other Throwables still reach the delegate's thread.
     */
    public static class SafeRunnable implements Runnable {
        public final Runnable runnable;

        public SafeRunnable(Runnable runnable) { this.runnable = runnable; }

        @Override
        public void run() {
            try {
                runnable.run();
            }
            catch (Exception error) {
                Logger3.logError("Executor", "Background execution failure.", error);
            }
        }
    }

    public final Executor delegate;

    public SafeExecutor(Executor delegate) { this.delegate = delegate; }

    @Override
    public void execute(Runnable runnable) { delegate.execute(new SafeRunnable(runnable)); }

}
