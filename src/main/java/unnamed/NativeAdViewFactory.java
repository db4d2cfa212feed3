/*
 * Supplies a native ad view delegate to the ClientDelegate base in three ways. The stub path
 * records the context with zzaw.r and returns a new zzez. The remote path calls E1 on a zzce with
 * the two frame layouts wrapped. createNativeAdViewDelegate checks the zzbdc.X9 flag: when it is
 * on, the method loads ChimeraNativeAdViewDelegateCreatorImpl through zzcbr.b and calls Z4. When
 * the flag is off, the method asks the factory from zzaw.i. In every path contentView is passed
 * before overlayView.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzce;
import com.google.android.gms.ads.internal.client.zzez;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbdc;
import com.google.android.gms.internal.ads.zzbgl;
import com.google.android.gms.internal.ads.zzbgo;
import com.google.android.gms.internal.ads.zzbgp;
import com.google.android.gms.internal.ads.zzbus;
import com.google.android.gms.internal.ads.zzcbq;
import com.google.android.gms.internal.ads.zzcbr;

public final class NativeAdViewFactory extends ClientDelegate {
    public final Context context;
    public final FrameLayout contentView;
    public final FrameLayout overlayView;
    public final zzaw broker;

    public NativeAdViewFactory(zzaw clientApiBroker, FrameLayout view0, FrameLayout view1, Context context) {
        this.broker = clientApiBroker;
        this.contentView = view0;
        this.overlayView = view1;
        this.context = context;
    }

    @Override
    public final Object createStubDelegate() {
        zzaw.r(this.context, "native_ad_view_delegate");
        return new zzez();
    }

    @Override
    public final Object createDelegateFromRemote(zzce remote) throws RemoteException {
        FrameLayout overlay = this.overlayView;
        // contentView is wrapped as the first argument and overlayView as the second, the same
        // order the other paths use.
        return remote.E1(ObjectWrapper.wrap(this.contentView), ObjectWrapper.wrap(overlay));
    }

    @Override
    public final Object createNativeAdViewDelegate() {
        Object delegate;
        // zzbdc.a receives the context before the flag value is read.
        zzbdc.a(this.context);
        // With the flag on, the delegate creator is loaded dynamically; otherwise the local factory is used.
        if (((Boolean) zzba.c().a(zzbdc.X9)).booleanValue()) {
            try {
                IObjectWrapper context = ObjectWrapper.wrap(this.context);
                IObjectWrapper content = ObjectWrapper.wrap(this.contentView);
                IObjectWrapper overlay = ObjectWrapper.wrap(this.overlayView);
                // Z4 receives the wrapped context, content view and overlay view, and its result
                // is passed through zzbgl.y6 to give the delegate.
                delegate = zzbgl.y6(((zzbgp) zzcbr.b(this.context, "com.google.android.gms.ads.ChimeraNativeAdViewDelegateCreatorImpl",
                        zzbgo::y6)).Z4(context, content, overlay, 234310000));
            } catch (zzcbq e) {
                delegate = null;
                zzaw.q(this.broker, zzbus.c(this.context));
                zzaw.n(this.broker).a(e, "ClientApiBroker.createNativeAdViewDelegate");
            } catch (RemoteException e) {
                delegate = null;
                zzaw.q(this.broker, zzbus.c(this.context));
                zzaw.n(this.broker).a(e, "ClientApiBroker.createNativeAdViewDelegate");
            } catch (NullPointerException e) {
                delegate = null;
                zzaw.q(this.broker, zzbus.c(this.context));
                zzaw.n(this.broker).a(e, "ClientApiBroker.createNativeAdViewDelegate");
            }
        } else {
            zzaw broker = this.broker;
            Context context = this.context;
            // With the flag off, the local factory receives the raw context and views, not wrapped
            // ones.
            delegate = zzaw.i(broker).c(context, this.contentView, this.overlayView);
        }
        return delegate;
    }
}
