/*
 * Subclasses zzdhb, passing only the source and null to the parent constructor and dropping
 * config. Both f and g answer every target with an immutable empty set.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcxe;
import com.google.android.gms.internal.ads.zzdhb;
import com.google.android.gms.internal.ads.zzdig;
import com.google.android.gms.internal.ads.zzemc;

import java.util.Collections;
import java.util.Set;

public final class EmptyKeyProvider extends zzdhb {
    public EmptyKeyProvider(zzemc config, zzdig source) {
        super(source, null);
    }

    @Override
    public final Set<String> f(zzcxe target) {
        return Collections.emptySet();
    }

    @Override
    public final Set<String> g(zzcxe target) {
        return Collections.emptySet();
    }
}
