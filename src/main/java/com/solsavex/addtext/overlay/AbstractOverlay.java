/*
 * Base for items drawn over the canvas; createFromProjData dispatches to text, bitmap and SVG
 * subclasses. Each item is placed by an OverlayTransform that maps its local width-by-height box
 * into world coordinates. Touches pass through handleTouch to activeHandler, which updateHandler
 * switches between the body handler and a lazily created control handler depending on
 * controllable. State leaves three ways: through writeToParcel and the Parcel constructor in a
 * fixed field order, through saveToProjData and loadFromProjData for project files, and through
 * notifyChanged to the single changeListener. Every constructor calls initHandlers, so bodyHandler
 * and activeHandler exist before any touch or draw.
 */
package com.solsavex.addtext.overlay;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.MotionEvent;

import com.solsavex.addtext.transform.AbstractTransform;
import com.solsavex.addtext.transform.OverlayTransform;

import unnamed.BitmapProjData;
import unnamed.BodyHandler;
import unnamed.ControlHandler;
import unnamed.OverlayHandler;
import unnamed.OverlayProjData;
import unnamed.SvgProjData;
import unnamed.TextProjData;

public abstract class AbstractOverlay implements Parcelable {
    public interface OverlayListener {
        void onOverlayMoved(AbstractOverlay overlay);

        void onOverlayRotated(AbstractOverlay overlay);

        void onOverlayScaled(AbstractOverlay overlay);

        void onOverlayRemoved(AbstractOverlay overlay);

        void onOverlayTapped(AbstractOverlay overlay);

        void onTextOverlayTapped(TextOverlay textOverlay);

        void onOverlaySelectionChanged(AbstractOverlay overlay, boolean selected);
    }

    public interface OverlayChangeListener {
        void onOverlayChanged(AbstractOverlay overlay);
    }

    public OverlayTransform transform;

    public boolean interactive = false;
    public boolean selected = false;

    public boolean visible = false;
    public boolean fixedRatio = false;

    public boolean eventsBlocked = false;

    public String name;
    public boolean controllable;

    public OverlayChangeListener changeListener;

    public BodyHandler bodyHandler;
    public ControlHandler controlHandler;
    public OverlayHandler<? extends AbstractOverlay> activeHandler;
    public OverlayListener listener;

    /**
     * Scratch buffer that adjustToSize reuses to map the content center, so no array is allocated
     * per call.
     */
    public float[] centerPoint = new float[2];

    /**
     * Chooses the controlHandler operation that applyAction runs: 1 copy, 2 delete, 3 lock, 4
     * horizontal flip. Any other value does nothing.
     */
    public int actionType;
    public int orientation;
    public boolean keepRatio;

    public AbstractOverlay(String name) {
        this.name = name;
        initHandlers();
    }

