/*
 * Plain mutable holder with a public Matrix and three public float fields, and no methods.
 */
package com.solsavex.addtext.transform;

import android.graphics.Matrix;

import com.solsavex.common.util.NoProGuard;

public class AbstractTransformProjData implements NoProGuard {
    /**
     * A new Android Matrix starts as the identity.
     */
    public Matrix m = new Matrix();

    public float s1 = 1.0f;
    public float s2 = 1.0f;
    public float r1 = 0;

}
