/*
 * Lets the user place, move and resize a rectangle or ellipse over the image and turn it into a
 * soft-edged mask change. Touch points arrive in view coordinates and are converted into
 * mask-bitmap pixels using the editor's on-screen bounds and the bitmap width. onTouchDown picks a
 * drag mode from what was hit, onTouchMove moves the matching edge, corner or whole shape (or
 * draws a new one), and onTouchUp resets the mode. After each move, renderMask paints the shape,
 * blurred, into the editor's overlay canvas. commitShape records a region slightly larger than the
 * shape with the editor and drops the shape. cornerRatio controls the blur: 1 gives a hard edge
 * and smaller values give a wider feather.
 */
package com.solsavex.addtext.ui.editor.brush;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.TypedValue;

import com.solsavex.addtext.AddTextApplication;
import com.solsavex.addtext.R;

import unnamed.MaskTool;

public class MaskShapeTool extends MaskTool implements Parcelable {

    public static final Creator<MaskShapeTool> CREATOR = new Creator<MaskShapeTool>() {
        @Override
        public MaskShapeTool createFromParcel(Parcel in) {
            return new MaskShapeTool(in);
        }

        @Override
        public MaskShapeTool[] newArray(int size) {
            return new MaskShapeTool[size];
        }
    };

    public enum ShapeType {RECTANGLE, ELLIPSE}
    public enum ToolMode { DRAW, ERASE }

    public Paint fillPaint;
    public Paint strokePaint;
    public Paint bitmapPaint;
    /**
     * Held in mask-bitmap pixels; left/right and top/bottom can be swapped while a new shape is
     * being dragged out, until onTouchUp sorts them.
     */
    public RectF shape;
    public float cornerRatio = 0.5f;
    // -1 while idle, 0 moves the shape, 1-4 drag the left/top/right/bottom handle,
    // 5 drags the resize handle, 6 draws a new shape
    public int dragMode;
    public float lastX;
    public float lastY;
    public float downX;
    public float downY;
    public Bitmap handleBitmap;
    public Bitmap resizeBitmap;
    /**
     * hitRadius, resizeOffsetX/Y and minSize are in view pixels and are multiplied by the
     * view-to-mask scale wherever they are compared with shape coordinates.
     */
    public float hitRadius;
    public float resizeOffsetX;
    public float resizeOffsetY;
    public float minSize;
    /**
     * Reused scratch point for coordinate conversion; draw and the touch handlers overwrite it, so
     * it holds no state between calls.
     */
    public PointF touchPoint;
    public ShapeType shapeType = ShapeType.RECTANGLE;
    public ToolMode toolMode = ToolMode.ERASE;
    public RectF shapeBounds;
    public RectF screenRect;
    public boolean moved;

    public MaskEditor editor;

    public MaskShapeTool(MaskEditor editor) {
        initialize(editor);
    }

