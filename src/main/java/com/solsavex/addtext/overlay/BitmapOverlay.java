/*
 * Overlay that draws one image held in a FileBackedBitmap, with opacity and blend mode taken from
 * a BitmapOverlayStyle. The image can come from a Bitmap, a file path, a vector drawable resource
 * id rasterized at a fixed dimension, a parcel, or project data resolved against a directory.
 * Width and height come from the bitmap, so the inherited hit test and size methods follow the
 * image. Setters that change the appearance call notifyChanged.
 */
package com.solsavex.addtext.overlay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;

import com.solsavex.addtext.AddTextApplication;
import com.solsavex.addtext.R;
import com.solsavex.addtext.transform.OverlayTransform;
import com.solsavex.common.bitmap.FileBackedBitmap;

import java.io.File;
import java.io.IOException;

import unnamed.BitmapProjData;
import unnamed.BlendModes;
import unnamed.CommonUtils;
import unnamed.CompatVectorDrawable;
import unnamed.ErrorReporter;
import unnamed.OverlayProjData;
import unnamed.StoragePaths;

public class BitmapOverlay extends AbstractOverlay {
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * -1 means the image did not come from a drawable resource; both hasResId and loadFromResource
     * test for it.
     */
    public int resId = -1;
    public FileBackedBitmap bitmap;
    public BitmapOverlayStyle style = new BitmapOverlayStyle();


    public BitmapOverlay() {
        super("BITMAP");
    }

    public BitmapOverlay(Bitmap bitmap, OverlayTransform transform) {
        super("BITMAP", transform);
        setBitmap(bitmap);
    }

    public void setOpacity(int opacity) {
        style.setOpacity(opacity);
        notifyChanged();
    }

    public void setBlendMode(int mode) {
        style.setBlendMode(mode);
        notifyChanged();
    }

    public void setBitmap(Bitmap bitmap) {
        // Wraps the bitmap through FileBackedBitmap.fromBitmap with the directory from
        // StoragePaths.getBitmapDir(); toProjData later records that wrapper's getPath().
        this.bitmap = FileBackedBitmap.fromBitmap(bitmap, StoragePaths.getBitmapDir());
        notifyChanged();
    }

    public Bitmap getBitmap() {
        return bitmap != null ? bitmap.getBitmap() : null;
    }

    /**
     * Unlike the Bitmap constructor, this one does not call notifyChanged, and no change listener
     * can be set during construction anyway.
     */
    public BitmapOverlay(String bitmapPath, OverlayTransform transform) throws IOException {
        super("BITMAP", transform);
        bitmap = FileBackedBitmap.loadFromFile(bitmapPath);
    }

    public BitmapOverlayStyle getStyle() {
        return style;
    }

    public void setBackedBitmap(FileBackedBitmap bitmap) {
        this.bitmap = bitmap;
        notifyChanged();
    }

    public FileBackedBitmap getBackedBitmap() {
        return bitmap;
    }

    /**
     * Empty paths and missing files are ignored silently. A read failure is reported through
     * ErrorReporter and leaves the current bitmap in place.
     */
    public void loadFromPath(String path) {
        if (CommonUtils.isEmpty(path)) {
            return;
        }
        File imgFile = new File(path);
        if (!imgFile.exists()) {
            return;
        }
        try {
            setBackedBitmap(FileBackedBitmap.loadFromFile(path));
        } catch (IOException e) {
            ErrorReporter.report("EditorState.loadBackgroundImageFromRawPathForHistory()", e);
        }
    }

    public boolean hasResId() {
        return resId != -1;
    }

    public BitmapOverlay(int resId, OverlayTransform transform) {
        super("BITMAP", transform);
        this.resId = resId;
        loadFromResource(resId);
    }

    /**
     * Renders the vector drawable into a square ARGB_8888 bitmap whose side is the
     * sticker_initial_size dimension in pixels, then wraps it for storage. Unlike setBitmap, it
     * does not notify the listener.
     */
    public final void loadFromResource(int resId) {
        if (resId == -1) {
            return;
        }
        int inSize = AddTextApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.sticker_initial_size);
        CompatVectorDrawable vectorDrawable = CompatVectorDrawable.create(AddTextApplication.getInstance().getResources(), resId, null);
        vectorDrawable.setBounds(0, 0, inSize, inSize);
        Bitmap bm = Bitmap.createBitmap(inSize, inSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        vectorDrawable.draw(canvas);
        this.bitmap = FileBackedBitmap.fromBitmap(bm, StoragePaths.getBitmapDir());
    }

