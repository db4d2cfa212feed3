/*
 * Places an overlay in the camera's content coordinates. Its own matrix maps overlay-local points
 * to content, and the camera matrix is post-concatenated to reach the screen. Pivots are the
 * overlay's centre, so the overlay must be set before scaling or rotating, and the camera must be
 * set before any combined mapping or camera-relative method. Screen points go back into overlay
 * space through the inverse of the combined matrix, and resetTo fits the overlay into the camera
 * content with optional padding.
 */
package com.solsavex.addtext.transform;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Parcel;

import com.solsavex.addtext.overlay.AbstractOverlay;

import unnamed.TransformState;

public class OverlayTransform extends AbstractTransform {
    /**
     * Left null by the TransformState, Parcel and no-argument constructors, so setCamera must be
     * called before use.
     */
    public CameraTransform camera = null;

    /**
     * Reused buffers: getCombinedMatrix returns this same object on each call, so the next call
     * overwrites its value.
     */
    public Matrix cachedMatrix = new Matrix();
    public Matrix inverseMatrix = new Matrix();

    public OverlayTransform(CameraTransform camera) {
        this.camera = camera;
    }

    @Override
    public float getPivotX() {
        return overlay.getWidth() / 2.0f;
    }

    @Override
    public float getPivotY() {
        return overlay.getHeight() / 2.0f;
    }

    public void resetMatrices() {
        cachedMatrix = new Matrix();
        inverseMatrix = new Matrix();
    }

    public Matrix getCombinedMatrix() {
        // The overlay matrix is applied first and the camera's second, giving the mapping from
        // overlay-local points to the view.
        cachedMatrix.set(matrix);
        cachedMatrix.postConcat(camera.getMatrix());
        return cachedMatrix;
    }

    public CameraTransform getCamera() {
        return camera;
    }

    public AbstractOverlay overlay;

    public void setCamera(CameraTransform camera) {
        this.camera = camera;
    }

    public void translateX(float dX) {
        matrix.postTranslate(dX, 0);
    }

    public void translateY(float dY) {
        matrix.postTranslate(0, dY);
    }

    public void translate(float dX, float dY) {
        matrix.postTranslate(dX, dY);
    }

    public void translateScaled(float dX, float dY) {
        // Offsets are multiplied by the overlay's own tracked scale: dX 10 at scaleX 2 moves 20
        // content units.
        matrix.postTranslate(dX * getScaleX(), dY * getScaleY());
    }

    public float getEffectiveScaleX() { return getScaleX() * camera.getScaleX(); }

    public float getEffectiveScaleY() { return getScaleY() * camera.getScaleY(); }

    //moving on the screen needs to be translated based on camera's scale factor
    public void translateCameraX(float dX) {
        // With a camera scale of 2, a 100 pixel drag moves the overlay 50 content units, which the
        // camera scales back to 100 pixels on screen.
        matrix.postTranslate(dX / camera.getScaleX(), 0);
    }

    public void translateCameraY(float dY) {
        matrix.postTranslate(0, dY / camera.getScaleY());
    }

    public void applyTo(Canvas c) {
        c.concat(getCombinedMatrix());
    }

    public void setScaleOnCamera(float scale) {
        // Each axis is scaled so that overlay scale times camera scale equals the target: camera
        // 0.5, overlay 1 and target 1 give a factor of 2.
        scaleHorizontal(scale / (camera.getScaleX() * getScaleX()));
        scaleVertical(scale / (camera.getScaleY() * getScaleY()));
    }

    public OverlayTransform duplicate() {
        // The copy shares the same camera but has no overlay set.
        OverlayTransform dupTransform = new OverlayTransform(camera);
        dupTransform.copyFrom(this);
        return dupTransform;
    }


    public void setOverlay(AbstractOverlay overlay) {
        this.overlay = overlay;
    }

    public void invertPointsInPlace(float[] pts) {
        mapPointsToOverlay(pts, pts);
    }

    public void mapPointsToOverlay(float[] pts, float[] src) {
        // Recomputes the combined matrix and its inverse on each call, mapping screen points in
        // src to overlay-local coordinates in pts.
        getCombinedMatrix().invert(inverseMatrix);
        inverseMatrix.mapPoints(pts, src);
    }

    public final void mapPointToOverlay(PointF pt, PointF src) {
        float[] arr = new float[] { pt.x, pt.y };
        mapPointsToOverlay(arr, new float[] { src.x, src.y });
        pt.set(arr[0], arr[1]);
    }

    public void resetTo(AbstractTransform.PivotMode pivotMode) { resetTo(pivotMode, 0); }

    // dataToResetTo should be a rect within the camera's content bounds for the overlay to align to
    public void resetTo(AbstractTransform.PivotMode pivotMode, float padding) {
        // Example: content of 1000x800 with padding 50 gives a 900x700 target at (50,50); a
        // 300x100 overlay scales by 3 to 900x300 and is placed at x 50, y 250.
        matrix.reset();
        setRotation(0);

        switch (pivotMode) {
            case CENTER:
                float cameraWidth = camera.getContentWidth();
                float cameraHeight = camera.getContentHeight();
                RectF overlayRect = new RectF(0, 0, overlay.getWidth(), overlay.getHeight());
                RectF dataToResetTo = new RectF(padding, padding, cameraWidth - padding, cameraHeight - padding);
                matrix.setRectToRect(overlayRect, dataToResetTo, Matrix.ScaleToFit.CENTER);

                matrix.preTranslate(0, 0);
                break;
            case ORIGINAL:
            default:
                // ORIGINAL falls back to the CENTER placement.
                resetTo(AbstractTransform.PivotMode.CENTER, padding);
                break;
        }
        // Resyncs the tracked scale to the fitted matrix and notifies the listener if it changed.
        refreshScaleFromMatrix();
    }

    public OverlayTransform(TransformState state) {
        super(state);
    }

    public OverlayTransform(Parcel src) {
        super(src);
    }

    public static final Creator<OverlayTransform> CREATOR
            = new Creator<OverlayTransform>() {
        @Override
        public OverlayTransform createFromParcel(Parcel source) {
            return new OverlayTransform(source);
        }

        @Override
        public OverlayTransform[] newArray(int size) {
            return new OverlayTransform[size];
        }
    };

    public OverlayTransform() {}
}
