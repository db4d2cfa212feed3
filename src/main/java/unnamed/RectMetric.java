/*
 * Single-method interface that computes a float measure of a RectF, usable as a lambda.
 */
package unnamed;

import android.graphics.RectF;

public interface RectMetric {
    float measure(RectF rectF);
}
