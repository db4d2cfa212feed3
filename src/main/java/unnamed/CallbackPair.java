/*
 * Wraps another callback so that zzcug.c runs on the stored source before either outcome is passed
 * on. Failures go to callback.a and successes to callback.b.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzctr;
import com.google.android.gms.internal.ads.zzcug;
import com.google.android.gms.internal.ads.zzgax;

public final class CallbackPair implements zzgax {
    public final zzgax callback;
    public final zzcug source;

    public CallbackPair(zzcug source, zzgax callback) {
        this.source = source;
        this.callback = callback;
    }

    @Override
    public final void a(Throwable throwable) {
        zzcug.c(this.source);
        this.callback.a(throwable);
    }

    @Override
    public final void b(Object obj) {
        zzcug source = this.source;
        // The success value is cast to zzctr before zzcug.c runs, so a value of any other type
        // throws ClassCastException and reaches neither call.
        zzctr result = (zzctr) obj;
        zzcug.c(source);
        this.callback.b(result);
    }
}
