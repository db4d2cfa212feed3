/*
 * Links a Task to a SuccessContinuation: onComplete hands a ContinuationTask holding this adapter
 * and the task to the executor, and the success, failure and cancel listeners pass their outcome
 * to resultHandler as a result, an exception or a cancellation. The static getContinuation gives
 * code holding only an adapter reference access to the stored continuation.
 */
package unnamed;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class TaskContinuationAdapter implements OnSuccessListener, OnFailureListener, OnCanceledListener, TaskCallback {
    public final SuccessContinuation continuation;
    public final Executor executor;
    public final ResultHandler resultHandler;

    public TaskContinuationAdapter(Executor executor2, SuccessContinuation continuation2, ResultHandler resultHandler2) {
        this.executor = executor2;
        this.continuation = continuation2;
        this.resultHandler = resultHandler2;
    }

    @Override
    public final void onCancel() {
        // Throws on every call; cancellation reaches resultHandler only through onCanceled.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onCanceled() {
        this.resultHandler.setCanceled();
    }

    @Override
    public final void onComplete(Task task) {
        // Only schedules the work; where and when ContinuationTask runs is up to the executor.
        this.executor.execute(new ContinuationTask(this, task));
    }

    @Override
    public final void onFailure(Exception exc) {
        this.resultHandler.setException(exc);
    }

    @Override
    public final void onSuccess(Object obj) {
        this.resultHandler.setResult(obj);
    }

    public static SuccessContinuation getContinuation(TaskContinuationAdapter adapter) {
        return adapter.continuation;
    }
}
