/*
 * A single shared TaskExecutor that passes main-thread posting, main-thread checks and disk-IO
 * work to a delegate, which starts out as a DefaultTaskExecutor. The two static Executor adapters
 * look up the singleton on every execute call. That lets them be handed to any API that expects a
 * plain Executor, and they send work through whatever delegate the singleton holds at that moment.
 */
package unnamed;

import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;

import java.util.concurrent.Executor;

public class AppTaskExecutor extends TaskExecutor {
    /**
     * Volatile, so the double-checked locking in getInstance never hands another thread a
     * reference to an instance that is only partly constructed.
     */
    private static volatile AppTaskExecutor INSTANCE;
    static final Executor diskIoExecutor = new Executor() {
        @Override
        public void execute(Runnable runnable) {
            AppTaskExecutor.getInstance().executeOnDiskIO(runnable);
        }
    };
    static final Executor mainThreadExecutor = new Executor() {
        @Override
        public void execute(Runnable runnable) {
            AppTaskExecutor.getInstance().postToMainThread(runnable);
        }
    };
    private TaskExecutor delegate = new DefaultTaskExecutor();
    /**
     * Holds a second reference to the delegate as it was first created.
     */
    private TaskExecutor defaultDelegate = this.delegate;

    public static Executor getMainThreadExecutor() {
        return mainThreadExecutor;
    }

    public static AppTaskExecutor getInstance() {
        if (INSTANCE != null) {
            return INSTANCE;
        }
        synchronized (AppTaskExecutor.class) {
            // The second null check under the lock stops two threads that both saw null outside it
            // from each creating an instance.
            if (INSTANCE == null) {
                INSTANCE = new AppTaskExecutor();
            }
        }
        return INSTANCE;
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        this.delegate.postToMainThread(runnable);
    }

    @Override
    public boolean isMainThread() {
        return this.delegate.isMainThread();
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        this.delegate.executeOnDiskIO(runnable);
    }
}
