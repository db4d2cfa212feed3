/*
 * Builds a component that exposes two objects through zzduz: b() makes a new x40 linked to the
 * parent h40 and this instance, and g() fetches a zzduw from a provider chain. The constructor
 * wires that chain once, so every g() call reads the same provider, while each b() call allocates
 * a new object.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzblb;
import com.google.android.gms.internal.ads.zzclt;
import com.google.android.gms.internal.ads.zzduq;
import com.google.android.gms.internal.ads.zzduu;
import com.google.android.gms.internal.ads.zzduv;
import com.google.android.gms.internal.ads.zzduw;
import com.google.android.gms.internal.ads.zzdux;
import com.google.android.gms.internal.ads.zzduz;
import com.google.android.gms.internal.ads.zzhdo;
import com.google.android.gms.internal.ads.zzhdq;
import com.google.android.gms.internal.ads.zzhec;

public final class AdComponent implements zzduz {
    public final AdComponent self;
    public final h40 parent;

    public final Context context;
    public final zzblb source;

    public final zzhec selfProvider;
    public final zzhec sourceProvider;
    public final zzhec factory;
    public final zzhec provider;

    public AdComponent(h40 parent, Context context, zzblb source, zzclt clt) {
        this.self = this;
        this.parent = parent;
        this.context = context;
        this.source = source;

        // Both wrapped providers have to exist before factory and provider are built, because
        // those take them as inputs.
        this.selfProvider = zzhdq.a(this);
        this.sourceProvider = zzhdq.a(source);
        this.factory = new zzduv(sourceProvider);
        this.provider = zzhdo.c(new zzdux(selfProvider, factory));
    }

    public static Context getContext(AdComponent component) {
        return component.context;
    }

    public static zzduu getFactory(AdComponent component) {
        // Builds from source again rather than reading the factory field.
        return zzduv.c(component.source);
    }

    @Override
    public final zzduq b() {
        return new x40(this.parent, this.self, null);
    }

    @Override
    public final zzduw g() {
        return (zzduw) this.provider.b();
    }

}
