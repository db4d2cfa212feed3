package unnamed;

import android.util.Log;

/**
 * Logcat output for debugging. Silent until setEnabled(true), which the application calls on
 * debuggable builds.
 */
public abstract class Logger {

    private static boolean enabled;

    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    public static void log(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }

    public static void e(String tag, String message) {
        if (enabled) {
            Log.e(tag, message);
        }
    }
}