    /**
     * The source must be a BitmapOverlay because of the cast. bitmap and style are shared by
     * reference rather than copied, so style edits made through either overlay affect both.
     */
    @Override
    public void copyFrom(AbstractOverlay abstractOverlay) {
        super.copyFrom(abstractOverlay);
        BitmapOverlay bitmapOverlay = (BitmapOverlay) abstractOverlay;
        this.bitmap = bitmapOverlay.bitmap;
        this.resId = bitmapOverlay.resId;
        this.style = bitmapOverlay.style;
    }

    /**
     * Draws at the local origin because the caller has already applied the transform. Alpha and
     * xfermode are set on every draw, so style changes made between draws take effect.
     */
    @Override
    public void drawContent(Canvas canvas) {
        if (bitmap.getBitmap() == null) {
            return;
        }

        paint.setAlpha(style.getOpacity());
        paint.setXfermode(BlendModes.toXfermode(style.getBlendMode()));

        canvas.drawBitmap(bitmap.getBitmap(), 0, 0, paint);
    }

    /**
     * Builds a separate overlay from copyTo plus the results of bitmap.copy() and style.copy(), so
     * the copy does not hold this overlay's style object.
     */
    @Override
    public AbstractOverlay copy() {
        BitmapOverlay copied = new BitmapOverlay();
        copyTo(copied);
        copied.bitmap = this.bitmap.copy();
        copied.resId = resId;
        copied.style = this.style.copy();
        return copied;
    }

    @Override
    public OverlayProjData toProjData() {
        BitmapProjData bitmapProjData = new BitmapProjData();
        saveToProjData(bitmapProjData);
        bitmapProjData.setBitmapPath(bitmap.getPath());
        bitmapProjData.setStyle(style);
        return bitmapProjData;
    }

    @Override
    public float getWidth() {
        return bitmap.getWidth();
    }

    @Override
    public float getHeight() {
        return bitmap.getHeight();
    }

    /**
     * When the backing bitmap is invalid, drawIfVisible skips drawing the handler graphics.
     */
    @Override
    public boolean isCustomDrawn() {
        return bitmap.isBitmapInvalid();
    }

    /**
     * Returns null if the image file cannot be loaded. The style from the data replaces the
     * default style only when it is present. loadFromProjData then sets the name and flags and
     * builds a second transform from the same transformData.
     */
    public static BitmapOverlay createFromProjData(OverlayProjData projData, String mDirPath) {
        BitmapProjData bitmapProjData = (BitmapProjData) projData;
        BitmapOverlay overlay;
        try {
            overlay = new BitmapOverlay(bitmapProjData.resolveBitmapPath(mDirPath),
                    new OverlayTransform(bitmapProjData.transformData));

        } catch (IOException e) {
            ErrorReporter.report("BitmapOverlay.createFromProjData()", e);
            return null;
        }
        if (bitmapProjData.getStyle() != null) {
            overlay.style = bitmapProjData.getStyle();
        }
        overlay.loadFromProjData(projData);
        return overlay;
    }


    /**
     * Writes the base fields first, then bitmap, resId and style; the Parcel constructor reads
     * them in the same order after super.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.bitmap, flags);
        dest.writeInt(this.resId);
        dest.writeParcelable(this.style, flags);
    }

    public BitmapOverlay(Parcel in) {
        super("BITMAP", in);
        this.bitmap = in.readParcelable(FileBackedBitmap.class.getClassLoader());
        this.resId = in.readInt();
        this.style = in.readParcelable(BitmapOverlayStyle.class.getClassLoader());
    }

    public static final Creator<BitmapOverlay> CREATOR = new Creator<BitmapOverlay>() {
        @Override
        public BitmapOverlay createFromParcel(Parcel source) {
            return new BitmapOverlay(source);
        }

        @Override
        public BitmapOverlay[] newArray(int size) {
            return new BitmapOverlay[size];
        }
    };
}
