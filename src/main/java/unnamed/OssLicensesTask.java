/*
 * Task API call that passes the stored list to the client's o0 and completes the task source with
 * what o0 returns.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.oss.licenses.zzh;
import com.google.android.gms.oss.licenses.zzn;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

public final class OssLicensesTask extends TaskApiCall {

    public final List items;

    public OssLicensesTask(zzh api, List items) {
        super();
        this.items = items;
    }

    @Override
    public final void b(Api.AnyClient client, TaskCompletionSource taskCompletionSource) {
        // The cast requires the client to be a zzn; any other client throws ClassCastException.
        taskCompletionSource.c(((zzn) client).o0(items));
    }
}
