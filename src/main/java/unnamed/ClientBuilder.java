/*
 * Factory for the client of the Play services appset package, passing the context, looper, client
 * settings and both connection callbacks straight into a new zzd.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.appset.zzd;

public final class ClientBuilder extends Api.AbstractClientBuilder
{
    @Override
    public final Api.Client c(final Context context, final Looper looper, final ClientSettings clientSettings, final Object o, final ConnectionCallbacks connectionCallbacks, final OnConnectionFailedListener onConnectionFailedListener) {
        // The cast result is not read, but a non-null options object of any other type throws
        // ClassCastException here.
        final Api.ApiOptions.NoOptions noOptions = (Api.ApiOptions.NoOptions)o;
        return new zzd(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
