package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

import androidx.core.graphics.PathParser;

/**
 * A shape's outline read from SVG path data ("M0,0 L10,0 ..."), moved so that its bounds start at
 * 0, 0; width and height are the size of those bounds.
 */
public class PathShape {
    public Path path = new Path();
    public float width;
    public float height;

    /**
     * Data that cannot be read leaves an empty path of size 0.
     */
    public void parse(String pathData) {
        path.reset();
        width = 0;
        height = 0;
        if (pathData == null || pathData.isEmpty()) {
            return;
        }
        try {
            path.set(PathParser.createPathFromPathData(pathData));
        } catch (RuntimeException e) {
            ErrorLog.logException("PathShape.parse()", e);
            path.reset();
            return;
        }
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        path.offset(-bounds.left, -bounds.top);
        width = bounds.width();
        height = bounds.height();
    }
}
