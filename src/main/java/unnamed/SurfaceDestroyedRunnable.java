/*
 * Runnable that, when run, calls the static zzcdk.x with its stored owner, the string
 * "surfaceDestroyed" and an empty string array.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcdk;

public final class SurfaceDestroyedRunnable implements Runnable {
    public final zzcdk owner;

    public SurfaceDestroyedRunnable(zzcdk owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        zzcdk.x(this.owner, "surfaceDestroyed", new String[0]);
    }
}
