/*
 * Draws the on-canvas controls around one editable item and turns touches on them into edits of
 * the item's PageMatrix or into action callbacks. onTouchEvent picks a HandleMode with hitTest
 * when the first finger goes down. On each move it runs the matching step: drag, wrap,
 * proportional or one-axis scale, rotate or pinch. On lift it fires delete, edit, copy or
 * save-style if the finger is still on the button it started on. After every event the current
 * points become the previous ones, so each move applies only the change since the last event. The
 * position methods share the startCoords, tempPoints and rotateMatrix scratch state: draw asks
 * them for anchors to translate the canvas to, and hitTest asks them for each drawable's visual
 * center.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import androidx.core.content.res.ResourcesCompat;

import com.solsavex.addtext.AddTextApplication;

/**
 * Extends HandleDrawer, whose host, listener, enabled, pressed and highlighted flags and
 * startCoords, endCoords, startPoint and endPoint scratch fields are used throughout without being
 * declared here.
 */
public class TransformHandles extends HandleDrawer {
    /**
     * Text size of both label paints, and also the vertical step between stacked label lines in
     * drawScaleLabel.
     */
    public static float labelTextSize = DialogUtils.dpToPx(24.0f);
    public static Paint strokePaint;
    public static Paint fillPaint;
    /**
     * Touch radius of the proportional scale handle; hitTest squares it, as it does every radius
     * here, and compares it with squared distances.
     */
    public final float scaleHandleRadius;
    /**
     * Larger touch radius for the proportional scale handle, used only for items narrower or
     * shorter than altOverlaySize.
     */
    public final float scaleHandleAltRadius;
    public final float rotateHandleRadius;
    public final float distortInsideRadius;
    public final float distortOutsideRadius;
    /**
     * Touch radius shared by the wrap handle, the left and top scale handles and every action
     * button.
     */
    public final float actionRadius;
    public final float wrapTouchWidth;
    /**
     * If either the total width or the total height is below this, hitTest treats the item as
     * small.
     */
    public final float altOverlaySize;
    /**
     * Intrinsic pixel sizes of the handle drawables; the position methods add half of one of these
     * to move from a drawing anchor to the drawable's visual center.
     */
    public final PointF propSize;
    public final PointF rotateSize;
    public final PointF vertSize;
    public final PointF horizSize;
    public final PointF deleteSize;
    public final PointF editSize;
    public final PointF copySize;
    /**
     * Set only for text items and null otherwise; it is read only on paths guarded by isTextItem.
     */
    public PointF saveStyleSize;
    public final PointF wrapSize;
    /**
     * When true, draw paints highlightDrawable behind the save-style button.
     */
    public boolean saveStyleHighlighted;
    /**
     * When true and onboarding is enabled, draw paints wrapHintHandle behind the wrap handle.
     */
    public boolean wrapHintVisible;
    /**
     * Gesture in progress; null means no handle is active, and setMode keeps the four flags below
     * in step with it.
     */
    public HandleMode activeMode;
    public boolean showPropScaleLabel;
    public boolean scaleLeftMode;
    public boolean scaleTopMode;
    public boolean rotateMode;
    /**
     * Id of the pointer that started the gesture; lifting that pointer ends the current mode.
     */
    public int activePointerId;
    /**
     * Hides the action buttons and also removes them from hit testing.
     */
    public boolean actionsHidden;
    public OnTransformListener actionListener;
    public OnMoveListener moveListener;
    public Drawable propScaleHandle;
    public Drawable vertScaleHandle;
    public Drawable horizScaleHandle;
    public Drawable rotateHandle;
    public Drawable deleteHandle;
    public Drawable editHandle;
    public Drawable copyHandle;
    public Drawable saveStyleHandle;
    public Drawable highlightDrawable;
    public Drawable wrapHandle;
    public Drawable wrapHintHandle;
    /**
     * Pointer positions from the previous event for up to two fingers; onTouchEvent overwrites
     * them with currentPoints after every event, so the move handlers work on per-event steps.
     */
    public PointF[] downPoints;
    /**
     * Pointer positions of the current event; slot 1 is updated only while more than one pointer
     * is down and otherwise keeps its last value.
     */
    public PointF[] currentPoints;
    public SnapGuides snapGuides;
    /**
     * Mirroring signs captured on the first scaleByDrag of a gesture, so the dragged corner stays
     * fixed until ACTION_UP or ACTION_CANCEL clears stateInitialized.
     */
    public float lastScaleX;
    public float lastScaleY;
    public boolean stateInitialized;
    /**
     * Scratch matrix reused by the position methods to rotate offsets back and by applyPinch for
     * its scale.
     */
    public Matrix rotateMatrix;
    public PointF startPoint2;
    public RotationHelper rotationHelper;
    public RotationHelper.Callback rotationListener;
    /**
     * Scratch for the item's center inside the position methods.
     */
    public final float[] tempPoints = new float[2];
    public final RectF tempRect = new RectF();
    /**
     * Set on ACTION_DOWN and cleared by a second finger, by cancel, or by a move in any drag,
     * wrap, scale or rotate mode. ACTION_UP fires an action button only while it is still set.
     */
    public boolean tapPending;

    /**
     * Touch target found by hitTest, which also names the gesture in progress.
     */
    public enum HandleMode {
        DRAG,
        WRAP_R,
        SCALE_PROP,
        SCALE_L,
        SCALE_T,
        ROTATE,
        PINCH,
        DELETE_ACTION,
        EDIT_ACTION,
        COPY_ACTION,
        SAVE_TEXT_STYLE_ACTION;

        /**
         * Scale modes, PINCH included; ACTION_UP reports them through onItemTapped.
         */
        public boolean isScale() {
            return this == SCALE_PROP || this == SCALE_L || this == SCALE_T || this == PINCH;
        }

        /**
         * True for every mode except the four action buttons, that is, the modes that move or
         * reshape the item.
         */
        public boolean isTransform() {
            return this != EDIT_ACTION && this != DELETE_ACTION && this != COPY_ACTION && this != SAVE_TEXT_STYLE_ACTION;
        }
    }

    public interface OnMoveListener {
        void onMoved();
    }

    public interface OnTransformListener {
        void onTransformed();
    }

