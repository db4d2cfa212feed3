/*
 * Keeps an alpha mask editable through three same-size layers: bitmap is what listeners receive,
 * baseBitmap holds the committed state and overlayBitmap holds the edit in progress.
 * composeOverlay rebuilds bitmap as base plus overlay, erasing with DST_OUT or adding with
 * SRC_OVER according to the active tool's mode. recordMaskChange commits an edit by saving the old
 * region to history and copying bitmap back into base. Mode 0 routes touches to the brush, any
 * other mode to the shape tool. setBitmap must come before drawing, because it creates the
 * canvases.
 */
package com.solsavex.addtext.ui.editor.brush;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import com.solsavex.addtext.AddTextApplication;
import com.solsavex.addtext.transform.AbstractTransform;
import com.solsavex.addtext.ui.editor.EditorActivity;
import com.solsavex.addtext.ui.editor.EditorView;

import java.io.File;
import java.util.UUID;

import unnamed.FileBackedBitmap;
import unnamed.ToolTouchHandler;
import unnamed.ToolGestureHandler;
import unnamed.MaskTool;
import unnamed.TouchHandlerChain;

public class MaskEditor implements Parcelable {
    public interface OnHistoryChangeListener {
        void onHistoryChanged(boolean canUndo, boolean canRedo);
    }

    public interface OnModeChangeListener {
        void onModeChanged(int mode, boolean animate);
    }

    public interface OnBitmapChangeListener {
        void onBitmapChanged(Bitmap bitmap);
    }

    public Bitmap bitmap, overlayBitmap, baseBitmap;
    public Canvas bitmapCanvas, overlayCanvas, baseCanvas;
    public Paint srcPaint, srcOverPaint, srcOutPaint, dstOutPaint, xorPaint;

    public MaskHistory history;
    public MaskBrushTool brushTool;
    public MaskShapeTool shapeTool;
    public TouchHandlerChain toolPipeline;
    public MaskTool activeTool;

    @SuppressWarnings("FieldCanBeLocal")
    public MaskEditorView view;
    public EditorActivity activity;

    public RectF bounds = new RectF();

    public int mode;
    public OnModeChangeListener modeListener;
    public OnHistoryChangeListener historyListener;
    public OnBitmapChangeListener bitmapListener;
    public boolean inverted;

    /**
     * The brush setters run before any bitmap exists, so updatePaint returns early and only stores
     * the values; initCanvases applies them later. toolPipeline must exist before setMode, which
     * clears and refills it.
     */
    public MaskEditor() {
        initPaints();

        history = new MaskHistory(this);
        history.setListener(new MaskHistory.HistoryListener() {
            @Override
            public void onStateChanged(boolean canUndo, boolean canRedo) {
                if (MaskEditor.this.historyListener != null) {
                    MaskEditor.this.historyListener.onHistoryChanged(canUndo, canRedo);
                }
            }
        });

        brushTool = new MaskBrushTool(this);
        brushTool.setSize(0.5f);
        brushTool.setOpacity(1f);
        brushTool.setHardness(0.5f);

        shapeTool = new MaskShapeTool(this);

        toolPipeline = new TouchHandlerChain();

        setMode(0, false);
    }

    public int getMode() {
        return mode;
    }

    public MaskTool getActiveTool() {
        return activeTool;
    }

    public MaskBrushTool getBrushTool() {
        return brushTool;
    }

    public MaskShapeTool getShapeTool() {
        return shapeTool;
    }

    /**
     * Records from the visible bitmap, whereas recordMaskChange records from baseBitmap.
     */
    public void recordChange(Rect region, String type) {
        recordHistory(bitmap, region, type);
    }

