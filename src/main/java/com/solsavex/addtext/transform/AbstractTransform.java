/*
 * Keeps a 2D affine matrix together with separately tracked horizontal scale, vertical scale and
 * rotation, so callers can read those values without decomposing the matrix. Subclasses supply the
 * pivot. Scaling pre-multiplies about that pivot and multiplies the tracked factors, while
 * rotation post-multiplies about the pivot's mapped position. Scale changes through the scale
 * methods or refreshScaleFromMatrix notify the single listener; rotation, reset, copyFrom and
 * setMatrix do not. The state can be snapshotted, copied or written to a Parcel, and the Parcel
 * constructor must read it back in the same order.
 */
package com.solsavex.addtext.transform;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.MatrixUtils;
import unnamed.TransformState;

public abstract class AbstractTransform implements Parcelable {

    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float rotation = 0.0f;
    /**
     * Maps local coordinates to the output space; reset, copyFrom and setMatrix replace this
     * object, so a reference taken from getMatrix no longer tracks the transform after them.
     */
    public Matrix matrix = new Matrix();

    public float[] mappedPoint = new float[2];

    public TransformListener listener;

    public AbstractTransform() { }

    public abstract float getPivotX();
    public abstract float getPivotY();

    public void scaleVertical(float scaleY) {
        // A factor of exactly 1 returns early, so a no-op never reaches the listener.
        if(scaleY == 1.0f) return;
        // Tracked scale compounds multiplicatively: 2.0 followed by scaleVertical(1.5) gives 3.0.
        this.scaleY *= scaleY;
        matrix.preScale(1f, scaleY, getPivotX(), getPivotY());
        notifyListener();
    }

    public void scaleHorizontal(float scaleX) {
        if(scaleX == 1.0f) return;
        this.scaleX *= scaleX;
        matrix.preScale(scaleX, 1f, getPivotX(), getPivotY());
        notifyListener();
    }

    public void refreshScaleFromMatrix() {
        // Re-derives both factors after the matrix was set wholesale, and notifies only when
        // either differs from the tracked value.
        float tempScaleX = MatrixUtils.getScaleX(matrix);
        float tempScaleY = MatrixUtils.getScaleY(matrix);
        boolean scaleChanged = tempScaleX != scaleX || tempScaleY != scaleY;
        scaleX = tempScaleX;
        scaleY = tempScaleY;
        if(scaleChanged) notifyListener();
    }

    public void setRotation(float degrees) {
        // Only updates the tracked angle and leaves the matrix untouched, so the two can disagree
        // until the matrix is changed to match.
        this.rotation = degrees;
    }

    public void rotateTo(float degrees) {
        // Rotates by the difference: a tracked 30 and a target of 90 applies a 60 degree rotation.
        rotate(degrees - rotation);
    }

    public void rotate(float degrees) {
        rotation += degrees;
        // The pivot is first mapped through the current matrix, so the post-rotation turns about
        // where the pivot appears in output space rather than its local position; no listener is
        // notified.
        mappedPoint[0] = getPivotX();
        mappedPoint[1] = getPivotY();
        matrix.mapPoints(mappedPoint);
        matrix.postRotate(degrees, mappedPoint[0], mappedPoint[1]);
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public float getRotation() {
        return rotation;
    }

    // rounds to nearest int, limits operation to range -180 to 180
    public int getRotationDegrees() {
        // For example 190 becomes -170 and -190 becomes 170, while values already within -180 to
        // 180 pass through unchanged.
        int iRot = Math.round(rotation);
        if(iRot > 180) {
            iRot -= 180;
            iRot = (iRot % 360) - 180;
        }
        if(iRot < -180) {
            iRot += 180;
            iRot = (iRot % 360) + 180;
        }
        return iRot;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public boolean isUniformScale() {
        return getScaleX() == getScaleY();
    }

    public final void notifyListener() {
        if(listener != null) listener.onTransformChanged(this);
    }

    public void reset() {
        // Replaces rather than clears the matrix, and does not notify the listener.
        matrix = new Matrix();
        scaleX = scaleY = 1.0f;
        rotation = 0.0f;
    }

    public void scaleAround(float scaleX, float scaleY, float pivotX, float pivotY) {
        if(scaleX == 1.0f && scaleY == 1.0f) return;
        this.scaleX *= scaleX;
        this.scaleY *= scaleY;
        matrix.preScale(scaleX, scaleY, pivotX, pivotY);
        notifyListener();
    }

    public void scale(float scaleX, float scaleY) {
        scaleAround(scaleX, scaleY, getPivotX(), getPivotY());
    }

    public void mapPointsInverse(float[] pts) {
        // Builds a fresh inverse on each call and overwrites pts, taking points from output space
        // back to local coordinates.
        Matrix inv = new Matrix();
        matrix.invert(inv);
        inv.mapPoints(pts);
    }

    public void mapPointInverse(PointF pt) {
        float[] arr = new float[] { pt.x, pt.y };
        mapPointsInverse(arr);
        pt.set(arr[0], arr[1]);
    }

    public void copyFrom(AbstractTransform other) {
        // Copies the matrix values into a new object so the two transforms stay independent; the
        // listener is not copied.
        this.matrix = new Matrix(other.matrix);
        this.scaleX = other.scaleX;
        this.scaleY = other.scaleY;
        this.rotation = other.rotation;
    }

    public TransformState snapshot() {
        TransformState state = new TransformState();
        state.matrix = new Matrix(matrix);
        state.scaleX = scaleX;
        state.scaleY = scaleY;
        state.rotation = rotation;
        return state;
    }

    public AbstractTransform(TransformState state) {
        // Adopts the state's Matrix object itself rather than a copy of it.
        this.matrix = state.matrix;
        this.scaleX = state.scaleX;
        this.scaleY = state.scaleY;
        this.rotation = state.rotation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }

    public AbstractTransform(Parcel src) {
        // Reads nine matrix values, then scaleX, scaleY and rotation, matching the order
        // writeToParcel writes them.
        float[] matrixValues = new float[9];
        src.readFloatArray(matrixValues);
        this.matrix = new Matrix();
        this.matrix.setValues(matrixValues);
        this.scaleX = src.readFloat();
        this.scaleY = src.readFloat();
        this.rotation = src.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        float[] matrixValues = new float[9];
        matrix.getValues(matrixValues);
        dest.writeFloatArray(matrixValues);
        dest.writeFloat(scaleX);
        dest.writeFloat(scaleY);
        dest.writeFloat(rotation);
    }

    public void setListener(TransformListener listener) {
        this.listener = listener;
    }

    //notified whenever the transform's scale changes
    public interface TransformListener {
        void onTransformChanged(AbstractTransform transform);
    }


    /**
     * Selects how OverlayTransform.resetTo places an overlay; ORIGINAL is handled the same as
     * CENTER there.
     */
    public enum PivotMode {
        CENTER, ORIGINAL
    }

    public enum Alignment {
        CENTER
    }
}
