/*
 * Attached by FontPreviewAdapter's settings panel only after the initial check, so it runs on user
 * choices and on the check made by CustomTextFocusListener.
 */
package unnamed;

import android.widget.RadioGroup;

import com.solsavex.addtext.ui.editor.EditorActivity;

/**
 * Maps radio ids to textOption 1 to 4, saves the value and refreshes the list. An unknown id keeps the
 * previous option, which is still saved.
 */
public class TextOptionCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final FontPreviewAdapter adapter;

    public TextOptionCheckListener(FontPreviewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        if (checkedId == R.id.font_preview_font_name) {
            FontPreviewAdapter.setTextOption(adapter, 1);
        } else if (checkedId == R.id.font_preview_font_name_2) {
            FontPreviewAdapter.setTextOption(adapter, 2);
        } else if (checkedId == R.id.font_preview_selected_text) {
            FontPreviewAdapter.setTextOption(adapter, 3);
            // The group's context must be the EditorActivity for this cast.
            EditorActivity activity = (EditorActivity) group.getContext();

            // When no selected text has been captured yet, it is seeded from the editor model's
            // selected element, if there is one; existing selected text is kept.
            if (FontPreviewAdapter.getSelectedText(adapter) == null && activity.getEditorModel().getSelectedText() != null) {
                FontPreviewAdapter.setSelectedText(adapter, activity.getEditorModel().getSelectedText().getText());
            }

        } else if (checkedId == R.id.font_preview_custom_text) {
            FontPreviewAdapter.setTextOption(adapter, 4);
        }

        AppPreferences.getPreferences().edit().putInt("settingTextOption", FontPreviewAdapter.getTextOption(adapter)).apply();

        // Every cell is redrawn because each one renders text that depends on the option.
        adapter.notifyDataSetChanged();
    }
}
