/*
 * Collects a Context and a zzblb through the chained setters a and b. Then c builds an AdComponent
 * from those two values and the parent given at construction.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzblb;
import com.google.android.gms.internal.ads.zzclr;
import com.google.android.gms.internal.ads.zzduy;
import com.google.android.gms.internal.ads.zzduz;
import com.google.android.gms.internal.ads.zzhdx;

public final class ComponentBuilder3 implements zzduy {
    public Context context;
    public zzblb config;
    public final ComponentParent parent;

    public ComponentBuilder3(ComponentParent componentParent, zzclr marker) {
        this.parent = componentParent;
    }

    @Override
    public final zzduy a(Context context) {
        // getClass() acts as a null check here: a null argument throws NullPointerException at
        // once, not later when the component is built.
        context.getClass();
        this.context = context;
        return this;
    }

    @Override
    public final zzduy b(zzblb config) {
        config.getClass();
        this.config = config;
        return this;
    }

    @Override
    public final zzduz c() {
        zzhdx.c(this.context, Context.class);
        zzhdx.c(this.config, zzblb.class);
        return new AdComponent(this.parent, this.context, this.config, null);
    }
}
