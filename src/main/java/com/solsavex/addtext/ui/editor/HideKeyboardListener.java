package com.solsavex.addtext.ui.editor;

import android.animation.Animator;
import android.widget.EditText;

import unnamed.ActivityChecks;
import unnamed.AnimationListener;

public class HideKeyboardListener extends AnimationListener {
	public final TextToolsPanel _this;
	public final EditText editText;

	public HideKeyboardListener(TextToolsPanel _this, EditText editText) {
		this._this = _this;
		this.editText = editText;
	}

	/**
	 * The keyboard is hidden only after the animation ends, so it stays up while the animation
	 * runs.
	 */
	@Override
	public void onAnimationEnd(Animator animation) {
		ActivityChecks.hideKeyboard(editText);
	}
}
