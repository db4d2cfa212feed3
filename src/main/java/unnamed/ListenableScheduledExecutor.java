/*
 * Wraps a ScheduledExecutorService so that every schedule call returns a ScheduledFutureWrapper
 * pairing the submitted task object with the future the delegate returns; other executor calls are
 * handled by ForwardingExecutorService. One-shot schedules wrap the work in a
 * ListenableFutureTask, a Runnable with a null result or a Callable, while fixed-rate and
 * fixed-delay schedules wrap the runnable in com.google.android.gms.internal.ads.t. The same task
 * object is both handed to the delegate and stored in the wrapper, so the wrapper reports on
 * exactly the work the delegate runs.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgbl;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ListenableScheduledExecutor extends ForwardingExecutorService implements ScheduledExecutorService, zzgbl {
    public final ScheduledExecutorService delegate;

    public ListenableScheduledExecutor(ScheduledExecutorService scheduledExecutorService) {
        super(scheduledExecutorService);
        // getClass() makes a null executor fail with NullPointerException here rather than on a
        // later schedule call.
        scheduledExecutorService.getClass();
        this.delegate = scheduledExecutorService;
    }

    @Override
    public final ScheduledFuture schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        // The runnable is adapted to a task whose result is null, matching the ScheduledFuture
        // contract for runnables.
        ListenableFutureTask listenableFutureTaskCreate = ListenableFutureTask.create(runnable, null);
        return new ScheduledFutureWrapper(listenableFutureTaskCreate, this.delegate.schedule(listenableFutureTaskCreate, delay, timeUnit));
    }

    @Override
    public final ScheduledFuture scheduleAtFixedRate(Runnable runnable, long initialDelay, long period, TimeUnit timeUnit) {
        com.google.android.gms.internal.ads.t task = new com.google.android.gms.internal.ads.t(runnable);
        return new ScheduledFutureWrapper(task, this.delegate.scheduleAtFixedRate(task, initialDelay, period, timeUnit));
    }

    @Override
    public final ScheduledFuture scheduleWithFixedDelay(Runnable runnable, long initialDelay, long delay, TimeUnit timeUnit) {
        com.google.android.gms.internal.ads.t task = new com.google.android.gms.internal.ads.t(runnable);
        return new ScheduledFutureWrapper(task, this.delegate.scheduleWithFixedDelay(task, initialDelay, delay, timeUnit));
    }

    @Override
    public final ScheduledFuture schedule(Callable callable, long delay, TimeUnit timeUnit) {
        ListenableFutureTask listenableFutureTask = new ListenableFutureTask(callable);
        return new ScheduledFutureWrapper(listenableFutureTask, this.delegate.schedule(listenableFutureTask, delay, timeUnit));
    }
}
