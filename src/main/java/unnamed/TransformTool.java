package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;

/**
 * The perspective (free transform) handler: the item's four corners can be dragged anywhere, and
 * the item is drawn through the perspective matrix that takes its frame onto those corners. The
 * presets tilt the item away from the viewer by one of its sides; reset puts the corners back.
 */
public class TransformTool extends HandleDrawer {

    /**
     * Share of the side that a preset pulls each of its corners inwards.
     */
    public static final float PRESET_INSET = 0.25f;

    /**
     * Corners in the item's own coordinates, clockwise from the top left: x0, y0 ... x3, y3.
     */
    public final float[] corners = new float[8];
    public final Matrix perspective = new Matrix();
    public final float touchRadius = DialogUtils.dpToPx(24f);
    public final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int draggedCorner = -1;

    public TransformTool(EditableItem host) {
        super(host);
        cornerPaint.setColor(0xFFFFFFFF);
        reset();
    }

    public Matrix getMatrix() {
        return perspective;
    }

    public final float[] frame() {
        float w = host.getWidth();
        float h = host.getHeight();
        return new float[]{0, 0, w, 0, w, h, 0, h};
    }

    public void reset() {
        System.arraycopy(frame(), 0, corners, 0, 8);
        update();
    }

    /**
     * The top side shrinks: the item leans back.
     */
    public void applyPresetOne() {
        float inset = host.getWidth() * PRESET_INSET;
        corners[0] += inset;
        corners[2] -= inset;
        update();
    }

    /**
     * The bottom side shrinks.
     */
    public void applyPresetTwo() {
        float inset = host.getWidth() * PRESET_INSET;
        corners[4] -= inset;
        corners[6] += inset;
        update();
    }

    /**
     * The left side shrinks.
     */
    public void applyPresetThree() {
        float inset = host.getHeight() * PRESET_INSET;
        corners[1] += inset;
        corners[7] -= inset;
        update();
    }

    /**
     * The right side shrinks.
     */
    public void applyPresetFour() {
        float inset = host.getHeight() * PRESET_INSET;
        corners[3] += inset;
        corners[5] -= inset;
        update();
    }

    public final void update() {
        perspective.setPolyToPoly(frame(), 0, corners, 0, 4);
        host.notifyChanged();
    }

    /**
     * The corners on the view.
     */
    public final float[] cornersOnView() {
        float[] points = corners.clone();
        host.getTransform().getMatrix().mapPoints(points);
        return points;
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggedCorner = findCorner(x, y);
                pressed = draggedCorner != -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (draggedCorner != -1) {
                    float[] point = {x, y};
                    host.getTransform().inverseMapPoints(point, point);
                    corners[draggedCorner * 2] = point[0];
                    corners[draggedCorner * 2 + 1] = point[1];
                    update();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                draggedCorner = -1;
                pressed = false;
                break;
        }
    }

    /**
     * The corner within touchRadius of the point, or -1.
     */
    public final int findCorner(float x, float y) {
        float[] points = cornersOnView();
        for (int i = 0; i < 4; i++) {
            if (Geometry.distanceSquared(points[i * 2], points[i * 2 + 1], x, y) <= touchRadius * touchRadius) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void draw(Canvas c) {
        if (!enabled) {
            return;
        }
        float[] points = cornersOnView();
        for (int i = 0; i < 4; i++) {
            int next = (i + 1) % 4;
            if (highlighted) {
                c.drawLine(points[i * 2], points[i * 2 + 1], points[next * 2], points[next * 2 + 1], outerPaint);
            }
            c.drawLine(points[i * 2], points[i * 2 + 1], points[next * 2], points[next * 2 + 1], innerPaint);
        }
        for (int i = 0; i < 4; i++) {
            c.drawCircle(points[i * 2], points[i * 2 + 1], touchRadius / 2, cornerPaint);
        }
    }
}
