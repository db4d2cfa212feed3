/*
 * Fetches the app instance id on a worker thread and publishes it through a shared
 * AtomicReference, which also serves as the lock and the wake-up signal for a thread waiting on
 * it. When analytics storage consent is not granted, it passes null on to H().C and E().g.b,
 * stores null and stops. Otherwise it asks the zzeo returned by zzkb.G for the id. A non-null
 * result is passed on to the same two places before zzkb.M runs.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzag;
import com.google.android.gms.measurement.internal.zzeo;
import com.google.android.gms.measurement.internal.zzkb;
import com.google.android.gms.measurement.internal.zzp;

import java.util.concurrent.atomic.AtomicReference;

public final class AppInstanceIdFetcher implements Runnable {
    public final zzkb service;
    public final AtomicReference resultRef;
    public final zzp appInfo;

    public AppInstanceIdFetcher(zzkb service, AtomicReference resultRef, zzp appInfo) {
        this.service = service;
        this.resultRef = resultRef;
        this.appInfo = appInfo;
    }

    public final void run() {
        zzkb service = this.service;
        AtomicReference atomicReference = this.resultRef;
        zzp appInfo = this.appInfo;
        // Holding the reference's monitor is required for the notify in the finally block; without
        // it notify throws IllegalMonitorStateException.
        synchronized (atomicReference) {
            try {
                try {
                    if (!service.a.E().m().i(zzag.ANALYTICS_STORAGE)) {
                        service.a.z().t().a("Analytics storage consent denied; will not get app instance id");
                        service.a.H().C(null);
                        service.a.E().g.b(null);
                        atomicReference.set(null);
                        return;
                    }
                    zzeo remoteService = zzkb.G(service);
                    // Returning here leaves the reference unchanged, so a waiter sees whatever
                    // value it held before.
                    if (remoteService == null) {
                        service.a.z().n().a("Failed to get app instance id");
                        return;
                    }
                    Preconditions.m(appInfo);
                    // The stored id may be null; only a non-null id is passed on below.
                    atomicReference.set(remoteService.k3(appInfo));
                    String str = (String) atomicReference.get();
                    if (str != null) {
                        service.a.H().C(str);
                        service.a.E().g.b(str);
                    }
                    zzkb.M(service);
                } catch (RemoteException e) {
                    service.a.z().n().b("Failed to get app instance id", e);
                }
            } finally {
                // Runs on every exit path, including the early returns and the RemoteException
                // case, so a thread waiting on the reference is always woken.
                atomicReference.notify();
            }
        }
    }
}
