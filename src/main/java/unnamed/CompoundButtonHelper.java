package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * Applies attribute-defined and programmatic button drawables and tints to one CompoundButton.
 */
public class CompoundButtonHelper {
    public ColorStateList buttonTintList = null;
    public PorterDuff.Mode buttonTintMode = null;
    public boolean hasButtonTint = false;
    public boolean hasButtonTintMode = false;
    public boolean skipRefresh;
    public final CompoundButton view;

    /**
     * Constructs a CompoundButtonHelper instance that manages tint for an
     * android.widget.CompoundButton.
     *
     * @param view CompoundButton instance this helper manages
     */
    public CompoundButtonHelper(CompoundButton view) {
        this.view = view;
    }

    /**
     * Loads drawable and tint information from attribute set.
     *
     * @param attrs        Attribute set
     * @param defStyleAttr Default style attribute referring to a style resource for the attribute set.
     */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        final TypedArrayWrapper a = TypedArrayWrapper.obtain(view.getContext(), attrs, R.styleable.CompoundButton,
                defStyleAttr, 0);
        ViewStyleUtils.saveAttributeDataForStyleable(view, view.getContext(), R.styleable.CompoundButton,
                attrs, a.getWrappedArray(), defStyleAttr, 0);

        try {
            boolean buttonDrawableLoaded = false;
            // Prefers buttonCompat. If its id is 0 or the resource is not found, the
            // android:button value below is used instead.
            if (a.hasValue(R.styleable.CompoundButton_buttonCompat)) {
                final int resourceId = a.getResourceId(R.styleable.CompoundButton_buttonCompat, 0);
                if (resourceId != 0) {
                    try {
                        view.setButtonDrawable(ResourceDrawables.load(view.getContext(), resourceId));
                        buttonDrawableLoaded = true;
                    } catch (final Resources.NotFoundException ignore) {
                        // Ignore, try fallback below
                    }
                }
            }

            if (!buttonDrawableLoaded && a.hasValue(R.styleable.CompoundButton_android_button)) {
                final int resourceId = a.getResourceId(R.styleable.CompoundButton_android_button, 0);
                if (resourceId != 0) {
                    // There is no catch here, so a missing resource propagates; the finally block
                    // still recycles the array.
                    view.setButtonDrawable(ResourceDrawables.load(view.getContext(), resourceId));
                }
            }

            // Applied through CompoundButtonDrawables, which can pass the value back into this
            // helper's setters.
            if (a.hasValue(R.styleable.CompoundButton_buttonTint)) {
                CompoundButtonDrawables.setButtonTintList(view,
                        a.getColorStateList(R.styleable.CompoundButton_buttonTint));
            }
            if (a.hasValue(R.styleable.CompoundButton_buttonTintMode)) {
                CompoundButtonDrawables.setButtonTintMode(view,
                        TintModes.parseTintMode(a.getInt(R.styleable.CompoundButton_buttonTintMode, -1), null));
            }
        } finally {
            a.recycle();
        }
    }

    /**
     * @return the tint applied to the compound drawable
     */
    public ColorStateList getButtonTintList() {
        return buttonTintList;
    }

    /**
     * Specifies the tint to be applied to the compound drawable.
     *
     * @param tint the tint to apply
     */
    public void setButtonTintList(ColorStateList tint) {
        buttonTintList = tint;
        // The flag marks the tint as set explicitly, so a null list is still applied to the
        // drawable.
        hasButtonTint = true;

        applyButtonTint();
    }

    /**
     * @return the blending mode used to apply the tint to the compound drawable
     */
    public PorterDuff.Mode getButtonTintMode() {
        return buttonTintMode;
    }

    /**
     * Specifies the blending mode used to apply the tint specified by
     * {@link #setButtonTintList(ColorStateList)} to the compound drawable.
     *
     * @param tintMode the blending mode used to apply the tint
     */
    public void setButtonTintMode(PorterDuff.Mode tintMode) {
        buttonTintMode = tintMode;
        hasButtonTintMode = true;

        applyButtonTint();
    }

    /**
     * Reapplies the button tint, skipping every other call.
     */
    public void refresh() {
        // The calls alternate: the first applies the tint, the second is skipped, the third
        // applies it again.
        if (skipRefresh) {
            skipRefresh = false;
        } else {
            skipRefresh = true;
            applyButtonTint();
        }
    }

    /**
     * Returns the padding unchanged.
     */
    public int adjustPadding(int paddingLeft) {
        return paddingLeft;
    }

    public void applyButtonTint() {
        final Drawable buttonDrawable = CompoundButtonDrawables.getButtonDrawable(view);

        // Does nothing without a drawable, or when neither tint nor mode has been set.
        if (buttonDrawable != null && (hasButtonTint || hasButtonTintMode)) {
            // mutate() gives this drawable its own state, so the tint does not spread to other
            // users of the same resource.
            final Drawable buttonTypeDrawable = DrawableTints.wrapDrawable(buttonDrawable).mutate();

            if (hasButtonTint) {
                DrawableTints.setTintList(buttonTypeDrawable, buttonTintList);
            }
            if (hasButtonTintMode) {
                DrawableTints.setTintMode(buttonTypeDrawable, buttonTintMode);
            }

            // Copies the current view state so the new drawable shows checked or pressed state at
            // once.
            if (buttonTypeDrawable.isStateful()) {
                buttonTypeDrawable.setState(view.getDrawableState());
            }

            view.setButtonDrawable(buttonTypeDrawable);
        }
    }
}
