/*
 * Passes ad events on to the zzduu reporter, and each call sends it the result of
 * zzdvb.d(session). C and M both go to reporter.d with an error code, which C takes from the zze's
 * n field. c, f, g and k each go to a different reporter method, while h, i and j are left empty
 * and report nothing.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzbg;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzduu;
import com.google.android.gms.internal.ads.zzdvb;

public final class AdListenerForwarder extends zzbg {
    public final zzduu reporter;
    public final zzdvb session;

    public AdListenerForwarder(zzdvb session, zzduu reporter) {
        super();
        this.session = session;
        this.reporter = reporter;
    }

    @Override
    public final void C(zze error) {
        this.reporter.d(zzdvb.d(this.session), error.n);
    }

    @Override
    public final void M(int errorCode) {
        this.reporter.d(zzdvb.d(this.session), errorCode);
    }

    @Override
    public final void c() {
        this.reporter.b(zzdvb.d(this.session));
    }

    @Override
    public final void f() {
        this.reporter.e(zzdvb.d(this.session));
    }

    @Override
    public final void g() {
        this.reporter.c(zzdvb.d(this.session));
    }

    @Override
    public final void h() {
    }

    @Override
    public final void i() {
    }

    @Override
    public final void j() {
    }

    @Override
    public final void k() {
        this.reporter.g(zzdvb.d(this.session));
    }
}
