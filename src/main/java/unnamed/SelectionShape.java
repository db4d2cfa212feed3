/*
 * Keeps a selection rectangle in bitmap pixel coordinates, lets touch gestures create, move and
 * resize it, and hands the result to the ImageEditor host. Touch events arrive in view coordinates
 * and are converted through the host's image rect. onTouchDown picks a handle with hitTestHandle,
 * onDrag edits region according to that handle and calls redrawMask to paint a blurred copy of the
 * shape into the host's mask canvas, and onDraw draws the outline and handle icons back in view
 * space. commitShape widens the region by the roundness-derived blur, passes integer bounds to the
 * host and clears the region. attachHost must run before any touch, draw or mask call, because it
 * creates the paints, icon bitmaps and scratch objects.
 */
package unnamed;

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

/**
 * Overlay that lets the user select a rectangular or elliptical region and apply it to the host image.
 */
public class SelectionShape extends BaseOverlay implements Parcelable {
    public enum PaintMode {DRAW, ERASE}
    public enum ShapeType {RECTANGLE, ELLIPSE}

    /**
     * Handle codes returned by hitTestHandle and kept in activeHandle; activeHandle is -1 between
     * gestures, and OUTSIDE means a drag may start a new region.
     */
    private static final int TOP = 2;
    private static final int BOTTOM = 4;
    private static final int RIGHT = 3;
    private static final int LEFT = 1;
    private static final int BOTTOMRIGHT = 5;
    private static final int INSIDE = 0;
    private static final int OUTSIDE = 6;

    private static final float MIN_MOVEMENT = 5f; // threshold in view pixels to start drawing a region

    public ImageEditor host;

    /**
     * Sets the edge blur as min side × (1 − roundness) / 10, so 1 gives a hard edge and lower
     * values blur more.
     */
    public float roundness;

    public Bitmap lensHandle, aspectHandle;
    public Paint maskPaint, outlinePaint, bitmapPaint;
    /**
     * Selection in bitmap pixels, or null when nothing is selected; while it is being created it
     * can be unsorted (right < left) until onTouchUp sorts it.
     */
    public RectF region;
    public RectF maskRect;
    /**
     * Scratch point shared by the touch handlers and onDraw; each call overwrites it, so it holds
     * nothing between calls.
     */
    public PointF touchPoint;
    public float touchSlop, iconOffsetX, iconOffsetY, minSize;
    public int activeHandle;
    /**
     * lastX/lastY hold the previous drag point in image pixels for per-event deltas;
     * anchorX/anchorY hold the corner where a new region starts.
     */
    public float lastX, lastY, anchorX, anchorY;
    /**
     * True once an OUTSIDE drag has passed the movement threshold and the region follows the
     * finger.
     */
    public boolean creating;
    // used in onDraw to convert image coordinates to view coordinates:
    public RectF scratchRect;


    public ShapeType shape;
    public PaintMode mode;

    /**
     * Starts as a rectangle in ERASE mode with roundness 0.5 and no region.
     */
    public SelectionShape(ImageEditor host) {
        roundness = 0.5f;
        shape = ShapeType.RECTANGLE;
        mode = PaintMode.ERASE;
        attachHost(host);
    }

    /**
     * Reads fields in the same order writeToParcel writes them; host and drawing objects stay
     * unset until attachHost is called.
     */
    public SelectionShape(Parcel in) {
        roundness = in.readFloat();

        region = in.readParcelable(RectF.class.getClassLoader());
        shape = (ShapeType) in.readSerializable();
        mode = (PaintMode) in.readSerializable();
    }

    /**
     * Maps view to bitmap pixels using one scale taken from the widths. Example: a 2000 px wide
     * bitmap shown in a 500 px wide rect at left 100, top 50 gives scale 4, so view (150, 80)
     * becomes image (200, 120).
     */
    private void toImagePoint(PointF viewPoint) {
        RectF hostcrop = host.getImageRect();

        Bitmap source = host.getBitmap();
        float scaleFactor = source.getWidth() / hostcrop.width();

        viewPoint.x = (viewPoint.x - hostcrop.left) * scaleFactor;
        viewPoint.y = (viewPoint.y - hostcrop.top) * scaleFactor;
    }

