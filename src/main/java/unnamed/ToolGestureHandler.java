/*
 * Feeds each touch event from the handler chain into a GestureDetector, which reports completed
 * single taps and long presses back to this listener. Both are passed on to the mask tool with the
 * event's x and y.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.solsavex.addtext.AddTextApplication;

/**
 * Tells a mask tool about taps and long presses.
 */
public class ToolGestureHandler extends GestureDetector.SimpleOnGestureListener implements TouchHandlerChain.Handler {

    public final MaskTool tool;
    public final GestureDetector detector;

    public ToolGestureHandler(MaskTool tool) {
        this.tool = tool;
        // The detector is built on the application context from AddTextApplication.
        this.detector = new GestureDetector(AddTextApplication.getInstance(), this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector's result tells the chain whether the event was used.
        return detector.onTouchEvent(event);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        tool.onSingleTap(e.getX(), e.getY());
        // Returning true marks the tap as handled.
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        tool.onLongPress(e.getX(), e.getY());
    }
}
