package unnamed;

import android.app.Activity;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Screen-wide display settings of a window.
 */
public class DisplayUtils {

    /**
     * The status and navigation bar icons follow the theme: dark icons on the light theme, light
     * icons on the dark one.
     */
    public static void updateSystemUi(Activity activity) {
        WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(activity.getWindow().getDecorView());
        if (controller != null) {
            boolean light = !AppTheme.isDarkTheme();
            controller.setAppearanceLightStatusBars(light);
            controller.setAppearanceLightNavigationBars(light);
        }
    }
}
