/*
 * Supplies zzfxw with a new TreeMap on each call to a, and every such map is sorted by the
 * comparator given at construction.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfxw;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

public final class ComparatorTreeMapFactory extends zzfxw {
    public final Comparator comparator;

    public ComparatorTreeMapFactory(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override // com.google.android.gms.internal.ads.zzfxw
    public final Map a() {
        // A null comparator makes the TreeMap fall back to natural key ordering.
        return new TreeMap(this.comparator);
    }
}
