/*
 * Previews an image under a flip and rotate transform and animates each change. The full image
 * sets the bounds and the saved result, while a preview bitmap is what gets drawn. fitMatrix fits
 * the image bounds into the view, and scale shrinks the transformed image so its rotated box still
 * fits. Each flip or rotation copies transform into startMatrix, applies one step to endMatrix and
 * animates between them; a new step is ignored while an animation runs. getTransformedBitmap bakes
 * endMatrix into the full image, and SavedState keeps the matrix, angle and flip flag across
 * recreation.
 */
package com.solsavex.addtext.ui.editor.tools;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.math.MathUtils;

import unnamed.DialogUtils;
import unnamed.MatrixEvaluator;
import unnamed.UriResolver;

public class FlipRotateEditorView extends View {
    public static final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public Paint clearPaint;
    public Paint checkerPaint;
    public Bitmap image;
    public Bitmap previewImage;
    public RectF previewBounds;
    /**
     * Degrees kept with Java's signed remainder, so values are multiples of 90 from -270 to 270:
     * rotating left from 0 gives -90, not 270.
     */
    public int rotationAngle;
    /**
     * Toggled by each flip in either direction, so any two flips set it back to its earlier value.
     */
    public boolean flipped;
    public ValueAnimator animator;
    public RectF imageBounds;
    public RectF mappedBounds;
    public Matrix transform;
    public Matrix startMatrix;
    public Matrix endMatrix;
    /**
     * Extra uniform factor applied around the image centre after transform. It is 1 when the
     * transformed box fits the view exactly as the untransformed image does.
     */
    public float scale;
    /**
     * Maps full-image pixel coordinates into the view; it is set in onSizeChanged.
     */
    public Matrix fitMatrix;
    public Matrix drawMatrix;
    public Rect clipBounds = new Rect();

    public FlipRotateEditorView(Context context) {
        this(context, null);
    }

