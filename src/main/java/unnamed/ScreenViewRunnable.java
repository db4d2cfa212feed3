/*
 * Sends the current screen, or zero and null values, to the client obtained through zzkb.G. When
 * the client is missing or the remote call fails, the error is logged instead of thrown.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzeo;
import com.google.android.gms.measurement.internal.zziu;
import com.google.android.gms.measurement.internal.zzkb;

public final class ScreenViewRunnable implements Runnable {
    public final zziu screenInfo;
    public final zzkb service;

    public ScreenViewRunnable(zzkb service, zziu screenInfo) {
        this.service = service;
        this.screenInfo = screenInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        final zzeo client = zzkb.G(this.service);
        if (client == null) {
            zzkb owner = this.service;
            owner.a.z().n().a("Failed to send current screen to service");
            return;
        }
        try {
            zzkb owner = this.service;
            zziu info = this.screenInfo;
            if (info == null) {
                // With no screen info, it sends 0 and two nulls together with the package name.
                client.i1(0, null, null, owner.a.b().getPackageName());
            } else {
                client.i1(info.c, info.a, info.b, owner.a.b().getPackageName());
            }
            // Called only after i1 returns without a RemoteException.
            zzkb.M(this.service);
        } catch (RemoteException e) {
            this.service.a.z().n().b("Failed to send current screen to the service", e);
        }
    }
}
