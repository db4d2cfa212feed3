package unnamed;

import android.graphics.Color;

/**
 * Conversions between the percent shown on the opacity sliders and the alpha channel of colours.
 */
public abstract class ProgressMapper {

    /**
     * 0 to 100 percent onto 0 to 255; 50 gives 128.
     */
    public static int percentToAlpha(int percent) {
        return Math.round(percent * 255 / 100f);
    }

    /**
     * 0 to 255 onto 0 to 100 percent; 128 gives 50.
     */
    public static int alphaToPercent(int alpha) {
        return Math.round(alpha * 100 / 255f);
    }

    /**
     * The colour with its alpha replaced.
     */
    public static int withAlpha(int alpha, int color) {
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    public static int toOpaqueColor(int color) {
        return color | 0xFF000000;
    }
}
