/*
 * Fetches conditional properties over a remote client on whatever thread runs it and hands the
 * resulting list to the callback. The run starts with an empty list and replaces it with the
 * converted remote reply on success. When no client is available or the remote call throws
 * RemoteException, it logs the origin and expression instead. The hand-off to the callback sits in
 * a finally block, so it happens on every path.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzcf;
import com.google.android.gms.measurement.internal.zzeo;
import com.google.android.gms.measurement.internal.zzkb;
import com.google.android.gms.measurement.internal.zzlp;
import com.google.android.gms.measurement.internal.zzp;

import java.util.ArrayList;

public final class ConditionalPropertiesFetcher implements Runnable {
    public final zzkb service;
    public final String origin;
    public final String expression;
    public final zzp metadata;
    public final zzcf callback;

    public ConditionalPropertiesFetcher(zzkb service, String origin, String expression, zzp metadata,
                                        zzcf callback) {
        this.service = service;
        this.origin = origin;
        this.expression = expression;
        this.metadata = metadata;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Starts empty so that the early return and the RemoteException path still deliver a list
        // in the finally block.
        ArrayList arrayList = new ArrayList();
        try {
            zzeo client = zzkb.G(this.service);
            if (client == null) {
                // Returning here still passes through finally, so the callback receives the empty
                // list.
                this.service.a.z().n().c("Failed to get conditional properties; not connected to service", this.origin, this.expression);
                return;
            }
            Preconditions.m(this.metadata);
            // On success the converted reply replaces the empty list; if the remote call throws,
            // arrayList keeps its empty value.
            arrayList = zzlp.r(client.l5(this.origin, this.expression, this.metadata));
            zzkb.M(this.service);
        } catch (RemoteException e) {
            this.service.a.z().n().d("Failed to get conditional properties; remote exception", this.origin, this.expression, e);
        } finally {
            // the callback always receives the (possibly empty) list
            this.service.a.M().D(this.callback, arrayList);
        }
    }
}
