package unnamed;

import android.view.MotionEvent;

import java.util.ArrayList;

/**
 * Hands each touch event to every handler in order; the event is used when one of them used it.
 */
public class TouchHandlerChain extends ArrayList<TouchHandlerChain.Handler> {

    public interface Handler {
        boolean onTouchEvent(MotionEvent event);
    }

    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        for (Handler handler : this) {
            handled |= handler.onTouchEvent(event);
        }
        return handled;
    }
}
