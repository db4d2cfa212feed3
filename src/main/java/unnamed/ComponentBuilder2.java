/*
 * Takes one zzewb module through a, which returns this for chaining, and then builds a
 * ComponentImpl from the parent component and that module in b. b first passes the module and its
 * class to zzhdx.c. The zzckf constructor argument is not kept.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzckf;
import com.google.android.gms.internal.ads.zzewb;
import com.google.android.gms.internal.ads.zzewm;
import com.google.android.gms.internal.ads.zzewn;
import com.google.android.gms.internal.ads.zzhdx;

public final class ComponentBuilder2 implements zzewm {

    public zzewb module;
    public final ParentComponent parentComponent;

    public ComponentBuilder2(ParentComponent parentComponent, zzckf component) {
        this.parentComponent = parentComponent;
    }

    @Override
    public final zzewm a(zzewb module) {
        this.module = module;
        return this;
    }

    @Override
    public final zzewn b() {
        zzhdx.c(module, zzewb.class);
        return new ComponentImpl(parentComponent, module, null);
    }
}
