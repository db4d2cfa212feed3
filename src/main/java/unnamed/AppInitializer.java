package unnamed;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Run from the static blocks of the application and its activities, before any layout is
 * inflated: lets vector drawables be used where the layouts set them as compound drawables.
 */
public abstract class AppInitializer {

    public static void setEnabled(boolean enabled) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(enabled);
    }
}
