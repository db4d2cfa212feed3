/*
 * Wraps the default thread factory and names each new thread "gads-" plus a counter. The counter
 * starts at 1 and increments atomically, so threads are named gads-1, gads-2 and so on, even when
 * they are created from several threads at once.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate = Executors.defaultThreadFactory();
    public final AtomicInteger threadCount = new AtomicInteger(1);

    public NamedThreadFactory() {
        super();
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        AtomicInteger counter = this.threadCount;
        Thread newThread = this.delegate.newThread(runnable);
        newThread.setName("gads-" + counter.getAndIncrement());
        return newThread;
    }
}
