package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.MotionEvent;

/**
 * Base of the items laid over the background: TextOverlay, BitmapOverlay and StrokeItem. The
 * PageMatrix places the content, whose local bounds are width by height. Touch goes to the active
 * handler, which is the TransformHandles frame unless a tool installs another one. type is the
 * "type" string of the saved layer ("TEXT", "BITMAP", "VS").
 */
public abstract class EditableItem implements Parcelable {

    public interface ItemListener {
        void onItemTapped(EditableItem item);

        void onItemDragStateChanged(EditableItem item, boolean inProgress);

        void onItemSelectionChanged(EditableItem item);

        void onItemMoved(EditableItem item);

        void onItemEdited(EditableItem item);

        void onItemDeleted(EditableItem item);

        void onTextEdited(TextOverlay overlay);
    }

    public interface ItemChangeListener {
        void onItemUpdated(EditableItem item);
    }

    /**
     * State of an item while its text is typed in the add-text panel.
     */
    public static class EditState {
        public boolean editing;
        public boolean sizeFixed;

        public void setEditing(boolean editing) {
            this.editing = editing;
        }

        public boolean isSizeFixed() {
            return sizeFixed;
        }
    }

    public final String type;
    public PageMatrix transform;

    public boolean selected;
    public boolean hidden;
    public boolean locked;
    public boolean enabled = true;
    public boolean hardwareAccelerated;

    public ItemListener itemListener;
    public ItemChangeListener changeListener;

    public TransformHandles defaultHandler;
    public HandleDrawer activeHandler;
    public TransformTool altHandler;
    /**
     * The perspective corners a copy carries until its handler is made; null for none.
     */
    public float[] copiedCorners;
    public boolean perspectiveMode;
    public final EditState editState = new EditState();

    public EditableItem(String type) {
        this.type = type;
        initHandlers();
    }

