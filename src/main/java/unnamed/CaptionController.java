/*
 * Manages the caption row under a TextInputLayout: an error caption and a helper caption, each a
 * TextView created when enabled and removed when disabled. The text setters and clear methods pick
 * a target state in pendingCaptionState. updateCaptionViews then either animates the switch with
 * an AnimatorSet or swaps visibility at once, and captionState takes the new value only when that
 * switch completes. The set and clear text methods and the enable toggles cancel any running
 * animation first; since cancelling an Animator also runs its end callback, this commits the
 * previous target before a new one is chosen. Views sit in a lazily built horizontal LinearLayout
 * with an inner FrameLayout, and two child counters hide each container when it empties.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

public final class CaptionController {

    public final Context context;
    public final TextInputLayout textInputLayout;

    /**
     * Created on the first addCaptionView call and appended to textInputLayout; it holds
     * frameContainer followed by a weighted Space.
     */
    public LinearLayout captionContainer;
    /**
     * Number of caption views added through addCaptionView, including those placed in
     * frameContainer; removeCaptionView hides the row when this drops to zero.
     */
    public int captionViewCount;

    /**
     * Inner container that, with the current index constants, receives both caption views;
     * frameViewCount counts its children in the same way.
     */
    public FrameLayout frameContainer;
    public int frameViewCount;

    /**
     * Set only while an animated switch runs and nulled by its end listener, so a non-null value
     * means a transition is in flight.
     */
    public Animator captionAnimator;

    /**
     * captionState is the state on screen (STATE_NONE, STATE_ERROR or STATE_HELPER) and is written
     * only when a switch completes; pendingCaptionState is the target the next update moves
     * toward.
     */
    public int captionState;
    public int pendingCaptionState;

    public boolean errorEnabled;

    public TextView errorView;
    /**
     * Appearance, message and colors are kept even while errorView is null, so a view created
     * later by setErrorEnabled picks them up.
     */
    public int errorTextAppearance;
    public CharSequence errorMessage;
    public ColorStateList errorViewTextColors;

    public boolean helperEnabled;

    public TextView helperView;
    /**
     * Kept for a helper view created later by setHelperTextEnabled.
     */
    public int helperTextAppearance;
    public CharSequence helperMessage;
    public ColorStateList helperTextColors;

    /**
     * Pixel offset that an incoming caption slides down from, read once from a dimension resource.
     */
    public final float captionTranslationY;
    /**
     * Last typeface passed to setTypefaces; it is applied to each caption view when that view is
     * created.
     */
    public Typeface typeface;

    public CaptionController(TextInputLayout textInputLayout) {
        context = textInputLayout.getContext();
        this.textInputLayout = textInputLayout;
        captionTranslationY = context.getResources().getDimensionPixelSize(
                Dimens.design_textinput_caption_translate_y);
    }

    /**
     * Stores the resource first so a later-created error view uses it, then restyles an existing
     * view through textInputLayout.
     */
    public void setErrorTextAppearance(int resId) {
        errorTextAppearance = resId;
        if (errorView != null) {
            textInputLayout.Q(errorView, resId);
        }
    }

    /**
     * A null list is stored but not applied, so the view keeps its current colors.
     */
    public void setErrorViewTextColor(ColorStateList errorViewTextColors) {
        this.errorViewTextColors = errorViewTextColors;
        if ((errorView != null) && (errorViewTextColors != null)) {
            errorView.setTextColor(errorViewTextColors);
        }
    }

    public void setHelperTextAppearance(int helperTextAppearance) {
        this.helperTextAppearance = helperTextAppearance;
        if (helperView != null) {
            TextViewSupport.setTextAppearance(helperView, helperTextAppearance);
        }
    }

    /**
     * Creates or tears down the helper view. A call with the current value returns at once, so a
     * second view is never added.
     */
    public void setHelperTextEnabled(boolean helperTextEnabled) {
        if (this.helperEnabled == helperTextEnabled) {
            return;
        }
        cancelCaptionAnimator();
        if (helperTextEnabled) {
            helperView = new AppCompatTextView(context);
            helperView.setId(ViewIds.textinput_helper_text);
            if (typeface != null) {
                helperView.setTypeface(typeface);
            }
            // Starts invisible and only becomes visible when a state switch targets STATE_HELPER.
            helperView.setVisibility(View.INVISIBLE);
            ViewSupport.setAccessibilityLiveRegion(helperView, 1);
            // Appearance is applied before the stored color, so an explicit color wins over any
            // color the appearance sets.
            setHelperTextAppearance(helperTextAppearance);
            setHelperViewTextColor(helperTextColors);
            addCaptionView(helperView, HELPER_INDEX);
        } else {
            // Moves the state off STATE_HELPER while the view still exists, because the switch
            // code looks the view up through getCaptionView; helperEnabled is still true here and
            // flips only at the end.
            clearHelperText();
            removeCaptionView(this.helperView, HELPER_INDEX);
            helperView = null;
            textInputLayout.Y();
            textInputLayout.e0();
        }
        this.helperEnabled = helperTextEnabled;
    }

    public void setHelperViewTextColor(ColorStateList helperViewTextColors) {
        helperTextColors = helperViewTextColors;
        if (helperView != null && helperViewTextColors != null) {
            helperView.setTextColor(helperViewTextColors);
        }
    }

    public final void applyTypeface(@Nullable TextView textView, Typeface typeface) {
        if (textView != null) {
            textView.setTypeface(typeface);
        }
    }

    /**
     * Compares by reference, so only a different Typeface instance is reapplied; views created
     * later read the stored field.
     */
    public void setTypefaces(Typeface typeface) {
        if (typeface != this.typeface) {
            this.typeface = typeface;
            applyTypeface(errorView, typeface);
            applyTypeface(helperView, typeface);
        }
    }

    /**
     * Only hides; addCaptionView is what sets the containers visible again.
     */
    public final void hideIfNoChildren(ViewGroup captionContainer, int viewCount) {
        if (viewCount == 0) {
            captionContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Animates only when textInputLayout is laid out and enabled, and skips the no-change case.
     * Example: pendingCaptionState and captionState both STATE_ERROR, with errorView already
     * showing the same message, gives false.
     */
    public final boolean shouldAnimateCaption(@Nullable TextView captionView,
                                         CharSequence captionMessage) {
        return ViewSupport.isLaidOut(textInputLayout) && textInputLayout.isEnabled()
                && !((pendingCaptionState == captionState) && (captionView != null) && (
                TextUtils.equals(captionView.getText(), captionMessage)));
    }

    /**
     * Requires setErrorEnabled(true) first, since errorView is dereferenced. The text is set
     * before shouldAnimateCaption runs, so for non-null text the comparison matches and animation
     * depends only on a state change. Replacing one error with another while already in
     * STATE_ERROR therefore swaps the text without animating.
     */
    public void setErrorText(@Nullable final CharSequence errorText) {
        cancelCaptionAnimator();
        errorMessage = errorText;
        errorView.setText(errorText);
        // When the error is already on screen the pending state is left as it is.
        if (captionState != STATE_ERROR) {
            pendingCaptionState = STATE_ERROR;
        }
        updateCaptionViews(captionState, pendingCaptionState, shouldAnimateCaption(errorView, errorText));
    }

    /**
     * Same flow as setErrorText but for the helper view, which setHelperTextEnabled(true) must
     * have created.
     */
    public void setHelperText(@Nullable final CharSequence helperText) {
        cancelCaptionAnimator();
        helperMessage = helperText;
        helperView.setText(helperText);
        if (captionState != STATE_HELPER) {
            pendingCaptionState = STATE_HELPER;
        }
        updateCaptionViews(captionState, pendingCaptionState, shouldAnimateCaption(helperView, helperText));
    }

    // This is called whenever the TextInputLayout, the error view or helper messages' state
    // transitions from one to another. We handle a subset of the transitions, depending on field
    // values.
    public final void updateCaptionViews(final int oldState, final int newState, boolean animate) {
        if (animate) {
            // On the animated path the state is committed by the end listener, not here.
            AnimatorSet captionAnimatorSet = new AnimatorSet();
            captionAnimator = captionAnimatorSet;
            ArrayList<Animator> animatorList = new ArrayList<>();
            // Only views whose state is oldState or newState get animators; all of them play
            // together, so the order of these two calls does not matter.
            addCaptionAnimators(animatorList, helperEnabled, helperView, STATE_HELPER, oldState, newState);
            addCaptionAnimators(animatorList, errorEnabled, errorView, STATE_ERROR, oldState, newState);
            AnimatorSetSupport.playTogether(captionAnimatorSet, animatorList);
            final TextView captionViewOld = getCaptionView(oldState);
            final TextView captionViewNew = getCaptionView(newState);
            // onAnimationStart shows the incoming view before it fades in. onAnimationEnd, which
            // also runs on cancel, commits newState, hides the outgoing view and empties an
            // outgoing error view's text. It also resets the incoming view's offset and alpha in
            // case the animation was cut short.
            captionAnimatorSet.addListener(
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            if (captionViewNew != null) {
                                captionViewNew.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            captionState = newState;
                            captionAnimator = null;
                            if (captionViewOld != null) {
                                captionViewOld.setVisibility(View.INVISIBLE);
                                if (oldState == STATE_ERROR && errorView != null) {
                                    errorView.setText(null);
                                }
                            }
                            if (captionViewNew != null) {
                                captionViewNew.setTranslationY(0);
                                captionViewNew.setAlpha(1);
                            }
                        }
                    });
            captionAnimatorSet.start();
        } else {
            // Without animation, the visibility change and the commit happen at once.
            switchCaptionState(oldState, newState);
        }
        // Both paths end with the same three calls on textInputLayout, made right after the switch
        // starts rather than when an animation ends.
        textInputLayout.Y();
        textInputLayout.c0(animate);
        textInputLayout.e0();
    }

    /**
     * index is tested with isIndicatorState against state constants: ERROR_INDEX 0 matches
     * STATE_NONE and HELPER_INDEX 1 matches STATE_ERROR, so both caption views go into
     * frameContainer.
     */
    public void addCaptionView(TextView captionView, int index) {
        // The first call builds the row: a match-parent, wrap-content LinearLayout appended to
        // textInputLayout, the FrameLayout at its start, then a Space with weight 1 that takes the
        // remaining width.
        if (captionContainer == null && frameContainer == null) {
            captionContainer = new LinearLayout(context);
            captionContainer.setOrientation(LinearLayout.HORIZONTAL);
            textInputLayout.addView(
                    captionContainer,
                    -1,
                    -2);
            frameContainer = new FrameLayout(context);

            captionContainer.addView(
                    frameContainer,
                    -1,
                    new FrameLayout.LayoutParams(
                            -2,
                            -2));
            Space captionSpace = new Space(context);
            LinearLayout.LayoutParams spaceLayoutParam =
                    new LinearLayout.LayoutParams(
                            0, 0, 1f);
            captionContainer.addView(captionSpace, spaceLayoutParam);
            // Padding is matched to the edit text only if one exists; adjustIndicatorPadding can
            // be called again once it does.
            if (textInputLayout.getEditText() != null) {
                adjustIndicatorPadding();
            }
        }
        if (isIndicatorState(index)) {
            frameContainer.setVisibility(View.VISIBLE);
            frameContainer.addView(captionView);
            frameViewCount++;
        } else {
            captionContainer.addView(captionView, index);
        }
        // Set visible on every add, which undoes any earlier hide from removeCaptionView.
        captionContainer.setVisibility(View.VISIBLE);
        captionViewCount++;
    }

    /**
     * Copies the edit text's start and end padding onto the row so the captions line up with the
     * text; top and bottom padding are zero.
     */
    public void adjustIndicatorPadding() {
        if (canAdjustIndicatorPadding()) {
            ViewSupport.setPaddingRelative(
                    captionContainer,
                    ViewSupport.getPaddingStart(textInputLayout.getEditText()),
                    0,
                    ViewSupport.getPaddingEnd(textInputLayout.getEditText()),
                    0);
        }
    }

    public final boolean canAdjustIndicatorPadding() {
        return (captionContainer != null) && (textInputLayout.getEditText() != null);
    }

    /**
     * Cancelling also runs the set's end listener, so the target state is committed before callers
     * choose a new one.
     */
    public void cancelCaptionAnimator() {
        if (captionAnimator != null) {
            captionAnimator.cancel();
        }
    }

    /**
     * Adds a fade for a view that is leaving or entering, and a slide-down for the entering one.
     * Example: oldState STATE_HELPER and newState STATE_ERROR add a fade to 0 for the helper view,
     * and a fade to 1 plus a slide for the error view.
     */
    public final void addCaptionAnimators(
            List<Animator> captionAnimators,
            boolean captionEnabled,
            TextView captionView,
            int captionState,
            int oldState,
            int newState) {
        if (captionView == null || !captionEnabled) {
            return;
        }

        if ((captionState == newState) || (captionState == oldState)) {
            captionAnimators.add(createAlphaAnimator(captionView, newState == captionState));
            if (newState == captionState) {
                captionAnimators.add(createTranslationYAnimator(captionView));
            }
        }
    }

    /**
     * ofFloat with a single value animates from the view's current alpha to that value, 1 for an
     * entering caption and 0 for a leaving one, over 167 ms.
     */
    public final ObjectAnimator createAlphaAnimator(TextView captionView, boolean captionVisible) {
        final float startAlpha = captionVisible ? 1f : 0f;
        ObjectAnimator animator = ObjectAnimator.ofFloat(captionView, View.ALPHA, startAlpha);
        animator.setDuration(CAPTION_FADE_ANIMATION_DURATION);
        animator.setInterpolator(AnimationInterpolators.FADE_INTERPOLATOR);
        return animator;
    }

    /**
     * Slides from captionTranslationY pixels above the rest position down to 0 over 217 ms.
     */
    public final ObjectAnimator createTranslationYAnimator(TextView captionView) {
        ObjectAnimator animator =
                ObjectAnimator.ofFloat(captionView, View.TRANSLATION_Y, -captionTranslationY, 0f);
        animator.setDuration(CAPTION_TRANSLATE_Y_ANIMATION_DURATION);
        animator.setInterpolator(AnimationInterpolators.SLIDE_INTERPOLATOR);
        return animator;
    }
    /**
     * Reads the pending state, so an error counts as showing as soon as it is set, even while its
     * animation is still running.
     */
    public boolean isErrorShowing() {
        return shouldShowError(pendingCaptionState);
    }


    /**
     * STATE_NONE and any other value map to null, and every caller checks for null.
     */
    public final TextView getCaptionView(int captionState) {
        switch (captionState) {
            case STATE_ERROR:
                return errorView;
            case STATE_HELPER:
                return helperView;
            default:
                return null;
        }
    }

    public CharSequence getErrorText() {
        return errorMessage;
    }

    /**
     * Returns -1 when there is no error view.
     */
    public int getErrorViewCurrentTextColor() {
        return errorView != null ? errorView.getCurrentTextColor() : -1;
    }

    public ColorStateList getErrorViewTextColors() {
        return errorView != null ? errorView.getTextColors() : null;
    }

    public CharSequence getHelperText() {
        return helperMessage;
    }

    public int getHelperViewCurrentTextColor() {
        return helperView != null ? helperView.getCurrentTextColor() : -1;
    }

    /**
     * If the error is on screen, falls back to the helper caption when helper text is enabled and
     * non-empty, otherwise to no caption; otherwise the pending state is left unchanged.
     * errorView's text is emptied later, when a switch leaves STATE_ERROR.
     */
    public void clearErrorText() {
        errorMessage = null;
        cancelCaptionAnimator();
        if (captionState == STATE_ERROR) {
            if (helperEnabled && !TextUtils.isEmpty(helperMessage)) {
                pendingCaptionState = STATE_HELPER;
            } else {
                pendingCaptionState = STATE_NONE;
            }
        }
        updateCaptionViews(captionState, pendingCaptionState, shouldAnimateCaption(errorView, null));
    }

    /**
     * Leaves helperMessage in place, so getHelperText still returns it; only a displayed helper
     * state moves to STATE_NONE.
     */
    public void clearHelperText() {
        cancelCaptionAnimator();
        if (captionState == STATE_HELPER) {
            pendingCaptionState = STATE_NONE;
        }
        updateCaptionViews(captionState, pendingCaptionState, shouldAnimateCaption(helperView, null));
    }

    /**
     * True only for STATE_ERROR with an existing error view and a non-empty message.
     */
    public final boolean shouldShowError(int captionState) {
        return (captionState == STATE_ERROR) && (errorView != null) && (!TextUtils.isEmpty(errorMessage));
    }

    public boolean isIndicatorState(int captionState) {
        return ((captionState == STATE_NONE) || (captionState == STATE_ERROR));
    }

    public boolean getErrorEnabled() {
        return errorEnabled;
    }

    public boolean getHelperTextEnabled() {
        return helperEnabled;
    }

    /**
     * The counters must mirror the adds made by addCaptionView; each call decrements them and
     * hides a container when its count reaches zero.
     */
    public void removeCaptionView(TextView captionView, int index) {
        if (captionContainer == null) {
            return;
        }
        if (isIndicatorState(index) && frameContainer != null) {
            hideIfNoChildren(frameContainer, --frameViewCount);
            frameContainer.removeView(captionView);
        } else {
            captionContainer.removeView(captionView);
        }
        hideIfNoChildren(captionContainer, --captionViewCount);
    }

    /**
     * Immediate counterpart to the animated path. It shows the incoming view at full alpha, hides
     * the outgoing one, empties its text if it was the error view, then commits newState; equal
     * states return before anything changes.
     */
    public final void switchCaptionState(final int oldState, final int newState) {
        if (oldState == newState) {
            return;
        }
        if (newState != STATE_NONE) {
            final TextView captionViewNew = getCaptionView(newState);
            if (captionViewNew != null) {
                captionViewNew.setVisibility(View.VISIBLE);
                captionViewNew.setAlpha(1);
            }
        }
        if (oldState != STATE_NONE) {
            final TextView captionViewOld = getCaptionView(oldState);
            if (captionViewOld != null) {
                captionViewOld.setVisibility(View.INVISIBLE);
                if (oldState == STATE_ERROR) {
                    captionViewOld.setText(null);
                }
            }
        }
        captionState = newState;
    }

    /**
     * Mirrors setHelperTextEnabled for the error view. On disable, clearErrorText runs while
     * errorView still exists and errorEnabled is still true, so the state can move to the helper
     * or to none before the view is removed.
     */
    public void setErrorEnabled(boolean enabled) {
        if (errorEnabled == enabled) {
            return;
        }
        cancelCaptionAnimator();
        if (enabled) {
            errorView = new AppCompatTextView(context);
            errorView.setId(ViewIds.textinput_error);

            if (this.typeface != null) {
                errorView.setTypeface(typeface);
            }
            // Appearance comes before color, as for the helper view, so a stored color overrides
            // the appearance's color.
            setErrorTextAppearance(errorTextAppearance);
            setErrorViewTextColor(errorViewTextColors);
            errorView.setVisibility(View.INVISIBLE);
            ViewSupport.setAccessibilityLiveRegion(errorView, 1);
            addCaptionView(errorView, ERROR_INDEX);
        } else {
            clearErrorText();
            removeCaptionView(errorView, ERROR_INDEX);
            errorView = null;
            textInputLayout.Y();
            textInputLayout.e0();
        }
        errorEnabled = enabled;
    }

    /**
     * Indexes passed to addCaptionView and removeCaptionView, tested through isIndicatorState
     * against the state constants below.
     */
    private static final int ERROR_INDEX = 0;
    private static final int HELPER_INDEX = 1;

    /**
     * Caption states stored in captionState and pendingCaptionState.
     */
    private static final int STATE_NONE = 0;
    private static final int STATE_ERROR = 1;
    private static final int STATE_HELPER = 2;

    /**
     * Durations in milliseconds for the fade and the slide.
     */
    private static final long CAPTION_FADE_ANIMATION_DURATION = 167L;
    private static final long CAPTION_TRANSLATE_Y_ANIMATION_DURATION = 217L;
}
