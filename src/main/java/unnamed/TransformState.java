package unnamed;

import android.graphics.Matrix;

/**
 * The values of a transform at one moment: its matrix with the tracked scale and rotation. Saved
 * in the project file as a layer's "matrix"; the Matrix goes through MatrixAdapter.
 */
public class TransformState {
    public Matrix matrix;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float rotation = 0.0f;

    /**
     * Equal when the matrix values, scales and rotation are all the same.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TransformState that = (TransformState) o;
        return scaleX == that.scaleX && scaleY == that.scaleY && rotation == that.rotation
                && (matrix != null ? matrix.equals(that.matrix) : that.matrix == null);
    }

    @Override
    public int hashCode() {
        int result = matrix != null ? matrix.hashCode() : 0;
        result = 31 * result + Float.floatToIntBits(scaleX);
        result = 31 * result + Float.floatToIntBits(scaleY);
        result = 31 * result + Float.floatToIntBits(rotation);
        return result;
    }
}
