/*
 * Supplies an offline-utils object through three DY hooks: a() gives null, b() asks a zzce client,
 * and c() loads a dynamically created implementation by class name. Both b() and c() pass the
 * context wrapped by ObjectWrapper.X2, the stored zzbpr and the same integer constant.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzce;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbpr;
import com.google.android.gms.internal.ads.zzbtk;
import com.google.android.gms.internal.ads.zzbtl;
import com.google.android.gms.internal.ads.zzcbq;
import com.google.android.gms.internal.ads.zzcbr;

public final class OfflineUtilsCreator extends DY {
    public final Context context;
    public final zzbpr param;

    public OfflineUtilsCreator(zzaw client, Context context, zzbpr param) {
        this.context = context;
        this.param = param;
    }

    @Override
    public final Object a() {
        return null;
    }

    @Override
    public final Object b(zzce client) {
        return client.L1(ObjectWrapper.X2(this.context), this.param, 234310000);
    }

    @Override
    public final Object c() {
        IObjectWrapper context = ObjectWrapper.X2(this.context);
        try {
            // zzcbr.b looks up the named implementation, which is adapted through zzbtk::y6 and
            // cast to zzbtl before Q0 builds the result.
            return ((zzbtl) zzcbr.b(this.context, "com.google.android.gms.ads.DynamiteOfflineUtilsCreatorImpl", zzbtk::y6))
                    .Q0(context, this.param, 234310000);
        } catch (zzcbq | RemoteException | NullPointerException e) {
            // Any of these three failures yields null, the same as a().
            return null;
        }
    }

}
