/*
 * TypeEvaluator that animates a Matrix by linearly interpolating each of its nine values
 * independently.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

import com.google.android.material.math.MathUtils;

public class MatrixEvaluator implements TypeEvaluator {

    public float[] mCurrentValues;

    public float[] mStartValues;

    public float[] mEndValues;

    public Matrix mMatrix;

    public MatrixEvaluator() {
        mCurrentValues = new float[9];
        mStartValues = new float[9];
        mEndValues = new float[9];
        mMatrix = new Matrix();
    }

    /**
     * The same mMatrix and scratch arrays are reused on every call, so a caller keeping a result
     * must copy it, and one evaluator should not serve two animations at once.
     */
    public Matrix interpolate(float frac, Matrix start, Matrix end) {
        start.getValues(mStartValues);
        end.getValues(mEndValues);
        for (int i = 0; i < 9; i++) {
            // Example: a start scale of 1 and an end scale of 3 at frac 0.5 give 2; frac 0 returns
            // the start values.
            mCurrentValues[i] = MathUtils.lerp(mStartValues[i], mEndValues[i], frac);
        }
        mMatrix.setValues(mCurrentValues);
        return mMatrix;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        return interpolate(fraction, (Matrix)startValue, (Matrix)endValue);
    }

}
