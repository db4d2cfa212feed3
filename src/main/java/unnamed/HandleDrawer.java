package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * HandleDrawer is an abstract class for drawing the border handles of an EditableItem.
 */

public abstract class HandleDrawer {
    /**
     * Width of the handle lines drawn on the borders of the layer.
     */
    public static final int strokeWidth = DialogUtils.lineWidth;
    /**
     * The outer line is twice as wide as the inner line. It lies under the inner line and shows
     * strokeWidth / 2 beyond it on each side.
     */
    public static final int outerStrokeWidth = 2 * strokeWidth;
    /**
     * This rounds up, so a strokeWidth of 3 gives 2.0, not 1.5.
     */
    public static final float halfStrokeWidth = (float) Math.ceil(strokeWidth / 2.0f);

    /**
     * 250 ms expressed in nanoseconds, 250 * 1,000,000 = 250,000,000, which still fits in an int.
     */
    private static final long DOUBLE_TAP_TIME_NANOS = 250 * 1000000;
    /**
     * The layer whose handles are drawn.
     */
    public final EditableItem host;
    /**
     * The paint used to draw the inner handle lines.
     */
    public Paint innerPaint;
    /**
     * The paint used to draw the outer handle lines when highlighted.
     */
    public Paint outerPaint;
    /**
     * True while the handle is pressed.
     */
    public boolean pressed;
    /**
     * True if the handles are drawn with an outer line.
     */
    public boolean highlighted;
    public boolean enabled = true;
    public long lastClickTime;
    /**
     * Listener that gets notified of double click
     */
    public EditableItem.ItemListener listener;
    /**
     * Vector containing the start-position of the handle.
     */
    public final PointF startPoint = new PointF();
    /**
     * Vector containing the end-position of the handle.
     */
    public final PointF endPoint = new PointF();
    /**
     * Array containing the start-position of the handle.
     */
    public final float[] startCoords = new float[2];
    /**
     * Array containing the end-position of the handle.
     */
    public final float[] endCoords = new float[2];

    public HandleDrawer(EditableItem layer) {
        host = layer;
        // initPaints is final, so calling it from the constructor cannot run a subclass override
        // before that subclass is initialised.
        initPaints();
    }

    public void setListener(EditableItem.ItemListener listener) {
        this.listener = listener;
    }

    public abstract void onTouchEvent(MotionEvent event);

    public boolean getPressed() {
        return pressed;
    }

    public void setHighlighted(boolean highlight) {
        highlighted = highlight;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Draws the four border lines of the layer, each with an outer line first when highlighted.
     */

    public void drawHandle(Canvas c) {
        // draw top line
        Bounds.getTopLeft(host, startCoords);
        // Each corner is fetched once into the two reused arrays. The end of one side becomes the
        // start of the next, so the order of the Bounds calls below matters.
        Bounds.getTopRight(host, endCoords);
        // The outer line is drawn first so the inner line is painted on top of it.
        if (highlighted) {
            // Each side is extended by halfStrokeWidth past both corners, so adjacent sides
            // overlap and fill the corner square.
            c.drawLine(startCoords[0] - HandleDrawer.halfStrokeWidth, startCoords[1], endCoords[0] + HandleDrawer.halfStrokeWidth, endCoords[1], outerPaint);
        }
        c.drawLine(startCoords[0] - HandleDrawer.halfStrokeWidth, startCoords[1], endCoords[0] + HandleDrawer.halfStrokeWidth, endCoords[1], innerPaint);

        // draw right line
        Bounds.getBottomRight(host, startCoords);
        if (highlighted) {
            c.drawLine(endCoords[0], endCoords[1] - HandleDrawer.halfStrokeWidth, startCoords[0], startCoords[1] + HandleDrawer.halfStrokeWidth, outerPaint);
        }
        c.drawLine(endCoords[0], endCoords[1] - HandleDrawer.halfStrokeWidth, startCoords[0], startCoords[1] + HandleDrawer.halfStrokeWidth, innerPaint);

        // draw bottom line
        Bounds.getBottomLeft(host, endCoords);
        if (highlighted) {
            c.drawLine(startCoords[0] + HandleDrawer.halfStrokeWidth, startCoords[1], endCoords[0] - HandleDrawer.halfStrokeWidth, endCoords[1], outerPaint);
        }
        c.drawLine(startCoords[0] + HandleDrawer.halfStrokeWidth, startCoords[1], endCoords[0] - HandleDrawer.halfStrokeWidth, endCoords[1], innerPaint);

        // draw left line
        Bounds.getTopLeft(host, startCoords);
        if (highlighted) {
            c.drawLine(endCoords[0], endCoords[1] + HandleDrawer.halfStrokeWidth, startCoords[0], startCoords[1] - HandleDrawer.halfStrokeWidth, outerPaint);
        }
        c.drawLine(endCoords[0], endCoords[1] + HandleDrawer.halfStrokeWidth, startCoords[0], startCoords[1] - HandleDrawer.halfStrokeWidth, innerPaint);
    }
    
    public abstract void draw(Canvas c);

    /**
     * Creates the paints used by the drawing functions.
     */
    public final void initPaints() {
        // The alpha is set after the colour because setColor replaces all four ARGB channels,
        // including alpha.
        outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        outerPaint.setColor(Color.BLACK);
        outerPaint.setAlpha(128);
        outerPaint.setStrokeWidth(HandleDrawer.outerStrokeWidth);

        innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        innerPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        innerPaint.setColor(Color.WHITE);
        innerPaint.setStrokeWidth(HandleDrawer.strokeWidth);
    }

    /**
     * This fires onDoubleClick and returns true when the tap follows the previous one within 250
     * ms. Resetting to 0 makes a third tap start a new pair. No taps are recorded while listener
     * is null.
     */
    public boolean checkDoubleTap() {
        if (listener != null) {
            long now = System.nanoTime();
            if (now - lastClickTime < DOUBLE_TAP_TIME_NANOS) {
                listener.onItemTapped(host);
                lastClickTime = 0;
                return true;
            } else {
                lastClickTime = now;
            }
        }
        return false;
    }
}
