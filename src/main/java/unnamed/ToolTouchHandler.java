package unnamed;

import android.view.MotionEvent;

/**
 * Gives a mask tool the touches of one finger. A second finger ends the tool's touch and leaves
 * the rest of the gesture to the canvas (pan and zoom).
 */
public class ToolTouchHandler implements TouchHandlerChain.Handler {

    public final MaskTool tool;
    public boolean multiTouch;

    public ToolTouchHandler(MaskTool tool) {
        this.tool = tool;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                multiTouch = false;
                tool.onTouchDown(x, y);
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (!multiTouch) {
                    multiTouch = true;
                    tool.onPointerDown(x, y);
                    tool.onTouchUp(x, y);
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!multiTouch) {
                    tool.onTouchMove(x, y);
                }
                return !multiTouch;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (multiTouch) {
                    tool.onPointerUp(x, y);
                } else {
                    tool.onTouchUp(x, y);
                }
                return !multiTouch;
            default:
                return false;
        }
    }
}
