/*
 * Keeps one transform (scale, rotation and an offset in output pixels) that both the on-screen
 * preview and the exported bitmap read through getImageMatrix, so the saved result matches what is
 * shown. onDraw fits the output rectangle into the view with getViewScale and draws
 * drawComposition inside it, while getResultBitmap draws the same composition at full output size.
 * Drags arrive in view pixels and are divided by the view scale before they are stored. An image
 * must be set before getOutputSize, getImageMatrix or drawComposition run; setBackgroundImage and
 * setBlurMode do not redraw, so refresh or another setter must follow.
 */
package com.solsavex.addtext.ui.editor.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.BitmapProcessor;
import unnamed.LoadOptions;

/**
 * Lays the image over a background on a canvas of the chosen aspect (1:1 by default), fitted and
 * centred, then scaled, rotated and moved by the user. The seek bars work in progress units: a
 * scale progress of 50 is the fitted size (0 to 100 gives 0 to 2 times), and a rotation progress
 * of 0 to 100 turns the image from 0 to 360 degrees. A one-finger drag moves the image.
 */
public class SquareFitEditorView extends View {

    /**
     * resetTransform calls both methods after zeroing the transform, so a listener can read the
     * progress getters anew.
     */
    public interface TransformationListener {
        void onScaleChanged();

        void onRotateChanged();
    }

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public Bitmap image;
    public Bitmap backgroundImage;
    /**
     * Cached blur of the current image; setImage drops it so the next setBlurMode(true) rebuilds
     * it.
     */
    public Bitmap blurredImage;
    public boolean blurMode;
    public SquareFitFragment.AspectMode aspectMode = SquareFitFragment.AspectMode.SQUARE;
    /**
     * Multiplies the fit scale, so 1 is the image fitted to the canvas.
     */
    public float scale = 1;
    public float rotation;
    /**
     * Offset of the image centre from the canvas centre, in output pixels, applied after rotation.
     */
    public float translateX;
    public float translateY;
    public TransformationListener transformationListener;
    /**
     * Updated on every event, DOWN included, so the first MOVE delta is measured from where the
     * finger went down.
     */
    public float lastTouchX;
    public float lastTouchY;

    public SquareFitEditorView(Context context) {
        this(context, null);
    }

    public SquareFitEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(Bitmap image) {
        this.image = image;
        blurredImage = null;
        invalidate();
    }

