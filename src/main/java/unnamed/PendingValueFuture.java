/*
 * Future subclass that carries a value. c() reports the value as text, or an empty string while it
 * is null. d() drops the value, and g and h pass straight through to the parent.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfzp;

public final class PendingValueFuture extends zzfzp {
    public Object value;

    public PendingValueFuture(Object obj, Runnable runnable) {
        super();
        this.value = obj;
    }

    @Override
    public final boolean g(Object obj) {
        return super.g(obj);
    }

    @Override
    public final boolean h(Throwable th) {
        return super.h(th);
    }

    @Override
    public final String c() {
        Object obj = this.value;
        return obj == null ? "" : obj.toString();
    }

    @Override
    public final void d() {
        this.value = null;
    }
}
