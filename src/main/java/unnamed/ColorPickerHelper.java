package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Wires a colour-picker button under a colour list: a tap opens the colour picker dialog, and the
 * colour chosen with OK goes to the callback, which puts it into the list (colorAdapter).
 */
public class ColorPickerHelper {

    public static void bind(FragmentManager fragmentManager, View button, RecyclerView.Adapter colorAdapter, OnColorPicked callback) {
        button.setOnClickListener(v -> {
            ColorPickerDialogFragment dialog = ColorPickerDialogFragment.newInstance().build();
            dialog.setListener(new ColorSelectionListener() {
                @Override
                public void onColorSelected(int dialogId, int color) {
                    callback.onColorPicked(color);
                }

                @Override
                public void onDialogDismissed(int dialogId) {
                }
            });
            dialog.show(fragmentManager, "colorPickerDialog");
        });
    }
}
