/*
 * Routes view alpha reads and writes through the transition alpha, and switches every later call
 * to the plain alpha once a call throws NoSuchMethodError. The begin and end hooks do nothing.
 */
package unnamed;

import android.view.View;

/**
 * Reads and writes a view's transition alpha, falling back to the plain alpha when it is unavailable.
 */
public abstract class AlphaTransitionHelper extends ViewAlphaHelper {

    public static boolean TRANSITION_ALPHA_SUPPORTED = true;

    @Override
    public float getViewAlpha(View view) {
        if (TRANSITION_ALPHA_SUPPORTED) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError e) {
                // The flag is static, so one failure turns off the transition path for every
                // instance, and nothing here sets it back to true.
                TRANSITION_ALPHA_SUPPORTED = false;
            }
        }
        return view.getAlpha();
    }

    @Override
    public void setViewAlpha(View view, float alpha) {
        if (TRANSITION_ALPHA_SUPPORTED) {
            try {
                view.setTransitionAlpha(alpha);
                return;
            } catch (NoSuchMethodError e) {
                TRANSITION_ALPHA_SUPPORTED = false;
            }
        }
        view.setAlpha(alpha);
    }

    @Override
    public void beginAlphaChange(View view) {
        //nothing
    }

    @Override
    public void endAlphaChange(View view) {
        //nothing
    }
}
