package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Counts the shares that went to each app (from the system chooser and from the app row of the
 * preview screen), so the row lists the apps that the user shares to most.
 */
public abstract class ShareAppsQuery {

    public static final String KEY_PREFIX = "shareCount_";

    public static void recordChoice(String packageName) {
        SharedPreferences prefs = AppPreferences.getPreferences();
        prefs.edit().putInt(KEY_PREFIX + packageName, prefs.getInt(KEY_PREFIX + packageName, 0) + 1).apply();
    }

    /**
     * The packages shared to, most used first.
     */
    public static List<String> queryApps(Context context) {
        Map<String, ?> all = AppPreferences.getPreferences().getAll();
        List<String> packages = new ArrayList<>();
        for (String key : all.keySet()) {
            if (key.startsWith(KEY_PREFIX)) {
                packages.add(key.substring(KEY_PREFIX.length()));
            }
        }
        packages.sort((first, second) -> Integer.compare((Integer) all.get(KEY_PREFIX + second), (Integer) all.get(KEY_PREFIX + first)));
        return packages;
    }
}
