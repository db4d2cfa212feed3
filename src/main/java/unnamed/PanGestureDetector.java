/*
 * Turns the raw touch stream into single-finger callbacks, with the tracking flag as the only
 * state kept between events. ACTION_DOWN sets it, and a second finger, a cancel or the lift clears
 * it, so each gesture begun here ends at most once, with onSingleUp or onSingleCancel.
 */
package unnamed;

import android.view.MotionEvent;

/**
 * Reports a single finger: down, each move, up and cancel. A second finger ends the single-finger
 * gesture with onSingleCancel; moves are reported again only after a new ACTION_DOWN.
 */
public class PanGestureDetector implements GestureDispatcher.Detector {

    public interface Listener {
        void onSingleDown(float x, float y);

        void onSingleMove(float x, float y);

        void onSingleUp(float x, float y);

        void onSingleCancel(float x, float y);
    }

    public final Listener listener;
    /**
     * True from ACTION_DOWN until the gesture ends; it guards the move, up and cancel callbacks so
     * none fires outside a gesture begun here.
     */
    public boolean tracking;

    public PanGestureDetector(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tracking = true;
                listener.onSingleDown(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // The pointer count keeps a move with more than one finger down from reporting as
                // a pan.
                if (tracking && event.getPointerCount() == 1) {
                    listener.onSingleMove(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_CANCEL:
                if (tracking) {
                    tracking = false;
                    // On ACTION_POINTER_DOWN, getX() and getY() give the first pointer's position,
                    // not the new finger's.
                    listener.onSingleCancel(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
                if (tracking) {
                    tracking = false;
                    listener.onSingleUp(event.getX(), event.getY());
                }
                break;
        }
    }
}
