/*
 * Wraps another zzgax. a(Throwable) passes the throwable to the delegate first, then calls zzcug.c
 * with the owner. b(Object) casts to zzctz and hands its list a, the owner and the delegate to
 * zzcug.b.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzctz;
import com.google.android.gms.internal.ads.zzcug;
import com.google.android.gms.internal.ads.zzgax;

import java.util.List;

public final class ResultCallback implements zzgax {
    public final zzcug owner;
    public final zzgax delegate;

    public ResultCallback(zzcug owner, zzgax delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final void a(Throwable throwable) {
        this.delegate.a(throwable);
        zzcug.c(this.owner);
    }

    @Override
    public final void b(Object obj) {
        zzctz result = (zzctz) obj;
        List objectList = result.a;
        zzgax callback = this.delegate;
        zzcug.b(this.owner, objectList, callback);
    }
}