    public Canvas getOverlayCanvas() {
        return overlayCanvas;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public MaskHistory getHistory() {
        return history;
    }

    /**
     * @return View space
     */
    public RectF getBounds() {
        // The shared bounds field is overwritten with the canvas rect, moved from the editor
        // view into the mask view. Without an activity, the last value is returned, which is
        // empty at first.
        if (activity != null) {
            activity.getEditorModel().getCanvas().computeBounds(bounds);
            if (view != null) {
                int[] editorAt = new int[2], maskAt = new int[2];
                getView().getLocationInWindow(editorAt);
                view.getLocationInWindow(maskAt);
                // Example: with the editor view at window (0, 200) and the mask view at (0, 100),
                // the rect shifts down by 100 into the mask view's coordinates.
                bounds.offset(editorAt[0] - maskAt[0], editorAt[1] - maskAt[1]);
            }
        }

        return bounds;
    }

    public EditorView getView() {
        // Dereferences activity, so it is only usable after attachActivity.
        return activity.getEditorView();
    }

    public TouchHandlerChain getToolPipeline() {
        return toolPipeline;
    }

    public final void initPaints() {
        srcPaint = new Paint();
        srcPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));

        srcOverPaint = new Paint();
        srcOverPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

        srcOutPaint = new Paint();
        srcOutPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

