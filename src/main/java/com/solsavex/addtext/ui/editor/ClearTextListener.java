/*
 * When its animation finishes, empties the search field, hides the field and the clear button,
 * shows the search icon again and hides the soft keyboard.
 */
package com.solsavex.addtext.ui.editor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.EditText;

import unnamed.DialogUtils;

public class ClearTextListener extends AnimatorListenerAdapter {
	public final TextToolsPanel _this;
	public final EditText editText;
	public final View clearButton;
	public final View searchIcon;

	public ClearTextListener(TextToolsPanel _this, EditText editText, View clearButton, View searchIcon) {
		this._this = _this;
		this.editText = editText;
		this.clearButton = clearButton;
		this.searchIcon = searchIcon;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// The text is cleared before the field is hidden, so the field is empty the next time it
		// is shown.
		editText.setText("");
		editText.setVisibility(View.GONE);
		clearButton.setVisibility(View.GONE);
		searchIcon.setVisibility(View.VISIBLE);
		DialogUtils.hideKeyboard(editText);
	}
}
