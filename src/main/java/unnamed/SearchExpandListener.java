/*
 * Opens the soft keyboard for the search field only once expandSearch's width animation has
 * finished, so typing starts in the fully expanded field.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.EditText;

public class SearchExpandListener extends AnimatorListenerAdapter {
    public final FontPickerFragment fontPicker;
    public final EditText searchField;

    public SearchExpandListener(FontPickerFragment fontPicker, EditText searchField)
    {
        this.fontPicker = fontPicker;
        this.searchField = searchField;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        DialogUtils.showKeyboard(searchField);
    }
}
