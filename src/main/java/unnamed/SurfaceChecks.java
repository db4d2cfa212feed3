/*
 * Reports whether a Surface is a zzzz instance; a null surface yields false.
 */
package unnamed;

import android.view.Surface;

import com.google.android.gms.internal.ads.zzzz;

public abstract class SurfaceChecks {

    public static boolean isAdsSurface(Surface surface) {
        return surface instanceof zzzz;
    }
}
