/*
 * Builds a zzgtd from a key by casting it to zzgpp and passing S().f() and R().M(). A key of any
 * other type fails with ClassCastException.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzglh;
import com.google.android.gms.internal.ads.zzgpp;
import com.google.android.gms.internal.ads.zzgtd;
import com.google.android.gms.internal.ads.zzgxw;

import java.security.GeneralSecurityException;

public final class KeyMaterialFactory extends zzglh {
    public KeyMaterialFactory(Class primitiveClass) {
        super(primitiveClass);
    }

    @Override
    public final Object a(zzgxw key) throws GeneralSecurityException {
        zzgpp typedKey = (zzgpp)key;
        return new zzgtd(typedKey.S().f(), typedKey.R().M());
    }
}
