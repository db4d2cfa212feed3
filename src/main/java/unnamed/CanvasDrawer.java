/*
 * Base for drawers that paint around a centre point at a scale; drawInRect gets that scale by
 * measuring the clip rectangle with the given metric, then calls drawAt.
 */
package unnamed;

import android.graphics.RectF;

public abstract class CanvasDrawer {

    public abstract void drawAt(final DrawingSurface dfCanvas, final float showCx, final float showCy, final float scale);

    public void drawInRect(final DrawingSurface dfCanvas, final float showCx,
                           final float showCy, final RectF clip, final RectMetric metric) {
        drawAt(dfCanvas, showCx, showCy, metric.measure(clip));
    }
}