        dstOutPaint = new Paint();
        dstOutPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        xorPaint = new Paint();
        xorPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
    }

    public void invalidateView() {
        if (view != null) {
            view.invalidate();
        }
    }

    public void invert() {
        restoreBase();

        // Recorded after restoreBase and before the drawing, so bitmap holds the committed pixels
        // when the region is handed to history.
        recordChange(new Rect(0, 0, this.bitmap.getWidth(), this.bitmap.getHeight()), "invert");

        bitmapCanvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC);
        // Over opaque white, XOR leaves alpha 1 − a for each base alpha a, so 1 becomes 0 and 0.25
        // becomes 0.75.
        bitmapCanvas.drawBitmap(baseBitmap, 0, 0, xorPaint);

        // The inverted result becomes the new base. Only the tool of the current mode has its
        // draw/erase mode swapped.
        resetBaseCanvas();

        if (mode == 0) {
            brushTool.setMode(brushTool.getMode() == MaskBrushTool.BrushMode.ERASE ? MaskBrushTool.BrushMode.DRAW : MaskBrushTool.BrushMode.ERASE);
        } else {
            shapeTool.setToolMode(shapeTool.getToolMode() == MaskShapeTool.ToolMode.ERASE ? MaskShapeTool.ToolMode.DRAW : MaskShapeTool.ToolMode.ERASE);
        }

        inverted = !inverted;

        if (bitmapListener != null) {
            bitmapListener.onBitmapChanged(this.bitmap);
        }
    }

    public void refreshTools() {
        shapeTool.onReset();
        brushTool.applyChanges();

        invalidateView();
    }

    public void notifyBitmapChanged() {
        if (bitmapListener != null) {
            bitmapListener.onBitmapChanged(this.bitmap);
        }
    }

    public void composeOverlay() {
        bitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        bitmapCanvas.drawBitmap(baseBitmap, 0, 0, srcPaint);

        if (mode == 0) {
            // Example: base alpha 1 under overlay alpha 0.6 gives 0.4 with DST_OUT. Base 0.2 under
            // overlay 0.5 gives 0.6 with SRC_OVER.
            bitmapCanvas.drawBitmap(overlayBitmap, 0, 0, brushTool.getMode() == MaskBrushTool.BrushMode.ERASE ? dstOutPaint : srcOverPaint);
        } else {
            bitmapCanvas.drawBitmap(overlayBitmap, 0, 0, shapeTool.getToolMode() == MaskShapeTool.ToolMode.ERASE ? dstOutPaint : srcOverPaint);
        }

        notifyBitmapChanged();
    }

    public final void initCanvases() {
        // Each call allocates fresh base and overlay bitmaps matching the current bitmap's size
        // and config, which drops any overlay content. The brush is reapplied because its stroke
        // width depends on bitmap width, and the base snapshot is taken last.
        bitmapCanvas = new Canvas(this.bitmap);

        baseBitmap = Bitmap.createBitmap(this.bitmap.getWidth(), this.bitmap.getHeight(), this.bitmap.getConfig());
        baseCanvas = new Canvas(baseBitmap);

        overlayBitmap = Bitmap.createBitmap(this.bitmap.getWidth(), this.bitmap.getHeight(), this.bitmap.getConfig());
        overlayCanvas = new Canvas(overlayBitmap);

        if (history != null)
            history.setBitmap(this.bitmap);

        brushTool.applyChanges();

        shapeTool.onReset();

        if (mode == 1) {
            shapeTool.renderMask();
        }

        resetBaseCanvas();

        invalidateView();

        notifyBitmapChanged();
    }

    public void resetBaseCanvas() {
        baseCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        baseCanvas.drawBitmap(this.bitmap, 0, 0, srcPaint);
    }

    public void restoreBase() {
        if (bitmapCanvas != null) {
            bitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            bitmapCanvas.drawBitmap(baseBitmap, 0, 0, srcPaint);
        }
    }

    // Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Pixels go through a FileBackedBitmap at a new random name under bitmap_cache. The field
        // order here must match readFromParcel: bitmap, history, brush, shape, mode, inverted.
        String tempPath = AddTextApplication.getInstance().getCacheDir().getAbsolutePath() + File.separator + "bitmap_cache" + File.separator + UUID.randomUUID().toString();
        dest.writeParcelable(FileBackedBitmap.fromBitmap(this.bitmap, tempPath), flags);
        dest.writeParcelable(this.history, flags);
        dest.writeParcelable(this.brushTool, flags);
        dest.writeParcelable(this.shapeTool, flags);
        dest.writeInt(this.mode);
        dest.writeByte((byte) (this.inverted ? 1 : 0));
    }

    public void attachActivity(EditorActivity activity) {
        this.activity = activity;

        // Canvas transform changes change the view-to-bitmap ratio, so the tools are refreshed.
        if (activity.getEditorModel().getCanvas() != null) {
            activity.getEditorModel().getCanvas().setListener(new AbstractTransform.TransformListener() {
                @Override
                public void onTransformChanged(AbstractTransform transform) {
                    refreshTools();
                }
            });
        }
    }

    public static Bitmap createMaskBitmap(int size, int height) {
        // The larger stretch wins, so the bitmap only shrinks when both sides exceed 1024, and
        // then the shorter side ends at 1024. For example, 4000×3000 becomes 1365×1024, while
        // 2000×800 stays as is. ALPHA_8 filled with white means full alpha everywhere.
        int maxSize = 1024;

        float stretchX = Math.min(1f, maxSize / (float) size);
        float stretchY = Math.min(1f, maxSize / (float) height);
        float stretch = Math.max(stretchX, stretchY);
        size = Math.round(size * stretch);
        height = Math.round(height * stretch);

        Bitmap mask = Bitmap.createBitmap(size, height, Bitmap.Config.ALPHA_8);
        mask.eraseColor(Color.WHITE);

        return mask;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;

        // Base and overlay are replaced as well, so this must precede any tool drawing.
        initCanvases();
    }

    public void setOnBitmapChangeListener(OnBitmapChangeListener listener) {
        this.bitmapListener = listener;
    }

    public void setEnabled(boolean enabled) {
    }

    public void setOnHistoryChangeListener(OnHistoryChangeListener historyListener) {
        this.historyListener = historyListener;
    }

    public void setOnModeChangeListener(OnModeChangeListener modeListener) {
        this.modeListener = modeListener;
    }

    // Parcelable
    public MaskEditor(Parcel in) {
        initPaints();

        readFromParcel(in);

        toolPipeline = new TouchHandlerChain();

        // readFromParcel restored mode. setMode rebuilds the handler chain, which is not
        // parcelled, and activates the matching tool.
        setMode(mode, false);
    }

    public void clearThen(Runnable action) {
        // Discards the uncommitted edit first: the shape, the overlay and any composition, which
        // leaves bitmap equal to base. The action runs inside the callback passed to
        // history.restoreSaved, after listeners are notified.
        shapeTool.clearShape();

        overlayBitmap.eraseColor(Color.TRANSPARENT);
        restoreBase();

        history.restoreSaved(new Runnable() {
            @Override
            public void run() {
                notifyBitmapChanged();
                invalidateView();

                action.run();
            }
        });
    }

    public void reset() {
        shapeTool.clearShape();
        history.clearHistory();

        // Mask and base go back to full white alpha, the overlay and history are emptied, and
        // inverted is left as it is.
        bitmap.eraseColor(Color.WHITE);
        baseBitmap.eraseColor(Color.WHITE);
        overlayBitmap.eraseColor(Color.TRANSPARENT);

        notifyBitmapChanged();
        invalidateView();
    }

    public void recordMaskChange(Rect region, String type) {
        // Order matters here. baseBitmap still holds the pre-edit pixels, so the region is
        // recorded first. resetBaseCanvas then copies the composed bitmap into base, committing
        // the edit, while the cleared overlay is ready for the next stroke.
        recordHistory(baseBitmap, region, type);

        overlayBitmap.eraseColor(Color.TRANSPARENT);
        resetBaseCanvas();
    }

    public void setMode(int mode, boolean fromUser) {
        this.mode = mode;

        // 0 selects the brush. Any other value selects the shape tool, which creates and renders a
        // shape.
        if (this.mode == 0) {
            activeTool = brushTool;
            shapeTool.finishShape();
        } else {
            activeTool = shapeTool;
            shapeTool.createShape();
            shapeTool.renderMask();
        }

        // The chain is rebuilt so that touches reach only the new tool, touch handler first and
        // then gesture handler. fromUser is passed on as the listener's animate flag.
        toolPipeline.clear();
        toolPipeline.add(new ToolTouchHandler(activeTool));
        toolPipeline.add(new ToolGestureHandler(activeTool));

        if (modeListener != null) {
            modeListener.onModeChanged(this.mode, fromUser);
        }

        invalidateView();
    }

    public void recordHistory(Bitmap bitmap, Rect region, String type) {
        // Does nothing when there is no history.
        if (history != null) {
            history.addRegion(bitmap, region, type);
        }
    }

    public void setView(MaskEditorView view) {
        this.view = view;
    }

    public final void readFromParcel(Parcel dest) {
        this.bitmap = ((FileBackedBitmap) dest.readParcelable(FileBackedBitmap.class.getClassLoader())).getBitmap();
        this.history = dest.readParcelable(MaskHistory.class.getClassLoader());
        // Back-references and listeners are not parcelled, so history is rebound to this editor,
        // given the bitmap and given a new listener. notifyListener then pushes the restored
        // undo/redo state to any historyListener already set.
        this.history.initialize(this);
        if (this.bitmap != null) {
            this.history.setBitmap(this.bitmap);
        }
        this.history.setListener(new MaskHistory.HistoryListener() {
            @Override
            public void onStateChanged(boolean canUndo, boolean canRedo) {
                if (MaskEditor.this.historyListener != null) {
                    MaskEditor.this.historyListener.onHistoryChanged(canUndo, canRedo);
                }
            }
        });
        this.history.notifyListener();
        this.brushTool = dest.readParcelable(MaskBrushTool.class.getClassLoader());
        // Tools are parcelled without paints, path or editor, so initialize rebuilds them against
        // this editor.
        this.brushTool.initialize(this);
        this.shapeTool = dest.readParcelable(MaskShapeTool.class.getClassLoader());
        this.shapeTool.initialize(this);
        this.mode = dest.readInt();
        this.inverted = dest.readByte() != 0;

        // Needs a non-null restored bitmap, because initCanvases reads its size.
        initCanvases();
    }

    public static final Creator<MaskEditor> CREATOR = new Creator<MaskEditor>() {
        @Override
        public MaskEditor createFromParcel(Parcel in) {
            return new MaskEditor(in);
        }

        @Override
        public MaskEditor[] newArray(int size) {
            return new MaskEditor[size];
        }
    };


}
