/*
 * Holds one editor document: a background image, an ordered list of overlay items, the current
 * selection and a few view flags, and keeps the editor view, layers panel and undo history in step
 * with them. Backgrounds arrive from file paths, URLs, colors, gradients, bitmaps, saved projects
 * or a saved Bundle, and these routes lead into applyBackground or restoreBackgroundState. Both
 * set the canvas bounds from the background size and start an async transparency check. Item
 * changes go through insertElement, removeElementAndNotify and applySelection, which mark the
 * state dirty, notify listeners and call the Refresher to redraw. renderScaled flattens the
 * background and visible overlays into a bitmap and caches it until setDirty clears the cache. The
 * inner handler classes route item gestures and selection changes back to the activity's panels
 * and history.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.solsavex.addtext.AddTextApplication;
import com.solsavex.addtext.bg.BgProjData;
import com.solsavex.addtext.bg.BgTools;
import com.solsavex.addtext.ui.editor.EditorActivity;
import com.solsavex.addtext.ui.editor.TextStyles;
import com.solsavex.addtext.ui.editor.TextToolsPanel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class EditorState {
    public EditorActivity activity;
    /**
     * Set to true by insertElement and removeElementAndNotify; setDirty also drops the cached
     * renders.
     */
    public boolean dirty;
    /**
     * View transform of the page; its bounds follow the background size, and each new item's
     * PageMatrix is built around it.
     */
    public ImageTransform canvas = new ImageTransform();
    public BgTools bgTools;
    /**
     * Three states: null while the async check is pending, then the check's result; saveState
     * writes it only when it is non-null.
     */
    public Boolean backgroundHasTransparency = null;
    public boolean backgroundPinned = false;
    public boolean panMode = false;
    public MediaItem background;
    /**
     * At most one item; applySelection keeps every overlay's own selected flag in line with this
     * field.
     */
    public EditableItem selected;
    /**
     * Cached render at scale 1 from renderScaled; only nulled, never recycled, by
     * clearCachedBitmaps.
     */
    public Bitmap fullBitmap = null;
    /**
     * One cached slot shared by every scale other than 1; renderScaled returns it whenever it is
     * set, whatever scale is asked for.
     */
    public Bitmap scaledBitmap = null;
    public String projectName;
    /**
     * Drawing order: index 0 is drawn first (bottom) and the last item ends up on top; layers
     * panel positions are inserted at the same indexes.
     */
    public ArrayList overlays = new ArrayList();
    public boolean saveDialogPngHint;
    /**
     * Only setSolidBackground sets this to true, and only for pure white; applyBackground resets
     * it to false on every background change.
     */
    public boolean backgroundColorIsWhite;
    /**
     * These four handler instances are inner classes, so they reach this state's activity and
     * fields.
     */
    public Refresher refresher = new ViewRefresher();
    public SelectionListener selectionListener = new SelectionChangeHandler();
    public EditableItem.ItemChangeListener elementChangeHandler = new ElementChangeHandler();
    public EditableItem.ItemListener actionHandler = new ElementActionHandler();

    public EditorState() {
    }

    /**
     * A null Bundle makes restoreState return at once, leaving a blank state bound to the
     * activity.
     */
    public EditorState(EditorActivity activity, Bundle savedInstanceState) {
        this.activity = activity;
        restoreState(savedInstanceState);
    }

    /**
     * True when any text overlay has a shadow or a stroke; updateLayerType uses it to choose the
     * view's layer type.
     */
    public boolean hasAnyTextEffect() {
        return hasShadowedText() || hasOutlinedText();
    }

    /**
     * Clears the selected flag on every overlay and then sets it on the new item, so at most one
     * item ends up flagged. The listener fires only if the selected object actually changes and
     * changeNotification is true. The refresh runs in every case. History is recorded whenever
     * saveHistory is set, even if the same item is picked again.
     */
    public final void applySelection(EditableItem newSelection, boolean changeNotification, boolean saveHistory) {
        // Computed before the field is reassigned below; identity comparison, so a copy of the
        // selected item counts as a change.
        boolean selectionChanged = newSelection != selected;
        for (EditableItem overlay : (ArrayList<EditableItem>) overlays) {
            overlay.setSelected(false);
        }
        if (newSelection != null) {
            newSelection.setSelected(true);
        }
        // The previous item is kept so that both the listener and the history receive the old and
        // new selection.
        EditableItem previousSelection = selected;
        selected = newSelection;

        if (selectionChanged && changeNotification) selectionListener.onSelectionChanged(previousSelection, selected);
        refresher.refresh();
        if (saveHistory) activity.getHistory()
                .recordSelectionChange(previousSelection, selected);
    }

    /**
     * With busy true the canvas animates to fit and redraws when the fit finishes. With busy false
     * the fit is cleared right away if the matrix is not fit. clearBusy is also posted to the root
     * view, so it runs once more on a later UI loop pass.
     */
    public void setBusy(boolean busy) {
        EditorState self = this;
        if (busy) {
            canvas.fitAnimated(true, () -> self.refreshViewsOnFit(), activity);
        } else {
            if (!this.canvas.isMatrixFit()) {
                clearBusy();
            }
            // Guards states built with the no-argument constructor, which have no activity.
            if (activity != null) {
                activity.getRootView().post(this::clearBusy);
            }
        }
    }

    /**
     * Ends the fit animation without a callback, then redraws.
     */
    public void clearBusy() {
        canvas.fitAnimated(false, null, null);
        refresher.refresh();
    }

    public final void refreshViewsOnFit() {
        refresher.refresh();
    }

    public void selectElement(EditableItem element) {
        applySelection(element, true, true);
    }

    /**
     * Draws the background first and then the overlays in list order, so later items end up on
     * top. Hidden items are skipped. Pending text fill and stroke are applied right before each
     * text is drawn.
     */
    public void drawOn(Canvas canvas) {
        canvas.save();
        // With no background bitmap, only the overlays are drawn; the background paint from the
        // editor view is used when it has one.
        if (background.getBitmap() != null) {
            if (activity.getEditorView().getBgBitmapPaint() != null) {
                canvas.drawBitmap(background.getBitmap(), 0, 0, activity.getEditorView().getBgBitmapPaint());
            } else {
                canvas.drawBitmap(background.getBitmap(), 0, 0, null);
            }
        }
        for (EditableItem item : (ArrayList<EditableItem>) overlays) {
            if (!item.isHidden()) {
                if (item instanceof TextOverlay) {
                    ((TextOverlay) item).applyPendingFill();
                    ((TextOverlay) item).applyPendingStroke();
                }
                item.drawTransformed(canvas);
            }
        }

        canvas.restore();
    }

    /**
     * Any call, even one that sets the flag to false, drops both cached renders, so the next
     * render call rebuilds them.
     */
    public void setDirty(boolean dirty) {
        this.dirty = dirty;
        clearCachedBitmaps();
    }

    public void clearCachedBitmaps() {
        if (fullBitmap != null) {
            fullBitmap = null;
        }
        if (scaledBitmap != null) {
            scaledBitmap = null;
        }
    }

    public Bitmap getBackgroundBitmap() {
        if (background == null) {
            return null;
        }
        return background.getBitmap();
    }

    /**
     * True while the check is pending (null) and also when the background is transparent; false
     * only once the check reports an opaque image.
     */
    public boolean isBackgroundTransparencyUnset() {
        return backgroundHasTransparency == null || backgroundHasTransparency;
    }

    public BgTools getBgTools() {
        // Lazily created; restoreState may set this to null from a Bundle with no entry, and the
        // next call rebuilds the default.
        if (bgTools == null) {
            bgTools = BgTools.createDefault();
        }
        return bgTools;
    }

    public void setSolidBackground(int color, int width, int height) {
        // The color is stored through setSize on the COLOR source; loadBackgroundBySource reads it
        // back with getSize to rebuild the background.
        applyBackground(MediaItem.fromBitmapWithSource(BitmapUtils.createColorBitmap(color, width, height), new MediaItem.Source(MediaItem.SourceType.COLOR).setSize(color)));
        // Set after applyBackground, because applyBackground resets the flag to false.
        if (color == Color.WHITE) {
            this.backgroundColorIsWhite = true;
        }
    }

    public void setColorBackground(int color) {
        // Default side length for the square color background before the doubling check below.
        int dim = DialogUtils.getDefaultSize(activity);
        int dim2 = dim * 2;
        // The side is doubled only on Android 11 and later, when the size limits report that
        // the doubled side does not fit. For example, a default of 1000 becomes a 2000x2000
        // background.
        if (DeviceSupport.isAtLeastR() && !AppPreferences.phoneMemoryType.getSizeLimits().canFit(dim2)) {
            dim = dim2;
        }
        setSolidBackground(color, dim, dim);
    }

    public void toggleBackgroundPinned() {
        this.backgroundPinned = !this.backgroundPinned;
    }

    public ImageTransform getCanvas() {
        return this.canvas;
    }

    public void togglePanMode() {
        this.panMode = !this.panMode;
    }

    public MediaItem getBackgroundState() {
        return this.background;
    }

    public void updateLayerType() {
        // Hardware layer while any text has a shadow or stroke, software otherwise; each element
        // is told the same choice.
        boolean hasTextElement = hasAnyTextEffect();
        for (EditableItem element : getElements()) {
            element.setHardwareAccelerated(hasTextElement);
        }
        if (hasTextElement) {
            // setLayerType is called only when the type differs, so repeated refreshes do not
            // reset the layer.
            if (activity.getEditorView().getLayerType() != View.LAYER_TYPE_HARDWARE) {
                activity.getEditorView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        } else if (activity.getEditorView().getLayerType() != View.LAYER_TYPE_SOFTWARE) {
            activity.getEditorView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    public TextOverlay getTopText() {
        // Scans from the end, so it returns the topmost text overlay, or null if there is none.
        for (int i = overlays.size() - 1; i >= 0; i--) {
            if ((overlays.get(i) instanceof TextOverlay)) {
                return (TextOverlay) overlays.get(i);
            }
        }
        return null;
    }

    public TextOverlay getOtherText(TextOverlay current) {
        for (int i = overlays.size() - 1; i >= 0; i--) {
            // Identity comparison: it returns the topmost text that is not the given object, or
            // null when that object is the only text.
            if ((overlays.get(i) instanceof TextOverlay) && overlays.get(i) != current) {
                return (TextOverlay) overlays.get(i);
            }
        }
        return null;
    }

    public TextOverlay addTextElement() {
        // A new PageMatrix wraps the canvas, and the page size is then taken from the element that
        // uses it.
        PageMatrix imageMatrix = new PageMatrix(canvas);
        TextOverlay element = new TextOverlay("", imageMatrix);
        imageMatrix.setPageSize(element);
        // false is passed on as changeNotification, so the selection listener is not told about
        // the new text.
        addElement(element, false);
        // Needs a background bitmap to sample unless the white-background flag is set.
        applyContrastColor(element);
        return element;
    }


    /**
     * Appends at the end, which places the item on top of the drawing order.
     */
    public void addElement(EditableItem element, boolean addingNewText) {
        insertElement(element, addingNewText, overlays.size());
    }

    public void setGradientBackground(BackgroundGradient gradient, int width, int height) {
        // No source is recorded, so if a restored copy lacks its bitmap, restoreBackgroundState
        // falls back to the default color background.
        applyBackground(MediaItem.fromBitmapWithSource(BitmapUtils.createShaderBitmap(gradient.createShader(width, height), width, height), null));
    }

    public void setGradientBackgroundDefault(BackgroundGradient gradient) {
        // Same size rule as setColorBackground: the side is doubled only on Android 11 and later
        // when the limits report that the doubled side does not fit.
        int dim = DialogUtils.getDefaultSize(activity);
        int dim2 = dim * 2;
        if (DeviceSupport.isAtLeastR() && !AppPreferences.phoneMemoryType.getSizeLimits().canFit(dim2)) {
            dim = dim2;
        }
        setGradientBackground(gradient, dim, dim);
    }

    public void loadProject(String bgPath, ArrayList projectItems) throws IOException {
        AnalyticsEvents.logEditorStateRestoringProject();
        // The background is restored first, so the canvas bounds are set before restoreOverlays
        // attaches items to the canvas; an IOException from fromPath propagates to the caller.
        restoreBackgroundState(MediaItem.fromPath(bgPath));
        restoreOverlays(projectItems);
    }

    public void setBitmapBackground(Bitmap bitmap) {
        // A null or recycled bitmap is ignored with no callback or warning.
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        applyBackground(MediaItem.fromBitmapWithSource(bitmap, new MediaItem.Source(MediaItem.SourceType.BITMAP)));
    }

    public int indexOfElement(EditableItem element) {
        return overlays.indexOf(element);
    }

    /**
     * position indexes into overlays, where 0 is the bottom; List.add throws
     * IndexOutOfBoundsException when position is greater than the current size.
     */
    public void insertElement(EditableItem element, boolean changeNotification, int position) {
        overlays.add(position, element);
        setSelectedElement(element, changeNotification);
        element.setItemListener(actionHandler);
        element.setChangeListener(elementChangeHandler);
        this.dirty = true;
        refresher.refresh();
        // The layers panel gets the same position, so its rows mirror the list order.
        activity.getEditorController().getLayersPanel()
                .insertLayer(element, position);
    }

    public void removeElement(EditableItem element) {
        // Removal with change notification to the selection listener when the removed item was
        // selected.
        removeElementAndNotify(element, true);
    }

    public void addPreparedText(TextOverlay textOverlay) {
        // A prepared text gets a fresh PageMatrix on this canvas, is sized to its initial state
        // and refreshed before it is added.
        PageMatrix imageMatrix = new PageMatrix(canvas);
        textOverlay.setTransform(imageMatrix);
        imageMatrix.setPageSize(textOverlay);
        ItemSizer.applyInitialState(textOverlay);
        textOverlay.refreshAll();
        // The text bitmap is rebuilt before the shadow is regenerated for shadowed styles.
        if (textOverlay.getStyle().hasShadow()) {
            textOverlay.updateTextBitmap();
            textOverlay.updateShadow();
        }
        // Added on top with change notification, so the tool panels switch to the new text.
        addNewElement(textOverlay);
    }

    public TextOverlay getSelectedText() {
        return selected instanceof TextOverlay
                ? (TextOverlay) selected
                : null;
    }

    public StrokeItem getSelectedShape() {
        return selected instanceof StrokeItem
                ? (StrokeItem) selected
                : null;
    }

    public EditableItem getSelectedElement() {
        return selected;
    }

    public BitmapOverlay getSelectedSticker() {
        return selected instanceof BitmapOverlay
                ? (BitmapOverlay) selected
                : null;
    }

    /**
     * Returns whether anything was deselected; the selection listener still fires, but no history
     * entry is written.
     */
    public boolean clearSelection() {
        if (selected != null) {
            selectElementSilently(null);
            return true;
        }
        return false;
    }

    /**
     * Returns the live list, not a copy; changing it directly bypasses dirty marking, the layers
     * panel and history.
     */
    public ArrayList<EditableItem> getElements() {
        return overlays;
    }

    /**
     * A null item returns null. The copy is added on top at the same place and becomes the
     * selection; onItemMoved offsets it afterwards.
     */
    public EditableItem duplicateElement(EditableItem item) {
        if (item == null) return null;
        EditableItem copy = item.copy();

        addNewElement(copy);
        return copy;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * isInstance counts subclasses too; a null class counts as zero.
     */
    public int countInstances(Class clazz) {
        if (clazz == null) return 0;
        int ct = 0;
        for (EditableItem overlay : (ArrayList<EditableItem>) overlays) {
            if (clazz.isInstance(overlay)) {
                ct++;
            }
        }
        return ct;
    }

    /**
     * A null element is ignored. The layers panel row goes first, and the item is deselected
     * before its item, change and transform listeners are detached, so the removed item makes no
     * further callbacks. If the element is not in the list, remove does nothing, but the state is
     * still marked dirty and refreshed.
     */
    public void removeElementAndNotify(EditableItem element, boolean changeNotification) {
        if (element == null) return;
        activity.getEditorController().getLayersPanel().removeLayerItem(element);
        if (selected == element) {
            setSelectedElement(null, changeNotification);
        }
        element.setItemListener(null);
        element.setChangeListener(null);
        if (element.getTransform() != null) {
            element.getTransform().setListener(null);
        }
        overlays.remove(element);
        dirty = true;
        refresher.refresh();
    }

    public void selectElementSilently(EditableItem element) {
        // Notifies the selection listener but records no history.
        applySelection(element, true, false);
    }

    public final void setSelectedElement(EditableItem element, boolean changeNotification) {
        // The caller chooses whether the listener fires; no history is ever recorded here.
        applySelection(element, changeNotification, false);
    }

    /**
     * Drops the item's cached combined matrices and rebinds it to this canvas; its own place on
     * the page is kept.
     */
    public void attachElement(EditableItem element) {
        element.setItemListener(actionHandler);
        element.setChangeListener(elementChangeHandler);
        element.getTransform().resetMatrices();
        element.getTransform().setScale(canvas);
        element.getTransform().setPageSize(element);
    }

    /**
     * Switches the save-style highlight on or off for the default handler of each text overlay;
     * other items are untouched.
     */
    public void setTextEditsEnabled(boolean isEditing) {
        for (EditableItem item : (ArrayList<EditableItem>) overlays) {
            if ((item instanceof TextOverlay)) {
                item.getDefaultHandler().setSaveStyleHighlighted(isEditing);
            }
        }
    }

    /**
     * The background, canvas and each overlay are copied, while bgTools, activity, refresher and
     * the three handlers are shared by reference. The handlers are inner instances of this state,
     * so callbacks made through the copy read this state's fields. selected is not carried over,
     * so the copy starts with no selection field set.
     */
    public EditorState copy() {
        EditorState state = new EditorState();
        state.background = this.background.copy2();
        state.canvas = this.canvas.copy();
        state.bgTools = this.bgTools;
        for (EditableItem item : (ArrayList<EditableItem>) this.overlays) {
            state.overlays.add(item.copy());
        }
        state.projectName = this.projectName;
        state.activity = this.activity;
        state.dirty = this.dirty;
        state.backgroundHasTransparency = this.backgroundHasTransparency;
        state.backgroundPinned = this.backgroundPinned;
        state.panMode = this.panMode;
        state.saveDialogPngHint = this.saveDialogPngHint;
        state.backgroundColorIsWhite = this.backgroundColorIsWhite;
        state.refresher = this.refresher;
        state.selectionListener = this.selectionListener;
        state.elementChangeHandler = this.elementChangeHandler;
        state.actionHandler = this.actionHandler;
        return state;
    }

    /**
     * Three cases. A media item that already holds its bitmap is used directly: bounds are set and
     * transparency is checked, without the overlay refit done by applyBackground. An empty item
     * with a source is reloaded from that source, which may finish later for URLs, and the default
     * background is used if that fails. Anything else gets the default background. A null item
     * returns before setBusy.
     */
    public final void restoreBackgroundState(MediaItem bgMedia) {
        if (bgMedia == null) return;
        if (!bgMedia.isEmpty()) {
            background = bgMedia;
            canvas.setBounds(bgMedia.getWidth(), bgMedia.getHeight());
            checkBackgroundTransparencyAsync();
        } else if (bgMedia.getSource() != null) {
            loadBackgroundBySource(bgMedia.getSource(), new EditorCallback() {

                @Override
                public void onFailure() {
                    restoreDefaultBackground(bgMedia);
                }

                @Override
                public void onSuccess() {
                    AnalyticsEvents.logEditorBgRestoredSource(bgMedia.getSource().getType().name());
                }
            });
        } else {
            restoreDefaultBackground(bgMedia);
        }
        // Clears the busy fit once the background is settled; for a URL reload this runs before
        // the download completes.
        setBusy(false);
    }

    public final void checkBackgroundTransparencyAsync() {
        // onPreExecute runs on the calling thread and marks the result unknown; the worker reads
        // the background field when it runs, so it checks whatever background is current at that
        // moment.
        new AsyncTask<Void, Void, Boolean>() {

            @Override
            public Boolean doInBackground(Void... voids) {
                return BitmapUtils.hasTransparency(background.getBitmap());
            }

            @Override
            public void onPostExecute(Boolean hasTransparency) {
                backgroundHasTransparency = hasTransparency;
                AnalyticsEvents.logOpenedImageTransparency(backgroundHasTransparency);
            }

            @Override
            public void onPreExecute() {
                backgroundHasTransparency = null;
            }
        }.execute();
    }

    public void setBgTools(BgTools bgTools) {
        this.bgTools = bgTools;
    }

    /**
     * Only a completed check that found transparency returns true; a pending check counts as
     * false.
     */
    public boolean isBackgroundTransparent() {
        return backgroundHasTransparency != null && backgroundHasTransparency.booleanValue();
    }

    public boolean isBackgroundPinned() {
        return backgroundPinned;
    }

    public boolean isPanMode() {
        return panMode;
    }

    public boolean isSaveDialogPngHint() {
        return saveDialogPngHint;
    }

    public boolean isDirty() {
        return dirty;
    }

    /**
     * The callback is called before returning in every case except URLs, which report back from
     * the image loader. imageSelection only picks which corrupted-file warning variant is shown (1
     * or -1).
     */
    public void loadBackgroundFromPath(String selectedImagePath, boolean imageSelection, EditorCallback callback) {
        if (StringUtils.isEmpty(selectedImagePath)) {
            WarningDialogs.showCorruptedFileWarning(activity, imageSelection ? 1 : -1);
            ErrorLog.log("EditorState.loadBackgroundImageFromPath() - selectedImagePath is null");
            callback.onFailure();
            return;
        }
        if (NetworkUtil.isUrl(selectedImagePath)) {
            loadBackgroundFromUrl(selectedImagePath, callback);
            return;
        }
        // The EXIF rotation is passed in so the decoded bitmap is turned upright, and the decode
        // is capped at the maximum image size for the phone's memory profile.
        int orientation = FileUtils.getExifRotation(selectedImagePath);
        Bitmap loadedBitmap = UriResolver.loadBitmap(selectedImagePath, AppPreferences.phoneMemoryType.getSizeLimits().getMaxImageSize(), orientation);
        if (loadedBitmap == null) {
            WarningDialogs.showCorruptedFileWarning(activity, imageSelection ? 1 : -1);
            ErrorLog.log("EditorState.loadBackgroundImageFromPath() - loadedBitmap is null - selectedImagePath=" + selectedImagePath);
            callback.onFailure();
            return;
        }
        applyBackground(MediaItem.fromBitmapWithSource(loadedBitmap, new MediaItem.Source(MediaItem.SourceType.PATH).setLabel(selectedImagePath)));
        // Case-insensitive extension check; this only ever sets the PNG hint and never clears it.
        if (selectedImagePath.toLowerCase().endsWith(".png")) {
            this.saveDialogPngHint = true;
        }
        callback.onSuccess();
    }

    /**
     * Returns the cached bitmap for the scale slot if it is still valid, otherwise renders and
     * caches. The output size is the background size times scale, rounded; for example 1200x800 at
     * 0.5 gives 600x400. An OutOfMemoryError or a missing background bitmap returns null and
     * leaves the cache unchanged. synchronized keeps the cache fields consistent when renders run
     * off the main thread.
     */
    public final synchronized Bitmap renderScaled(float scale) {
        if (scale == 1 ? hasFullBitmap() : hasScaledBitmap()) {
            return scale == 1 ? this.fullBitmap : this.scaledBitmap;
        }
        if (background.getBitmap() != null) {
            Bitmap bitmap;
            try {
                int width = background.getBitmap().getWidth();
                int height = background.getBitmap().getHeight();
                if (scale != 1f) {
                    width = Math.round(background.getBitmap().getWidth() * scale);
                    height = Math.round(background.getBitmap().getHeight() * scale);
                }
                // With a background paint, the render starts as a blank bitmap and the background
                // is drawn through the paint below. Without one, the bitmap starts as a copy of
                // the background, already at the target size.
                if (activity.getEditorView().getBgBitmapPaint() != null) {
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                } else {
                    if (scale == 1f) {
                        // The copy is made mutable because a Canvas can only draw into a mutable
                        // bitmap.
                        bitmap = background.getBitmap().copy(Bitmap.Config.ARGB_8888, true);
                    } else {
                        bitmap = Bitmap.createScaledBitmap(background.getBitmap(), width, height, true);
                    }
                }
            } catch (OutOfMemoryError e) {
                // Signals a critical memory level to the activity before giving up.
                activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
                ErrorLog.d("EditorState.getResultBitmap() OOM", e);
                return null;
            }
            Canvas canvas = new Canvas(bitmap);
            canvas.save();
            // The scale maps page coordinates onto the output pixels for the overlays and the
            // paint-drawn background; in the copy case the background is already scaled and is not
            // drawn again.
            canvas.scale(scale, scale);
            if (activity.getEditorView().getBgBitmapPaint() != null) {
                canvas.drawBitmap(background.getBitmap(), 0, 0, activity.getEditorView().getBgBitmapPaint());
            }
            for (EditableItem item : (ArrayList<EditableItem>) overlays) {
                if (!item.isHidden()) {
                    if ((item instanceof TextOverlay)) {
                        ((TextOverlay) item).applyPendingFill();
                        ((TextOverlay) item).applyPendingStroke();
                    }
                    item.drawTransformed(canvas);
                }
            }
            canvas.restore();
            // Stored in the slot chosen by the scale, matching the lookup at the top.
            if (scale == 1) {
                this.fullBitmap = bitmap;
            } else {
                this.scaledBitmap = bitmap;
            }
            return bitmap;
        }
        return null;
    }

    public synchronized Bitmap renderFitToScreen() {
        float ds;
        ds = computeFitScale();
        // The fit scale may be above 1, which makes the render larger than the background.
        return renderScaled(ds);
    }

    public synchronized Bitmap renderFullSize() {
        return renderScaled(1);
    }

    public boolean hasScaledBitmap() {
        return scaledBitmap != null && !scaledBitmap.isRecycled();
    }

    public boolean hasFullBitmap() {
        return fullBitmap != null && !fullBitmap.isRecycled();
    }

    /**
     * Returns 1 unless there are overlays and both background sides are under 90% of the screen;
     * then the image is scaled up so it just fits. For example, on a 1080x2340 screen a 500x500
     * background passes (500 < 972 and 500 < 2106), giving min(2.16, 4.68) = 2.16, a 1080x1080
     * render.
     */
    public float computeFitScale() {
        Display display = ((WindowManager) AddTextApplication.getInstance()
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        float ds = 1f;
        if (overlays.size() > 0 && (background.getWidth() < (dm.widthPixels * 0.90f) && background.getHeight() < (dm.heightPixels * 0.90f))) {
            float widthFit = (float) dm.widthPixels / background.getWidth();
            float heightFit = (float) dm.heightPixels / background.getHeight();
            ds = Math.min(widthFit, heightFit);
        }
        return ds;
    }

    /**
     * The size of the image as saved: the background's size in pixels.
     */
    public Size getImageSize() {
        return new Size(background.getWidth(), background.getHeight());
    }

    /**
     * The name an exported image takes: the project's name, or the default image name.
     */
    public String getImageName() {
        return ProjectStorage.isUserProject(projectName) ? projectName : activity.getString(AppResources.StringIds.image_pre_name);
    }

    public boolean hasOverlays() {
        return !overlays.isEmpty();
    }

    /**
     * An image with a side over 2048 px renders slowly, so its preview is rendered off the main
     * thread.
     */
    public boolean isLargeImage() {
        return Math.max(background.getWidth(), background.getHeight()) > 2048;
    }

    public boolean hasOutlinedText() {
        // Stops at the first text with a stroke.
        for (EditableItem element : getElements()) {
            if ((element instanceof TextOverlay) && ((TextOverlay) element).getStyle()
                    .hasStroke()) {
                return true;
            }
        }
        return false;
    }

    public boolean hasShadowedText() {
        // Stops at the first text with a shadow.
        for (EditableItem element : getElements()) {
            if ((element instanceof TextOverlay) && ((TextOverlay) element).getStyle()
                    .hasShadow()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keys must match those read in restoreState. The transparency key is written only when the
     * result is known, and restoreState sets it only if the key is present.
     */
    public void saveState(Bundle outState) {
        outState.putBoolean("stateDirty", this.dirty);
        outState.putParcelable("fileBackedBackgroundBitmap", this.background);
        if (backgroundHasTransparency != null) {
            outState.putBoolean("backgroundBitmapHasTransparency", this.backgroundHasTransparency);
        }
        outState.putBoolean("backgroundPinned", this.backgroundPinned);
        outState.putBoolean("panMode", this.panMode);
        outState.putParcelable("bgTools", this.bgTools);
        outState.putParcelableArrayList("overlays", this.overlays);
        outState.putBoolean("saveDialogPngHint", this.saveDialogPngHint);
        outState.putBoolean("backgroundColorIsWhite", this.backgroundColorIsWhite);
        outState.putString("projectName", this.projectName);
    }

    // Picks black or white text depending on how bright the background is on average.
    public final void applyContrastColor(TextOverlay overlay) {
        // A white solid background skips sampling and always gets black text.
        if (backgroundColorIsWhite) {
            overlay.addForegroundColor(Color.BLACK, 0, 1);
        } else {
            Bitmap oneByOne = Bitmap.createScaledBitmap(background.getBitmap(), 1, 1, true);
            int centerPixel = oneByOne.getPixel(0, 0);
            // Color.luminance works on linear values, so a light gray like 0xFFCCCCCC scores about
            // 0.60, under 0.75, and gets white text.
            boolean centerIsBright = Color.luminance(centerPixel) > .75;
            overlay.addForegroundColor(centerIsBright ? Color.BLACK : Color.WHITE, 0, 1);
        }
    }

    public final void applyBackground(MediaItem newBackground) {
        // True when there was no background yet or the canvas sits at its fit; then the view is
        // re-fitted instead of scaled.
        boolean isColorFill = this.background == null || canvas.isMatrixFit();
        int newWidth = newBackground.getWidth();
        int newHeight = newBackground.getHeight();
        if (background != null) {
            int activeWidth = background.getWidth();
            int activeHeight = background.getHeight();
            // Each overlay is refitted from the old background size to the new one, so items keep
            // their relative place.
            for (EditableItem element : (ArrayList<EditableItem>) overlays) {
                element.fitToBounds(activeWidth, activeHeight, newWidth, newHeight);
            }
        }
        canvas.setBounds(newWidth, newHeight);
        if (isColorFill) {
            setBusy(false);
        } else {
            // background still holds the old item here, so the ratio is old width over new width.
            // For example, 1000 to 2000 gives 0.5, which keeps the page the same size on screen.
            float scale = (float) background.getWidth() / newWidth;
            canvas.scaleAround(scale, scale, 0, 0);
        }
        // Assigned only after the scale above, which depends on the old width.
        background = newBackground;
        checkBackgroundTransparencyAsync();
        AnalyticsEvents.logOpenedImageDimensions(newWidth, newHeight);
        backgroundColorIsWhite = false;
        refresher.refresh();
    }

    public final void loadBackgroundBySource(MediaItem.Source source, EditorCallback callback) {
        // PATH reads the label, URL reads the hint, and COLOR reads the color stored in size; any
        // other type, such as BITMAP, reports failure.
        switch (source.getType()) {
            case PATH:
                loadBackgroundFromPath(source.getLabel(), false, callback);
                break;
            case URL:
                loadBackgroundFromUrl(source.getHint(), callback);
                break;
            case COLOR:
                setColorBackground(source.getSize());
                // The color route finishes at once, so success is reported immediately.
                callback.onSuccess();
                break;
            default:
                callback.onFailure();
        }
    }

    public final void restoreDefaultBackground(MediaItem item) {
        // The default color background is set first; the log then records the missing file, free
        // memory and source for diagnosis.
        setColorBackground(ColorDefaults.getDefaultBackground(activity));
        MediaItem.Source source = item.getSource();
        String bgFilePath = item.getPath();
        ErrorLog.log("EditorState.restoreBackground() - backgroundBitmap is null" +
                " - path=" + bgFilePath
                +
                " exists=" + (bgFilePath != null ? (new File(bgFilePath).exists() + "") : "bgFilePath is null") +
                " ::  appDataMb=" + FileUtils.getAvailableInternalMemory(activity) + " sdCardMb=" +
                FileUtils.getAvailableExternalMemory() +
                " sourceInfo=" + source);
    }

    public final void restoreOverlays(ArrayList overlayItems) {
        // A null or empty list leaves the current overlays in place. Otherwise the given list
        // object itself becomes overlays.
        if (StringUtils.isEmptyList(overlayItems)) return;
        overlays = overlayItems;
        for (EditableItem element : (ArrayList<EditableItem>) overlayItems) {
            attachElement(element);
            // Items saved as selected become the selection without notification; if several are
            // flagged, applySelection leaves only the last one selected.
            if (element.isSelected()) {
                setSelectedElement(element, false);
            }
        }
        // A restored selected text has its text bitmap rebuilt.
        if (selected instanceof TextOverlay) {
            ((TextOverlay) selected).updateTextBitmap();
        }
    }

    /**
     * Background first, then overlays, then the plain flags. bgTools may come back null, and
     * getBgTools then rebuilds the default.
     */
    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null) return;
        AnalyticsEvents.logEditorStateRestoringBundle();
        MediaItem bgMedia = savedInstanceState.getParcelable("fileBackedBackgroundBitmap");
        restoreBackgroundState(bgMedia);
        ArrayList<EditableItem> projectItems = savedInstanceState.getParcelableArrayList("overlays");
        restoreOverlays(projectItems);
        dirty = savedInstanceState.getBoolean("stateDirty");
        backgroundPinned = savedInstanceState.getBoolean("backgroundPinned");
        panMode = savedInstanceState.getBoolean("panMode");
        bgTools = savedInstanceState.getParcelable("bgTools");
        if (savedInstanceState.containsKey("backgroundBitmapHasTransparency")) {
            backgroundHasTransparency = savedInstanceState.getBoolean("backgroundBitmapHasTransparency");
        }
        saveDialogPngHint = savedInstanceState.getBoolean("saveDialogPngHint");
        backgroundColorIsWhite = savedInstanceState.getBoolean("backgroundColorIsWhite");
        projectName = savedInstanceState.getString("projectName");
    }

    public void loadBackgroundRawPath(String loadedImagePath) {
        // An empty path or a file that does not exist is ignored silently; a failed read is only
        // logged.
        if (StringUtils.isEmpty(loadedImagePath)) return;
        if (!new File(loadedImagePath).exists()) return;
        try {
            MediaItem media = MediaItem.fromPath(loadedImagePath);
            applyBackground(media);
        } catch (IOException e) {
            ErrorLog.d("EditorState.loadBackgroundImageFromRawPathForHistory()", e);
        }
    }

    public void loadBackgroundFromUrl(String imageUri, EditorCallback callback) {
        // When offline, the no-internet dialog is shown and the callback reports failure.
        if (!NetworkUtil.isConnected(activity)) {
            DialogHelper.showNoConnectionDialog(activity);
            callback.onFailure();
            return;
        }
        // Every listener outcome except onLoadingStarted ends in exactly one callback call;
        // onLoadingStarted only shows a downloading toast.
        ImageLoader.getInstance().loadImage(imageUri, new ImageLoadingListener() {

            @Override
            public void onLoadingComplete(String uri, View view, Bitmap loadedImage) {
                if (loadedImage == null) {
                    WarningDialogs.showCorruptedFileWarning(activity, -1);
                    ErrorLog.log("EditorState.loadBackgroundImageFromUrl() - "
                            + "onLoadingComplete() with null loadedImage - imageUri=" + uri);
                    callback.onFailure();
                    return;
                }
                // The URL is kept as the source hint so loadBackgroundBySource can download it
                // again on restore.
                applyBackground(MediaItem.fromBitmapWithSource(loadedImage,
                        new MediaItem.Source(MediaItem.SourceType.URL).setHint(imageUri)));
                callback.onSuccess();
            }

            @Override
            public void onLoadingStarted(String uri, View view) {
                ToastUtils.show(activity, R.string.gen_downloading_dots);
            }

            @Override
            public void onLoadingFailed(String uri, View view, FailReason failReason) {
                ErrorLog.d("EditorState.loadBackgroundImageFromUrl() - onLoadingFailed()" + " - imageUri=" + uri
                                + " failType=" + failReason.getType(),
                        failReason.getCause());
                ToastUtils.show(activity, R.string.gen_failed_download);
                callback.onFailure();
            }

            @Override
            public void onLoadingCancelled(String uri, View view) {
                callback.onFailure();
            }
        });
    }

    public void addShape(String shapeType, ShapeKind shape) {
        // The shape is added on top, sized from the initial-size dimension, and recorded in
        // history at index size - 1, which is the slot it was just appended to.
        PageMatrix imageMatrix = new PageMatrix(canvas);
        StrokeItem shapeItem =
                new StrokeItem(shapeType, imageMatrix, shape.createStyle());
        imageMatrix.setPageSize(shapeItem);
        ItemSizer.setInitialSize(shapeItem,
                activity.getResources().getDimensionPixelSize(R.dimen.shape_initial_size));
        addNewElement(shapeItem);
        activity.getHistory()
                .recordAdd(shapeItem, overlays.size() - 1);
    }

    public void addSticker(int resId) {
        // Same flow as addShape, using the sticker's initial size.
        PageMatrix imageMatrix = new PageMatrix(canvas);
        BitmapOverlay sticker =
                new BitmapOverlay(resId, imageMatrix);
        imageMatrix.setPageSize(sticker);
        ItemSizer.setInitialSize(sticker,
                activity.getResources().getDimensionPixelSize(R.dimen.sticker_initial_size));
        addNewElement(sticker);
        activity.getHistory()
                .recordAdd(sticker, overlays.size() - 1);
    }

    public void addPhoto(String imagePath) {
        // Counts every BitmapOverlay, and stickers are built as BitmapOverlay too, so they count
        // toward this number.
        int photoLimit = countInstances(BitmapOverlay.class);
        AppPreferences.StorageType limits = AppPreferences.phoneMemoryType;
        if (photoLimit >= limits.getMaxPhotoCount()) {
            WarningDialogs.showTooManyPhotosWarning(activity);
        }
        Bitmap bitmap =
                BitmapUtils.decodeSampledBitmap(imagePath, limits.getMaxPhotoSize(), limits.getMaxPhotoSize());
        if (bitmap != null) {
            PageMatrix imageMatrix = new PageMatrix(canvas);
            BitmapOverlay photo =
                    new BitmapOverlay(bitmap, imageMatrix);
            imageMatrix.setPageSize(photo);
            ItemSizer.setInitialSize(photo,
                    activity.getResources().getDimensionPixelSize(R.dimen.photo_initial_size));
            addNewElement(photo);
            activity.getHistory()
                    .recordAdd(photo, overlays.size() - 1);
        } else {
            ErrorLog.log("EditorState.addPhoto() - bitmap is null"
                    + " - path=" + imagePath
                    + " bitmapOverlayCount=" + photoLimit
                    + " maxBitmapOverlayCount=" + limits.getMaxPhotoCount());
            // Warning variant 4 is the one used for failed photo loads.
            WarningDialogs.showCorruptedFileWarning(activity, 4);
        }
    }

    public void addNewElement(EditableItem element) {
        // Adds on top with change notification, so the tools switch to the new item.
        addElement(element, true);
    }

    /**
     * Runs when an item reports a change: the tools and its layer row are refreshed, and the layer
     * type is re-evaluated because a style edit can add or remove a shadow or stroke. It returns
     * early while there is no editor view.
     */
    public class ElementChangeHandler implements EditableItem.ItemChangeListener {

        @Override
        public void onItemUpdated(EditableItem item) {
            if (activity.getEditorView() == null) return;
            activity.getEditorController().updateToolsFor(item);
            activity.getEditorController().getLayersPanel()
                    .refreshLayerItem(item);
            updateLayerType();
            activity.getEditorView().invalidate();
        }
    }

    /**
     * Turns item gestures into history entries and editor actions.
     */
    public class ElementActionHandler implements EditableItem.ItemListener {

        /**
         * History command opened when an item's selection changes and closed on the next
         * drag-state change.
         */
        public EditAction pendingEdit;

        @Override
        public void onItemTapped(EditableItem item) {
            if (item instanceof TextOverlay) {
                TextOverlay overlay = (TextOverlay) item;
                overlay.updateTextBitmap();
            }
        }

        @Override
        public void onItemDragStateChanged(EditableItem item, boolean inProgress) {
            if (pendingEdit != null) {
                // Committed when a drag starts or the transform differs from the snapshot;
                // otherwise it is removed, so selecting an item and releasing it unchanged leaves
                // no undo step.
                if (inProgress || isStyleChanged(item.getTransform())) {
                    pendingEdit.commit(item);
                } else {
                    activity.getHistory()
                            .removeCommand(pendingEdit);
                }
                pendingEdit = null;
            }
        }

        @Override
        public void onItemSelectionChanged(EditableItem item) {
            // Opening the command here captures the item's state before any drag moves it.
            pendingEdit = activity.getHistory()
                    .beginPropertyChange(item);
        }

        @Override
        public void onItemMoved(EditableItem item) {
            AnalyticsEvents.logOverlayAction(TransformHandles.HandleMode.COPY_ACTION);
            // Duplicates the item; the copy is shifted 20 dp on both axes so it does not hide the
            // original, then recorded in history at the top index.
            EditableItem duplicate = duplicateElement(item);
            float dp = DialogUtils.dpToPx(20);
            duplicate.getTransform().translateX(dp);
            duplicate.getTransform().translateY(dp);
            activity.getHistory()
                    .recordAdd(duplicate, getElements().size() - 1);
        }

        @Override
        public void onItemDeleted(EditableItem item) {
            // The index is read before removeElement drops the item from the list, so undo can put
            // it back in the same slot.
            activity.getHistory()
                    .recordRemove(item, indexOfElement(item));
            removeElement(item);
            AnalyticsEvents.logOverlayAction(TransformHandles.HandleMode.DELETE_ACTION);
        }

        @Override
        public void onItemEdited(EditableItem item) {
            // Only text overlays react; the layers panel selects the text.
            if (item instanceof TextOverlay) {
                TextOverlay textOverlay = (TextOverlay) item;
                activity.getEditorController()
                        .getLayersPanel()
                        .selectText(textOverlay);
                AnalyticsEvents.logOverlayAction(TransformHandles.HandleMode.EDIT_ACTION);
            }
        }

        @Override
        public void onTextEdited(TextOverlay overlay) {
            AnalyticsEvents.logOverlayAction(TransformHandles.HandleMode.SAVE_TEXT_STYLE_ACTION);
            // The style is saved from a copy of the overlay; a null file name means the save
            // failed, and a problem toast is shown.
            TextOverlay textOverlay = (TextOverlay) overlay.copy();
            String fileName = TextStyles.saveTextStyle(textOverlay);
            if (fileName == null) {
                ToastUtils.show(activity, R.string.gen_problem);
                return;
            }
            // Turns off the save-style highlight on all texts once a style has been saved.
            setTextEditsEnabled(false);
            TextToolsPanel panel = activity.getEditorController()
                    .getTextTools();
            panel.setLastSavedStyle(fileName);
            // If the saved styles list is open it is refreshed; otherwise a badge appears and a
            // dialog offers to open it.
            if (panel.isMyStylesShown()) {
                panel.refreshMyStyles();
            } else {
                panel.showSavedBadge();
                new AlertDialogBuilder(activity)
                        .setMessage(R.string.text_style_successfully_saved)
                        .setPositiveButton(R.string.gen_ok, null)
                        .setNegativeButton(R.string.open_my_styles,
                                (dialog, which) -> openMyStyles(panel, dialog, which))
                        .show();
            }
        }

        public static void openMyStyles(TextToolsPanel panel, DialogInterface dialog,
                                        int which) {
            panel.openMyStyles();
        }

        /**
         * Compares a snapshot of the original item's transform with the current one; pendingEdit
         * must be non-null, which the caller checks first.
         */
        public final boolean isStyleChanged(PageMatrix matrix) {
            return !pendingEdit.getOriginal().getTransform().snapshot().equals(matrix.snapshot());
        }

    }

    public class SelectionChangeHandler implements SelectionListener {

        @Override
        public void onSelectionChanged(EditableItem previousSelection, EditableItem newSelection) {
            EditorComponents ui = activity.getEditorController();
            // Any open history recording is finished first, so it ends before the panels change.
            if (activity.getHistory().isRecording()) {
                activity.getHistory().finish("Selection Change");
            }
            // With nothing selected, the layers panel comes back and the tool panels close.
            if (newSelection == null) {
                ui.getLayersPanel()
                        .showPanels();
                ui.hideToolPanels();
            } else {
                // Tool panels are hidden only when the item class changes, for example from text
                // to shape; the same class keeps them open and just retargets them.
                if (previousSelection == null
                        || !previousSelection.getClass()
                        .equals(newSelection.getClass())) {
                    ui.hideToolPanels();
                }
                ui.showToolsFor(newSelection);
                // selected already holds the new item, because applySelection assigns it before
                // calling the listener.
                ui.updateToolsFor(selected);
            }
        }
    }

    /**
     * Single redraw hook called after model changes.
     */
    public interface Refresher {

        void refresh();
    }

    /**
     * Called by applySelection with the old and new selected items, either of which may be null.
     */
    public interface SelectionListener {

        void onSelectionChanged(EditableItem previousSelection, EditableItem newSelection);
    }

    public class ViewRefresher implements Refresher {

        /**
         * Refreshes the tools for the model's selected element, re-evaluates the layer type and
         * invalidates the view; it does nothing while there is no editor view.
         */
        @Override
        public void refresh() {
            if (activity.getEditorView() == null) return;
            activity.getEditorController()
                    .updateToolsFor(activity.getEditorModel()
                            .getSelectedElement());
            updateLayerType();
            activity.getEditorView().invalidate();
        }
    }
}
