package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * Callbacks for a {@link Task}.
 */
public interface TaskCallback {
    /**
     * Receives the task itself; its outcome is read from it.
     */
    void onComplete(Task result);
    void onCancel();
}
