/*
 * When the custom-text field gains focus, checks the custom-text radio button, so typing there
 * also selects that preview option; losing focus changes nothing.
 */
package unnamed;

import android.view.View;
import android.widget.RadioGroup;

public class CustomTextFocusListener implements View.OnFocusChangeListener {
    public final FontPreviewAdapter adapter;
    public final RadioGroup group;

    public CustomTextFocusListener(FontPreviewAdapter adapter, RadioGroup group) {
        this.adapter = adapter;
        this.group = group;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            group.check(R.id.font_preview_custom_text);
        }
    }
}
