/*
 * Shows a bitmap under a crop frame kept in image pixels, drawn through a matrix that fits the
 * image into the view, and moved or resized by touch.
 */
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for SimpleCropView's CropImageView (the library is not served by a registry): shows a
 * bitmap with a crop frame of the chosen ratio, centred and as large as fits. A drag inside the
 * frame moves it; in FREE mode a drag near an edge moves that edge. The crop comes back in image
 * pixels, a circle crop as a bitmap that is transparent outside the circle.
 */
public class CropImageView extends View {

    public enum CropMode {
        FIT_IMAGE, SQUARE, RATIO_3_4, RATIO_4_3, RATIO_9_16, RATIO_16_9, FREE, CIRCLE
    }

    public Bitmap bitmap;
    public CropMode cropMode = CropMode.FREE;
    public float ratioX = 1;
    public float ratioY = 1;
    public final RectF frame = new RectF();
    public final Matrix imageToView = new Matrix();
    public final Paint dimPaint = new Paint();
    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float lastX;
    public float lastY;
    public int dragEdges;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimPaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetFrame();
    }

    public Bitmap getImageBitmap() {
        return bitmap;
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        switch (mode) {
            case SQUARE: case CIRCLE: ratioX = 1; ratioY = 1; break;
            case RATIO_3_4: ratioX = 3; ratioY = 4; break;
            case RATIO_4_3: ratioX = 4; ratioY = 3; break;
            case RATIO_9_16: ratioX = 9; ratioY = 16; break;
            case RATIO_16_9: ratioX = 16; ratioY = 9; break;
            default: ratioX = 0; ratioY = 0;
        }
        resetFrame();
    }

    public void setCustomRatio(int ratioX, int ratioY) {
        // The real library switches to its CUSTOM crop mode here; this stub's enum has no such
        // mode, so the mode becomes null while the given ratio still shapes each reset frame.
        cropMode = null;
        this.ratioX = ratioX;
        this.ratioY = ratioY;
        resetFrame();
    }

    /**
     * The largest frame of the current ratio, centred on the image; the whole image for FREE and
     * FIT_IMAGE.
     */
    public final void resetFrame() {
        if (bitmap == null) {
            return;
        }
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        if (ratioX > 0 && ratioY > 0) {
            float scale = Math.min(w / ratioX, h / ratioY);
            w = ratioX * scale;
            h = ratioY * scale;
        }
        float left = (bitmap.getWidth() - w) / 2;
        float top = (bitmap.getHeight() - h) / 2;
        frame.set(left, top, left + w, top + h);
        invalidate();
    }

    public RectF getActualCropRect() {
        return bitmap == null ? null : new RectF(frame);
    }

    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        int left = Math.round(frame.left);
        int top = Math.round(frame.top);
        int width = Math.max(1, Math.min(bitmap.getWidth() - left, Math.round(frame.width())));
        int height = Math.max(1, Math.min(bitmap.getHeight() - top, Math.round(frame.height())));
        Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, width, height);
        if (cropMode != CropMode.CIRCLE) {
            return cropped;
        }
        Bitmap circle = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circle);
        Path path = new Path();
        path.addOval(0, 0, width, height, Path.Direction.CW);
        canvas.clipPath(path);
        canvas.drawBitmap(cropped, 0, 0, null);
        return circle;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        imageToView.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        canvas.save();
        canvas.concat(imageToView);
        canvas.drawBitmap(bitmap, 0, 0, null);
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, bitmap.getWidth(), bitmap.getHeight(), Path.Direction.CW);
        if (cropMode == CropMode.CIRCLE) {
            outside.addOval(frame, Path.Direction.CW);
        } else {
            outside.addRect(frame, Path.Direction.CW);
        }
        canvas.drawPath(outside, dimPaint);
        canvas.restore();
        RectF shown = new RectF();
        imageToView.mapRect(shown, frame);
        canvas.drawRect(shown, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        Matrix viewToImage = new Matrix();
        imageToView.invert(viewToImage);
        float[] point = {event.getX(), event.getY()};
        viewToImage.mapPoints(point);
        float slop = 24 * getResources().getDisplayMetrics().density / Math.max(0.0001f, imageToView.mapRadius(1));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Edge bits: 1 left, 2 top, 4 right, 8 bottom; 0 moves the whole frame.
                dragEdges = 0;
                // Only FREE mode lets an edge be dragged in this stub, so a frame of fixed or
                // custom ratio can only be moved; the real CropImageView also resizes such a frame
                // from its corner handles and keeps its ratio.
                if (cropMode == CropMode.FREE) {
                    if (Math.abs(point[0] - frame.left) < slop) dragEdges |= 1;
                    if (Math.abs(point[1] - frame.top) < slop) dragEdges |= 2;
                    if (Math.abs(point[0] - frame.right) < slop) dragEdges |= 4;
                    if (Math.abs(point[1] - frame.bottom) < slop) dragEdges |= 8;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = point[0] - lastX;
                float dy = point[1] - lastY;
                if (dragEdges == 0) {
                    dx = Math.max(-frame.left, Math.min(bitmap.getWidth() - frame.right, dx));
                    dy = Math.max(-frame.top, Math.min(bitmap.getHeight() - frame.bottom, dy));
                    frame.offset(dx, dy);
                } else {
                    if ((dragEdges & 1) != 0) frame.left = Math.max(0, Math.min(frame.right - 1, frame.left + dx));
                    if ((dragEdges & 2) != 0) frame.top = Math.max(0, Math.min(frame.bottom - 1, frame.top + dy));
                    if ((dragEdges & 4) != 0) frame.right = Math.min(bitmap.getWidth(), Math.max(frame.left + 1, frame.right + dx));
                    if ((dragEdges & 8) != 0) frame.bottom = Math.min(bitmap.getHeight(), Math.max(frame.top + 1, frame.bottom + dy));
                }
                invalidate();
                break;
        }
        lastX = point[0];
        lastY = point[1];
        return true;
    }
}