    public FlipRotateEditorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlipRotateEditorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fitMatrix = new Matrix();
        initPaints();
    }

    public final void animateTransform(final Matrix startMatrix, final Matrix endMatrix) {
        // Scales are taken relative to fitting the untransformed image, so a rotated image still fits the view
        startMatrix.mapRect(mappedBounds, imageBounds);
        // Example for a 400 x 200 view and image: fitScale is min(1, 1) = 1. After a 90 degree
        // turn the mapped box is 200 x 400, giving min(2, 0.5) / 1 = 0.5, so the image shrinks to
        // half.
        final float startFitScale = Math.min(getWidth() / imageBounds.width(), getHeight() / imageBounds.height());
        final float startScale = Math.min(getWidth() / mappedBounds.width(), getHeight() / mappedBounds.height()) / startFitScale;

        // mappedBounds is reused; the start scale has already been read out of it.
        endMatrix.mapRect(mappedBounds, imageBounds);
        final float endFitScale = Math.min(getWidth() / imageBounds.width(), getHeight() / imageBounds.height());
        final float endScale = Math.min(getWidth() / mappedBounds.width(), getHeight() / mappedBounds.height()) / endFitScale;

        // The evaluator interpolates between the two matrices. The listener stores each value in
        // transform and blends the scale by the same fraction, so the size change tracks the turn.
        animator = ValueAnimator.ofObject(new MatrixEvaluator(), startMatrix, endMatrix);
        animator.setDuration(300L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                transform = (Matrix) animation.getAnimatedValue();
                scale = MathUtils.lerp(startScale, endScale, animation.getAnimatedFraction());
                invalidate();
            }
        });
        animator.start();
    }

    public void flipHorizontal() {
        // Refused while animating because startMatrix would otherwise be copied from a half-way
        // transform.
        if (image == null || (animator != null && animator.isRunning())) {
            return;
        }
        flipped = !flipped;
        startMatrix.set(transform);
        endMatrix.set(transform);
        // postScale acts after the current transform and around the image centre, since onDraw
        // moves the centre to the origin first, so the mirror is always along the screen's
        // horizontal axis whatever the rotation.
        endMatrix.postScale(-1, 1);
        animateTransform(startMatrix, endMatrix);
    }

    public int getRotationAngle() {
        return rotationAngle;
    }

    public Matrix getTransformMatrix() {
        return transform;
    }

    public Bitmap getTransformedBitmap() {
        if (image == null || !hasTransform()) {
            return image;
        }
        // After a finished animation endMatrix equals transform. createBitmap applies it to the
        // full image rather than the preview and offsets the result so that no pixels are cut off.
        return Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), endMatrix, false);
    }

    public void flipVertical() {
        if (image == null || (animator != null && animator.isRunning())) {
            return;
        }
        flipped = !flipped;
        // A vertical mirror equals a horizontal one turned by 180 degrees, so the angle advances
        // by 180 while the flag toggles.
        rotationAngle = (rotationAngle + 180) % 360;
        startMatrix.set(transform);
        endMatrix.set(transform);
        endMatrix.postScale(1, -1);
        animateTransform(startMatrix, endMatrix);
    }

    public final void initPaints() {
        transform = new Matrix();
        drawMatrix = new Matrix();
        startMatrix = new Matrix();
        endMatrix = new Matrix();
        imageBounds = new RectF();
        mappedBounds = new RectF();
        scale = 1;
        clearPaint = new Paint();
        clearPaint.setColor(Color.TRANSPARENT);
        // CLEAR erases whatever it covers to full transparency; onDraw uses it to wipe the area
        // under the image before drawing the image.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        float gridSize = DialogUtils.dpToPx(5);
        int gridLight = Color.parseColor("#999999");
        int gridDark = Color.parseColor("#666666");
        checkerPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        checkerPaint.setShader(
                new BitmapShader(
                        DialogUtils.createCheckerboard(gridSize, gridLight, gridDark),
                        Shader.TileMode.REPEAT,
                        Shader.TileMode.REPEAT
                ));
        // DST_ATOP keeps pixels that are already drawn and opaque, and shows the tiled
        // checkerboard only where they are transparent, such as the transparent parts of the
        // image.
        checkerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
    }

    public final void rotateBy(float value) {
        if (image == null || (animator != null && animator.isRunning())) {
            return;
        }
        // Example: from 90, rotateLeft gives 0 and rotateRight gives 180; from 270, rotateRight
        // gives 0.
        rotationAngle = ((int) (rotationAngle + value)) % 360;
        startMatrix.set(transform);
        endMatrix.set(transform);
        endMatrix.postRotate(value);
        animateTransform(startMatrix, endMatrix);
    }

    public void rotateLeft() {
        rotateBy(-90);
    }

    public void rotateRight() {
        rotateBy(90);
    }

    public boolean hasTransform() {
        // Steps that cancel exactly, such as two horizontal flips, bring this back to false.
        return !transform.isIdentity();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (image == null) {
            return;
        }

        // Scaling the preview up by these ratios lets every later step work in full-image pixels.
        // Example: a 4000 px wide image with a 2000 px wide preview gives a width ratio of 2.
        final float widthScale = (float) image.getWidth() / previewImage.getWidth();
        final float heightScale = (float) image.getHeight() / previewImage.getHeight();
        drawMatrix.setScale(widthScale, heightScale);
        // Moves the image centre to the origin so that transform and scale act around the centre;
        // the last step moves it back.
        drawMatrix.postTranslate(-image.getWidth() / 2f, -image.getHeight() / 2f);
        drawMatrix.postConcat(transform);
        drawMatrix.postScale(scale, scale);
        drawMatrix.postTranslate(image.getWidth() / 2f, image.getHeight() / 2f);

        canvas.save();
        canvas.concat(fitMatrix);
        canvas.save();
        canvas.concat(drawMatrix);
        // The rectangle is given in preview coordinates under drawMatrix, so it covers exactly
        // where the bitmap will land.
        canvas.drawRect(0, 0, previewImage.getWidth(), previewImage.getHeight(), clearPaint);
        canvas.restore();
        canvas.drawBitmap(previewImage, drawMatrix, bitmapPaint);
        canvas.restore();

        if (checkerPaint != null) {
            // The checker is drawn last over the whole clip so that it fills in only the
            // transparent pixels left by the steps above.
            canvas.getClipBounds(clipBounds);
            canvas.drawRect(clipBounds, checkerPaint);
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        transform = savedState.matrix;
        startMatrix.set(transform);
        endMatrix.set(transform);
        // updateScale does work only once the view has a size and an image. Until then scale keeps
        // its value, and onSizeChanged recomputes it later.
        updateScale();
        rotationAngle = savedState.rotation;
        flipped = savedState.flipped;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return new SavedState(super.onSaveInstanceState(), this);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (imageBounds == null || imageBounds.isEmpty()) {
            return;
        }
        // Before an image is set the bounds are empty and fitMatrix stays as it was, so setImage
        // has to run before the size change for the fit to apply.
        fitMatrix.setRectToRect(imageBounds, new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        updateScale();
    }

    private void updateScale() {
        if (getWidth() == 0 || getHeight() == 0 || imageBounds.isEmpty()) {
            return;
        }
        transform.mapRect(mappedBounds, imageBounds);
        // This is the same formula as in animateTransform. It gives a restored transform the right
        // scale without an animation.
        float fitScale = Math.min(getWidth() / imageBounds.width(), getHeight() / imageBounds.height());
        scale = Math.min(getWidth() / mappedBounds.width(), getHeight() / mappedBounds.height()) / fitScale;
    }

    public void setImage(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        image = bitmap;
        imageBounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Only the preview is drawn; image still defines imageBounds and is the source for
        // getTransformedBitmap.
        previewImage = UriResolver.scaleToMax(image, 2048);
        previewBounds = new RectF(0, 0, previewImage.getWidth(), previewImage.getHeight());
    }

    public static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        public Matrix matrix;
        public int rotation;
        public boolean flipped;

        public SavedState(Parcelable state, FlipRotateEditorView flipRotateEditorView) {
            super(state);
            // Holds the view's own transform object, not a copy; its values are read into an array
            // only when the state is written to a parcel.
            matrix = flipRotateEditorView.transform;
            rotation = flipRotateEditorView.rotationAngle;
            flipped = flipRotateEditorView.flipped;
        }

        public SavedState(Parcel in) {
            super(in);
            // Nine values in Matrix.getValues order, then the angle, then the flag as 1 or 0.
            // writeToParcel must keep this same order.
            float[] values = new float[9];
            in.readFloatArray(values);
            matrix = new Matrix();
            matrix.setValues(values);
            rotation = in.readInt();
            flipped = in.readInt() == 1;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            float[] values = new float[9];
            matrix.getValues(values);
            out.writeFloatArray(values);
            out.writeInt(rotation);
            out.writeInt(flipped ? 1 : 0);
        }
    }
}
