package unnamed;

import android.os.Build;

import java.util.Locale;

public abstract class VersionUtil {
    public static boolean isCodenameAtLeast(String minCodename, String codename) {
        // REL marks a final release build, so it never counts as a preview codename.
        if ("REL".equals(codename)) {
            return false;
        }
        Locale locale = Locale.ROOT;
        // Case-insensitive string order, e.g. "Tiramisu" vs "S": "TIRAMISU" >= "S" is true.
        return codename.toUpperCase(locale).compareTo(minCodename.toUpperCase(locale)) >= 0;
    }

    public static boolean isAtLeastR() {
        return Build.VERSION.SDK_INT >= 30;
    }

    public static boolean isAtLeastS() {
        return Build.VERSION.SDK_INT >= 31 || (Build.VERSION.SDK_INT >= 30 && isCodenameAtLeast("S", Build.VERSION.CODENAME));
    }

    public static boolean isAtLeastT() {
        return Build.VERSION.SDK_INT >= 33 || (Build.VERSION.SDK_INT >= 32 && isCodenameAtLeast("Tiramisu", Build.VERSION.CODENAME));
    }
}
