/*
 * Runnable that sets a new default data-collection flag on the zzin's shared state, logs when that
 * default was already in place or when the effective status disagrees, then hands off to zzin.h0.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzin;

public final class DefaultConsentRunnable implements Runnable
{
    public final zzin frontend;
    public final boolean enabled;
    
    public DefaultConsentRunnable(final zzin frontend, final boolean enabled) {
        this.frontend = frontend;
        this.enabled = enabled;
    }
    
    @Override
    public final void run() {
        final zzin frontend = this.frontend;
        // Sampled before g changes the default so the later check can tell whether the effective
        // status moved.
        final boolean enabledBefore = frontend.a.k();
        final boolean currentDefault = frontend.a.j();
        frontend.a.g(this.enabled);
        if (currentDefault == this.enabled) {
            frontend.a.z().r().b("Default data collection state already set to", this.enabled);
        }
        if (frontend.a.k() == enabledBefore || frontend.a.k() != frontend.a.j()) {
            frontend.a.z().t().c("Default data collection is different than actual status", this.enabled, enabledBefore);
        }
        zzin.h0(frontend);
    }
}
