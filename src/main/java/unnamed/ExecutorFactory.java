/*
 * Returns a SafeExecutor wrapping a new single-thread executor, whose one worker runs tasks one at
 * a time.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class ExecutorFactory {
    public static Executor newSerialExecutor() {
        return new SafeExecutor(Executors.newSingleThreadExecutor());
    }
}
