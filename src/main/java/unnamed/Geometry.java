package unnamed;

import android.graphics.PointF;

/**
 * Plane geometry used by the transform handles: signs, angles and distances between points.
 * Angles are in radians, measured from the x axis with y pointing down.
 */
public abstract class Geometry {

    /**
     * 1 for zero and positive values, -1 for negative ones, so a mirrored axis keeps its sign even
     * at a scale of 0.
     */
    public static float sign(float value) {
        return value < 0.0f ? -1.0f : 1.0f;
    }

    public static float angleBetween(PointF from, PointF to) {
        return angleBetween(from.x, from.y, to.x, to.y);
    }

    /**
     * Direction of the line from (x1, y1) to (x2, y2); straight right is 0 and straight down is
     * PI / 2.
     */
    public static float angleBetween(float x1, float y1, float x2, float y2) {
        return (float) Math.atan2(y2 - y1, x2 - x1);
    }

    public static float distance(PointF a, PointF b) {
        return distanceCoords(a.x, a.y, b.x, b.y);
    }

    public static float distanceCoords(float x1, float y1, float x2, float y2) {
        return (float) Math.sqrt(distanceSquared(x1, y1, x2, y2));
    }

    /**
     * Saves the square root where only a comparison with a squared radius is needed.
     */
    public static float distanceSquared(float x1, float y1, float x2, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        return dx * dx + dy * dy;
    }
}
