package unnamed;

/**
 * Receives a colour the user picked (colour picker dialog, eyedropper).
 */
public interface OnColorPicked {
    void onColorPicked(int color);
}
