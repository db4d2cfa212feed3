/*
 * Brush tool for the mask editor. Touch points are mapped from view space into mask-bitmap pixels
 * and joined into a smoothed path. On every move, the whole path is redrawn onto the editor's
 * overlay canvas and the editor composes it over the base mask. On touch up, the stroke's padded
 * bounds are recorded as a history region labeled brush or eraser, and the path is rewound for the
 * next stroke. Size, opacity and hardness feed updatePaint, which sets stroke width, alpha and
 * blur on both paints and does nothing until the editor has a bitmap.
 */
package com.solsavex.addtext.ui.editor.brush;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.TypedValue;

import com.solsavex.addtext.AddTextApplication;

import unnamed.MaskTool;
import unnamed.AngleMath;

public class MaskBrushTool extends MaskTool implements Parcelable {

    public enum BrushMode {
        DRAW, ERASE
    }

    public Paint strokePaint, fillPaint;
    public MaskEditor editor;
    public Path path;
    public PointF currentPoint;
    public float lastX, lastY;
    public RectF bounds;
    public boolean showCursor;

    /**
     * size, opacity and hardness are the only values written to a parcel. size goes to
     * AngleMath.lerp together with minSize and maxSize, which hold 1dp and 100dp converted to
     * pixels.
     */
    public float size, opacity;
    public float minSize, maxSize;
    public float hardness;

    public BrushMode mode;

    @Override
    public void onPointerDown(float x, float y) {
    }

    @Override
    public void onPointerUp(float x, float y) {
    }

    /**
     * New tools start in ERASE mode. Paints, path and bounds are built by initialize, which the
     * Parcel constructor does not call, so a parcelled tool needs initialize before use.
     */
    public MaskBrushTool(MaskEditor editor) {
        initialize(editor);

        mode = BrushMode.ERASE;
    }

    public void initialize(MaskEditor editor) {
        this.editor = editor;

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        strokePaint.setAntiAlias(true);

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.WHITE);

        path = new Path();
        currentPoint = new PointF();
        bounds = new RectF();

        minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, AddTextApplication.getInstance().getResources().getDisplayMetrics());
        maxSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, AddTextApplication.getInstance().getResources().getDisplayMetrics());
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
        updatePaint(false);
    }

    public void setSize(float size) {
        this.size = size;
        updatePaint(true);
    }

    @Override
    public void draw(Canvas canvas) {
        if (showCursor) {
            // The cursor uses the view-space size, not the bitmap-scaled stroke width. It is drawn
            // at the canvas center rather than at the touch point.
            float radius = AngleMath.lerp(minSize, maxSize, this.size) / 2f;

            canvas.drawCircle(canvas.getWidth() / 2f, canvas.getHeight() / 2f, radius, fillPaint);
        }
    }

    @Override
    public void onTouchDown(float x, float y) {
        currentPoint.set(x, y);

        toMaskCoords(currentPoint);

        path.moveTo(currentPoint.x, currentPoint.y);

        lastX = currentPoint.x;
        lastY = currentPoint.y;
    }

    @Override
    public void onTouchMove(float x, float y) {
        currentPoint.set(x, y);

        toMaskCoords(currentPoint);

        // After only moveTo the path still counts as empty, so the first move draws a straight
        // line to the midpoint. Later moves curve through the previous point to the next midpoint.
        // Example: last (0,0) and now (10,4) gives lineTo(5,2); then (20,4) gives quadTo(10,4,
        // 15,4).
        if (path.isEmpty()) {
            path.lineTo(
                    (currentPoint.x + lastX) / 2f,
                    (currentPoint.y + lastY) / 2f
            );
        } else {
            path.quadTo(
                    lastX,
                    lastY,
                    (currentPoint.x + lastX) / 2f,
                    (currentPoint.y + lastY) / 2f
            );
        }

        lastX = currentPoint.x;
        lastY = currentPoint.y;

        redrawMask();
    }

    @Override
    public void onTouchUp(float x, float y) {
        path.computeBounds(bounds, true);

        final float strokeWidth = strokePaint.getStrokeWidth();
        // The negative inset grows the box by the full stroke width on each side, so the region
        // covers the painted stroke and not just the path line. For example, x from 10 to 50 with
        // width 8 becomes 2 to 58.
        bounds.inset(-strokeWidth, -strokeWidth);

        Rect region = new Rect();
        bounds.roundOut(region);

        // Degenerate regions are not recorded, but the path is still rewound below.
        if (region.width() > 0 && region.height() > 0) {
            editor.recordMaskChange(region, mode == BrushMode.DRAW ? "brush" : "eraser");
        }

        path.rewind();
    }

    public boolean hasStroke() {
        return !path.isEmpty();
    }

    public BrushMode getMode() {
        return mode;
    }

    public float getOpacity() {
        return opacity;
    }

    public float getSize() {
        return size;
    }

    public void applyChanges() {
        updatePaint(true);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(size);
        dest.writeFloat(opacity);
        dest.writeFloat(hardness);
        dest.writeSerializable(mode);
    }

    public MaskBrushTool(Parcel in) {
        size = in.readFloat();
        opacity = in.readFloat();
        hardness = in.readFloat();
        mode = (BrushMode) in.readSerializable();
    }

    public static final Creator<MaskBrushTool> CREATOR = new Creator<MaskBrushTool>() {
        @Override
        public MaskBrushTool createFromParcel(Parcel in) {
            return new MaskBrushTool(in);
        }

        @Override
        public MaskBrushTool[] newArray(int size) {
            return new MaskBrushTool[size];
        }
    };

    public float getHardness() {
        return hardness;
    }

    public final void updatePaint(boolean shouldUpdateHardness) {
        Bitmap bitmap = editor.getBitmap();

        if (bitmap == null) return;

        // Bitmap pixels per view pixel. With a 1024 px bitmap shown 512 px wide, the ratio is 2
        // and a 50 px brush becomes a 100 px stroke.
        float densityRatio = bitmap.getWidth() / editor.getBounds().width();
        float realSize = AngleMath.lerp(minSize, maxSize, this.size);
        float realStrokeWidth = densityRatio * realSize;

        // Opacity 1 gives alpha 255; 0.5 gives 127 after the int cast truncates.
        int alpha = (int) (this.opacity * 255);

        strokePaint.setStrokeWidth(realStrokeWidth);
        strokePaint.setAlpha(alpha);

        if (shouldUpdateHardness) {
            // Blur scales with stroke width and is capped at 128. Hardness 0.5 on a 100 px stroke
            // gives blur 50, and hardness 1 removes the filter. Opacity-only updates skip this and
            // keep the current filter.
            float blurSize = (1f - hardness) * realStrokeWidth;
            blurSize = Math.min(blurSize, 128f);

            if (hardness < 1f && blurSize > 0f) {
                strokePaint.setMaskFilter(new BlurMaskFilter(blurSize, BlurMaskFilter.Blur.INNER));
            } else {
                strokePaint.setMaskFilter(null);
            }
        }

        fillPaint.setAlpha(alpha);

        if (shouldUpdateHardness) {
            // The cursor fill blurs over half of the view-space size, for example (1 − 0.5) × 50 /
            // 2 = 12.5, matching its radius.
            float blurSize = (1f - hardness) * realSize / 2f;
            blurSize = Math.min(blurSize, 128f);

            if (hardness < 1f && blurSize > 0f) {
                fillPaint.setMaskFilter(new BlurMaskFilter(blurSize, BlurMaskFilter.Blur.INNER));
            } else {
                fillPaint.setMaskFilter(null);
            }
        }
    }

    public void setMode(BrushMode mode) {
        this.mode = mode;
    }

    public void setHardness(float hardness) {
        this.hardness = hardness;
        updatePaint(true);
    }

    public void redrawMask() {
        Canvas canvas = editor.getOverlayCanvas();

        // The overlay is cleared and the whole accumulated path is drawn again, so the overlay
        // holds exactly the current stroke before composeOverlay merges it with the base.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvas.drawPath(path, strokePaint);

        editor.composeOverlay();
    }

    public final void toMaskCoords(PointF point) {
        RectF bounds = editor.getBounds();

        // The width ratio is used for both axes, so the same scale is assumed horizontally and
        // vertically. Example: bounds left 100, top 50, width 512 over a 1024 px bitmap maps (356,
        // 306) to (512, 512).
        float densityRatio = editor.getBitmap().getWidth() / bounds.width();

        point.x = (point.x - bounds.left) * densityRatio;
        point.y = (point.y - bounds.top) * densityRatio;
    }
}
