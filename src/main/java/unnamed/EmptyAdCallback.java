/*
 * Overrides Z5 with an empty body, so every zze passed to this zzcz subclass is ignored.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzcz;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzdwn;

public final class EmptyAdCallback extends zzcz {
    public EmptyAdCallback(zzdwn owner) {
    }

    @Override
    public final void Z5(zze adError) {
    }

}
