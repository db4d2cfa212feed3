/*
 * Handles a checkbox toggle in the font type dialog. When the device is online, it stores the new
 * state in the panel's checked-types array, refilters the fonts for the current language tag and
 * the generic families, and refreshes the type indicator. When offline, it shows the no-connection
 * dialog and records nothing.
 */
package com.solsavex.addtext.ui.editor;

import android.content.DialogInterface;
import android.view.View;

import com.solsavex.addtext.AddTextApplication;

import unnamed.DialogHelper;
import unnamed.FontCategory;
import unnamed.NetworkUtil;

public class ChoiceClickListener implements DialogInterface.OnMultiChoiceClickListener {
	public final TextToolsPanel _this;
	public final View variantsPanel;
	public final AwesomeTextView previewText;
	public final View fontTypeIndicator;

	public ChoiceClickListener(TextToolsPanel _this, View variantsPanel, AwesomeTextView previewText, View fontTypeIndicator) {
		this._this = _this;
		this.variantsPanel = variantsPanel;
		this.previewText = previewText;
		this.fontTypeIndicator = fontTypeIndicator;
	}

	@Override
	public void onClick(DialogInterface dialog, int which, boolean isChecked) {
		if (!NetworkUtil.isConnected(AddTextApplication.getInstance())) {
			DialogHelper.showNoConnectionDialog(_this.activity);
			return;
		}
		// The flag is written before filtering, so filterFonts and the indicator both see the new
		// choice.
		TextToolsPanel.getFontCheckedTypes(_this)[which] = isChecked;
		TextToolsPanel.filterFonts(_this, FontCategory.languageTags[TextToolsPanel.getFontLanguage(_this)], FontCategory.genericFamilies,
				TextToolsPanel.getFontCheckedTypes(_this), variantsPanel, previewText);
		TextToolsPanel.updateFontTypeIndicator(fontTypeIndicator, TextToolsPanel.getFontCheckedTypes(_this));
	}
}
