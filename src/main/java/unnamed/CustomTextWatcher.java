/*
 * After each edit, stores the field's text as the adapter's custom text, saves it under
 * "settingTextCustomText" and redraws every cell; the other two callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

public class CustomTextWatcher implements TextWatcher {
    public final FontPreviewAdapter adapter;

    public CustomTextWatcher(FontPreviewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        FontPreviewAdapter.setCustomText(adapter, s.toString());
        // The value saved is read back from the adapter, so it is exactly what was just stored;
        // apply writes the preferences asynchronously.
        AppPreferences.getPreferences().edit().putString("settingTextCustomText", FontPreviewAdapter.getCustomText(adapter)).apply();
        adapter.notifyDataSetChanged();
    }
}