    public EditableItem(String type, PageMatrix transform) {
        this.type = type;
        this.transform = transform;
        initHandlers();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Subclasses read their own
     * fields after this constructor returns. The transform comes back without its canvas, which
     * EditorState.attachElement sets again.
     */
    public EditableItem(String type, Parcel in) {
        this.type = type;
        this.transform = in.readParcelable(PageMatrix.class.getClassLoader());
        selected = in.readInt() == 1;
        hidden = in.readInt() == 1;
        locked = in.readInt() == 1;
        enabled = in.readInt() == 1;
        initHandlers();
    }

    /**
     * Final because constructors call it. The handles start as the active handler.
     */
    public final void initHandlers() {
        defaultHandler = TransformHandles.create(this);
        defaultHandler.setListener(itemListener);
        activeHandler = defaultHandler;
    }

    /**
     * Builds the live item for a saved layer, choosing the class by its "type". Returns null for
     * a type with no loader, and when an image layer fails to load.
     */
    public static EditableItem createItem(Layer layer, String projectName) {
        if (layer instanceof TextLayer) {
            return TextOverlay.fromProject(layer, projectName, false);
        } else if (layer instanceof BitmapLayer) {
            return BitmapOverlay.createFromProjData(layer, projectName);
        } else if (layer instanceof VsLayer) {
            return StrokeItem.createFromState(layer);
        }
        return null;
    }

    public abstract float getWidth();

    public abstract float getHeight();

    public abstract void drawContent(Canvas canvas);

    public abstract EditableItem copy();

    public abstract Layer toState();

    public String getType() {
        return type;
    }

    public PageMatrix getTransform() {
        return transform;
    }

    public void setTransform(PageMatrix transform) {
        this.transform = transform;
    }

    /**
     * Width and height on screen, after the item and canvas scales.
     */
    public float getTotalWidth() {
        return Math.abs(getWidth() * transform.getScaledWidth());
    }

    public float getTotalHeight() {
        return Math.abs(getHeight() * transform.getScaledHeight());
    }

    public float getScaledWidth() {
        return Math.abs(getWidth() * transform.getScaleX());
    }

    public float getScaledHeight() {
        return Math.abs(getHeight() * transform.getScaleY());
    }

    public TransformHandles getDefaultHandler() {
        return defaultHandler;
    }

    public HandleDrawer getActiveHandler() {
        return activeHandler;
    }

    /**
     * A null handler puts the handles back.
     */
    public void setActiveHandler(HandleDrawer handler) {
        activeHandler = handler != null ? handler : defaultHandler;
        activeHandler.setListener(itemListener);
        notifyChanged();
    }

    public EditState getEditState() {
        return editState;
    }

    public void setItemListener(ItemListener listener) {
        this.itemListener = listener;
        defaultHandler.setListener(listener);
        if (activeHandler != defaultHandler) {
            activeHandler.setListener(listener);
        }
    }

    public void setChangeListener(ItemChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void notifyChanged() {
        if (changeListener != null) {
            changeListener.onItemUpdated(this);
        }
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        if (this.selected != selected) {
            this.selected = selected;
            notifyChanged();
        }
    }

    /**
     * A hidden item is neither drawn nor touched.
     */
    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        notifyChanged();
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        notifyChanged();
    }

    /**
     * True when the item is flipped on one axis, so its scales have opposite signs.
     */
    public boolean isMirrored() {
        return transform.getScaleX() * transform.getScaleY() < 0;
    }

    /**
     * The perspective tool's handler, made on first use; it keeps the item's corners while other
     * tools are shown.
     */
    public TransformTool getAltHandler() {
        if (altHandler == null) {
            altHandler = new TransformTool(this);
            altHandler.setListener(itemListener);
        }
        return altHandler;
    }

    public boolean isPerspectiveMode() {
        return perspectiveMode;
    }

    /**
     * Takes effect on the next updateHandler.
     */
    public void setPerspectiveMode(boolean perspectiveMode) {
        this.perspectiveMode = perspectiveMode;
    }

    /**
     * The corners of the perspective tool take the touches in perspective mode, the handles
     * otherwise.
     */
    public void updateHandler() {
        setActiveHandler(perspectiveMode ? getAltHandler() : defaultHandler);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * An item with nothing to show, like a text without characters, reports true.
     */
    public boolean isFixed() {
        return false;
    }

    public boolean canEdit() {
        return false;
    }

    public void setHardwareAccelerated(boolean hardwareAccelerated) {
        this.hardwareAccelerated = hardwareAccelerated;
    }

    /**
     * Maps the point into local space. The bounds [0, width] by [0, height] are inclusive.
     */
    public boolean containsPoint(float x, float y) {
        float[] localPoints = {x, y};
        transform.mapPointsInPlace(localPoints);
        return localPoints[0] >= 0 && localPoints[0] <= getWidth() && localPoints[1] >= 0 && localPoints[1] <= getHeight();
    }

    /**
     * True on the body and on any of the handles around it.
     */
    public boolean containsTouch(float x, float y) {
        return containsPoint(x, y) || defaultHandler.hitTest(x, y) != null;
    }

    public boolean isHandlerActive() {
        return activeHandler.getPressed();
    }

    public void handleTouch(MotionEvent event) {
        activeHandler.onTouchEvent(event);
    }

    public void drawHandles(Canvas canvas) {
        activeHandler.draw(canvas);
    }

    /**
     * Draws through the combined page and canvas matrix, for the editor view.
     */
    public void drawWithTransform(Canvas canvas) {
        canvas.save();
        transform.applyToCanvas(canvas);
        if (altHandler != null) {
            canvas.concat(altHandler.getMatrix());
        }
        drawContent(canvas);
        canvas.restore();
    }

    /**
     * Draws through the page matrix alone, in background pixels, for renders and saving.
     */
    public void drawTransformed(Canvas canvas) {
        canvas.save();
        canvas.concat(transform.matrix);
        if (altHandler != null) {
            canvas.concat(altHandler.getMatrix());
        }
        drawContent(canvas);
        canvas.restore();
    }

    /**
     * Moves the item centre proportionally into the new background size, then scales uniformly
     * by the width ratio. 1000x500 to 2000x1000 with centre (250,100) gives centre (500,200) and
     * scale 2.
     */
    public void fitToBounds(int oldWidth, int oldHeight, int newWidth, int newHeight) {
        float ratio = (float) newWidth / oldWidth;
        float[] center = {getWidth() / 2.f, getHeight() / 2.f};
        transform.matrix.mapPoints(center);
        transform.translateBy(center[0] / oldWidth * newWidth - center[0], center[1] / oldHeight * newHeight - center[1]);
        transform.scale(ratio, ratio);
    }

    /**
     * Takes the source's transform values and flags; this item keeps its own transform object.
     */
    public void copyFrom(EditableItem item) {
        if (this.transform == null) {
            // A fresh item, such as the layers list's icon copy, gets a transform of its own.
            this.transform = item.transform.copy();
        } else {
            this.transform.copyFrom(item.transform);
        }
        this.hidden = item.hidden;
        this.locked = item.locked;
        float[] corners = item.altHandler != null ? item.altHandler.corners : item.copiedCorners;
        if (corners != null) {
            System.arraycopy(corners, 0, getAltHandler().corners, 0, 8);
            altHandler.update();
        } else if (altHandler != null) {
            altHandler.reset();
        }
    }

    /**
     * Duplicates the transform, so the copy moves independently of this item.
     */
    public void copyTo(EditableItem out) {
        out.transform = this.transform.copy();
        out.transform.setPageSize(out);
        out.selected = this.selected;
        out.hidden = this.hidden;
        out.locked = this.locked;
        out.enabled = this.enabled;
        // The copy may have no size yet, so it keeps the corners and makes its handler later.
        out.copiedCorners = altHandler != null ? altHandler.corners.clone() : copiedCorners;
    }

    /**
     * Animates the horizontal scale from s to -s over 300 ms. Each frame applies the ratio to the
     * previous value, skipping a zero frame, which would divide by zero next. endAction runs on
     * the frame that delivers -s.
     */
    public void flipHorizontally(Runnable endAction) {
        animateFlip(true, endAction);
    }

    public void flipVertically(Runnable endAction) {
        animateFlip(false, endAction);
    }

    public final void animateFlip(boolean horizontal, Runnable endAction) {
        float scale = horizontal ? transform.getScaleX() : transform.getScaleY();
        ValueAnimator animator = ValueAnimator.ofFloat(scale, -scale);
        animator.setDuration(300);
        final float[] prevScale = {scale};
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            if (value == 0) {
                return;
            }
            float relativeScale = value / prevScale[0];
            if (horizontal) {
                transform.scaleHorizontal(relativeScale);
            } else {
                transform.scaleVertical(relativeScale);
            }
            prevScale[0] = value;
            notifyChanged();
            if (endAction != null && value == -scale) {
                endAction.run();
            }
        });
        animator.start();
    }

    /**
     * Writes the fields every layer shares; subclasses add their own in toState.
     */
    public void saveState(Layer layer) {
        layer.type = type;
        layer.matrix = transform.snapshot();
        layer.selected = selected;
        layer.hidden = hidden;
        layer.locked = locked;
    }

    public void restoreState(Layer layer) {
        if (layer.matrix != null) {
            setTransform(new PageMatrix(layer.matrix));
        }
        selected = layer.selected;
        hidden = layer.hidden;
        locked = layer.locked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(transform, flags);
        dest.writeInt(selected ? 1 : 0);
        dest.writeInt(hidden ? 1 : 0);
        dest.writeInt(locked ? 1 : 0);
        dest.writeInt(enabled ? 1 : 0);
    }
}
