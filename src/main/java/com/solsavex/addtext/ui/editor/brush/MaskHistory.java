/*
 * Keeps an undo/redo history for an alpha mask bitmap by saving copies of only the rectangle each
 * edit touched, not the whole mask. Each entry holds the pixels of a region as they were before a
 * change, stored through a FileBackedBitmap under a "history" cache folder. Undo and redo swap
 * entries between the two stacks: they capture the current pixels of the same region onto the
 * other stack, then write the saved pixels back into the mask canvas. setBitmap must be called
 * before any capture or restore, because captures read from maskBitmap and restores draw into
 * maskCanvas. The history can be written to a Parcel, and savedCount records the undo depth at the
 * last save so restoreSaved can return to it.
 */
package com.solsavex.addtext.ui.editor.brush;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Parcel;
import android.os.Parcelable;

import com.solsavex.addtext.AddTextApplication;

import java.io.File;
import java.util.Iterator;
import java.util.Stack;
import java.util.UUID;

import unnamed.FileBackedBitmap;

public class MaskHistory implements Parcelable {

    public static final Creator<MaskHistory> CREATOR = new Creator<MaskHistory>() {
        @Override
        public MaskHistory createFromParcel(Parcel in) {
            return new MaskHistory(in);
        }

        @Override
        public MaskHistory[] newArray(int size) {
            return new MaskHistory[size];
        }
    };

    public interface HistoryListener {
        void onStateChanged(boolean canUndo, boolean canRedo);
    }

    /**
     * One history entry: a crop of the mask (bitmap), where that crop sits in the mask (region),
     * and the edit name (label).
     */
    public static class RegionData implements Parcelable {

        public static final Creator<RegionData> CREATOR = new Creator<RegionData>() {
            @Override
            public RegionData createFromParcel(Parcel in) {
                return new RegionData(in);
            }

            @Override
            public RegionData[] newArray(int size) {
                return new RegionData[size];
            }
        };

        public FileBackedBitmap bitmap;
        public Rect region;
        public String label;

        public RegionData(Bitmap bitmap, Rect region, String label, String filePath) {
            this.bitmap = FileBackedBitmap.fromBitmap(bitmap, filePath);
            this.region = region;
            this.label = label;
        }


        public RegionData(Parcel in) {
            this.bitmap = in.readParcelable(FileBackedBitmap.class.getClassLoader());
            this.region = in.readParcelable(Rect.class.getClassLoader());
            this.label = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(bitmap, flags);
            dest.writeParcelable(region, flags);
            dest.writeString(label);
        }
    }

    public Stack<RegionData> undoStack;
    public Stack<RegionData> redoStack;
    public Bitmap maskBitmap;
    public Canvas maskCanvas;
    public File cacheFile;
    public Paint drawPaint;
    public Paint clearPaint;

    public int savedCount;
    public HistoryListener listener;
    public MaskEditor editor;

    /**
     * initialize runs first, so the editor, cache folder and paints are set before either stack
     * exists; setBitmap is still required before recording or restoring.
     */
    public MaskHistory(MaskEditor editor) {
        initialize(editor);
        undoStack = new Stack<>();
        redoStack = new Stack<>();
    }

    public void notifyListener() {
        if (listener != null) {
            listener.onStateChanged(canUndo(), canRedo());
        }
    }

    /**
     * Runs without an empty check and without notifying the listener; restoreSaved only calls it
     * while the undo stack is below savedCount and notifies once at the end.
     */
    public final void redo() {
        RegionData newState = redoStack.pop();
        // The current pixels are captured before they are overwritten, so the step can be undone
        // again.
        undoStack.push(captureRegion(newState.region, newState.label));
        // The region is cleared to transparent first, then the saved crop is written over it at
        // its original top-left corner.
        maskCanvas.drawRect(newState.region, clearPaint);
        maskCanvas.drawBitmap(newState.bitmap.getBitmap(), newState.region.left, newState.region.top, drawPaint);
        // The entry's bitmap is freed once drawn, since a fresh capture has taken its place on the
        // undo stack.
        newState.bitmap.recycle();
    }

    /**
     * Mirror of redo: the current pixels of the popped region go onto the redo stack, then the
     * older pixels are written back.
     */
    public final void undo() {
        RegionData prevState = undoStack.pop();
        redoStack.push(captureRegion(prevState.region, prevState.label));
        maskCanvas.drawRect(prevState.region, clearPaint);
        maskCanvas.drawBitmap(prevState.bitmap.getBitmap(), prevState.region.left, prevState.region.top, drawPaint);
        prevState.bitmap.recycle();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // toArray lists a Stack from bottom to top, and the Parcel constructor pushes in that same
        // order, so the top entry is still on top after restoring.
        Stack<RegionData> result = undoStack;
        RegionData[] undoStackArray = result.toArray(new RegionData[result.size()]);
        Stack<RegionData> result2 = redoStack;
        RegionData[] redoStackArray = result2.toArray(new RegionData[result2.size()]);

        dest.writeParcelableArray(undoStackArray, flags);
        dest.writeParcelableArray(redoStackArray, flags);
        dest.writeInt(savedCount);
    }

