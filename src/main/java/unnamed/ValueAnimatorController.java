/*
 * Drives an AnimationListener from a ValueAnimator that runs from 0 to 1 through the given
 * interpolator. This object registers itself as the animator's listener and update listener, and
 * forwards start, each frame's fraction and end. A no-op listener is the default, and setListener
 * ignores null, so forwarding always has a listener to call.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

public class ValueAnimatorController implements Animatable, Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
    public ValueAnimator animator;
    public AnimationListener listener = new AnimationListener() {
        @Override
        public void onStart() {}

        @Override
        public void onUpdate(float fraction) {}

        @Override
        public void onEnd() {}
    };

    public ValueAnimatorController(Interpolator interpolator) {
        animator = ValueAnimator.ofFloat(0, 1);
        animator.addListener(this);
        animator.addUpdateListener(this);
        animator.setInterpolator(interpolator);
    }

    @Override
    public void setListener(AnimationListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }

    @Override
    public void cancel() {
        animator.cancel();
    }

    @Override
    public void start(long duration) {
        // A negative duration falls back to 150 ms; zero is passed through unchanged.
        if (duration >= 0) {
            animator.setDuration(duration);
        } else {
            animator.setDuration(150L);
        }
        animator.start();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        listener.onStart();
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        listener.onEnd();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Cancel is reported as onEnd, so listeners cannot tell it from normal completion;
        // ValueAnimator also calls onAnimationEnd after a cancel, so onEnd can fire twice.
        listener.onEnd();
    }

    @Override
    public void onAnimationRepeat(Animator animator) {}

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        listener.onUpdate(animator.getAnimatedFraction());
    }
}
