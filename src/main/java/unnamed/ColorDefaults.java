package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

/**
 * The colours of the current theme, as colour resource ids that ColorUtils.getColor turns into
 * colours.
 */
public abstract class ColorDefaults {

    /**
     * The resource id that the theme attribute points at, or -1 when the theme does not set it.
     */
    public static int resolveAttribute(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, typedValue, true) && typedValue.resourceId != 0) {
            return typedValue.resourceId;
        }
        return -1;
    }

    /**
     * The colour of icons, labels and tabs that stand on the theme background.
     */
    public static int getThemeColor(Context context) {
        return resolveAttribute(context, Attrs.themeElementColor);
    }

    /**
     * The colour of an icon whose action can't be used now, such as undo with nothing to undo.
     */
    public static int getInactiveIconColor(Context context) {
        return AppTheme.isDarkTheme() ? AppResources.Colors.disabled_color_for_dark_mode : AppResources.Colors.disabled_color;
    }

    /**
     * A new image without a photo starts on white.
     */
    public static int getDefaultBackground(Context context) {
        return Color.WHITE;
    }
}
