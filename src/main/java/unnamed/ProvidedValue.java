/*
 * Holds a fixed value together with the zzuf it came from and a replaceable zzda cache, seeded
 * from source.H() when constructed and swapped later through setCache.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzda;
import com.google.android.gms.internal.ads.zzuf;
import com.google.android.gms.internal.ads.zzum;

public final class ProvidedValue implements CachedValueHolder
{
    public final zzum adapter;
    public zzda cache;
    public final Object value;
    
    public ProvidedValue(final Object value, final zzuf source) {
        this.value = value;
        // Kept as its zzum supertype, so only zzum members are reachable through adapter.
        this.adapter = source;
        this.cache = source.H();
    }
    
    @Override
    public final zzda getCache() {
        return this.cache;
    }
    
    @Override
    public final Object getValue() {
        return this.value;
    }
    
    public final void setCache(final zzda cache) {
        this.cache = cache;
    }
}
