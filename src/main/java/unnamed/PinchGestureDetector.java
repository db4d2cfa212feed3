/*
 * Watches the touch stream for a two-finger gesture, keeping one flag, pinching, between events.
 * Pointers at indices 0 and 1 are reported as the pair. Start fires on a pointer down only while
 * no pinch runs, and end() clears the flag as it reports, so start and end alternate.
 */
package unnamed;

import android.view.MotionEvent;

/**
 * Reports the first two fingers: start when the second lands, each move, and end when either of
 * them lifts or the gesture is cancelled.
 */
public class PinchGestureDetector implements GestureDispatcher.Detector {

    public interface Listener {
        void onTwoFingerStart(float x1, float y1, float x2, float y2);

        void onTwoFingerMove(float x1, float y1, float x2, float y2);

        void onTwoFingerEnd(float x1, float y1, float x2, float y2);
    }

    public final Listener listener;
    /**
     * True between onTwoFingerStart and onTwoFingerEnd; moves and ends are reported only while it
     * is set.
     */
    public boolean pinching;

    public PinchGestureDetector(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // A third finger landing during a pinch starts nothing, since pinching is already
                // true.
                if (!pinching && event.getPointerCount() >= 2) {
                    pinching = true;
                    listener.onTwoFingerStart(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (pinching && event.getPointerCount() >= 2) {
                    listener.onTwoFingerMove(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Only the first two fingers make the pinch, so a third one lifting ends nothing.
                if (pinching && event.getActionIndex() < 2) {
                    end(event);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pinching) {
                    end(event);
                }
                break;
        }
    }

    public final void end(MotionEvent event) {
        pinching = false;
        // On ACTION_POINTER_UP the lifting finger is still in the event, so two pointers remain
        // and both positions are sent. With one pointer left, as on the last ACTION_UP, its
        // position stands in for both fingers.
        if (event.getPointerCount() >= 2) {
            listener.onTwoFingerEnd(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
        } else {
            listener.onTwoFingerEnd(event.getX(), event.getY(), event.getX(), event.getY());
        }
    }
}