    public AbstractOverlay(String name, OverlayTransform transform) {
        this.name = name;
        setTransform(transform);
        initHandlers();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Subclasses read their own
     * fields after this constructor returns, which matches their writeToParcel calling super
     * first. The transform goes through setTransform so it is linked back to this overlay.
     */
    public AbstractOverlay(String name, Parcel source) {
        this.name = name;
        this.transform = source.readParcelable(AbstractTransform.class.getClassLoader());
        setTransform(this.transform);
        interactive = source.readInt() == 1;
        selected = source.readInt() == 1;
        visible = source.readInt() == 1;
        fixedRatio = source.readInt() == 1;
        controllable = source.readInt() == 1;
        actionType = source.readInt();
        orientation = source.readInt();
        keepRatio = source.readInt() == 1;

        initHandlers();
    }

    /**
     * Makes a fresh body handler the active one; controlHandler is left unchanged and stays
     * inactive until updateHandler selects it.
     */
    public final void initHandlers() {
        bodyHandler = BodyHandler.create(this);
        activeHandler = bodyHandler;
    }

    public boolean isInteractive() {
        return interactive;
    }

    public boolean isHandling() {
        return activeHandler.isHandling();
    }

    public void notifyChanged() {
        if (changeListener != null) {
            changeListener.onOverlayChanged(this);
        }
    }

    /**
     * Passes the listener to whichever handlers already exist; updateHandler also gives it to any
     * control handler it creates later.
     */
    public void setListener(OverlayListener listener) {
        this.listener = listener;

        if (bodyHandler != null) {
            bodyHandler.setListener(listener);
        }
        if (controlHandler != null) {
            controlHandler.setListener(listener);
        }
    }

    public OverlayTransform getTransform() {
        return transform;
    }

    /**
     * The save/restore pair keeps this transform from affecting whatever is drawn next on the same
     * canvas.
     */
    public void drawWithTransform(Canvas canvas) {
        canvas.save();
        transform.applyTo(canvas);

        drawContent(canvas);
        canvas.restore();
    }

    public void setControllable(boolean controllable) {
        this.controllable = controllable;
    }

    public void setLocked(boolean locked) {
        fixedRatio = locked;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public AbstractOverlay copy() {
        throw new UnsupportedOperationException();
    }

    public BodyHandler getBodyHandler() {
        return bodyHandler;
    }

    public boolean isFixedRatio() {
        return keepRatio;
    }

    public ControlHandler getControlHandler() {
        return controlHandler;
    }

    public OverlayHandler<? extends AbstractOverlay> getActiveHandler() {
        return activeHandler;
    }

    abstract public void drawContent(Canvas canvas);

    @Override
    public int describeContents() {
        return 0;
    }

    public OverlayProjData toProjData() {
        return null;
    }

    /**
     * abs removes the sign left by flips, since animateFlipY makes scaleY negative; for example,
     * height 100, scaleY -0.5 and camera scaleY 2 give 100.
     */
    public float getWorldHeight() {
        return Math.abs(getHeight() * transform.getScaleY() * transform.getCamera().getScaleY());
    }

    public float getLocalHeight() {
        return Math.abs(getHeight() * transform.getScaleY());
    }

    public abstract float getWidth();

    public abstract float getHeight();

    public boolean isEditable() {
        return false;
    }

    public float getWorldWidth() {
        return Math.abs(getWidth() * transform.getScaleX() * transform.getCamera().getScaleX());
    }

    public float getLocalWidth() {
        return Math.abs(getWidth() * transform.getScaleX());
    }

    public boolean isSelected() {
        return selected;
    }

    public void refresh() {
        if (changeListener != null) {
            changeListener.onOverlayChanged(this);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.transform, flags);
        dest.writeInt(this.interactive ? 1 : 0);
        dest.writeInt(this.selected ? 1 : 0);
        dest.writeInt(this.visible ? 1 : 0);
        dest.writeInt(this.fixedRatio ? 1 : 0);
        dest.writeInt(this.controllable ? 1 : 0);
        dest.writeInt(this.actionType);
        dest.writeInt(this.orientation);
        dest.writeInt(this.keepRatio ? 1 : 0);
    }

    public boolean isControllable() {
        return controllable;
    }

    public boolean isLocked() {
        return fixedRatio;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * controlHandler is only created by updateHandler when controllable is true, so updateHandler
     * has to run before an action is applied.
     */
    public void applyAction() {
        switch (actionType) {
            case 1:
                controlHandler.performCopy();
                break;
            case 2:
                controlHandler.performDelete();
                break;
            case 3:
                controlHandler.performLock();
                break;
            case 4:
                controlHandler.performHorizontalFlip();
                break;
        }
    }

    /**
     * Same as drawWithTransform, except that it concatenates the transform's matrix directly
     * instead of calling applyTo.
     */
    public void drawTransformed(Canvas canvas) {
        canvas.save();
        canvas.concat(transform.getMatrix());
        drawContent(canvas);
        canvas.restore();
    }

    public void applyOrientation() {
        if (transform != null) {
            transform.rotate(orientation);
        }
    }


    /**
     * setOverlay links the transform back to this overlay, so a transform handed over from another
     * overlay, as copyFrom does, is relinked to the new owner.
     */
    public void setTransform(OverlayTransform transform) {
        this.transform = transform;
        if (this.transform != null) {
            this.transform.setOverlay(this);
        }
    }


    public void copyFrom(AbstractOverlay abstractOverlay) {
        setTransform(abstractOverlay.transform);
        this.interactive = abstractOverlay.interactive;
    }

    public boolean isCustomDrawn() {
        return false;
    }

    /**
     * A controllable overlay reuses its control handler and resets it rather than recreating it.
     * notifyChanged runs in both branches so observers see the handler switch.
     */
    public void updateHandler() {
        if (controllable) {
            if (controlHandler == null) {
                controlHandler = ControlHandler.create(this);
                controlHandler.setListener(listener);
            } else {
                controlHandler.reset();
            }
            activeHandler = controlHandler;
        } else {
            activeHandler = bodyHandler;
        }
        notifyChanged();
    }

    /**
     * With interactive off, only the content box counts as a hit. With it on, grabbing a handle of
     * the active handler also counts, even outside the box.
     */
    public boolean hitTest(float wx, float wy) {
        if (isInteractive()) {
            if (activeHandler == bodyHandler && bodyHandler != null)
                return containsPoint(wx, wy) || bodyHandler.findHandleAt(wx, wy) != null;
            else if (activeHandler == controlHandler && controlHandler != null)
                return containsPoint(wx, wy) || controlHandler.isHandleHit(wx, wy);

        }
        return containsPoint(wx, wy);
    }

    /**
     * Maps the world point through the inverse transform so that rotation, scale and flips are all
     * covered by a plain box test in local space; for example, a transform that only scales by 2
     * sends world (150, 40) to local (75, 20), which is inside a 100x50 box.
     */
    public boolean containsPoint(float worldX, float worldY) {
        float[] localPoints = {worldX, worldY};
        transform.invertPointsInPlace(localPoints);
        return localPoints[0] >= 0 && localPoints[0] <= getWidth() && localPoints[1] >= 0 && localPoints[1] <= getHeight();
    }

    /**
     * Records the name, the transform's snapshot and the selected, visible and fixedRatio flags;
     * subclasses add their own content on top.
     */
    public void saveToProjData(OverlayProjData bitmapProjData) {
        bitmapProjData.name = name;
        bitmapProjData.transformData = transform.snapshot();
        bitmapProjData.selected = selected;
        bitmapProjData.visible = visible;
        bitmapProjData.fixedRatio = fixedRatio;
    }

    /**
     * Picks the subclass from the runtime type of the project data; any other type yields null.
     */
    public static AbstractOverlay createFromProjData(OverlayProjData b, String s) {
        AbstractOverlay abstractOverlay = null;
        if (b instanceof TextProjData) {
            abstractOverlay = TextOverlay.createFromProjData(b, s, false);
        } else if (b instanceof BitmapProjData) {
            abstractOverlay = BitmapOverlay.createFromProjData(b, s);
        } else if (b instanceof SvgProjData) {
            abstractOverlay = SvgOverlay.fromData(b);
        }
        return abstractOverlay;
    }

    /**
     * Builds a new OverlayTransform from the stored data instead of reusing an existing one, and
     * links it through setTransform.
     */
    public void loadFromProjData(OverlayProjData b) {
        this.name = b.name;
        setTransform(new OverlayTransform(b.transformData));
        this.selected = b.selected;
        this.visible = b.visible;
        this.fixedRatio = b.fixedRatio;
    }

    /**
     * Notifies only on a real change, so repeated calls with the same state send no callback.
     */
    public void setSelected(boolean selected) {
        if (this.selected != selected) {
            this.selected = selected;
            notifyChanged();
        }
    }

    public void setChangeListener(OverlayChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setKeepRatio(boolean keepRatio) {
        this.keepRatio = keepRatio;
    }

    /**
     * Draws the active handler's graphics, not the content. It is skipped when the overlay is not
     * interactive or when a subclass reports custom drawing.
     */
    public void drawIfVisible(Canvas canvas) {
        if (isInteractive() && !isCustomDrawn()) {
            activeHandler.draw(canvas);
        }

    }

    /**
     * Animates scaleY from s to -s over 300 ms. Each frame passes the ratio of the new value to
     * the previous one to scaleVertical, so the steps compound to the target; with s = 2, going
     * from 2 to 1 passes 0.5, then going from 1 to -1 passes -1. A frame at exactly 0 is skipped,
     * which keeps prevScale from becoming 0 and the next ratio from dividing by it. endAction runs
     * on the frame whose value equals -s.
     */
    public void animateFlipY(Runnable endAction) {
        float scale = transform.getScaleY();
        ValueAnimator animator = ValueAnimator.ofFloat(scale, -scale);
        animator.setDuration(300);
        final float[] prevScale = {scale};
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            if (value == 0) {
                return;
            }
            float relativeScale = value / prevScale[0];
            transform.scaleVertical(relativeScale);
            prevScale[0] = value;
            notifyChanged();
            if (endAction != null && value == -scale) {
                endAction.run();
            }
        });
        animator.start();
    }

    /**
     * Unlike copyFrom, gives the target transform.duplicate() rather than this transform object,
     * and also carries over selected, visible and fixedRatio.
     */
    public void copyTo(AbstractOverlay out) {
        out.setTransform(this.transform.duplicate());
        out.interactive = this.interactive;

        out.selected = this.selected;

        out.visible = this.visible;
        out.fixedRatio = this.fixedRatio;
    }

    public void handleTouch(MotionEvent ev) {
        if (eventsBlocked) {
            return;
        }
        activeHandler.onTouch(ev);
    }

    /**
     * Horizontal counterpart of animateFlipY: it uses scaleX and scaleHorizontal with the same
     * ratio stepping and zero skip.
     */
    public void animateFlipX(Runnable endAction) {
        float scale = transform.getScaleX();
        ValueAnimator animator = ValueAnimator.ofFloat(scale, -scale);
        animator.setDuration(300);
        final float[] prevScale = {scale};
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            if (value == 0) {
                return;
            }
            float relativeScale = value / prevScale[0];
            transform.scaleHorizontal(relativeScale);
            prevScale[0] = value;
            notifyChanged();
            if (endAction != null && value == -scale) {
                endAction.run();
            }
        });
        animator.start();
    }

    /**
     * Moves the overlay so its center keeps the same relative position when the display size
     * changes, then scales it by the width ratio only. For example, going from 1000x500 to
     * 2000x1000 with the center at (100, 50) gives a new center of (200, 100), a translation of
     * (100, 50) and a scale of 2. The heights affect only the center, not the scale.
     */
    public void adjustToSize(int displayWidth, int displayHeight,
                             int distWidth, int distHeight) {
        float ratio = (float) distWidth / displayWidth;
        centerPoint[0] = getWidth() / 2.f;
        centerPoint[1] = getHeight() / 2.f;
        // mapPoints overwrites centerPoint with the world position of the content center.
        getTransform().getMatrix().mapPoints(centerPoint);
        float newCenterX = centerPoint[0] / displayWidth * distWidth;
        float newCenterY = centerPoint[1] / displayHeight * distHeight;

        getTransform().translate(newCenterX - centerPoint[0], newCenterY - centerPoint[1]);

        getTransform().scale(ratio, ratio);
    }
}
