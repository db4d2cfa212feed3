/*
 * Runnable that fetches the app instance id through the zzeo service for the given zzp metadata
 * and reports it to the zzcf callback. It first checks analytics storage consent; when consent is
 * denied it clears the id held in both stores and stops. On success it writes the id to the same
 * two stores and then calls zzkb.M. A RemoteException is logged rather than rethrown.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzcf;
import com.google.android.gms.measurement.internal.zzag;
import com.google.android.gms.measurement.internal.zzeo;
import com.google.android.gms.measurement.internal.zzkb;
import com.google.android.gms.measurement.internal.zzp;

public final class FetchAppInstanceIdRunnable implements Runnable
{
    public final zzkb client;
    public final zzp metadata;
    public final zzcf callback;
    
    public FetchAppInstanceIdRunnable(final zzkb client, final zzp metadata, final zzcf callback) {
        this.client = client;
        this.metadata = metadata;
        this.callback = callback;
    }
    
    @Override
    public final void run() {
        final zzkb client = this.client;
        final zzp metadata = this.metadata;
        String appInstanceId = null;
        try {
            if (!client.a.E().m().i(zzag.ANALYTICS_STORAGE)) {
                client.a.z().t().a("Analytics storage consent denied; will not get app instance id");
                // Both stores are cleared so no id from an earlier fetch outlives the denied
                // consent.
                client.a.H().C(null);
                client.a.E().g.b(null);
                return;
            }
            final zzeo service = zzkb.G(client);
            // With no service the failure is logged and both stores keep whatever they held.
            if (service == null) {
                client.a.z().n().a("Failed to get app instance id");
                return;
            }
            Preconditions.m(metadata);
            appInstanceId = service.k3(metadata);
            // A null reply leaves the stored ids untouched, but zzkb.M still runs.
            if (appInstanceId != null) {
                client.a.H().C(appInstanceId);
                client.a.E().g.b(appInstanceId);
            }
            zzkb.M(client);
        }
        catch (final RemoteException ex) {
            client.a.z().n().b("Failed to get app instance id", ex);
        }
        finally {
            // the callback always receives the result, null when none was fetched
            client.a.M().I(this.callback, appInstanceId);
        }
    }
}