    /**
     * Inverse of toImagePoint: image (200, 120) with scale 4 and rect origin (100, 50) maps back
     * to view (150, 80).
     */
    public final void toViewPoint(PointF imagePoint) {
        RectF hostcrop = host.getImageRect();

        Bitmap source = host.getBitmap();
        float scaleFactor = source.getWidth() / hostcrop.width();

        // add the cropper mLeft and mTop location in order to transform the crop bounds back to view space
        imagePoint.x = imagePoint.x / scaleFactor + hostcrop.left;
        imagePoint.y = imagePoint.y / scaleFactor + hostcrop.top;
    }

    /**
     * Applies the toViewPoint mapping to all four edges; it does not sort, so an unsorted region
     * gives an unsorted view rect.
     */
    public final void toViewRect(RectF imageRect, RectF viewRect) {
        RectF hostcrop = host.getImageRect();

        Bitmap source = host.getBitmap();
        float scaleFactor = source.getWidth() / hostcrop.width();

        // add the cropper mLeft and mTop location in order to transform the crop bounds back to view space
        float left = hostcrop.left;
        float top = hostcrop.top;

        viewRect.left = imageRect.left / scaleFactor + left;
        viewRect.top = imageRect.top / scaleFactor + top;
        viewRect.right = imageRect.right / scaleFactor + left;
        viewRect.bottom = imageRect.bottom / scaleFactor + top;
    }

    @Override
    public void onTouchClick(float x, float y) {
        // A tap with a region present commits it to the host.
        if (region != null) {
            commitShape();
        }
    }

    @Override
    public void onTouchDown(float x, float y) {
        touchPoint.set(x, y);
        toImagePoint(touchPoint);
        // Hit testing runs in image pixels, so touchPoint is converted first.
        activeHandle = hitTestHandle(touchPoint.x, touchPoint.y);
        lastX = anchorX = touchPoint.x;
        lastY = anchorY = touchPoint.y;
        // Each new gesture must pass the movement threshold again before it creates a region.
        creating = false;
    }

    @Override
    public void onTouchUp(float x, float y) {
        activeHandle = -1; // deactivate
        if (region != null) {
            // Sorting makes left < right and top < bottom after a creation drag toward the upper
            // left, which the handle math and hit tests rely on.
            region.sort();
        }
        host.invalidate();
    }

    @Override
    public void onTouchCancel(float x, float y) {

    }

