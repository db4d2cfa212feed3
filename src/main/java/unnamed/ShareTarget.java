package unnamed;

import android.graphics.drawable.Drawable;

/**
 * One app of the preview's share row.
 */
public class ShareTarget {

    public final Drawable icon;
    public final String packageName;
    public final String label;

    public ShareTarget(Drawable icon, String packageName) {
        this.icon = icon;
        this.packageName = packageName;
        this.label = AppInfo.getAppName(AppPreferences.getContext(), packageName);
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * The app's name, or null when it has none.
     */
    public String getLabel() {
        return label;
    }
}
