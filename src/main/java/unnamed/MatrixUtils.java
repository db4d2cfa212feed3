package unnamed;

import android.graphics.Matrix;

/**
 * Reads the scale out of a matrix that may also rotate: the length of each transformed unit axis.
 */
public class MatrixUtils {

    public static float getScaleX(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    public static float getScaleY(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return (float) Math.hypot(values[Matrix.MSKEW_X], values[Matrix.MSCALE_Y]);
    }
}