    @Override
    public void onDrag(float x, float y) {
        if (region != null || activeHandle == OUTSIDE) {
            RectF hostcrop = host.getImageRect();
            Bitmap source = host.getBitmap();
            float scaleFactor = source.getWidth() / hostcrop.width();
            // minSize is in view pixels; multiplying by the scale keeps the limit constant on
            // screen (48 dp at scale 4 is 4 × 48 dp image pixels).
            float minSizeScaled = minSize * scaleFactor;

            float dx, dy;

            // copy the current touch point into the scratch xy
            touchPoint.set(x, y);
            toImagePoint(touchPoint);
            dx = touchPoint.x - lastX;
            dy = touchPoint.y - lastY;
            switch (activeHandle) {
                // Moves the whole region by the delta since the previous drag event.
                case INSIDE: // drag
                    region.offset(dx, dy);
                    break;
                // inset changes both sides, so the region resizes symmetrically about its center:
                // left 100, right 300, touch at 80 gives inset(-20) and bounds 80..320.
                case LEFT:
                    if (touchPoint.x < region.left) {
                        // condition: move outward, expand
                        region.inset(touchPoint.x - region.left, 0f);
                    } else {
                        // condition: move right, squeeze to width minimum
                        region.inset(touchPoint.x - region.left, 0f);
                        // If the width fell below the minimum, the negative half-difference widens
                        // it back: width 150 with minimum 192 insets by -21, giving 192.
                        region.inset(Math.min((region.width() - minSizeScaled) / 2, 0f), 0f);
                    }
                    break;
                // Same symmetric resize as LEFT on the vertical axis, with the same minimum height
                // clamp.
                case TOP:
                    if (touchPoint.y < region.top) {
                        region.inset(0f, touchPoint.y - region.top);
                    } else {
                        region.inset(0f, touchPoint.y - region.top);
                        region.inset(0, Math.min((region.height() - minSizeScaled) / 2f, 0f));
                    }
                    break;
                // Mirror of LEFT: dragging past the right edge grows both sides equally, dragging
                // inward shrinks them down to the minimum width.
                case RIGHT:
                    if (touchPoint.x > region.right) {
                        // condition: move outward, expand
                        region.inset(region.right - touchPoint.x, 0f);
                    } else {
                        // condition: move left, squeeze to width minimum
                        region.inset(region.right - touchPoint.x, 0f);
                        region.inset(Math.min((region.width() - minSizeScaled) / 2, 0f), 0f);
                    }
                    break;
                case BOTTOM:
                    if (touchPoint.y > region.bottom) {
                        // condition: move outward, expand
                        region.inset(0f, region.bottom - touchPoint.y);
                    } else {
                        // condition: move up, squeeze to height minimum
                        region.inset(0f, region.bottom - touchPoint.y);
                        region.inset(0, Math.min((region.height() - minSizeScaled) / 2f, 0f));
                    }
                    break;
                // Projects the drag onto the diagonal unit vector and grows both axes in
                // proportion, keeping the aspect ratio and center. Example: 400×300 gives eX 0.8,
                // eY 0.6; a drag of (10, 5) gives max 11 and inset(-8.8, -6.6), so the region
                // grows by 17.6×13.2 and stays 4:3.
                case BOTTOMRIGHT:
                    double theta = (float) Math.atan2(region.height(), region.width());
                    float eX = (float) Math.cos(theta);
                    float eY = (float) Math.sin(theta);
                    float max = eX * dx + eY * dy;
                    float minWidth, minHeight;
                    // Sets the minimum on the shorter side and derives the longer one from the
                    // ratio, so clamping keeps the aspect ratio.
                    if (region.width() < region.height()) {
                        minHeight = (float)(minSizeScaled * Math.tan(theta));
                        minWidth = minSizeScaled;
                    } else {
                        minWidth = (float)(minSizeScaled / Math.tan(theta));
                        minHeight = minSizeScaled;
                    }

                    // condition: only grow the region while the touch is beyond the resize icon
                    if (max > 0f && (touchPoint.x < region.right + iconOffsetX * scaleFactor ||
                            touchPoint.y < region.bottom + iconOffsetX * scaleFactor)) {
                        // Growth is allowed only once the touch lies past both the right and
                        // bottom edges plus the icon offset; shrinking (max ≤ 0) is always
                        // allowed.
                        max = 0f;
                    }

                    region.inset(-eX * max, -eY * max);
                    // Restores both sides to the ratio-preserving minimum, keeping the center.
                    if (region.width() < minWidth || region.height() < minHeight) {
                        region.inset((region.width() - minWidth) / 2, (region.height() - minHeight) / 2);
                    }
                    break;
                case OUTSIDE:
                    // if the current touch differs from the anchor by at least 5 view pixels, draw new shape
                    boolean conditionToCreateNew =
                            !creating &&
                                    Math.hypot(touchPoint.x - anchorX, touchPoint.y - anchorY) >= MIN_MOVEMENT * scaleFactor;
                    // At scale 4 the 5 view pixel threshold means 20 image pixels of travel from
                    // the press point.
                    if (conditionToCreateNew) {
                        // Starting a new shape first commits any existing non-empty region to the
                        // host.
                        if (region != null && !region.isEmpty()) {
                            commitShape();
                        }

                        anchorX = touchPoint.x;
                        anchorY = touchPoint.y;

                        region = new RectF(anchorX, anchorY, anchorX, anchorY);
                        creating = true;
                    } else if (creating) {
                        // Later drags stretch the region from the anchor to the finger, which can
                        // leave it unsorted until touch-up.
                        region.set(anchorX, anchorY, touchPoint.x, touchPoint.y);
                    }
                    break;
            }
            // Updated after every handle case so the next event's delta is relative to this one.
            lastX = touchPoint.x;
            lastY = touchPoint.y;
        }
        // Runs even when no region is being edited; redrawMask itself does nothing without a
        // region.
        redrawMask();
        host.invalidate();
    }

