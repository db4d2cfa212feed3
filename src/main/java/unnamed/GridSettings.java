package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.solsavex.addtext.ui.editor.EditorView;

/**
 * The grid over the background and its magnet. The grid splits the shorter side of the background
 * into CELLS square cells; with the magnet on, a dragged item moves with its centre on the grid
 * lines. Both switches live for the process.
 */
public abstract class GridSettings {

    public static final int CELLS = 8;

    public static boolean gridEnabled;
    public static boolean snapEnabled;

    /**
     * Drag distance not yet applied because the centre stays on its grid line, in view pixels.
     */
    public static float pendingX;
    public static float pendingY;

    public static final Paint gridPaint = new Paint();

    static {
        // Width 0 draws one-pixel lines whatever the zoom of the background.
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(0);
        gridPaint.setColor(0x99FFFFFF);
    }

    public static boolean isGridEnabled() {
        return gridEnabled;
    }

    public static void setGridEnabled(boolean enabled) {
        gridEnabled = enabled;
    }

    public static void toggleGrid() {
        gridEnabled = !gridEnabled;
    }

    public static boolean isSnapEnabled() {
        return snapEnabled;
    }

    public static void setSnapEnabled(boolean enabled) {
        snapEnabled = enabled;
    }

    public static void toggleSnap() {
        snapEnabled = !snapEnabled;
    }

    /**
     * The magnet acts only while the grid shows.
     */
    public static boolean isSnapActive() {
        return gridEnabled && snapEnabled;
    }

    /**
     * Called when a drag ends; the next drag starts with nothing pending.
     */
    public static void reset() {
        pendingX = 0;
        pendingY = 0;
    }

    public static float cellSize(ImageTransform canvas) {
        return Math.min(canvas.getWidth(), canvas.getHeight()) / CELLS;
    }

    public static void drawGrid(EditorView editorView, Canvas canvas) {
        if (!gridEnabled) {
            return;
        }
        ImageTransform transform = editorView.getEditorState().getCanvas();
        float cell = cellSize(transform);
        if (cell <= 0) {
            return;
        }
        canvas.save();
        transform.concatTo(canvas);
        for (float x = cell; x < transform.getWidth(); x += cell) {
            canvas.drawLine(x, 0, x, transform.getHeight(), gridPaint);
        }
        for (float y = cell; y < transform.getHeight(); y += cell) {
            canvas.drawLine(0, y, transform.getWidth(), y, gridPaint);
        }
        canvas.restore();
    }

    /**
     * Adds the drag step to what is pending and moves the item so that its centre sits on the grid
     * line nearest to where the finger would have taken it. For example with 100 px cells and the
     * centre on x = 300, steps of 20, 20 and 20 leave it there until the pending 60 passes the
     * half cell; then it jumps to 400 and 40 stays pending.
     */
    public static void moveItem(EditableItem item, float dx, float dy) {
        pendingX += dx;
        pendingY += dy;
        ImageTransform canvasTransform = item.getTransform().getScale();
        float cell = cellSize(canvasTransform);
        float[] center = new float[2];
        Bounds.getCenter(item, center);
        float[] target = {center[0] + pendingX, center[1] + pendingY};
        // The grid lines are in background pixels, so the target is snapped there.
        Matrix toView = canvasTransform.getMatrix();
        Matrix toImage = new Matrix();
        toView.invert(toImage);
        toImage.mapPoints(target);
        if (cell > 0) {
            target[0] = Math.round(target[0] / cell) * cell;
            target[1] = Math.round(target[1] / cell) * cell;
        }
        toView.mapPoints(target);
        float moveX = target[0] - center[0];
        float moveY = target[1] - center[1];
        item.getTransform().translateXScaled(moveX);
        item.getTransform().translateYScaled(moveY);
        pendingX -= moveX;
        pendingY -= moveY;
    }
}