    public void setBackgroundImage(Bitmap backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    /**
     * In blur mode a blurred copy of the image fills the background instead of the background
     * image.
     */
    public void setBlurMode(boolean blurMode) {
        this.blurMode = blurMode;
        if (blurMode && blurredImage == null && image != null) {
            LoadOptions options = new LoadOptions();
            options.width = image.getWidth();
            options.height = image.getHeight();
            // Integer division with a floor of 1: a 1024-pixel side gives 4, a 300-pixel side
            // gives 1.
            options.maxHeight = Math.max(1, Math.max(image.getWidth(), image.getHeight()) / 256);
            // Runs on the calling thread, at most once per image while the cache holds.
            blurredImage = BitmapProcessor.process(getContext(), image, options);
        }
    }

    public void setAspect(SquareFitFragment.AspectMode aspectMode, boolean resetTransform, boolean notifyListener) {
        this.aspectMode = aspectMode;
        if (resetTransform) {
            resetTransform(notifyListener);
        }
        invalidate();
    }

    public void setInitialScale(float scale) {
        this.scale = scale;
        invalidate();
    }

    public void setTransformationListener(TransformationListener transformationListener) {
        this.transformationListener = transformationListener;
    }

    public int getScaleProgress() {
        // Scale 1 gives 50 and scale 1.5 gives 75.
        return Math.round(scale * 50);
    }

    public int getRotateProgress() {
        return Math.round(rotation / 3.6f);
    }

    public void applyScale(int progressDelta) {
        // A delta of 25 adds 0.5; the floor at 0 keeps the scale from going negative.
        scale = Math.max(0, scale + progressDelta / 50f);
        invalidate();
    }

    public void applyRotation(int progressDelta) {
        rotation += progressDelta * 3.6f;
        invalidate();
    }

    /**
     * dx and dy are in view pixels.
     */
    public void translateBy(float dx, float dy) {
        float viewScale = getViewScale();
        // With a view scale of 0.25, a 10-pixel drag moves the image 40 output pixels.
        translateX += dx / viewScale;
        translateY += dy / viewScale;
        invalidate();
    }

    public void resetTransform(boolean notifyListener) {
        scale = 1;
        rotation = 0;
        translateX = 0;
        translateY = 0;
        // Does not invalidate; setAspect redraws after calling it.
        if (notifyListener && transformationListener != null) {
            transformationListener.onScaleChanged();
            transformationListener.onRotateChanged();
        }
    }

    public void refresh() {
        invalidate();
    }

    /**
     * The canvas size in image pixels: the image's longer side, shaped by the aspect mode.
     */
    public final Rect getOutputSize() {
        int side = Math.max(image.getWidth(), image.getHeight());
        switch (aspectMode) {
            case RECT:
                // A 1200-pixel side gives a 1200 x 900 landscape canvas.
                return new Rect(0, 0, side, side * 3 / 4);
            case SCREEN_SIZE:
                float screenRatio = (float) getResources().getDisplayMetrics().heightPixels / getResources().getDisplayMetrics().widthPixels;
                // A 2400 x 1080 screen with a 1000-pixel side gives 1000 x 2222.
                return new Rect(0, 0, side, Math.round(side * screenRatio));
            case ORIGIN_SIZE:
                return new Rect(0, 0, image.getWidth(), image.getHeight());
            default:
                return new Rect(0, 0, side, side);
        }
    }

    public final Matrix getImageMatrix(Rect output) {
        Matrix matrix = new Matrix();
        // A 1000 x 500 image on a 1000 x 1000 canvas gives min(1, 2) = 1, so the width fills it.
        float fitScale = Math.min((float) output.width() / image.getWidth(), (float) output.height() / image.getHeight());
        // Centring on the origin first makes the scale and rotation turn about the image centre;
        // the last translate then places it.
        matrix.postTranslate(-image.getWidth() / 2f, -image.getHeight() / 2f);
        matrix.postScale(fitScale * scale, fitScale * scale);
        matrix.postRotate(rotation);
        matrix.postTranslate(output.width() / 2f + translateX, output.height() / 2f + translateY);
        return matrix;
    }

    public final float getViewScale() {
        if (image == null || getWidth() == 0 || getHeight() == 0) {
            return 1;
        }
        Rect output = getOutputSize();
        // A 1000 x 1000 output in a 500 x 800 view gives 0.5.
        return Math.min((float) getWidth() / output.width(), (float) getHeight() / output.height());
    }

    public final void drawComposition(Canvas canvas, Rect output) {
        Bitmap background = blurMode ? blurredImage : backgroundImage;
        if (background != null) {
            // A null source rectangle stretches the whole background over the output, whatever its
            // aspect.
            canvas.drawBitmap(background, null, output, paint);
        }
        canvas.drawBitmap(image, getImageMatrix(output), paint);
    }

    public Bitmap getResultBitmap() {
        if (image == null) {
            return null;
        }
        Rect output = getOutputSize();
        // ARGB_8888 leaves transparent pixels wherever neither bitmap draws.
        Bitmap result = Bitmap.createBitmap(output.width(), output.height(), Bitmap.Config.ARGB_8888);
        drawComposition(new Canvas(result), output);
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image == null) {
            return;
        }
        Rect output = getOutputSize();
        float viewScale = getViewScale();
        canvas.save();
        canvas.translate((getWidth() - output.width() * viewScale) / 2, (getHeight() - output.height() * viewScale) / 2);
        canvas.scale(viewScale, viewScale);
        // Clipping hides the image beyond the canvas, matching the bounds of the exported bitmap.
        canvas.clipRect(output);
        drawComposition(canvas, output);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Only MOVE translates; returning true below keeps the view receiving the
                // gesture's MOVE events.
                translateBy(event.getX() - lastTouchX, event.getY() - lastTouchY);
                break;
        }
        lastTouchX = event.getX();
        lastTouchY = event.getY();
        return true;
    }
}
