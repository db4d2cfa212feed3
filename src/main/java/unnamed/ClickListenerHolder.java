/*
 * Click listener that calls h(true) on the zzbsm instance it was built with, whenever its view is
 * clicked.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.internal.ads.zzbsm;

public final class ClickListenerHolder implements View.OnClickListener {
    public final zzbsm target;

    public ClickListenerHolder(zzbsm target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        this.target.h(true);
    }
}
