package unnamed;

import android.graphics.Canvas;

/**
 * A tool of the mask editor: gets the touches of the mask view in view coordinates and draws its
 * cursor or outline over it. Every step does nothing unless the tool needs it.
 */
public abstract class MaskTool {

    public void onTouchDown(float x, float y) {
    }

    public void onTouchMove(float x, float y) {
    }

    public void onTouchUp(float x, float y) {
    }

    /**
     * A second finger went down or up; the touch then belongs to the canvas.
     */
    public void onPointerDown(float x, float y) {
    }

    public void onPointerUp(float x, float y) {
    }

    public void onSingleTap(float x, float y) {
    }

    public void onLongPress(float x, float y) {
    }

    public void draw(Canvas canvas) {
    }
}