    public void onDetach() {

    }

    @Override
    public void onDraw(Canvas canvas) {
        if (region != null) {
            // draw rect in canvas
            toViewRect(region, scratchRect);
            // Sorting here lets drawOval and drawRect handle a region still unsorted during
            // creation.
            scratchRect.sort();

            if (shape == ShapeType.RECTANGLE) {
                canvas.drawRect(scratchRect, outlinePaint);
            } else {
                canvas.drawOval(scratchRect, outlinePaint);
            }
        }

        // draw circles:
        if (activeHandle != OUTSIDE && region != null) {
            // Four lens icons are centered on the edge midpoints, the same points hitTestHandle
            // checks for LEFT, RIGHT, TOP and BOTTOM.
            touchPoint.set(region.left, region.centerY());
            toViewPoint(touchPoint);
            canvas.drawBitmap(lensHandle,
                    touchPoint.x - lensHandle.getWidth() / 2f,
                    touchPoint.y - lensHandle.getHeight() / 2f,
                    bitmapPaint);

            touchPoint.set(region.right, region.centerY());
            toViewPoint(touchPoint);
            canvas.drawBitmap(lensHandle,
                    touchPoint.x - lensHandle.getWidth() / 2f,
                    touchPoint.y - lensHandle.getHeight() / 2f,
                    bitmapPaint);

            touchPoint.set(region.centerX(), region.top);
            toViewPoint(touchPoint);
            canvas.drawBitmap(lensHandle,
                    touchPoint.x - lensHandle.getWidth() / 2f,
                    touchPoint.y - lensHandle.getHeight() / 2f,
                    bitmapPaint);

            touchPoint.set(region.centerX(), region.bottom);
            toViewPoint(touchPoint);
            canvas.drawBitmap(lensHandle,
                    touchPoint.x - lensHandle.getWidth() / 2f,
                    touchPoint.y - lensHandle.getHeight() / 2f,
                    bitmapPaint);

            // draw aspect ratio icon near lower right vertex
            touchPoint.set(Math.max(region.left, region.right), Math.max(region.top, region.bottom));
            // Max picks the visual lower-right corner even when unsorted; the icon offset places
            // it beyond the corner, where hitTestHandle looks for BOTTOMRIGHT.
            toViewPoint(touchPoint);
            canvas.drawBitmap(aspectHandle,
                    touchPoint.x - aspectHandle.getWidth() / 2f + iconOffsetX,
                    touchPoint.y - aspectHandle.getHeight() / 2f + iconOffsetY,
                    bitmapPaint);
        }
    }

    /**
     * Commits the current region, if any, so ending the overlay does not drop a selection.
     */
    public void finish() {
        commitShape();
    }

