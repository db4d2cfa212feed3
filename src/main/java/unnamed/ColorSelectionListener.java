package unnamed;

/**
 * Told by ColorPickerDialogFragment about the colour chosen with OK and about the dialog closing.
 */
public interface ColorSelectionListener {
    void onColorSelected(int dialogId, int color);

    void onDialogDismissed(int dialogId);
}
