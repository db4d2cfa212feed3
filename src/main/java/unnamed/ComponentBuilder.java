/*
 * Chained-setter builder that collects five dependencies through k, l, o, p and u. Each setter
 * stores its argument in one field and returns this, and h then assembles a ComponentImpl. h reads
 * the fields at call time, so the setters may come in any order but must precede h. Each h call
 * makes new module objects and a new zzeka.a() value, and passes literal null in two argument
 * slots. The parent component from the constructor goes into every build.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzclx;
import com.google.android.gms.internal.ads.zzcvb;
import com.google.android.gms.internal.ads.zzcwx;
import com.google.android.gms.internal.ads.zzcxn;
import com.google.android.gms.internal.ads.zzcxr;
import com.google.android.gms.internal.ads.zzddy;
import com.google.android.gms.internal.ads.zzdhx;
import com.google.android.gms.internal.ads.zzdhy;
import com.google.android.gms.internal.ads.zzdud;
import com.google.android.gms.internal.ads.zzejy;
import com.google.android.gms.internal.ads.zzeka;
import com.google.android.gms.internal.ads.zzelv;
import com.google.android.gms.internal.ads.zzfas;
import com.google.android.gms.internal.ads.zzfbp;
import com.google.android.gms.internal.ads.zzffv;
import com.google.android.gms.internal.ads.zzhdx;

public final class ComponentBuilder implements zzdhx {
    public final ComponentParent parentComponent;
    public zzfbp fbpDep;
    public zzfas fasDep;
    public zzddy ddyDep;
    public zzcxr cxrDep;
    public zzelv elvDep;

    public ComponentBuilder(ComponentParent component, zzclx moduleVariable) {
        this.parentComponent = component;
    }

    @Override
    public final zzdhy h() {
        // Only these three fields are passed to zzhdx.c with their classes; fbpDep and fasDep are
        // not, so an unset one reaches ComponentImpl as null.
        zzhdx.c(this.ddyDep, zzddy.class);
        zzhdx.c(this.cxrDep, zzcxr.class);
        zzhdx.c(this.elvDep, zzelv.class);

        zzcvb module1 = new zzcvb();
        zzffv module2 = new zzffv();
        zzcwx module3 = new zzcwx();
        zzdud module4 = new zzdud();
        zzddy ddy = this.ddyDep;
        zzcxr cxr = this.cxrDep;
        zzejy ejy = zzeka.a();
        zzelv elv = this.elvDep;
        zzfbp fbp = this.fbpDep;
        zzfas fas = this.fasDep;
        ComponentParent parent = this.parentComponent;

        return new ComponentImpl(
                parent,
                module1,
                module2,
                module3,
                module4,
                ddy,
                cxr,
                ejy,
                elv,
                null,
                fbp,
                fas,
                null
        );
    }

    /**
     * k and o return this typed as zzcxn, while the other setters return it as zzdhx.
     */
    @Override
    public final zzcxn k(zzfas fasVariable) {
        this.fasDep = fasVariable;
        return this;
    }

    @Override
    public final zzdhx l(zzddy ddyVariable) {
        this.ddyDep = ddyVariable;
        return this;
    }

    @Override
    public final zzcxn o(zzfbp fbpVariable) {
        this.fbpDep = fbpVariable;
        return this;
    }

    @Override
    public final zzdhx p(zzelv elvVariable) {
        this.elvDep = elvVariable;
        return this;
    }

    @Override
    public final zzdhx u(zzcxr cxrVariable) {
        this.cxrDep = cxrVariable;
        return this;
    }
}
