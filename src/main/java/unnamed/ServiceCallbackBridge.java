/*
 * Forwards the result of an asynchronous operation to a zzbvw callback. A failure is converted by
 * zzbb.Y and passed to y0, and a success value is cast to ParcelFileDescriptor and passed to n0. A
 * RemoteException from either call is logged through zze.l and not rethrown.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.util.zzbb;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.internal.ads.zzbvw;
import com.google.android.gms.internal.ads.zzebw;
import com.google.android.gms.internal.ads.zzgax;

public final class ServiceCallbackBridge implements zzgax {
    public final zzbvw callback;

    public ServiceCallbackBridge(zzebw zzebw, zzbvw zzbvw) {
        this.callback = zzbvw;
    }

    @Override
    public final void a(Throwable th) {
        try {
            this.callback.y0(zzbb.Y(th));
        } catch (RemoteException e) {
            zze.l("Service can't call client", e);
        }
    }

    @Override
    public final void b(Object obj) {
        // The cast throws ClassCastException for any other type, and that exception is not one the
        // catch below handles.
        ParcelFileDescriptor descriptor = (ParcelFileDescriptor) obj;
        try {
            this.callback.n0(descriptor);
        } catch (RemoteException e) {
            zze.l("Service can't call client", e);
        }
    }
}