    static {
        // Every label is drawn twice, first as a 1dp black stroke and then as white fill, so the
        // text reads on light and dark content alike.
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.BLACK);
        strokePaint.setStrokeWidth(DialogUtils.dpToPx(1.0f));
        strokePaint.setTextSize(labelTextSize);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);
        fillPaint.setTextSize(labelTextSize);
    }

    /**
     * super must set host before loadHandleDrawables runs, because isTextItem reads it to decide
     * whether the save-style drawables load.
     */
    public TransformHandles(EditableItem host) {
        super(host);
        this.downPoints = new PointF[2];
        this.currentPoints = new PointF[2];
        this.snapGuides = new SnapGuides();
        this.startPoint2 = new PointF();
        this.rotateMatrix = new Matrix();
        this.stateInitialized = false;
        Resources res = AddTextApplication.getInstance().getResources();
        // Must run before the size fields below, which read the drawables' intrinsic sizes.
        loadHandleDrawables(res);
        this.scaleHandleRadius = res.getDimension(AppResources.Dimens.handle_scale_handle_radius);
        this.scaleHandleAltRadius = res.getDimension(AppResources.Dimens.handle_scale_handle_alt_radius);
        this.rotateHandleRadius = res.getDimension(AppResources.Dimens.handle_rotate_handle_radius);
        this.distortInsideRadius = res.getDimension(AppResources.Dimens.handle_distort_handle_inside_radius);
        this.distortOutsideRadius = res.getDimension(AppResources.Dimens.handle_distort_handle_outside_radius);
        this.actionRadius = res.getDimension(AppResources.Dimens.handle_action_default_radius);
        this.wrapTouchWidth = res.getDimension(AppResources.Dimens.handle_wrap_touch_area_rect_width);
        this.altOverlaySize = res.getDimension(AppResources.Dimens.handle_alt_handling_overlay_size);
        this.propSize = new PointF(this.propScaleHandle.getIntrinsicWidth(), this.propScaleHandle.getIntrinsicHeight());
        this.rotateSize = new PointF(this.rotateHandle.getIntrinsicWidth(), this.rotateHandle.getIntrinsicHeight());
        this.vertSize = new PointF(this.vertScaleHandle.getIntrinsicWidth(), this.vertScaleHandle.getIntrinsicHeight());
        this.horizSize = new PointF(this.horizScaleHandle.getIntrinsicWidth(), this.horizScaleHandle.getIntrinsicHeight());
        this.deleteSize = new PointF(this.deleteHandle.getIntrinsicWidth(), this.deleteHandle.getIntrinsicHeight());
        this.editSize = new PointF(this.editHandle.getIntrinsicWidth(), this.editHandle.getIntrinsicHeight());
        this.copySize = new PointF(this.copyHandle.getIntrinsicWidth(), this.copyHandle.getIntrinsicHeight());
        // Non-text items load no save-style drawable, so saveStyleSize stays null for them.
        if (isTextItem()) {
            this.saveStyleSize = new PointF(this.saveStyleHandle.getIntrinsicWidth(), this.saveStyleHandle.getIntrinsicHeight());
        }
        this.wrapSize = new PointF(this.wrapHandle.getIntrinsicWidth(), this.wrapHandle.getIntrinsicHeight());
        this.downPoints[0] = new PointF();
        this.downPoints[1] = new PointF();
        this.currentPoints[0] = new PointF();
        this.currentPoints[1] = new PointF();
        this.rotationHelper = new RotationHelper();
        // The angle RotationHelper passes back is applied with rotateTo, replacing the item's
        // rotation, and then announced to the action listener.
        this.rotationListener = new RotationHelper.Callback() {
            @Override
            public void onRotated(float rotation) {
                TransformHandles.this.host.getTransform().rotateTo(rotation);
                if (TransformHandles.this.actionListener != null) {
                    TransformHandles.this.actionListener.onTransformed();
                }
            }
        };
    }

    public static TransformHandles create(EditableItem host) {
        return new TransformHandles(host);
    }

    /**
     * Used on ACTION_POINTER_UP to copy up to two pointers, other than the one being lifted, into
     * both point arrays. The fingers that stay down thus become the new baseline. With pointers at
     * indices 0, 1 and 2 and index 1 lifting, slots 0 and 1 receive pointers 0 and 2.
     */
    public final void recordPointers(MotionEvent e) {
        int pointNum = 0;
        for (int pointIndex = 0; pointIndex < e.getPointerCount() && pointNum < 2; pointIndex++) {
            if (pointIndex != e.getActionIndex()) {
                this.downPoints[pointNum].set(e.getX(pointIndex), e.getY(pointIndex));
                this.currentPoints[pointNum].set(this.downPoints[pointNum]);
                pointNum++;
            }
        }
    }

    /**
     * Proportional scale from the corner handle: projects the finger's latest step onto the
     * center-to-corner diagonal in view space and scales both axes by how far that stretches the
     * diagonal.
     */
    public final void scaleByDrag() {
        PageMatrix transform = this.host.getTransform();
        // startCoords is the item center and endCoords the corner under the proportional handle,
        // both in local coordinates until mapped.
        this.startCoords[0] = this.host.getWidth() / 2.0f;
        this.startCoords[1] = this.host.getHeight() / 2.0f;
        // Signs are sampled once per gesture; if either sign is zero, no branch below matches and
        // endCoords keeps whatever it last held.
        if (!this.stateInitialized) {
            this.lastScaleX = Geometry.sign(transform.getScaleX());
            this.lastScaleY = Geometry.sign(transform.getScaleY());
        }
        // The dragged corner is the one opposite the center, depending on mirroring
        if (this.lastScaleX > 0.0f && this.lastScaleY > 0.0f) {
            this.endCoords[0] = this.host.getWidth();
            this.endCoords[1] = this.host.getHeight();
        } else if (this.lastScaleX > 0.0f && this.lastScaleY < 0.0f) {
            this.endCoords[0] = this.host.getWidth();
            this.endCoords[1] = 0.0f;
        } else if (this.lastScaleX < 0.0f && this.lastScaleY > 0.0f) {
            this.endCoords[0] = 0.0f;
            this.endCoords[1] = this.host.getHeight();
        } else if (this.lastScaleX < 0.0f && this.lastScaleY < 0.0f) {
            this.endCoords[0] = 0.0f;
            this.endCoords[1] = 0.0f;
        }
        // Both points go through the item's matrix, so they are comparable with the touch points.
        transform.getMatrix().mapPoints(this.startCoords);
        transform.getMatrix().mapPoints(this.endCoords);
        // Angle of the finger's step minus the angle of the diagonal; Math.cos below treats these
        // values as radians.
        float progress = Geometry.angleBetween(this.downPoints[0], this.currentPoints[0]);
        float progressAngle = progress - Geometry.angleBetween(this.startCoords[0], this.startCoords[1], this.endCoords[0], this.endCoords[1]);
        float travelDistance = Math.abs(progressAngle);
        float distanceMoved = Geometry.distance(this.downPoints[0], this.currentPoints[0]);
        // The cosine is 1 for a step straight out along the diagonal, 0 across it and -1 for a
        // step back toward the center.
        float component = (float) Math.cos(travelDistance);
        float hypotenuse = Geometry.distanceCoords(this.startCoords[0], this.startCoords[1], this.endCoords[0], this.endCoords[1]);
        // Cubing keeps the sign but damps off-axis steps: at 45 degrees the weight is about 0.35
        // instead of 0.71. A 10 px step straight out along a 200 px diagonal gives (10 + 200) /
        // 200 = 1.05, and the same step inward gives 0.95.
        float scale = ((distanceMoved * component) * component) * component;
        float scale2 = (scale + hypotenuse) / hypotenuse;
        transform.scaleHorizontal(scale2);
        transform.scaleVertical(scale2);
        // A uniform result within about 1% of unity is snapped to exactly plus or minus one.
        clampScale(transform);
        this.stateInitialized = true;
    }

    /**
     * Loads every handle drawable and sets its bounds relative to an anchor at the origin, so draw
     * only has to translate the canvas to the anchor from the matching position method. Each box
     * lies on the outer side of its anchor: delete extends up and left, the proportional handle
     * down and right.
     */
    public final void loadHandleDrawables(Resources res) {
        this.propScaleHandle = ResourcesCompat.getDrawable(res, AppResources.Drawable2.ic_aspect_ratio_handle_24dp, null);
        if (this.propScaleHandle != null) {
            this.propScaleHandle.setBounds(0, 0, this.propScaleHandle.getIntrinsicWidth(), this.propScaleHandle.getIntrinsicHeight());
        }
        this.vertScaleHandle = ResourcesCompat.getDrawable(res, AppResources.Drawable2.ic_compare_arrows_vertical_handle_24dp, null);
        if (this.vertScaleHandle != null) {
            this.vertScaleHandle.setBounds((-this.vertScaleHandle.getIntrinsicWidth()) / 2, -this.vertScaleHandle.getIntrinsicHeight(), this.vertScaleHandle.getIntrinsicWidth() / 2, 0);
        }
        this.horizScaleHandle = ResourcesCompat.getDrawable(res, AppResources.Drawable2.ic_compare_arrows_horizontal_handle_24dp, null);
        if (this.horizScaleHandle != null) {
            this.horizScaleHandle.setBounds(-this.horizScaleHandle.getIntrinsicWidth(), (-this.horizScaleHandle.getIntrinsicHeight()) / 2, 0, this.horizScaleHandle.getIntrinsicHeight() / 2);
        }
        this.rotateHandle = ResourcesCompat.getDrawable(res, AppResources.Drawable2.ic_loop_handle_24dp, null);
        if (this.rotateHandle != null) {
            this.rotateHandle.setBounds(0, -this.rotateHandle.getIntrinsicHeight(), this.rotateHandle.getIntrinsicWidth(), 0);
        }
        this.deleteHandle = ResourcesCompat.getDrawable(res, AppResources.Drawable2.ic_close_handle_stroked_24dp, null);
        if (this.deleteHandle != null) {
            this.deleteHandle.setBounds(-this.deleteHandle.getIntrinsicWidth(), -this.deleteHandle.getIntrinsicHeight(), 0, 0);
        }
        this.editHandle = ResourcesCompat.getDrawable(res, AppResources.Drawable2.ic_outline_keyboard_24dp, null);
        if (this.editHandle != null) {
            this.editHandle.setBounds(-this.editHandle.getIntrinsicWidth(), 0, 0, this.editHandle.getIntrinsicHeight());
        }
        this.copyHandle = ResourcesCompat.getDrawable(res, AppResources.Drawable2.ic_content_copy_handle_24dp, null);
        if (this.copyHandle != null) {
            this.copyHandle.setBounds((-this.copyHandle.getIntrinsicWidth()) / 2, 0, this.copyHandle.getIntrinsicWidth() / 2, this.copyHandle.getIntrinsicHeight());
        }
        if (isTextItem()) {
            this.saveStyleHandle = ResourcesCompat.getDrawable(res, AppResources.Drawable2.ic_add_style_outline_handle_36x24dp, null);
            if (this.saveStyleHandle != null) {
                this.saveStyleHandle.setBounds((-this.saveStyleHandle.getIntrinsicWidth()) / 2, 0, this.saveStyleHandle.getIntrinsicWidth() / 2, this.saveStyleHandle.getIntrinsicHeight());
            }
            this.highlightDrawable = ColorUtils.loadDrawable(AddTextApplication.getInstance(), AppResources.Drawable2.oval_reddish);
            Drawable drawable = this.highlightDrawable;
            if (drawable != null) {
                // diff pads the highlight vertically by half the width-height gap on each side,
                // giving a square box around the save-style icon. A 36 by 24 icon gets diff 6 and
                // bounds from (-18, -6) to (18, 30).
                int diff = (this.saveStyleHandle.getIntrinsicWidth() - this.saveStyleHandle.getIntrinsicHeight()) / 2;
                this.highlightDrawable.setBounds((-this.saveStyleHandle.getIntrinsicWidth()) / 2, -diff, this.saveStyleHandle.getIntrinsicWidth() / 2, this.saveStyleHandle.getIntrinsicHeight() + diff);
            }
        }
        this.wrapHandle = ResourcesCompat.getDrawable(res, AppResources.Drawable2.ic_wrap_text_handle_24dp, null);
        if (this.wrapHandle != null) {
            this.wrapHandle.setBounds(0, (-this.wrapHandle.getIntrinsicHeight()) / 2, this.wrapHandle.getIntrinsicWidth(), this.wrapHandle.getIntrinsicHeight() / 2);
        }
        // The wrap hint shares the wrap handle's box, so it sits directly behind it.
        if (Onboarding.isOnboardingEnabled()) {
            this.wrapHintHandle = ColorUtils.loadDrawable(AddTextApplication.getInstance(), AppResources.Drawable2.oval_reddish);
            Drawable handle = this.wrapHintHandle;
            if (handle != null) {
                handle.setBounds(0, (-this.wrapHandle.getIntrinsicHeight()) / 2, this.wrapHandle.getIntrinsicWidth(), this.wrapHandle.getIntrinsicHeight() / 2);
            }
        }
    }

    /**
     * Rounds to whole percent and ignores the sign: 0.99 gives 99 and -1.01 gives 101, both inside
     * the open range 98..102, while 1.02 gives 102 and is outside.
     */
    public final boolean isNearUnitScale(float scale) {
        int scaleApprox = Math.abs(Math.round(100.0f * scale));
        return scaleApprox > 98 && scaleApprox < 102;
    }

    /**
     * Text items alone get the save-style button and the one-third copy position.
     */
    public final boolean isTextItem() {
        return this.host instanceof TextOverlay;
    }

    /**
     * Rotates by the angle the finger swept around the item's pivot since the last event. With the
     * pivot at (100, 100) in view coordinates, a step from (200, 100) to (100, 200) sweeps from 0
     * to 90 degrees, so 90 is handed to RotationHelper, which applies its result through
     * rotationListener.
     */
    public final void rotateByGesture(PageMatrix transform) {
        this.startCoords[0] = this.host.getTransform().getPivotX();
        this.startCoords[1] = this.host.getTransform().getPivotY();
        transform.getMatrix().mapPoints(this.startCoords);
        double lastAngle = Math.atan2(this.downPoints[0].y - this.startCoords[1], this.downPoints[0].x - this.startCoords[0]);
        float rotation = (float) Math.toDegrees(Math.atan2(this.currentPoints[0].y - this.startCoords[1], this.currentPoints[0].x - this.startCoords[0]) - lastAngle);
        this.rotationHelper.rotateBy(transform.getRotation(), rotation, this.rotationListener);
    }

    /**
     * Stores the mode and derives the drawing flags from it. PINCH sets both the proportional
     * label flag and rotateMode, and null clears every flag.
     */
    public final void setMode(HandleMode mode) {
        this.activeMode = mode;
        this.showPropScaleLabel = mode == HandleMode.SCALE_PROP || mode == HandleMode.PINCH;
        this.scaleLeftMode = mode == HandleMode.SCALE_L;
        this.scaleTopMode = mode == HandleMode.SCALE_T;
        this.rotateMode = mode == HandleMode.ROTATE || mode == HandleMode.PINCH;
    }

    public void setSaveStyleHighlighted(boolean value) {
        this.saveStyleHighlighted = value;
    }

    public void setWrapHintVisible(boolean value) {
        this.wrapHintVisible = value;
    }

    public void setActionListener(OnTransformListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setActionsHidden(boolean value) {
        this.actionsHidden = value;
    }

    public void setMoveListener(OnMoveListener listener) {
        this.moveListener = listener;
    }

    /**
     * Only a uniform scale is snapped. The factor sign/scale on each axis leaves exactly plus or
     * minus one, so mirroring is kept; scaleX 1.008 rounds to 101 and is brought back to 1.
     */
    public final void clampScale(PageMatrix transform) {
        if (transform.isUniformScale() && isNearUnitScale(transform.getScaleX())) {
            transform.scaleHorizontal(Geometry.sign(transform.getScaleX()) / transform.getScaleX());
            transform.scaleVertical(Geometry.sign(transform.getScaleY()) / transform.getScaleY());
        }
    }

    /**
     * Reports whether a touch has been recorded: currentPoints starts at (0, 0), and a touch
     * landing exactly on the origin also reads as none.
     */
    public boolean hasTouchPoint() {
        return this.currentPoints[0].x != 0.0f || this.currentPoints[0].y != 0.0f;
    }

    /**
     * Wrap handle drag for text only. Both points go through the item's mapPoint, and the
     * horizontal difference goes to resizeWidth, so each move widens or narrows the text box by
     * that step.
     */
    public final void applyWrapMove() {
        if (!(this.host instanceof TextOverlay)) {
            return;
        }
        PageMatrix transform = this.host.getTransform();
        transform.mapPoint(this.startPoint, this.downPoints[0]);
        transform.mapPoint(this.endPoint, this.currentPoints[0]);
        float dx = this.endPoint.x - this.startPoint.x;
        ((TextOverlay) this.host).resizeWidth(dx);
        // Onboarding.initialized is static, so the analytics event is logged at most once while it
        // stays set.
        if (Onboarding.isOnboardingEnabled() && !Onboarding.initialized) {
            Onboarding.initialized = true;
            AnalyticsEvents.logEvent("a_guideTextWrapHintHandleMove");
        }
        // Called on every wrap move, after the width change.
        OnMoveListener onMoveListener = this.moveListener;
        if (onMoveListener != null) {
            onMoveListener.onMoved();
        }
    }

    /**
     * Wrapping is offered only for text that is not rich; both draw and hitTest check this.
     */
    public final boolean canWrap() {
        EditableItem editableItem = this.host;
        return (editableItem instanceof TextOverlay) && !((TextOverlay) editableItem).isRich();
    }

    /**
     * Draws nothing while disabled. drawHandle runs before the canvas is rotated. Every handle is
     * then drawn in a canvas rotated about the item's center, each inside its own save/restore so
     * one translation never leaks into the next.
     */
    @Override
    public void draw(Canvas c) {
        if (!this.enabled) {
            return;
        }
        c.save();
        drawHandle(c);
        Bounds.getCenter(this.host, this.startCoords);
        // Rotating the canvas lets the drawable bounds set in loadHandleDrawables follow the
        // item's orientation without rotating each icon separately.
        c.rotate(this.host.getTransform().getRotation(), this.startCoords[0], this.startCoords[1]);
        if (!this.actionsHidden) {
            c.save();
            positionDeleteHandle(this.startCoords, true);
            c.translate(this.startCoords[0], this.startCoords[1]);
            this.deleteHandle.draw(c);
            c.restore();
            if (this.host.canEdit()) {
                c.save();
                positionEditHandle(this.startCoords, true);
                c.translate(this.startCoords[0], this.startCoords[1]);
                this.editHandle.draw(c);
                c.restore();
            }
            c.save();
            positionCopyHandle(this.startCoords, true);
            c.translate(this.startCoords[0], this.startCoords[1]);
            this.copyHandle.draw(c);
            c.restore();
            if (isTextItem()) {
                c.save();
                positionSaveStyleHandle(this.startCoords, true);
                c.translate(this.startCoords[0], this.startCoords[1]);
                // The highlight is drawn first so it sits behind the save-style icon.
                if (this.saveStyleHighlighted) {
                    this.highlightDrawable.draw(c);
                }
                this.saveStyleHandle.draw(c);
                c.restore();
            }
        }
        // Locked items show only the action buttons, matching hitTest, which skips the transform
        // handles when locked.
        if (!this.host.isLocked()) {
            c.save();
            positionRotateHandle(this.startCoords, true);
            c.translate(this.startCoords[0], this.startCoords[1]);
            this.rotateHandle.draw(c);
            c.restore();
            c.save();
            positionPropHandle(this.startCoords, true);
            c.translate(this.startCoords[0], this.startCoords[1]);
            this.propScaleHandle.draw(c);
            c.restore();
            if (canWrap()) {
                c.save();
                positionWrapHandle(this.startCoords, true);
                c.translate(this.startCoords[0], this.startCoords[1]);
                if (Onboarding.isOnboardingEnabled() && this.wrapHintVisible) {
                    this.wrapHintHandle.draw(c);
                }
                this.wrapHandle.draw(c);
                c.restore();
            }
            c.save();
            positionVertHandle(this.startCoords, true);
            c.translate(this.startCoords[0], this.startCoords[1]);
            this.vertScaleHandle.draw(c);
            c.restore();
            c.save();
            positionHorizHandle(this.startCoords, true);
            c.translate(this.startCoords[0], this.startCoords[1]);
            this.horizScaleHandle.draw(c);
            c.restore();
            // Scale labels appear only for text and bitmap items; for them, drawScaleLabel adds
            // the rotation line itself during PINCH. For other items a PINCH shows only the
            // rotation label.
            if ((this.showPropScaleLabel || this.scaleLeftMode || this.scaleTopMode) && ((this.host instanceof TextOverlay) || (this.host instanceof BitmapOverlay))) {
                c.save();
                positionLabel(this.startCoords);
                c.translate(this.startCoords[0], this.startCoords[1]);
                drawScaleLabel(c);
                c.restore();
            } else if (this.rotateMode) {
                c.save();
                positionLabel(this.startCoords);
                c.translate(this.startCoords[0], this.startCoords[1]);
                drawRotationLabel(c, 0.0f);
                c.restore();
            }
        }
        c.restore();
    }

    /**
     * Routes one touch event. ACTION_DOWN chooses the mode and ACTION_MOVE applies it.
     * Second-finger events switch to or from PINCH, and ACTION_UP or ACTION_CANCEL report and
     * reset. pressed is cleared on entry and set again by each branch that keeps a gesture active.
     */
    @Override
    public void onTouchEvent(MotionEvent event) {
        this.pressed = false;
        PageMatrix transform = this.host.getTransform();
        // Pointer index 0 always feeds slot 0; slot 1 is filled only when another pointer is down.
        this.currentPoints[0].set(event.getX(0), event.getY(0));
        this.highlighted = true;
        if (event.getPointerCount() > 1) {
            this.currentPoints[1].set(event.getX(1), event.getY(1));
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A double tap starts no mode; the gesture stays idle unless a second finger later
                // triggers PINCH.
                if (checkDoubleTap()) {
                    setMode(null);
                } else {
                    setMode(hitTest(this.currentPoints[0].x, this.currentPoints[0].y));
                }
                Logger.log("handle", "activeGesture=" + this.activeMode);
                // On ACTION_DOWN index 0 is the only pointer, so this records the finger that owns
                // the gesture.
                this.activePointerId = event.getPointerId(0);
                this.pressed = this.activeMode != null;
                this.startPoint2.set(this.currentPoints[0]);
                this.tapPending = true;
                // Only transform modes report a selection change; an action button waits for
                // ACTION_UP.
                if (this.activeMode != null && this.activeMode.isTransform() && this.listener != null) {
                    this.listener.onItemSelectionChanged(this.host);
                    break;
                }
                break;
            case MotionEvent.ACTION_UP:
                // An action fires only for a tap that was not interrupted and ends over the same
                // handle it began on, so sliding off a button cancels it. COPY_ACTION is reported
                // through onItemMoved.
                if (this.tapPending && this.listener != null && this.activeMode != null && this.activeMode == hitTest(this.currentPoints[0].x, this.currentPoints[0].y)) {
                    switch (this.activeMode) {
                        case DELETE_ACTION:
                            this.listener.onItemDeleted(this.host);
                            break;
                        case EDIT_ACTION:
                            this.listener.onItemEdited(this.host);
                            break;
                        case COPY_ACTION:
                            this.listener.onItemMoved(this.host);
                            break;
                        case SAVE_TEXT_STYLE_ACTION:
                            // The cast holds because hitTest returns SAVE_TEXT_STYLE_ACTION only
                            // when the host is a TextOverlay.
                            this.listener.onTextEdited((TextOverlay) this.host);
                            break;
                    }
                }
                if (this.activeMode != null && this.listener != null) {
                    if (this.activeMode.isTransform()) {
                        // The flag tells the listener whether the finished drag was a wrap resize.
                        this.listener.onItemDragStateChanged(this.host, this.activeMode == HandleMode.WRAP_R);
                    }
                    // Every scale mode, pinch included, also reports a tap when lifted.
                    if (this.activeMode.isScale()) {
                        this.listener.onItemTapped(this.host);
                    }
                }
                // Clears all per-gesture state, including the corner signs used by scaleByDrag and
                // the guide state in snapGuides.
                GridSettings.reset();
                this.pressed = false;
                this.stateInitialized = false;
                setMode(null);
                this.snapGuides.clear();
                break;
            // ACTION_CANCEL. Ends the gesture without firing any action.
            case MotionEvent.ACTION_CANCEL:
                if (this.activeMode != null && this.activeMode.isTransform() && this.listener != null) {
                    this.listener.onItemDragStateChanged(this.host, this.activeMode == HandleMode.WRAP_R);
                }
                GridSettings.reset();
                this.pressed = false;
                this.stateInitialized = false;
                // Unlike ACTION_UP, cancel clears tapPending explicitly.
                this.tapPending = false;
                setMode(null);
                this.snapGuides.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves with no mode only clear pressed.
                if (this.activeMode != null) {
                    switch (this.activeMode) {
                        case DRAG:
                            // Offsets are measured from the previous event, not from the first
                            // touch, because downPoints is refreshed at the end of every event.
                            float xOffset = this.currentPoints[0].x - this.downPoints[0].x;
                            float yOffset = this.currentPoints[0].y - this.downPoints[0].y;
                            // With grid snapping on, the grid moves the item. Otherwise
                            // SnapGuideLines moves it, and snapGuides keeps guide state until
                            // ACTION_UP.
                            if (GridSettings.isSnapEnabled()) {
                                GridSettings.moveItem(this.host, xOffset, yOffset);
                            } else {
                                SnapGuideLines.snapTransform(this.host, xOffset, yOffset, this.currentPoints[0].x, this.currentPoints[0].y, this.snapGuides);
                            }
                            this.pressed = true;
                            this.tapPending = false;
                            break;
                        case WRAP_R:
                            applyWrapMove();
                            this.pressed = true;
                            this.tapPending = false;
                            break;
                        case SCALE_PROP:
                            scaleByDrag();
                            this.pressed = true;
                            this.tapPending = false;
                            break;
                        case SCALE_L:
                        case SCALE_T:
                            scaleFromDrag(this.activeMode);
                            this.pressed = true;
                            this.tapPending = false;
                            break;
                        case ROTATE:
                            rotateByGesture(transform);
                            this.pressed = true;
                            this.tapPending = false;
                            break;
                        case PINCH:
                            // PINCH leaves tapPending alone; it only starts after
                            // ACTION_POINTER_DOWN, which already cleared it.
                            applyPinch();
                            this.pressed = true;
                            break;
                        // Action buttons ignore movement and keep tapPending, so lifting back over
                        // the button still fires it.
                        default:
                            this.pressed = false;
                            break;
                    }
                } else {
                    this.pressed = false;
                    break;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                this.tapPending = false;
                // A second finger ends any tap and resets rotationHelper before the finger pair
                // starts rotating.
                this.rotationHelper.reset();
                // PINCH starts when either finger is on anything hitTest recognizes except the
                // rotate handle. A second finger anywhere therefore turns a drag into a pinch
                // while the first finger is still inside the item. If both fingers miss, or hit
                // only the rotate handle, the mode is kept.
                if (this.activeMode != HandleMode.PINCH) {
                    HandleMode secondMode = hitTest(this.currentPoints[1].x, this.currentPoints[1].y);
                    HandleMode firstMode = hitTest(this.currentPoints[0].x, this.currentPoints[0].y);
                    boolean secondOnHandle = secondMode != null && secondMode != HandleMode.ROTATE;
                    boolean firstOnHandle = firstMode != null && firstMode != HandleMode.ROTATE;
                    if (secondOnHandle || firstOnHandle) {
                        setMode(HandleMode.PINCH);
                    }
                }
                this.pressed = this.activeMode != null;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The remaining fingers become the baseline before the hit tests below, which read
                // currentPoints.
                recordPointers(event);
                // Lifting the finger that began the gesture ends its mode; the branches below may
                // still pick PINCH again when two or more fingers stay down.
                if (this.activePointerId == event.getPointerId(event.getActionIndex())) {
                    setMode(null);
                }
                // The pointer count still includes the lifting pointer, so 2 means one finger
                // stays: a pinch falls back to DRAG if that finger hit-tests as DRAG, and every
                // other mode ends.
                if (event.getPointerCount() == 2) {
                    if (this.activeMode == HandleMode.PINCH) {
                        if (hitTest(this.currentPoints[0].x, this.currentPoints[0].y) == HandleMode.DRAG) {
                            setMode(HandleMode.DRAG);
                        } else {
                            setMode(null);
                        }
                    } else {
                        setMode(null);
                    }
                } else if (hitTest(this.currentPoints[0].x, this.currentPoints[0].y) != HandleMode.DRAG) {
                    if (hitTest(this.currentPoints[1].x, this.currentPoints[1].y) == HandleMode.DRAG) {
                        setMode(HandleMode.PINCH);
                    } else {
                        setMode(null);
                    }
                } else {
                    setMode(HandleMode.PINCH);
                }
                // The listener hears a tap on every finger lift that leaves other fingers down.
                if (this.listener != null) {
                    this.listener.onItemTapped(this.host);
                }
                this.pressed = this.activeMode != null;
                break;
        }
        // Makes the current points the baseline for the next event; after recordPointers this
        // rewrites the values it just set.
        this.downPoints[0].set(this.currentPoints[0]);
        this.downPoints[1].set(this.currentPoints[1]);
    }

    /**
     * Anchor of the copy button on the bottom edge: at one third of the width for text items,
     * leaving two thirds for the save-style button, or at the middle otherwise.
     */
    public final void positionCopyHandle(float[] out, boolean mapToView) {
        PageMatrix transform = this.host.getTransform();
        float scaleYSign = Geometry.sign(transform.getScaleY());
        if (isTextItem()) {
            out[0] = this.host.getWidth() / 3.0f;
        } else {
            out[0] = this.host.getWidth() / 2.0f;
        }
        // When scaleY is negative, the anchor moves up from the local bottom edge by copySize.y
        // divided by the scaled height.
        if (scaleYSign > 0.0f) {
            out[1] = this.host.getHeight();
        } else {
            float adjustVert = this.copySize.y / transform.getScaledHeight();
            out[1] = this.host.getHeight() - adjustVert;
        }
        // With mapToView the local anchor is mapped for drawing and returned. Otherwise the point
        // goes through the item's matrix with its rotation undone about the center, is shifted
        // along screen axes to the drawable's visual center, and is rotated back with
        // rotateMatrix. The result is the point hitTest measures from.
        if (mapToView) {
            Bounds.mapToView(this.host, out);
            return;
        }
        Bounds.getCenter(this.host, this.tempPoints);
        Matrix matrix = transform.getMatrix();
        matrix.postRotate(-transform.getRotation(), this.tempPoints[0], this.tempPoints[1]);
        matrix.mapPoints(out);
        // The copy icon hangs below its anchor, so its center is half its height lower.
        out[1] = out[1] + (this.copySize.y / 2.0f);
        this.rotateMatrix.setRotate(transform.getRotation(), this.tempPoints[0], this.tempPoints[1]);
        this.rotateMatrix.mapPoints(out);
    }

    /**
     * Anchor of the delete button: the local corner that shows as top-left once mirroring on
     * either axis is applied. With scaleX negative, local x equal to the width lands on the left.
     */
    public final void positionDeleteHandle(float[] out, boolean mapToView) {
        PageMatrix transform = this.host.getTransform();
        float scaleXSign = Geometry.sign(transform.getScaleX());
        float scaleYSign = Geometry.sign(transform.getScaleY());
        if (scaleXSign > 0.0f && scaleYSign > 0.0f) {
            out[0] = 0.0f;
            out[1] = 0.0f;
        } else if (scaleXSign > 0.0f && scaleYSign < 0.0f) {
            out[0] = 0.0f;
            out[1] = this.host.getHeight();
        } else if (scaleXSign < 0.0f && scaleYSign > 0.0f) {
            out[0] = this.host.getWidth();
            out[1] = 0.0f;
        } else if (scaleXSign < 0.0f && scaleYSign < 0.0f) {
            out[0] = this.host.getWidth();
            out[1] = this.host.getHeight();
        }
        if (mapToView) {
            Bounds.mapToView(this.host, out);
            return;
        }
        Bounds.getCenter(this.host, this.tempPoints);
        Matrix matrix = transform.getMatrix();
        matrix.postRotate(-transform.getRotation(), this.tempPoints[0], this.tempPoints[1]);
        matrix.mapPoints(out);
        // The delete icon extends up and left of its anchor, so its center is half its size
        // further up and left.
        out[0] = out[0] + ((-this.deleteSize.x) / 2.0f);
        out[1] = out[1] + ((-this.deleteSize.y) / 2.0f);
        this.rotateMatrix.setRotate(transform.getRotation(), this.tempPoints[0], this.tempPoints[1]);
        this.rotateMatrix.mapPoints(out);
    }

    /**
     * Anchor of the edit button at the corner that shows as bottom-left after mirroring, below the
     * delete button.
     */
    public final void positionEditHandle(float[] out, boolean mapToView) {
        PageMatrix transform = this.host.getTransform();
        float scaleXSign = Geometry.sign(transform.getScaleX());
        float scaleYSign = Geometry.sign(transform.getScaleY());
        if (scaleXSign > 0.0f && scaleYSign > 0.0f) {
            out[0] = 0.0f;
            out[1] = this.host.getHeight();
        } else if (scaleXSign > 0.0f && scaleYSign < 0.0f) {
            out[0] = 0.0f;
            out[1] = 0.0f;
        } else if (scaleXSign < 0.0f && scaleYSign > 0.0f) {
            out[0] = this.host.getWidth();
            out[1] = this.host.getHeight();
        } else if (scaleXSign < 0.0f && scaleYSign < 0.0f) {
            out[0] = this.host.getWidth();
            out[1] = 0.0f;
        }
        if (mapToView) {
            Bounds.mapToView(this.host, out);
            return;
        }
        Bounds.getCenter(this.host, this.tempPoints);
        Matrix matrix = transform.getMatrix();
        matrix.postRotate(-transform.getRotation(), this.tempPoints[0], this.tempPoints[1]);
        matrix.mapPoints(out);
        // The edit icon extends left and down from its anchor.
        out[0] = out[0] + ((-this.editSize.x) / 2.0f);
        out[1] = out[1] + (this.editSize.y / 2.0f);
        this.rotateMatrix.setRotate(transform.getRotation(), this.tempPoints[0], this.tempPoints[1]);
        this.rotateMatrix.mapPoints(out);
    }

    /**
     * Anchor of the horizontal one-axis scale handle at the middle of the left edge; when mirrored
     * it moves in by horizSize.x divided by the scaled width.
     */
    public final void positionHorizHandle(float[] out, boolean mapToView) {
        PageMatrix transform = this.host.getTransform();
        float scaleXSign = Geometry.sign(transform.getScaleX());
        out[1] = this.host.getHeight() / 2.0f;
        if (scaleXSign > 0.0f) {
            out[0] = 0.0f;
        } else {
            float adjustHoriz = this.horizSize.x / transform.getScaledWidth();
            out[0] = adjustHoriz + 0.0f;
        }
        if (mapToView) {
            Bounds.mapToView(this.host, out);
            return;
        }
        Bounds.getCenter(this.host, this.tempPoints);
        Matrix matrix = transform.getMatrix();
        matrix.postRotate(-transform.getRotation(), this.tempPoints[0], this.tempPoints[1]);
        matrix.mapPoints(out);
        // The icon extends left of its anchor, so its center is half its width further left.
        out[0] = out[0] - (this.horizSize.x / 2.0f);
        this.rotateMatrix.setRotate(transform.getRotation(), this.tempPoints[0], this.tempPoints[1]);
        this.rotateMatrix.mapPoints(out);
    }

    /**
     * Label anchor, centered horizontally and always mapped for drawing, since labels are never
     * hit-tested.
     */
    public final void positionLabel(float[] out) {
        PageMatrix transform = this.host.getTransform();
        float scaleYSign = Geometry.sign(transform.getScaleY());
        out[0] = this.host.getWidth() / 2.0f;
        // Place the label above the vertical scale handle
        float adjustVert = this.vertSize.y / transform.getScaledHeight();
        // The offset is 1.5 times the handle's height term; when mirrored vertically, the same
        // offset is measured from the local bottom edge instead.
        float labelOffset = adjustVert + (adjustVert / 2.0f);
        if (scaleYSign > 0.0f) {
            out[1] = 0.0f - labelOffset;
        } else {
            out[1] = (0.0f - labelOffset) + this.host.getHeight();
        }
        Bounds.mapToView(this.host, out);
    }

    /**
     * Anchor of the proportional scale handle at the corner that shows as bottom-right after
     * mirroring; scaleByDrag picks the same corner for its diagonal.
     */
    public final void positionPropHandle(float[] out, boolean mapToView) {
        PageMatrix transform = this.host.getTransform();
        float scaleXSign = Geometry.sign(transform.getScaleX());
        float scaleYSign = Geometry.sign(transform.getScaleY());
        if (scaleXSign > 0.0f && scaleYSign > 0.0f) {
            out[0] = this.host.getWidth();
            out[1] = this.host.getHeight();
        } else if (scaleXSign > 0.0f && scaleYSign < 0.0f) {
            out[0] = this.host.getWidth();
            out[1] = 0.0f;
        } else if (scaleXSign < 0.0f && scaleYSign > 0.0f) {
            out[0] = 0.0f;
            out[1] = this.host.getHeight();
        } else if (scaleXSign < 0.0f && scaleYSign < 0.0f) {
            out[0] = 0.0f;
            out[1] = 0.0f;
        }
        if (mapToView) {
            Bounds.mapToView(this.host, out);
            return;
        }
        Bounds.getCenter(this.host, this.tempPoints);
        Matrix matrix = transform.getMatrix();
        matrix.postRotate(-transform.getRotation(), this.tempPoints[0], this.tempPoints[1]);
        matrix.mapPoints(out);
        // The proportional icon extends down and right of its anchor.
        out[0] = out[0] + (this.propSize.x / 2.0f);
        out[1] = out[1] + (this.propSize.y / 2.0f);
        this.rotateMatrix.setRotate(transform.getRotation(), this.tempPoints[0], this.tempPoints[1]);
        this.rotateMatrix.mapPoints(out);
    }

    /**
     * Anchor of the rotate handle at the corner that shows as top-right after mirroring; its icon
     * extends up and right.
     */
    public final void positionRotateHandle(float[] out, boolean mapToView) {
        PageMatrix transform = this.host.getTransform();
        float scaleXSign = Geometry.sign(transform.getScaleX());
        float scaleYSign = Geometry.sign(transform.getScaleY());
        if (scaleXSign > 0.0f && scaleYSign > 0.0f) {
            out[0] = this.host.getWidth();
            out[1] = 0.0f;
        } else if (scaleXSign > 0.0f && scaleYSign < 0.0f) {
            out[0] = this.host.getWidth();
            out[1] = this.host.getHeight();
        } else if (scaleXSign < 0.0f && scaleYSign > 0.0f) {
            out[0] = 0.0f;
            out[1] = 0.0f;
        } else if (scaleXSign < 0.0f && scaleYSign < 0.0f) {
            out[0] = 0.0f;
            out[1] = this.host.getHeight();
        }
        if (mapToView) {
            Bounds.mapToView(this.host, out);
            return;
        }
        Bounds.getCenter(this.host, this.tempPoints);
        Matrix matrix = transform.getMatrix();
        matrix.postRotate(-transform.getRotation(), this.tempPoints[0], this.tempPoints[1]);
        matrix.mapPoints(out);
        out[0] = out[0] + (this.rotateSize.x / 2.0f);
        out[1] = out[1] + ((-this.rotateSize.y) / 2.0f);
        this.rotateMatrix.setRotate(transform.getRotation(), this.tempPoints[0], this.tempPoints[1]);
        this.rotateMatrix.mapPoints(out);
    }

    /**
     * Save-style anchor at two thirds of the width on the bottom edge, with the same vertical rule
     * as the copy button. It is called only for text items, whose saveStyleSize is set.
     */
    public final void positionSaveStyleHandle(float[] out, boolean mapToView) {
        PageMatrix transform = this.host.getTransform();
        float scaleYSign = Geometry.sign(transform.getScaleY());
        out[0] = (this.host.getWidth() * 2.0f) / 3.0f;
        if (scaleYSign > 0.0f) {
            out[1] = this.host.getHeight();
        } else {
            float adjustVert = this.saveStyleSize.y / transform.getScaledHeight();
            out[1] = this.host.getHeight() - adjustVert;
        }
        if (mapToView) {
            Bounds.mapToView(this.host, out);
            return;
        }
        Bounds.getCenter(this.host, this.tempPoints);
        Matrix matrix = transform.getMatrix();
        matrix.postRotate(-transform.getRotation(), this.tempPoints[0], this.tempPoints[1]);
        matrix.mapPoints(out);
        out[1] = out[1] + (this.saveStyleSize.y / 2.0f);
        this.rotateMatrix.setRotate(transform.getRotation(), this.tempPoints[0], this.tempPoints[1]);
        this.rotateMatrix.mapPoints(out);
    }

    /**
     * Anchor of the vertical one-axis scale handle at the middle of the top edge. When mirrored it
     * moves down by vertSize.y divided by the scaled height, and its icon extends upward from the
     * anchor.
     */
    public final void positionVertHandle(float[] out, boolean mapToView) {
        PageMatrix transform = this.host.getTransform();
        float scaleYSign = Geometry.sign(transform.getScaleY());
        out[0] = this.host.getWidth() / 2.0f;
        if (scaleYSign > 0.0f) {
            out[1] = 0.0f;
        } else {
            float adjustVert = this.vertSize.y / transform.getScaledHeight();
            out[1] = adjustVert + 0.0f;
        }
        if (mapToView) {
            Bounds.mapToView(this.host, out);
            return;
        }
        Bounds.getCenter(this.host, this.tempPoints);
        Matrix matrix = transform.getMatrix();
        matrix.postRotate(-transform.getRotation(), this.tempPoints[0], this.tempPoints[1]);
        matrix.mapPoints(out);
        out[1] = out[1] - (this.vertSize.y / 2.0f);
        this.rotateMatrix.setRotate(transform.getRotation(), this.tempPoints[0], this.tempPoints[1]);
        this.rotateMatrix.mapPoints(out);
    }

    /**
     * Anchor of the wrap handle at the middle of the right edge. When mirrored it moves in by
     * wrapSize.x divided by the scaled width, and its icon extends right of the anchor.
     */
    public final void positionWrapHandle(float[] out, boolean mapToView) {
        PageMatrix transform = this.host.getTransform();
        float scaleXSign = Geometry.sign(transform.getScaleX());
        out[1] = this.host.getHeight() / 2.0f;
        if (scaleXSign > 0.0f) {
            out[0] = this.host.getWidth();
        } else {
            float adjustHoriz = this.wrapSize.x / transform.getScaledWidth();
            out[0] = this.host.getWidth() - adjustHoriz;
        }
        if (mapToView) {
            Bounds.mapToView(this.host, out);
            return;
        }
        Bounds.getCenter(this.host, this.tempPoints);
        Matrix matrix = transform.getMatrix();
        matrix.postRotate(-transform.getRotation(), this.tempPoints[0], this.tempPoints[1]);
        matrix.mapPoints(out);
        out[0] = out[0] + (this.wrapSize.x / 2.0f);
        this.rotateMatrix.setRotate(transform.getRotation(), this.tempPoints[0], this.tempPoints[1]);
        this.rotateMatrix.mapPoints(out);
    }

    /**
     * Draws the rotation in degrees, centered on x = 0 with its baseline at top, stroke first and
     * fill over it.
     */
    public final void drawRotationLabel(Canvas c, float top) {
        String label = this.host.getTransform().getRotationDegrees() + "\u00b0";
        float x = (-strokePaint.measureText(label)) / 2.0f;
        c.drawText(label, x, top, strokePaint);
        c.drawText(label, x, top, fillPaint);
    }

    /**
     * Scale labels in whole percent: scaleX 1.234 shows 123%. Baselines sit at 0 and one
     * labelTextSize above it, centered on the anchor.
     */
    public final void drawScaleLabel(Canvas c) {
        int scaleX = Math.round(this.host.getTransform().getScaleX() * 100.0f);
        int scaleY = Math.round(this.host.getTransform().getScaleY() * 100.0f);
        if (this.showPropScaleLabel) {
            // A uniform scale needs one figure; during PINCH the rotation goes on the line above
            // it.
            if (this.host.getTransform().isUniformScale()) {
                String label = scaleX + "%";
                float x = (-strokePaint.measureText(label)) / 2.0f;
                c.drawText(label, x, 0.0f, strokePaint);
                c.drawText(label, x, 0.0f, fillPaint);
                if (this.rotateMode) {
                    drawRotationLabel(c, -labelTextSize);
                    return;
                }
                return;
            }
            String labelX = "X: " + scaleX + "%";
            String labelY = "Y: " + scaleY + "%";
            // Both lines start at the left edge of the wider label, since min picks the more
            // negative start; widths 80 and 60 both start at -40.
            float x2 = Math.min((-strokePaint.measureText(labelX)) / 2.0f, (-strokePaint.measureText(labelY)) / 2.0f);
            c.drawText(labelX, x2, -labelTextSize, strokePaint);
            c.drawText(labelX, x2, -labelTextSize, fillPaint);
            c.drawText(labelY, x2, 0.0f, strokePaint);
            c.drawText(labelY, x2, 0.0f, fillPaint);
        } else if (this.scaleLeftMode) {
            String label2 = "X: " + scaleX + "%";
            float x3 = (-strokePaint.measureText(label2)) / 2.0f;
            c.drawText(label2, x3, 0.0f, strokePaint);
            c.drawText(label2, x3, 0.0f, fillPaint);
        } else if (this.scaleTopMode) {
            String label3 = "Y: " + scaleY + "%";
            float x4 = (-strokePaint.measureText(label3)) / 2.0f;
            c.drawText(label3, x4, 0.0f, strokePaint);
            c.drawText(label3, x4, 0.0f, fillPaint);
        }
    }

    /**
     * Returns the handle under a view-space point, or null; checks run in a fixed order and the
     * first match wins. For unlocked, enabled items, wrap and the proportional, left and top scale
     * handles are tried before the item body and rotate after it, so an overlapping handle beats
     * dragging except rotate. Action buttons are tried last and are the only targets on locked
     * items.
     */
    public HandleMode hitTest(float x, float y) {
        float radiusSquared = this.actionRadius * this.actionRadius;
        if (!this.host.isLocked()) {
            float scaleRadiusSquared = this.scaleHandleRadius * this.scaleHandleRadius;
            float radiusSquared2 = this.scaleHandleAltRadius * this.scaleHandleAltRadius;
            float radiusSquared3 = this.rotateHandleRadius * this.rotateHandleRadius;
            boolean inside = this.host.containsPoint(x, y);
            // Small items: dragging takes precedence and the scale handle gets a larger touch area
            if (this.host.getTotalWidth() < this.altOverlaySize || this.host.getTotalHeight() < this.altOverlaySize) {
                if (inside) {
                    return HandleMode.DRAG;
                }
                // If neither small-item test hits, the regular checks below still run.
                positionPropHandle(this.startCoords, false);
                if (Geometry.distanceSquared(this.startCoords[0], this.startCoords[1], x, y) <= radiusSquared2) {
                    return HandleMode.SCALE_PROP;
                }
            }
            // A disabled item reports only DRAG for touches inside it and never reaches the action
            // buttons.
            if (this.enabled) {
                if (canWrap()) {
                    positionWrapHandle(this.startCoords, false);
                    if (Geometry.distanceSquared(this.startCoords[0], this.startCoords[1], x, y) <= radiusSquared) {
                        return HandleMode.WRAP_R;
                    }
                }
                positionPropHandle(this.startCoords, false);
                if (Geometry.distanceSquared(this.startCoords[0], this.startCoords[1], x, y) <= scaleRadiusSquared) {
                    return HandleMode.SCALE_PROP;
                }
                positionHorizHandle(this.startCoords, false);
                if (Geometry.distanceSquared(this.startCoords[0], this.startCoords[1], x, y) <= radiusSquared) {
                    return HandleMode.SCALE_L;
                }
                positionVertHandle(this.startCoords, false);
                if (Geometry.distanceSquared(this.startCoords[0], this.startCoords[1], x, y) <= radiusSquared) {
                    return HandleMode.SCALE_T;
                }
                if (inside) {
                    return HandleMode.DRAG;
                }
                // Rotate is tested after the body, so where its circle overlaps the item, dragging
                // wins.
                positionRotateHandle(this.startCoords, false);
                if (Geometry.distanceSquared(this.startCoords[0], this.startCoords[1], x, y) <= radiusSquared3) {
                    return HandleMode.ROTATE;
                }
            } else if (inside) {
                return HandleMode.DRAG;
            } else {
                return null;
            }
        }
        // Reached for locked items, and for enabled items when no transform target matched; hidden
        // actions go straight to null.
        if (!this.actionsHidden) {
            positionDeleteHandle(this.startCoords, false);
            if (Geometry.distanceSquared(this.startCoords[0], this.startCoords[1], x, y) <= radiusSquared) {
                return HandleMode.DELETE_ACTION;
            }
            // The edit position is computed even when editing is not allowed, but only an editable
            // host can return EDIT_ACTION.
            positionEditHandle(this.startCoords, false);
            if (this.host.canEdit() && Geometry.distanceSquared(this.startCoords[0], this.startCoords[1], x, y) <= radiusSquared) {
                return HandleMode.EDIT_ACTION;
            }
            positionCopyHandle(this.startCoords, false);
            if (Geometry.distanceSquared(this.startCoords[0], this.startCoords[1], x, y) <= radiusSquared) {
                return HandleMode.COPY_ACTION;
            }
            if (isTextItem()) {
                positionSaveStyleHandle(this.startCoords, false);
                if (Geometry.distanceSquared(this.startCoords[0], this.startCoords[1], x, y) <= radiusSquared) {
                    return HandleMode.SAVE_TEXT_STYLE_ACTION;
                }
            }
        }
        return null;
    }

    /**
     * One-axis scale from the top or left handle. The step since the last event is taken from both
     * points converted with the item's mapPoint, doubled, and turned into a factor against the
     * item's size. With height 100 and a step of 5 toward smaller y, SCALE_T scales by (5 * 2 +
     * 100) / 100 = 1.1; the opposite step gives 0.9.
     */
    public final void scaleFromDrag(HandleMode activeGesture) {
        PageMatrix transform = this.host.getTransform();
        transform.mapPoint(this.startPoint, this.downPoints[0]);
        transform.mapPoint(this.endPoint, this.currentPoints[0]);
        switch (activeGesture) {
            case SCALE_T:
                transform.scaleVertical(((this.startPoint.y - this.endPoint.y) * 2.0f + this.host.getHeight()) / this.host.getHeight());
                // Unlike clampScale, this snaps one axis on its own, whatever the other axis
                // holds.
                if (isNearUnitScale(transform.getScaleY())) {
                    transform.scaleVertical(Geometry.sign(transform.getScaleY()) / transform.getScaleY());
                    return;
                }
                return;
            case SCALE_L:
                transform.scaleHorizontal(((this.startPoint.x - this.endPoint.x) * 2.0f + this.host.getWidth()) / this.host.getWidth());
                if (isNearUnitScale(transform.getScaleX())) {
                    transform.scaleHorizontal(Geometry.sign(transform.getScaleX()) / transform.getScaleX());
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Two-finger step: scales both axes by the ratio of the finger spacing now to the spacing at
     * the last event, and rotates by the change in the angle of the line between the fingers.
     * Fingers moving from 100 px apart to 110 px apart give a factor of 1.1.
     */
    public final void applyPinch() {
        PageMatrix transform = this.host.getTransform();
        float distance = Geometry.distance(this.downPoints[0], this.downPoints[1]);
        float distance2 = Geometry.distance(this.currentPoints[0], this.currentPoints[1]);
        this.startPoint.set((this.downPoints[0].x + this.downPoints[1].x) / 2.0f, (this.downPoints[0].y + this.downPoints[1].y) / 2.0f);
        this.endPoint.set((this.currentPoints[0].x + this.currentPoints[1].x) / 2.0f, (this.currentPoints[0].y + this.currentPoints[1].y) / 2.0f);
        // A zero previous spacing is replaced by 1 as the divisor.
        float scale = distance2 / (distance == 0.0f ? 1.0f : distance);
        transform.scaleHorizontal(scale);
        transform.scaleVertical(scale);
        // The snap to exactly plus or minus one applies here as in the proportional drag.
        clampScale(transform);
        this.rotateMatrix.setScale(scale, scale, this.startPoint.x, this.startPoint.y);
        this.startCoords[0] = transform.getPivotX();
        this.startCoords[1] = transform.getPivotY();
        this.rotateMatrix.mapPoints(this.endCoords, this.startCoords);
        // Angle of the line from the second finger to the first, before and after; a line turning
        // from 0 to 10 degrees hands 10 to RotationHelper.
        double lastAngle = Math.atan2(this.downPoints[0].y - this.downPoints[1].y, this.downPoints[0].x - this.downPoints[1].x);
        float rotation = (float) Math.toDegrees(Math.atan2(this.currentPoints[0].y - this.currentPoints[1].y, this.currentPoints[0].x - this.currentPoints[1].x) - lastAngle);
        this.rotationHelper.rotateBy(transform.getRotation(), rotation, this.rotationListener);
    }
}