    public final void commitShape() {
        if (region != null && !region.isEmpty()) {
            RectF buffer = new RectF(region);
            // inset region to fit roundness
            Rect rectBounds = new Rect();

            // Negative inset widens the shape by the blur radius so the blurred edge is covered.
            // Example: 300×200 at roundness 0.5 gives blur -10 and a 320×220 buffer.
            float blur = -(Math.min(Math.abs(region.width()), Math.abs(region.height())) * (1f - roundness) / 10f);
            buffer.inset(blur, blur);
            // roundOut rounds outward to whole pixels, so the integer bounds never cut into the
            // buffer.
            buffer.roundOut(rectBounds); // tell host to pass this shape
            host.applyShape(rectBounds, shape == ShapeType.RECTANGLE ? "rectangle" : "ellipse");
            // Clearing the region hides the outline and handles until a new region exists.
            region = null;
            host.invalidate();
        }
    }

    public void clearRegion() {
        region = null;
    }

    public void createDefaultRegion() {
        if (region == null && host.getBitmap() != null) {
            Bitmap source = host.getBitmap();
            float width = source.getWidth() / 2f;
            float height = source.getHeight() / 2f;
            // center region, with each side 1/3 of the smaller image dimension
            float dimen = Math.min(width, height) / 3f;

            // Centers a square on the bitmap: 1200×800 gives center (600, 400), dimen 400 / 3 ≈
            // 133.3, so bounds about 466.7..733.3 by 266.7..533.3.
            region = new RectF(width - dimen, height - dimen,
                    width + dimen, height + dimen);

            // Tells the host a region now exists; skipped when one already existed or the bitmap
            // is null.
            host.onRegionCreated();
        }
    }

