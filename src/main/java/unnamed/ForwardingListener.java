/*
 * Implements zzl by forwarding: O calls c, and b calls b, on whatever the static zzdqu.b returns
 * for the stored delegate.
 */
package unnamed;

import com.google.android.gms.ads.internal.zzl;
import com.google.android.gms.internal.ads.zzdqu;

public final class ForwardingListener implements zzl {
    public final zzdqu delegate;

    public ForwardingListener(zzdqu delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void O() {
        zzdqu.b(this.delegate).c();
    }

    @Override
    public final void b() {
        zzdqu.b(this.delegate).b();
    }
}
