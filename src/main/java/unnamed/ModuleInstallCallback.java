/*
 * Relays a module install result to a task: U0 passes the status, the response and the stored
 * TaskCompletionSource to TaskUtil.b.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.internal.zaa;
import com.google.android.gms.common.moduleinstall.internal.zay;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ModuleInstallCallback extends zaa {

    public final TaskCompletionSource taskSource;

    /**
     * The client argument is neither stored nor used; only the completion source is kept.
     */
    public ModuleInstallCallback(zay client, TaskCompletionSource source) {
        taskSource = source;
    }

    @Override
    public final void U0(Status status, ModuleInstallResponse response) {
        TaskUtil.b(status, response, this.taskSource);
    }
}
