/*
 * Forwards both spatializer callbacks, availability and enabled changes, to zzxw.p with the stored
 * target, ignoring the spatializer and flag arguments passed in.
 */
package unnamed;

import android.media.Spatializer;

import com.google.android.gms.internal.ads.zzxw;

public final class SpatializerStateListener
        implements Spatializer.OnSpatializerStateChangedListener {
    public final zzxw target;

    public SpatializerStateListener(AudioHost audioFocusExecutor,
                             zzxw spatializerHelper) {
        target = spatializerHelper;
    }

    @Override
    public final void onSpatializerAvailableChanged(Spatializer spatializer, boolean available) {
        zzxw.p(target);
    }

    @Override
    public final void onSpatializerEnabledChanged(Spatializer spatializer, boolean enabled) {
        zzxw.p(target);
    }
}
