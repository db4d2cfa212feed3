/*
 * Looks up a zzefv by id for zzctu callers, trying a direct map first and then a per-type
 * fallback.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzctu;
import com.google.android.gms.internal.ads.zzctz;
import com.google.android.gms.internal.ads.zzdkv;
import com.google.android.gms.internal.ads.zzefv;
import com.google.android.gms.internal.ads.zzefw;
import com.google.android.gms.internal.ads.zzeij;
import com.google.android.gms.internal.ads.zzhec;

import java.util.Map;

public final class ProviderMap implements zzctu {
    public final Map providers;
    public final Map fallbackProviders;
    public final Map providerFactories;

    public final zzhec provider;
    public final zzdkv config;

    public ProviderMap(
            Map providers,
            Map fallbackProviders,
            Map providerFactories,
            zzhec provider,
            zzdkv config) {
        this.providers = providers;
        this.fallbackProviders = fallbackProviders;
        this.providerFactories = providerFactories;
        this.provider = provider;
        this.config = config;
    }

    @Override
    public final zzefv a(int type, String id) {
        // A direct hit is returned unwrapped whatever the type; only the fallback results below
        // get wrapped in zzefw with zzctz::new.
        zzefv provider = (zzefv) providers.get(id);
        if (provider != null) {
            return provider;
        }

        switch (type) {
            case 1: {
                // Type 1 is resolved only when config.e() is non-null, and then delegates to the
                // zzctu from provider with the same id and type 1.
                if (this.config.e() == null) {
                    return null;
                }
                zzefv fallbackProvider = ((zzctu) this.provider.b())
                        .a(1, id);
                if (fallbackProvider != null) {
                    return new zzefw(fallbackProvider, zzctz::new);
                }
                return null;
            }
            case 4: {
                // Type 4 prefers a factory over a fallback provider; example: an id present only
                // in fallbackProviders returns that provider wrapped, and an id in neither map
                // returns null.
                zzeij factory = (zzeij) providerFactories.get(id);
                if (factory != null) {
                    return new zzefw(factory, zzctz::new);
                }
                provider = (zzefv) fallbackProviders.get(id);
                if (provider != null) {
                    return new zzefw(provider, zzctz::new);
                }
                return null;
            }
            // Types other than 1 and 4 never resolve beyond the direct map.
            default:
                return null;
        }
    }
}
