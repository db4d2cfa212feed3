/*
 * Maps a content area of contentWidth by contentHeight into a view of viewWidth by viewHeight,
 * with the pivot at the content centre. Its main operation fits the content into the view with
 * uniform scale and centring. The fit is applied either instantly or as a 300 ms matrix animation
 * that rewrites the matrix and refreshes the tracked scale on each frame. During the animation the
 * editor's canvas view uses a hardware layer, and it returns to software afterwards unless the
 * editor state locks the hardware layer. Translations are post-applied, so they are measured in
 * view pixels.
 */
package com.solsavex.addtext.transform;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Parcel;
import android.view.View;

import com.solsavex.addtext.ui.editor.EditorActivity;

import unnamed.MatrixTypeEvaluator;
import unnamed.SimpleAnimatorListener;

public class CameraTransform extends AbstractTransform {
    public float contentWidth = 0;
    public float contentHeight = 0;
    public float viewWidth = 0;
    public float viewHeight = 0;

    public ValueAnimator animator;

    @Override
    public float getPivotX() {
        return contentWidth / 2;
    }

    @Override
    public float getPivotY() {
        return contentHeight / 2;
    }

    public float getViewWidth() { return viewWidth; }

    public float getViewHeight() { return viewHeight; }

    public float getContentWidth() {
        return contentWidth;
    }

    public float getContentHeight() {
        return contentHeight;
    }

    public float getScaledWidth() {
        return contentWidth * getScaleX();
    }

    public float getScaledHeight() {
        return contentHeight * getScaleY();
    }

    public boolean hasSize() {
        // All four sizes must be non-zero before fitting, so that neither the content nor the view
        // rectangle is empty.
        return contentWidth != 0.0f && contentHeight != 0.0f && viewWidth != 0.0f && viewHeight != 0.0f;
    }

    public Matrix computeFitMatrix() {
        Matrix fitMatrix = new Matrix();
        RectF srcBounds = new RectF(0, 0, contentWidth, contentHeight);
        RectF dstBounds = new RectF(0, 0, viewWidth, viewHeight);
        // CENTER scales uniformly by the smaller ratio and centres the result: content of 1000x500
        // in a 500x500 view scales by 0.5 to 500x250 and shifts down by 125.
        fitMatrix.setRectToRect(srcBounds, dstBounds, Matrix.ScaleToFit.CENTER);
        return fitMatrix;
    }

    public void animateTo(boolean reversed, Runnable callback, final EditorActivity activity) {
        if(!hasSize()) return;

        // When not reversed, the fit matrix is applied at once without using the activity or the
        // callback, which is why fitImmediately can pass null for both.
        if(!reversed) {
            matrix.set(computeFitMatrix());
            refreshScaleFromMatrix();
        } else {
            Matrix initialMatrix = new Matrix(matrix);
            Matrix finalMatrix = computeFitMatrix();
            // When the view is already fitted, no animator is created and the callback never runs.
            if(initialMatrix.equals(finalMatrix)) return;

            if(animator != null) {
                // Cancels any fit that is still running, so only one animator drives the matrix.
                animator.cancel();
            }
            animator = ValueAnimator.ofObject(new MatrixTypeEvaluator(), initialMatrix, finalMatrix);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Each frame overwrites the matrix with the interpolated value, resyncs the
                    // scale (notifying the listener if it changed) and then runs the caller's
                    // callback.
                    matrix.set((Matrix)animation.getAnimatedValue());
                    refreshScaleFromMatrix();
                    if(callback != null) {
                        callback.run();
                    }
                }
            });

            animator.addListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if(activity.getCanvasView().getLayerType() != View.LAYER_TYPE_HARDWARE) {
                        activity.getCanvasView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) { updateLayerType(); }

                @Override
                public void onAnimationEnd(Animator animation) {
                    updateLayerType();
                    // Listeners are removed and the field cleared so a finished animator is not
                    // reused or cancelled later.
                    animator.removeAllListeners();
                    animator.removeAllUpdateListeners();
                    animator = null;
                }

                private void updateLayerType() {
                    // The software layer is restored only when the view is not already software
                    // and the editor has not locked the hardware layer; the view is redrawn in
                    // either case.
                    if(activity.getCanvasView().getLayerType() != View.LAYER_TYPE_SOFTWARE
                            && !activity.getEditorState().isHardwareLayerLocked()) {
                        activity.getCanvasView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    }
                    activity.getCanvasView().invalidate();
                }
            });

            animator.setDuration(300);
            animator.start();
        }

    }

    public void fitImmediately() { animateTo(false, null, null); }

    public void setViewSize(int width, int height) {
        this.viewWidth = width;
        this.viewHeight = height;
    }

    public void setContentSize(int width, int height) {
        this.contentWidth = width;
        this.contentHeight = height;
    }

    public void translateX(float dX) {
        // A post-translation moves the content by dX view pixels, whatever the current scale.
        matrix.postTranslate(dX, 0);
    }

    public void translateY(float dY) {
        matrix.postTranslate(0, dY);
    }

    public void applyTo(Canvas c) {
        c.concat(matrix);
    }

    public void mapBounds(RectF within) {
        if(within == null) return;
        // Produces the axis-aligned bounding box of the content in view coordinates, which is
        // larger than the content itself when it is rotated.
        within.set(0, 0, contentWidth, contentHeight);
        matrix.mapRect(within);
    }

    public CameraTransform copy() {
        // The sizes are copied along with the matrix state; the animator and listener are not.
        CameraTransform dup = new CameraTransform();
        dup.copyFrom(this);
        dup.viewWidth = this.viewWidth;
        dup.viewHeight = this.viewHeight;
        dup.contentWidth = this.contentWidth;
        dup.contentHeight = this.contentHeight;
        return dup;
    }

    public boolean isFitted() {
        // Compares the matrix values exactly, so any floating point drift from manual moves
        // reports the view as not fitted.
        return matrix.equals(computeFitMatrix());
    }

    public CameraTransform(Parcel src) {
        // the parcel's contents are not read
    }

    public static final Creator<CameraTransform> CREATOR
            = new Creator<CameraTransform>() {
        @Override
        public CameraTransform createFromParcel(Parcel source) {
            return new CameraTransform(source);
        }

        @Override
        public CameraTransform[] newArray(int size) {
            return new CameraTransform[size];
        }
    };

    public CameraTransform() { }
}
