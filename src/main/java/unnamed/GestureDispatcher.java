package unnamed;

import android.view.MotionEvent;

import java.util.ArrayList;

/**
 * Hands every touch event of the editor view to each gesture detector, in the order added.
 */
public class GestureDispatcher {

    public interface Detector {
        void onTouchEvent(MotionEvent event);
    }

    public final ArrayList<Detector> detectors = new ArrayList<>();

    public void addListener(Detector detector) {
        detectors.add(detector);
    }

    public void dispatch(MotionEvent event) {
        for (Detector detector : detectors) {
            detector.onTouchEvent(event);
        }
    }
}
