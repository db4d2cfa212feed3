package unnamed;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;

/**
 * The light and dark theme. The choice is kept in the settings; each screen applies it before
 * it inflates its layout, each dialog when it is created.
 */
public abstract class AppTheme {

    public static boolean isDarkTheme() {
        return AppPreferences.getPreferences().getBoolean("darkTheme", false);
    }

    /**
     * Takes effect on the screens that are created afterwards; HomeActivity recreates itself.
     */
    public static void setDarkTheme(boolean dark) {
        AppPreferences.getPreferences().edit().putBoolean("darkTheme", dark).apply();
    }

    /**
     * Must run before setContentView.
     */
    public static void applyTheme(Activity activity) {
        activity.setTheme(isDarkTheme() ? ResourceIds2.StyleIds.AppThemeDark : ResourceIds2.StyleIds.AppThemeLight);
    }

    /**
     * Gives a dialog the dialog theme that matches the app theme; runs in the dialog's onCreate.
     */
    public static void applyDialogTheme(DialogFragment dialog) {
        dialog.setStyle(DialogFragment.STYLE_NORMAL, isDarkTheme() ? ResourceIds2.StyleIds.AppThemeBaseDark_Dialog : ResourceIds2.StyleIds.AppThemeBaseLight_Dialog);
    }
}
