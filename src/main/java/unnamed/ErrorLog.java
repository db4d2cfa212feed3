package unnamed;

import android.util.Log;

/**
 * Records handled errors and notes for problem reports. Unlike Logger it is always on: each entry
 * goes to Logcat under the tag "AddText", with the stack trace of the error.
 */
public abstract class ErrorLog {

    private static final String TAG = "AddText";

    public static void log(String message) {
        Log.i(TAG, message);
    }

    /**
     * A debug note about a handled error; place names the method where it happened.
     */
    public static void d(String place, Throwable error) {
        Log.d(TAG, place, error);
    }

    public static void warn(String place, Throwable error) {
        Log.w(TAG, place, error);
    }

    public static void logException(Throwable error) {
        Log.e(TAG, String.valueOf(error), error);
    }

    public static void logException(String place, Throwable error) {
        Log.e(TAG, place, error);
    }

    /**
     * Notes the consent choice, so later reports say whether ads were personalized.
     */
    public static void onPersonalizedAdsEnabled() {
        Log.i(TAG, "allow_personalized_ads=true");
    }

    public static void onPersonalizedAdsDisabled() {
        Log.i(TAG, "allow_personalized_ads=false");
    }
}