    public void initialize(MaskEditor editor){
        this.editor = editor;
        Resources resources = AddTextApplication.getInstance().getResources();

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.WHITE);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.WHITE);
        // These sizes are in dp, so they scale with screen density.
        strokePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, resources.getDisplayMetrics()));

        bitmapPaint = new Paint();
        bitmapPaint.setFilterBitmap(true);

        handleBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_lens_8dp);
        resizeBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_aspect_ratio_24dp);

        hitRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, resources.getDisplayMetrics());
        resizeOffsetX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, resources.getDisplayMetrics());
        resizeOffsetY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, resources.getDisplayMetrics());
        minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, resources.getDisplayMetrics());
        touchPoint = new PointF();
        shapeBounds = new RectF();
        screenRect = new RectF();
        dragMode = -1;
    }

    /**
     * Sorting here makes sure a shape that was dragged out up-left has left<right and top<bottom
     * for the following hit tests.
     */
    @Override
    public void onTouchUp(float x, float y) {
        dragMode = -1;
        if (shape != null) {
            shape.sort();
        }
        editor.invalidateView();
    }

    public final void commitShape() {
        if (shape != null && !shape.isEmpty()) {
            RectF rectF = new RectF(shape);
            Rect rect = new Rect();

            // Grows the rect by the same blur radius renderMask uses, so the recorded region
            // covers the feathered edge. Example: a 200x100 shape with cornerRatio 0.5 gives
            // 100*0.5/10 = 5, so each side grows by 5 before roundOut picks the enclosing integer
            // Rect.
            float px = - (Math.min(Math.abs(shape.width()), Math.abs(shape.height()))
                    * (1.0f - cornerRatio) / 10.0f);
            rectF.inset(px, px);

            rectF.roundOut(rect);

            editor.recordMaskChange(rect,
                    shapeType == ShapeType.RECTANGLE ? "rectangle" : "ellipse");
            shape = null;

            editor.invalidateView();
        }
    }

    @Override
    public void onTouchMove(float x, float y) {
        if (shape != null || dragMode == 6) {
            // Mask pixels per view pixel; f3 is then minSize expressed in mask pixels.
            float width = editor.getBitmap().getWidth() / editor.getBounds().width();
            float f3 = minSize * width;
            touchPoint.set(x, y);
            toMaskSpace(touchPoint);
            float f4 = touchPoint.x;
            float f5 = f4 - lastX;
            float f6 = touchPoint.y;
            float f7 = f6 - lastY;
            switch (dragMode) {
                case 0:
                    shape.offset(f5, f7);
                    break;
                // Edge handles resize about the centre, because inset moves both opposite sides.
                // Example: left 100, right 300, finger at 80 gives inset(-20), so the shape
                // becomes 80..320. When the finger moves inward, a second inset grows the shape
                // back to the minimum width if it fell below it; for example, width 40 with a
                // minimum of 50 insets by -5.
                case 1:
                    float f9 = shape.left;
                    if (f4 < f9) {
                        shape.inset(f4 - f9, 0.0f);
                        break;
                    } else {
                        shape.inset(f4 - f9, 0.0f);
                        shape.inset(Math.min((shape.width() - f3) / 2.0f, 0.0f), 0.0f);
                        break;
                    }
                case 2:
                    float f10 = shape.top;
                    if (f6 < f10) {
                        shape.inset(0.0f, f6 - f10);
                        break;
                    } else {
                        shape.inset(0.0f, f6 - f10);
                        shape.inset(0.0f, Math.min((shape.height() - f3) / 2.0f, 0.0f));
                        break;
                    }
                case 3:
                    float f11 = shape.right;
                    if (f4 > f11) {
                        shape.inset(f11 - f4, 0.0f);
                        break;
                    } else {
                        shape.inset(f11 - f4, 0.0f);
                        shape.inset(Math.min((shape.width() - f3) / 2.0f, 0.0f), 0.0f);
                        break;
                    }
                case 4:
                    float f17 = shape.bottom;
                    if (f6 > f17) {
                        shape.inset(0.0f, f17 - f6);
                        break;
                    } else {
                        shape.inset(0.0f, f17 - f6);
                        shape.inset(0.0f, Math.min((shape.height() - f3) / 2.0f, 0.0f));
                        break;
                    }
                // Resizes along the diagonal so the aspect ratio is kept: the finger's movement is
                // projected onto the direction at angle atan2(height, width), and both axes grow
                // by cos and sin of that length. Example: for 200x100, cos≈0.894 and sin≈0.447, so
                // a move of (10,10) projects to ≈13.4 and adds ≈24 to the width and ≈12 to the
                // height.
                case 5:
                    double atan2 = (float) Math.atan2((double) shape.height(), (double) shape.width());
                    float cosTheta = (float) Math.cos(atan2);
                    float sinTheta = (float) Math.sin(atan2);
                    float f12 = f5 * cosTheta + f7 * sinTheta;
                    float f13;
                    // The shorter side gets the minimum size and the longer side is scaled from it
                    // by the aspect ratio; f3 ends up as the minimum width and f13 as the minimum
                    // height.
                    if (shape.width() < shape.height()) {
                        f13 = (float) (((double) f3) * Math.tan(atan2));
                    } else {
                        f13 = f3;
                        f3 = (float) (((double) f3) / Math.tan(atan2));
                    }
                    // Growing is ignored until the finger is past the resize icon's position on
                    // both axes, so a drag that starts on the icon does not expand the shape
                    // straight away.
                    if (f12 > 0.0f && (touchPoint.x < shape.right + (resizeOffsetX * width) || touchPoint.y < shape.bottom + (resizeOffsetX * width))) {
                        f12 = 0.0f;
                    }
                    shape.inset(-cosTheta * f12, -sinTheta * f12);
                    // Too small on either axis: the shape is inset back about its centre to
                    // exactly the minimum width and height.
                    if (shape.width() < f3 || shape.height() < f13) {
                        shape.inset((shape.width() - f3) / 2.0f, (shape.height() - f13) / 2.0f);
                        break;
                    }
                    break;
                case 6:
                    // A new shape starts only once the finger has moved 5 view pixels from the
                    // down point. Any existing shape is committed first, and the current point
                    // becomes the anchor corner. Later moves then stretch the shape from that
                    // corner to the finger.
                    if (!moved && Math.hypot(f4 - downX, f6 - downY) >= ((double) (width * 5.0f))) {
                        if (shape != null && !shape.isEmpty()) {
                            commitShape();
                        }
                        downX = touchPoint.x;
                        downY = touchPoint.y;
                        shape = new RectF(downX, downY, downX, downY);
                        moved = true;
                    } else if (moved) {
                        float f14 = downX;
                        float f15 = downY;
                        shape.set(f14, f15, touchPoint.x, touchPoint.y);
                        break;
                    }
                    break;
            }
            lastX = touchPoint.x;
            lastY = touchPoint.y;
        }
        // Runs even when no shape exists, in which case renderMask draws nothing.
        renderMask();
        editor.invalidateView();
    }

    @Override
    public void onSingleTap(float f, float f2) {
        if (shape != null) {
            commitShape();
        }
    }

    public float getCornerRatio() {
        return cornerRatio;
    }

    public boolean hasShape() {
        return shape != null;
    }

    /**
     * Inverse of toViewSpace. Example: a 2000-pixel-wide bitmap shown 500 wide from x=100 gives
     * scale 4, so view x 150 maps to (150-100)*4 = 200.
     */
    public final void toMaskSpace(PointF p) {
        RectF b = editor.getBounds();
        float scale = editor.getBitmap().getWidth() / b.width();
        p.x = (p.x - b.left) * scale;
        p.y = (p.y - b.top) * scale;
    }

    /**
     * Restores only the shape and its settings; initialize must run afterwards to set the editor,
     * paints, icons and scratch objects.
     */
    public MaskShapeTool(Parcel in) {
        cornerRatio = in.readFloat();
        shape = (RectF) in.readParcelable(RectF.class.getClassLoader());
        shapeType = (MaskShapeTool.ShapeType) in.readSerializable();
        toolMode = (MaskShapeTool.ToolMode) in.readSerializable();
    }

    public void setCornerRatio(float ratio) {
        cornerRatio = ratio;
        renderMask();
    }

    public void setToolMode(ToolMode mode) {
        toolMode = mode;
        renderMask();
    }

    public void setShapeType(ShapeType type) {
        shapeType = type;
        renderMask();
    }

    public void clearShape() {
        shape = null;
    }

    /**
     * Starts a centred square whose side is two thirds of the smaller half-dimension. Example: a
     * 1200x900 bitmap gives size 150 and the square (450,300)-(750,600). An existing shape is kept
     * unchanged.
     */
    public void createShape() {
        if (shape == null && editor.getBitmap() != null) {
            float centerX = editor.getBitmap().getWidth() / 2.0f;
            float centerY = editor.getBitmap().getHeight() / 2.0f;
            float size = Math.min(centerX, centerY) / 3.0f;
            shape = new RectF(centerX - size, centerY - size, centerX + size, centerY + size);

            editor.resetBaseCanvas();
        }
    }

    public void finishShape() {
        commitShape();
    }

    public void onReset() {
    }

    /**
     * The outline is drawn in view coordinates; sorting the converted rect handles a shape that is
     * still being dragged out backwards.
     */
    @Override
    public void draw(Canvas canvas) {
        if (shape != null) {
            toViewRect(shape, screenRect);
            screenRect.sort();
            if (shapeType == ShapeType.RECTANGLE) {
                canvas.drawRect(screenRect, strokePaint);
            } else {
                canvas.drawOval(screenRect, strokePaint);
            }
        }

        // Handles are hidden while a new shape is being drawn. The four edge handles sit at the
        // side midpoints, and the resize icon sits at the bottom-right corner shifted by the same
        // offset that hitHandle tests.
        if (dragMode != 6 && shape != null) {
            float sw = handleBitmap.getWidth() / 2.0f;
            float sh = handleBitmap.getHeight() / 2.0f;

            touchPoint.set(shape.left, shape.centerY());
            toViewSpace(touchPoint);
            canvas.drawBitmap(handleBitmap, touchPoint.x - sw, touchPoint.y - sh, bitmapPaint);

            touchPoint.set(shape.right, shape.centerY());
            toViewSpace(touchPoint);
            canvas.drawBitmap(handleBitmap, touchPoint.x - sw, touchPoint.y - sh, bitmapPaint);

            touchPoint.set(shape.centerX(), shape.top);
            toViewSpace(touchPoint);
            canvas.drawBitmap(handleBitmap, touchPoint.x - sw, touchPoint.y - sh, bitmapPaint);

            touchPoint.set(shape.centerX(), shape.bottom);
            toViewSpace(touchPoint);
            canvas.drawBitmap(handleBitmap, touchPoint.x - sw, touchPoint.y - sh, bitmapPaint);

            touchPoint.set(Math.max(shape.left, shape.right), Math.max(shape.top, shape.bottom));
            toViewSpace(touchPoint);
            canvas.drawBitmap(resizeBitmap,
                    touchPoint.x - (resizeBitmap.getWidth() / 2.0f) + resizeOffsetX,
                    touchPoint.y - (resizeBitmap.getHeight() / 2.0f) + resizeOffsetY,
                    bitmapPaint);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(cornerRatio);
        dest.writeParcelable(shape, flags);
        dest.writeSerializable(shapeType);
        dest.writeSerializable(toolMode);
    }

    /**
     * Coordinates are converted to mask space once here, so lastX/lastY and downX/downY share the
     * space onTouchMove works in.
     */
    @Override
    public void onTouchDown(float f, float f2) {
        touchPoint.set(f, f2);
        toMaskSpace(touchPoint);
        dragMode = hitHandle(touchPoint.x, touchPoint.y);
        lastX = touchPoint.x;
        lastY = touchPoint.y;
        downX = lastX;
        downY = lastY;
        moved = false;
    }

    public final void toViewSpace(PointF p){
        RectF bounds = editor.getBounds();
        float scale = editor.getBitmap().getWidth() / bounds.width();
        p.x = p.x / scale + bounds.left;
        p.y = p.y / scale + bounds.top;
    }

    /**
     * Returns the drag mode for a mask-space point. Handles are tested in a fixed order (left,
     * right, top, bottom, resize), then the body, and anything else, including having no shape,
     * gives 6. For an ellipse, the vertical distance is divided by height/width so the ellipse
     * becomes a circle of radius width/2. Example: a 200x100 ellipse centred at 0 treats (0,40) as
     * (0,80), which lies within 100, so it is inside.
     */
    public final int hitHandle(float f, float f2) {
        if (shape != null) {
            float scale = editor.getBitmap().getWidth() / editor.getBounds().width();
            float hitRadiusScaled = hitRadius * scale;
            if (Math.hypot((double) (f - shape.left), (double) (f2 - shape.centerY())) <= ((double) hitRadiusScaled)) {
                return 1;
            } else if (Math.hypot((double) (f - shape.right), (double) (f2 - shape.centerY())) <= ((double) hitRadiusScaled)) {
                return 3;
            } else if (Math.hypot((double) (f - shape.centerX()), (double) (f2 - shape.top)) <= ((double) hitRadiusScaled)) {
                return 2;
            } else if (Math.hypot((double) (f - shape.centerX()), (double) (f2 - shape.bottom)) <= ((double) hitRadiusScaled)) {
                return 4;
            } else if (Math.hypot((double) (f - shape.right - (resizeOffsetX * scale)), (double) (f2 - shape.bottom - (resizeOffsetY * scale))) <= ((double) hitRadiusScaled)) {
                return 5;
            } else {
                if (shapeType == ShapeType.ELLIPSE) {
                    float centerX = shape.centerX();
                    float centerY = shape.centerY();
                    if (!shape.isEmpty()) {
                        float width = shape.height() / shape.width();
                        float width2 = shape.width() / 2.0f;
                        if (Math.hypot((double) (f - centerX), (double) ((f2 - centerY) / width)) <= ((double) width2)) {
                            return 0;
                        }
                    }
                } else if (shape.contains(f, f2)) {
                    return 0;
                }
            }
        }
        return 6;
    }

    public final void toViewRect(RectF rect, RectF dest) {
        RectF bounds = editor.getBounds();
        float scale = editor.getBitmap().getWidth() / bounds.width();
        float f = bounds.left;
        float f2 = bounds.top;
        dest.left = (rect.left / scale) + f;
        dest.top = (rect.top / scale) + f2;
        dest.right = (rect.right / scale) + f;
        dest.bottom = (rect.bottom / scale) + f2;
    }

    @Override
    public void onLongPress(float f, float f2) {
    }

    /**
     * The blur radius grows as cornerRatio falls, and the drawn shape shrinks by twice that radius
     * so the feather stays inside it. Example: a 200x100 shape with ratio 0.5 is drawn 190x90 with
     * radius 5. The overlay is cleared first so only the current shape remains.
     */
    public void renderMask() {
        if (shape != null && editor.getBitmap() != null) {
            float width = Math.abs(shape.width());
            float height = Math.abs(shape.height());

            float blurRadius = Math.min(width, height) * (1.0f - cornerRatio) / 10.0f;
            float inset = blurRadius * 2.0f;

            width -= inset;
            height -= inset;

            float centerX = shape.centerX();
            float centerY = shape.centerY();

            if (blurRadius > 0.0f) {
                fillPaint.setMaskFilter(new BlurMaskFilter(blurRadius,
                        BlurMaskFilter.Blur.NORMAL));
            } else {
                fillPaint.setMaskFilter(null);
            }

            shapeBounds.set(centerX - (width / 2.0f), centerY - (height / 2.0f),
                    centerX + (width / 2.0f), centerY + (height / 2.0f));

            Canvas canvas = editor.getOverlayCanvas();
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);

            if (shapeType == ShapeType.RECTANGLE) {
                canvas.drawRect(shapeBounds, fillPaint);
            } else {
                canvas.drawOval(shapeBounds, fillPaint);
            }

            editor.composeOverlay();
        }
    }

    public ToolMode getToolMode(){
        return toolMode;
    }

    public ShapeType getShapeType() {
        return shapeType;
    }

}
