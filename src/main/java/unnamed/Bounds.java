package unnamed;

import android.graphics.Matrix;

/**
 * Points of an item's frame in view coordinates, and the item's edges measured from its position
 * in background pixels. Every method writes into the array it is given.
 */
public abstract class Bounds {

    /**
     * Maps a point given in the item's own coordinates to the view with the item's rotation about
     * its centre taken out, in place: the handles are drawn on a canvas turned about that centre.
     */
    public static void mapToView(EditableItem item, float[] point) {
        float[] center = new float[2];
        getCenter(item, center);
        Matrix matrix = item.getTransform().getMatrix();
        matrix.postRotate(-item.getTransform().getRotation(), center[0], center[1]);
        matrix.mapPoints(point);
    }

    public static void getTopLeft(EditableItem item, float[] out) {
        mapLocal(item, 0, 0, out);
    }

    public static void getTopRight(EditableItem item, float[] out) {
        mapLocal(item, item.getWidth(), 0, out);
    }

    public static void getBottomRight(EditableItem item, float[] out) {
        mapLocal(item, item.getWidth(), item.getHeight(), out);
    }

    public static void getBottomLeft(EditableItem item, float[] out) {
        mapLocal(item, 0, item.getHeight(), out);
    }

    public static void getCenter(EditableItem item, float[] out) {
        mapLocal(item, item.getWidth() / 2.0f, item.getHeight() / 2.0f, out);
    }

    /**
     * The item's centre on the view, the point that snaps to the centre of the background.
     */
    public static void getViewPoint(EditableItem item, float[] out) {
        getCenter(item, out);
    }

    /**
     * The centre of the background the item lies on, on the view.
     */
    public static void getEditorPoint(EditableItem item, float[] out) {
        getCenterPoint(item.getTransform().getScale(), out);
    }

    /**
     * The centre of the transformed image on the view.
     */
    public static void getCenterPoint(ImageTransform transform, float[] out) {
        out[0] = transform.getWidth() / 2.0f;
        out[1] = transform.getHeight() / 2.0f;
        transform.getMatrix().mapPoints(out);
    }

    public static void mapLocal(EditableItem item, float x, float y, float[] out) {
        out[0] = x;
        out[1] = y;
        item.getTransform().getMatrix().mapPoints(out);
    }

    /**
     * The four corners in background pixels, as x0, y0, x1, y1, ..., then the item's origin (its
     * local 0, 0) as the last pair.
     */
    public static float[] cornersOnCanvas(EditableItem item) {
        float w = item.getWidth();
        float h = item.getHeight();
        float[] points = {0, 0, w, 0, w, h, 0, h, 0, 0};
        item.getTransform().getMatrix().mapPoints(points);
        Matrix toCanvas = new Matrix();
        item.getTransform().getScale().getMatrix().invert(toCanvas);
        toCanvas.mapPoints(points);
        return points;
    }

    /**
     * How far the left edge of the item's rotated frame lies from its origin; 0 for an unrotated
     * item, and for example -w for one mirrored horizontally. Setting x to minus this value puts
     * the left edge on the left side of the background.
     */
    public static float leftOffset(EditableItem item) {
        float[] p = cornersOnCanvas(item);
        return Math.min(Math.min(p[0], p[2]), Math.min(p[4], p[6])) - p[8];
    }

    public static float rightOffset(EditableItem item) {
        float[] p = cornersOnCanvas(item);
        return Math.max(Math.max(p[0], p[2]), Math.max(p[4], p[6])) - p[8];
    }

    public static float topOffset(EditableItem item) {
        float[] p = cornersOnCanvas(item);
        return Math.min(Math.min(p[1], p[3]), Math.min(p[5], p[7])) - p[9];
    }

    public static float bottomOffset(EditableItem item) {
        float[] p = cornersOnCanvas(item);
        return Math.max(Math.max(p[1], p[3]), Math.max(p[5], p[7])) - p[9];
    }
}
