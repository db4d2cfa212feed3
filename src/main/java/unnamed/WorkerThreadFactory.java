/*
 * Creates threads named with a fixed prefix and a running number; the owner argument is not used.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbzs;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class WorkerThreadFactory implements ThreadFactory {
        public final AtomicInteger threadCount;

        public WorkerThreadFactory(zzbzs owner) {
            super();
            this.threadCount = new AtomicInteger(1);
        }

        @Override
        public final Thread newThread(Runnable runnbale) {
            AtomicInteger counter = this.threadCount;
            // getAndIncrement keeps numbers unique under concurrent calls: the first thread is #1,
            // the next #2.
            return new Thread(runnbale, "AdWorker(SCION_TASK_EXECUTOR) #" + counter.getAndIncrement());
        }
}
