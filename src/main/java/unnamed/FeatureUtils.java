package unnamed;

import android.os.Build;

/**
 * Features that depend on the platform version.
 */
public abstract class FeatureUtils {

    /**
     * Justified text (the add-text panel's justify button) needs Android 8.0, whose layouts can
     * stretch words to the line width.
     */
    public static boolean isJustifySupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
