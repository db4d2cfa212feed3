/*
 * Collects a Context and an application id string through the chainable setters r and a, then c
 * builds an AdsComponent from the parent component and whatever those two fields hold at that
 * moment, passing null as its last argument.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzcmf;
import com.google.android.gms.internal.ads.zzfdn;
import com.google.android.gms.internal.ads.zzfdo;
import com.google.android.gms.internal.ads.zzhdx;

/**
 * AdsComponent 组件的构建器
 */
public final class AdsComponentBuilder implements zzfdn {
    public final ComponentParent parentComponent;
    public Context context;
    public String applicationId;

    public AdsComponentBuilder(ComponentParent parentComponent, zzcmf module) {
        this.parentComponent = parentComponent;
    }

    @Override
    public final zzfdn r(String str) {
        this.applicationId = str;
        return this;
    }

    @Override
    public final zzfdn a(Context context) {
        // Calling getClass() makes a null context throw NullPointerException before the field is
        // assigned.
        context.getClass();
        this.context = context;
        return this;
    }

    @Override
    public final zzfdo c() {
        zzhdx.c(this.context, Context.class);
        return new AdsComponent(this.parentComponent, this.context, this.applicationId, null);
    }
}
