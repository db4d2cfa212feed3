/*
 * zzglh subclass bound to the class passed in. Method a casts the incoming key to zzgqt and wraps
 * the result of Q().f() in a new zzgtj.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzglh;
import com.google.android.gms.internal.ads.zzgqt;
import com.google.android.gms.internal.ads.zzgtj;
import com.google.android.gms.internal.ads.zzgxw;

import java.security.GeneralSecurityException;

public final class KeyFactory extends zzglh {
    public KeyFactory(Class cls) {
        super(cls);
    }

    @Override // com.google.android.gms.internal.ads.zzglh
    public final Object a(zzgxw key) throws GeneralSecurityException {
        // A key that is not a zzgqt fails the cast with ClassCastException.
        return new zzgtj(((zzgqt) key).Q().f());
    }
}
