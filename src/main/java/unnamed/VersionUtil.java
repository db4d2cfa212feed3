/*
 * Reports whether the device runs at least Android R, S or T. A preview build on the preceding
 * level also counts when its codename sorts at or after the target's.
 */
package unnamed;

import android.os.Build;

import java.util.Locale;

public abstract class VersionUtil {
    public static boolean isCodenameAtLeast(String minCodename, String codename) {
        // "REL" marks a release build, so it never counts as a preview. Other codenames compare
        // case-insensitively: "TIRAMISU" compared with "S" is positive, so the result is true.
        if ("REL".equals(codename)) {
            return false;
        }
        Locale locale = Locale.ROOT;
        return codename.toUpperCase(locale).compareTo(minCodename.toUpperCase(locale)) >= 0;
    }

    public static boolean isAtLeastR() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static boolean isAtLeastS() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && isCodenameAtLeast("S", Build.VERSION.CODENAME));
    }

    public static boolean isAtLeastT() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2 && isCodenameAtLeast("Tiramisu", Build.VERSION.CODENAME));
    }
}
