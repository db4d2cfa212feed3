package unnamed;

/**
 * The eyedropper of the editor view: the callback gets the colour under the picker when the finger
 * lifts.
 */
public abstract class ColorPicking {

    public interface Callback {
        void onColorPicked(int color);
    }
}
