/*
 * Handles a checkbox click in FontPickerFragment's font type dialog. When online, it writes the
 * new state into the fragment's live checkedTypes array, rebuilds the font list with the current
 * language through applyFilter, and updates the type indicator. When offline, it reverses the
 * click instead.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.solsavex.addtext.AddTextApplication;
import com.solsavex.addtext.ui.editor.TextToolsPanel;

public class FontTypeChoiceListener implements DialogInterface.OnMultiChoiceClickListener{
    public final FontPickerFragment fontPicker;
    public final View rootView;
    public final View typeIndicatorView;

    public FontTypeChoiceListener(
            FontPickerFragment fontPicker,
            View rootView, View typeIndicatorView) {
        this.fontPicker = fontPicker;
        this.rootView = rootView;
        this.typeIndicatorView = typeIndicatorView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        // When offline, the click is ignored: the checkbox is set back, and checkedTypes and the list stay as they were.
        if ( !NetworkUtil.isConnected(AddTextApplication.getInstance())) {
            if (dialog instanceof AlertDialog) {
                ((AlertDialog) dialog).getListView().setItemChecked(which, !isChecked);
            }
            // Stores the reversed value, so the array matches the checkbox that was just set back.
            FontPickerFragment.getCheckedTypes(fontPicker)[which] = !isChecked;
            DialogHelper.showNoConnectionDialog(fontPicker.activity);
            return;
        }

        FontPickerFragment.getCheckedTypes(fontPicker)[which] = isChecked;
        // Uses the fragment's current language index, so a type change keeps any active language
        // filter.
        fontPicker.applyFilter(FontCategory.languageTags[FontPickerFragment.getLanguageIndex(fontPicker)], FontCategory.genericFamilies, FontPickerFragment.getCheckedTypes(fontPicker), rootView);
        TextToolsPanel.updateFontTypeIndicator(typeIndicatorView, FontPickerFragment.getCheckedTypes(fontPicker));
    }
}
