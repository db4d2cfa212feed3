package unnamed;

import android.app.Activity;

/**
 * Asks for a rating in the store. Once the store page was opened, the app stops asking.
 */
public abstract class RatingHelper {

    public static boolean hasRated() {
        return AppPreferences.getPreferences().getBoolean("rated", false);
    }

    public static void requestRating(Activity activity) {
        AppPreferences.getPreferences().edit().putBoolean("rated", true).apply();
        AppIntents.openStorePage(activity, activity.getPackageName());
    }
}
