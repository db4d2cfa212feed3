/*
 * Listens to the text-wrap demo animator. Whether the demo finishes or is cancelled, it passes the
 * stored panel, overlay and activity to Onboarding.hideWrapHint, which hides the hint and moves
 * the tour on to the Done button pulse.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.solsavex.addtext.ui.editor.EditorActivity;

public class TextWrapAnimatorListener extends AnimatorListenerAdapter {

    public final View view;
    public final TextOverlay textOverlay;
    public final EditorActivity activity;

    public TextWrapAnimatorListener(View defaultPanel, TextOverlay textOverlay, EditorActivity activity) {
        this.view = defaultPanel;
        this.textOverlay = textOverlay;
        this.activity = activity;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        Onboarding.hideWrapHint(view, textOverlay, activity);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Onboarding.hideWrapHint(view, textOverlay, activity);
    }

}
