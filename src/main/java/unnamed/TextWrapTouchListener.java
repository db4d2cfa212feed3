/*
 * Touch listener set on the editor view during the text-wrap demo. Any touch event cancels the
 * demo animator, if one is held, and hides the wrap hint through Onboarding.hideWrapHint.
 * Returning false leaves the event unconsumed, so the view still handles the touch.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import com.solsavex.addtext.ui.editor.EditorActivity;

public class TextWrapTouchListener implements View.OnTouchListener {
    public final ValueAnimator animator;
    public final View view;
    public final TextOverlay textOverlay;
    public final EditorActivity activity;

    public TextWrapTouchListener(
            ValueAnimator animator,
            View view,
            TextOverlay textOverlay,
            EditorActivity activity) {
        this.animator = animator;
        this.view = view;
        this.textOverlay = textOverlay;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (animator != null) {
            animator.cancel();
        }
        Onboarding.hideWrapHint(view, textOverlay, activity);
        return false;
    }

}