    /**
     * Must also be called on an instance rebuilt from a Parcel, because that constructor sets none
     * of the editor, cache folder or paints.
     */
    public void initialize(MaskEditor editor) {
        this.editor = editor;
        this.cacheFile = new File(AddTextApplication.getInstance().getExternalCacheDir(), "history");

        // Use PorterDuff.Mode.SRC to replace mask exactly.
        drawPaint = new Paint();
        drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));

        clearPaint = new Paint();
        clearPaint.setStyle(Paint.Style.FILL);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /**
     * source is the mask as it was before the change, so the pushed entry undoes it. Any new edit
     * makes the redo entries unreachable, so their bitmaps are freed and the stack is emptied. An
     * empty region records nothing and sends no notification.
     */
    public void addRegion(Bitmap source, Rect region, String action) {
        if (!region.isEmpty()) {
            RegionData prevState = createRegion(source, region, action);
            undoStack.push(prevState);
            for (RegionData data : redoStack) {
                data.bitmap.recycle();
            }
            redoStack.clear();
            notifyListener();
        }
    }

    public boolean canUndo() {
        return !undoStack.isEmpty();
    }

    /**
     * Frees every stored bitmap on both stacks before emptying them, then reports that nothing can
     * be undone or redone.
     */
    public void clearHistory() {
        Iterator<RegionData> it = undoStack.iterator();
        while (it.hasNext()) {
            it.next().bitmap.recycle();
        }
        it = redoStack.iterator();
        while (it.hasNext()) {
            it.next().bitmap.recycle();
        }
        undoStack.clear();
        redoStack.clear();
        notifyListener();
    }

    public boolean hasHistory() {
        return canUndo() || canRedo();
    }

    /**
     * Records the undo depth rather than a copy of the mask; restoreSaved walks the stacks back to
     * this depth.
     */
    public void markSaved() {
        this.savedCount = undoStack.size();
    }

    /**
     * Example: with savedCount 3 and five undo entries, two undos run; with one undo entry, two
     * redos run instead. onCompleted is run without a null check.
     */
    public void restoreSaved(final Runnable onCompleted) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            public void onPreExecute() {
                // On the main thread, as the view draws the mask and strokes change the stacks.
                while (undoStack.size() > savedCount) {
                    undo();
                }
                while (undoStack.size() < savedCount) {
                    redo();
                }
            }

            @Override
            public Void doInBackground(Void... params) {
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                
                // Update the base canvas
                editor.resetBaseCanvas();
                notifyListener();
                onCompleted.run();
            }
        }.execute();
    }

    public void setBitmap(Bitmap bitmap) {
        this.maskBitmap = bitmap;
        this.maskCanvas = new Canvas(bitmap);
    }

    public void setListener(HistoryListener listener) {
        this.listener = listener;
    }

    public boolean canRedo() {
        return !redoStack.isEmpty();
    }

    /**
     * The stacks change and the listener is told at once, before the pixels are drawn, which
     * happens later when redrawRegion finishes. An empty redo stack does nothing, and onCompleted
     * is then never run.
     */
    public void redoAsync(final Runnable onCompleted) {
        if (!redoStack.isEmpty()) {
            RegionData newState = redoStack.pop();
            undoStack.push(captureRegion(newState.region, newState.label));
            redrawRegion(newState, onCompleted);
            notifyListener();
        }
    }

    public void undoAsync(final Runnable onCompleted) {
        if (!undoStack.isEmpty()) {
            RegionData prevState = undoStack.pop();
            redoStack.push(captureRegion(prevState.region, prevState.label));
            redrawRegion(prevState, onCompleted);
            notifyListener();
        }
    }

    /**
     * The entry's pixels are loaded off the main thread; drawing into the mask canvas happens in
     * onPostExecute on the main thread. The entry's bitmap is freed whether or not it loaded, and
     * onCompleted runs in both cases when it is non-null.
     */
    public final void redrawRegion(final RegionData state, final Runnable onCompleted) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            public Bitmap doInBackground(Void... params) {
                return state.bitmap.getBitmap();
            }

            @Override
            public void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                if (bitmap != null) {
                    maskCanvas.drawRect(state.region, clearPaint);
                    maskCanvas.drawBitmap(bitmap, state.region.left, state.region.top, drawPaint);

                    // Update the base canvas
                    editor.resetBaseCanvas();
                    editor.notifyBitmapChanged();
                }
                state.bitmap.recycle();
                if (onCompleted != null) {
                    onCompleted.run();
                }
            }
        }.execute();
    }

    /**
     * Crops source to region by drawing it shifted by minus the region's corner into a bitmap of
     * the region's size. Example: region (10,20)-(110,70) gives a 100x50 ALPHA_8 bitmap in which
     * source pixel (10,20) lands at (0,0). Each crop gets its own random file name in the cache
     * folder.
     */
    public final RegionData createRegion(Bitmap source, Rect region, String label) {

        Bitmap bitmap = Bitmap.createBitmap(region.width(), region.height(), Bitmap.Config.ALPHA_8);
        new Canvas(bitmap)
                .drawBitmap(source, -region.left, -region.top, null);

        return new RegionData(bitmap,
                region,
                label,
                new File(cacheFile, UUID.randomUUID().toString()).getAbsolutePath());
    }

    public final RegionData captureRegion(Rect region, String label) {
        return createRegion(maskBitmap, region, label);
    }

    /**
     * Rebuilds only the stacks and savedCount; the mask bitmap is not part of the parcel and must
     * be given again through setBitmap.
     */
    public MaskHistory(Parcel in) {

        Parcelable[] undoStackArray = in.readParcelableArray(RegionData.class.getClassLoader());
        Parcelable[] redoStackArray = in.readParcelableArray(RegionData.class.getClassLoader());

        savedCount = in.readInt();

        undoStack = new Stack<>();
        redoStack = new Stack<>();

        if (undoStackArray != null) {
            for (Parcelable parcel : undoStackArray) {
                undoStack.push((RegionData) parcel);
            }
        }

        if (redoStackArray != null) {
            for (Parcelable parcel : redoStackArray) {
                redoStack.push((RegionData) parcel);
            }
        }
    }
}
