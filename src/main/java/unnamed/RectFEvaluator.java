/*
 * Interpolates between two RectF values for property animation, using RectUtils.lerp.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.RectF;

public class RectFEvaluator implements TypeEvaluator {
    /**
     * One rectangle is reused by every call. Each returned value is overwritten by the next
     * evaluation, so copy it to keep it.
     */
    public RectF rectTemp = new RectF();

    public RectF interpolate(float fraction, RectF startValue, RectF endValue) {
        RectUtils.lerp(rectTemp, startValue, endValue, fraction);
        return rectTemp;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        return interpolate(fraction, (RectF)startValue, (RectF)endValue);
    }
}
