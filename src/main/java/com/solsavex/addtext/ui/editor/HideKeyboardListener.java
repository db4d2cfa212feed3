/*
 * Hides the soft keyboard for the given field once the animation it listens to ends.
 */
package com.solsavex.addtext.ui.editor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.EditText;

import unnamed.DialogUtils;

public class HideKeyboardListener extends AnimatorListenerAdapter {
	public final TextToolsPanel _this;
	public final EditText editText;

	public HideKeyboardListener(TextToolsPanel _this, EditText editText) {
		this._this = _this;
		this.editText = editText;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		DialogUtils.hideKeyboard(editText);
	}
}
