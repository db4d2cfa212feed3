/*
 * Forwards ad load callbacks to a zzdvf: C and M both end in m(), passing the error's n value or
 * the raw int, while i() ends in p().
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzbxp;
import com.google.android.gms.internal.ads.zzdvf;

public final class AdEventForwarder extends zzbxp {
    public final zzdvf delegate;

    public AdEventForwarder(zzdvf delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void C(zze error) {
        zzdvf delegate = this.delegate;
        // Each callback resolves its target with zzdvf.e and passes zzdvf.d of the same delegate
        // as the first argument.
        zzdvf.e(delegate)
                .m(zzdvf.d(delegate), error.n);
    }

    @Override
    public final void M(int i) {
        zzdvf delegate = this.delegate;
        zzdvf.e(delegate)
                .m(zzdvf.d(delegate), i);
    }

    @Override
    public final void i() {
        zzdvf delegate = this.delegate;
        zzdvf.e(delegate)
                .p(zzdvf.d(delegate));
    }

}
