/*
 * A button that tints its compound drawables with the theme color before passing them to
 * AppCompatButton. The resource-id overload loads each nonzero id through DrawableLoader and
 * routes it through the Drawable overload, where the tinting happens. themeColor is used as a
 * color resource id and applied only when it is positive.
 */
package com.solsavex.addtext.ui.editor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import unnamed.AttributeIds;
import unnamed.ColorDefaults;
import unnamed.ColorUtils;
import unnamed.DialogUtils;
import unnamed.DrawableLoader;

/**
 * button that tints its compound drawables with the theme color.
 */
public class ThemeButton extends AppCompatButton {
	public int themeColor;

	public ThemeButton(Context context) {
		this(context, null);
	}

	public ThemeButton(Context context, AttributeSet attrs) {
		this(context, attrs, AttributeIds.buttonStyle);
	}

	public ThemeButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		themeColor = ColorDefaults.getThemeColor(getContext());
	}

	public final Drawable loadDrawable(int resId) {
		return DrawableLoader.load(getContext(), resId);
	}

	public final void tintDrawable(Drawable drawable) {
		if (drawable != null && themeColor > 0) {
			DialogUtils.tintDrawable(drawable, ColorUtils.getColor(getContext(), themeColor));
		}
	}

	@Override
	public void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom) {
		// An id of 0 means that side gets no drawable.
		this.setCompoundDrawablesWithIntrinsicBounds(left != 0 ? loadDrawable(left) : null,
				top != 0 ? loadDrawable(top) : null, right != 0 ? loadDrawable(right) : null,
				bottom != 0 ? loadDrawable(bottom) : null);
	}

	@Override
	public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
		// The superclass constructor can set drawables from XML before this constructor assigns
		// themeColor, so it is read here when still unset.
		if (this.themeColor <= 0) {
			themeColor = ColorDefaults.getThemeColor(getContext());
		}
		tintDrawable(left);
		tintDrawable(top);
		tintDrawable(right);
		tintDrawable(bottom);
		super.setCompoundDrawables(left, top, right, bottom);
	}
}