    /**
     * Shrinks the shape by the blur on each side, then blurs it outward by the same radius, so the
     * soft edge ends near the region bounds. Example: 300×200 at roundness 0.5 gives blur 10 and a
     * 280×180 rect centered on the region.
     */
    public void redrawMask() {
        if (region != null && host.getBitmap() != null) {
            float width = Math.abs(region.width());
            float height = Math.abs(region.height());
            float blur = Math.min(width, height) * (1f - roundness) / 10f;
            // get basic rect size
            width -= 2 * blur;
            height -= 2 * blur;

            float centerX = region.centerX();
            float centerY = region.centerY();

            // BlurMaskFilter needs a positive radius, so a zero blur (roundness 1) removes the
            // filter instead.
            if (blur > 0f) {
                maskPaint.setMaskFilter(new BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL));
            } else {
                maskPaint.setMaskFilter(null);
            }

            maskRect.set(centerX - width / 2f, centerY - height / 2f,
                    centerX + width / 2f, centerY + height / 2f);

            Canvas maskCanvas = host.getMaskCanvas();

            // Clears the whole mask canvas first so earlier shapes do not remain.
            maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            if (shape == ShapeType.RECTANGLE) {
                maskCanvas.drawRect(maskRect, maskPaint);
            } else {
                maskCanvas.drawOval(maskRect, maskPaint);
            }
            host.onMaskChanged();
        }
    }

    /**
     * Tests handles in a fixed order — left, right, top, bottom, bottom-right icon, then inside —
     * and returns the first match, so overlapping slop circles on a small region favor earlier
     * handles.
     */
    public final int hitTestHandle(float imageX, float imageY) {
        // cc represents the distance from the touch to a handle
        double cc;
        if (region != null) {
            RectF hostcrop = host.getImageRect();
            Bitmap source = host.getBitmap();
            float scaleFactor = source.getWidth() / hostcrop.width();
            // touchSlop is in view pixels; 24 dp at scale 4 becomes a 96 dp radius in image
            // pixels.
            float touchSlopScaled = touchSlop * scaleFactor;

            // left handle
            cc = Math.hypot(imageX - region.left, imageY - region.centerY());
            if (cc <= touchSlopScaled) {
                return LEFT;
            }

            cc = Math.hypot(imageX - region.right, imageY - region.centerY());
            if (cc <= touchSlopScaled) {
                return RIGHT;
            }

            cc = Math.hypot(imageX - region.centerX(), imageY - region.top);
            if (cc <= touchSlopScaled) {
                return TOP;
            }

            cc = Math.hypot(imageX - region.centerX(), imageY - region.bottom);
            if (cc <= touchSlopScaled) {
                return BOTTOM;
            }

            // Uses the same offset from the lower-right corner that onDraw uses for the aspect
            // icon.
            cc = Math.hypot(imageX - region.right - iconOffsetX * scaleFactor,
                    imageY - region.bottom - iconOffsetY * scaleFactor);
            if (cc <= touchSlopScaled) {
                return BOTTOMRIGHT;
            }

            // special region inside, bubble handles excluded
            if (shape == ShapeType.ELLIPSE) {
                // The vertical offset is divided by the height-to-width ratio, and the distance is
                // compared with half the width; an empty region never counts as inside.
                float imageCenterX = region.centerX();
                float imageCenterY = region.centerY();
                if (!region.isEmpty()) {
                    float yradius = region.height() / region.width();
                    float xradius = region.width() / 2f;

                    if (Math.hypot(imageX - imageCenterX, (imageY - imageCenterY) / yradius) <= xradius) {
                        return INSIDE;
                    }
                }
            } else {
                // Rectangles use plain containment, edges included.
                if (region.contains(imageX, imageY)) {
                    return INSIDE;
                }
            }
        }
        // will not move the borders, disregard and draw a new shape instead
        return OUTSIDE;
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * Writes roundness, region, shape and mode in the order the Parcel constructor reads them;
     * changing one requires changing the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(roundness);

        dest.writeParcelable(region, flags);
        dest.writeSerializable(shape);
        dest.writeSerializable(mode);
    }

    /**
     * Must run before drawing or touch handling, including after restoring from a Parcel, since it
     * creates the paints, icons and scratch objects and resets activeHandle.
     */
    public void attachHost(ImageEditor host) {
        this.host = host;
        final Resources resources = AddTextApplication.getInstance().getResources();

        maskPaint = new Paint();
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setAntiAlias(true);
        maskPaint.setColor(Color.WHITE);

        outlinePaint = new Paint();
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setAntiAlias(true);
        outlinePaint.setColor(Color.WHITE);
        // A 1 dp stroke, converted to pixels so the outline width stays the same across screen
        // densities.
        outlinePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.getDisplayMetrics()));

        bitmapPaint = new Paint();
        bitmapPaint.setFilterBitmap(true);
        lensHandle = BitmapFactory.decodeResource(resources, AppResources.Drawable2.ic_lens_8dp);
        aspectHandle = BitmapFactory.decodeResource(resources, AppResources.Drawable2.ic_aspect_ratio_24dp);
        // touchSlop, iconOffsetX/Y and minSize are stored in view pixels and scaled into image
        // pixels where they are used.
        touchSlop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.getDisplayMetrics());
        iconOffsetX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.getDisplayMetrics());
        iconOffsetY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.getDisplayMetrics());
        minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, resources.getDisplayMetrics());

        touchPoint = new PointF();
        maskRect = new RectF();
        scratchRect = new RectF();

        activeHandle = -1;
    }

    public boolean hasRegion() {
        return region != null;
    }

    /**
     * Each setter redraws the mask at once so the host sees the change without a further touch.
     */
    public void setMode(PaintMode mode) {
        this.mode = mode;
        redrawMask();
    }

    public void setRoundness(float roundness) {
        this.roundness = roundness;
        redrawMask();
    }

    public void setShape(ShapeType shape) {
        this.shape = shape;
        redrawMask();
    }

    public PaintMode getMode() {
        return mode;
    }

    public float getRoundness() {
        return roundness;
    }

    public ShapeType getShape() {
        return shape;
    }

    /**
     * Rebuilds an instance through the Parcel constructor; the caller still has to call
     * attachHost.
     */
    public static final Creator<SelectionShape> CREATOR = new Creator<SelectionShape>() {
        @Override
        public SelectionShape createFromParcel(Parcel source) {
            return new SelectionShape(source);
        }

        @Override
        public SelectionShape[] newArray(int size) {
            return new SelectionShape[size];
        }
    };
}
