package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Turns the background's brightness, contrast, saturation and hue adjustments into a colour
 * filter. Each value runs from -100 to 100 (hue: -180 to 180 degrees); 0 leaves the colours alone.
 */
public class ColorMatrixHelper {

    public static void applyTo(Paint paint, int brightness, int contrast, int saturation, int hue) {
        ColorMatrix matrix = new ColorMatrix();

        // Contrast scales each channel around the middle grey, brightness shifts them all.
        float scale = 1f + contrast / 100f;
        float offset = 128f * (1f - scale) + brightness * 255f / 100f;
        matrix.set(new float[]{
                scale, 0, 0, 0, offset,
                0, scale, 0, 0, offset,
                0, 0, scale, 0, offset,
                0, 0, 0, 1, 0});

        ColorMatrix saturationMatrix = new ColorMatrix();
        saturationMatrix.setSaturation(1f + saturation / 100f);
        matrix.postConcat(saturationMatrix);

        if (hue != 0) {
            // Turns the colours around the grey axis, keeping their luminance (weights 0.213,
            // 0.715, 0.072 for red, green and blue).
            double radians = Math.toRadians(hue);
            float cos = (float) Math.cos(radians);
            float sin = (float) Math.sin(radians);
            float lumR = 0.213f;
            float lumG = 0.715f;
            float lumB = 0.072f;
            matrix.postConcat(new ColorMatrix(new float[]{
                    lumR + cos * (1 - lumR) + sin * -lumR, lumG + cos * -lumG + sin * -lumG, lumB + cos * -lumB + sin * (1 - lumB), 0, 0,
                    lumR + cos * -lumR + sin * 0.143f, lumG + cos * (1 - lumG) + sin * 0.140f, lumB + cos * -lumB + sin * -0.283f, 0, 0,
                    lumR + cos * -lumR + sin * -(1 - lumR), lumG + cos * -lumG + sin * lumG, lumB + cos * (1 - lumB) + sin * lumB, 0, 0,
                    0, 0, 0, 1, 0}));
        }

        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
    }
}
