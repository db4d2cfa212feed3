package unnamed;

import android.graphics.PointF;

/**
 * Point arithmetic for the two-finger gestures of the editor view.
 */
public abstract class PointMath {

    /**
     * out may be one of the inputs.
     */
    public static void midpoint(PointF a, PointF b, PointF out) {
        out.set((a.x + b.x) / 2.0f, (a.y + b.y) / 2.0f);
    }
}
