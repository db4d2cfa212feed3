package unnamed;

import android.graphics.drawable.BitmapDrawable;

/**
 * Receives the drawable that an ImageLoader request produced.
 */
public interface Transformation {
    void apply(BitmapDrawable drawable);
}
