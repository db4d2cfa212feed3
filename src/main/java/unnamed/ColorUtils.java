package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

/**
 * Colour and drawable resources read for the current theme.
 */
public abstract class ColorUtils {

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * Also inflates vector drawables on older platforms.
     */
    public static Drawable loadDrawable(Context context, int drawableRes) {
        return AppCompatResources.getDrawable(context, drawableRes);
    }

    /**
     * The color drawn over another one through its alpha (source over).
     */
    public static int blend(int color, int under) {
        return androidx.core.graphics.ColorUtils.compositeColors(color, under);
    }
}
