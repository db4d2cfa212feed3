/*
 * Finishes FontPickerFragment.collapseSearch once its width animation ends. It empties the search
 * field, hides the field and the clear button, brings back the search button and hides the
 * keyboard.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.EditText;

public class SearchCollapseListener extends AnimatorListenerAdapter {

    public final FontPickerFragment fontPicker;
    public final EditText searchField;
    public final View clearButton;
    public final View searchButton;

    public SearchCollapseListener(
            FontPickerFragment fontPicker, EditText searchField, View clearButton, View searchButton) {
        this.fontPicker = fontPicker;
        this.searchField = searchField;
        this.clearButton = clearButton;
        this.searchButton = searchButton;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Clearing the text fires the fragment's TextWatcher, which calls filterFonts with an
        // empty term and puts the unfiltered list back.
        searchField.setText("");
        searchField.setVisibility(View.GONE);
        clearButton.setVisibility(View.GONE);
        searchButton.setVisibility(View.VISIBLE);
        DialogUtils.hideKeyboard(searchField);
    }
}
