package com.solsavex.common.bitmap;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.IOException;

import unnamed.BitmapIO;
import unnamed.ErrorLog;
import unnamed.FileUtil;
import unnamed.TextUtil;

/**
 * Convenience class that wraps a lightweight bitmap with a {@link #path} filepath for a more permanent storage and which lazily loads {@link #bitmap} only when it is needed. Supports Parcelable interface that preserves the bitmap.
 */
public class FileBackedBitmap implements Parcelable {

    /**
     * The filepath of the {@link #bitmap} that this class wraps around.
     */
    public String path;

    /**
     * Actual bitmap stored in file {@link #path}
     */
    public Bitmap bitmap;

    public FileBackedBitmap() {}

    /**
     * Static method to create a new FileBackedBitmap from an existing (in memory) bitmap. This will also save the bitmap to file and store it in the field {@link #path}
     * @param bitmap the bitmap to load the file backed bitmap with
     * @param path the filepath to store the bitmap
     * @return an instantiated FileBackedBitmap
     */
    public static FileBackedBitmap fromBitmap(Bitmap bitmap, String path) {
        FileBackedBitmap fileBackedBitmap = new FileBackedBitmap();
        fileBackedBitmap.bitmap = bitmap;
        fileBackedBitmap.path = path;
        //save bitmap to file async
        //the file will be needed for parceling, so its availability is uncertain otherwise
        fileBackedBitmap.saveToFileAsync();
        return fileBackedBitmap;
    }

    /**
     * Static method to create a FileBackedBitmap from a file. The bitmap is loaded from the file right away.
     * @param path the path of the file to load the bitmap from
     * @return an instantiated FileBackedBitmap object
     */
    public static FileBackedBitmap loadFromFile(String path) throws IOException {
        FileBackedBitmap fileBackedBitmap = new FileBackedBitmap();
        fileBackedBitmap.path = path;
        fileBackedBitmap.bitmap = BitmapIO.load(path);
        return fileBackedBitmap;
    }

    /**
     * Creates a new FileBackedBitmap with a null bitmap and path
     * @return an empty FileBackedBitmap object
     */
    public static FileBackedBitmap empty(){
        return new FileBackedBitmap();
    }

    /**
     *  Load {@link #bitmap} only if needed
     *  If {@link #bitmap} is null or is recycled, {@link #path} is checked for existence and an attempt to recreate the bitmap from the file in {@link #path} is made
     */
    public final void ensureBitmapLoaded() {
        //if bitmap is unloaded, load the bitmap
        if (bitmap == null || bitmap.isRecycled()) {
            // A null or empty path or a missing file leaves bitmap as it was. It may be null or
            // recycled, so getBitmap can return either.
            if (!isFileAvailable()) {
                //not much we can do, return
                return;
            }
            //attempt to recreate bitmap from image
            try {
                bitmap = BitmapIO.load(path);
            } catch (IOException e) {
                // A failed load is only logged. bitmap keeps its old value, and the next call
                // tries again.
                ErrorLog.logWithContext("FileBackedBitmap.ensureBitmapIsLoaded()", e);
            }
        }
    }

    /**
     * Indicates if the filepath in {@link #path} variable is available
     * @return {@code true} if {@link #path} is not empty and the file exists, {@code false} otherwise
     */
    public boolean isFileAvailable() {
        // A null or empty path returns false before the filesystem is touched.
        return !TextUtil.isEmpty(path) && new File(path).exists();
    }

    /**
     * Attempt to create a valid Bitmap by ensuring bitmap is loaded before returning it. Possibly Null.
     * @return A valid bitmap loaded from {@link #path} or null
     */
    public Bitmap getBitmap() {
        ensureBitmapLoaded();
        return bitmap;
    }

    /**
     * Returns the filepath of the bitmap preserved by this {@link FileBackedBitmap}
     * @return the filepath
     */
    public String getPath() {
        return path;
    }

    /**
     * Returns the height of the bitmap preserved by this {@link FileBackedBitmap} or 0 if the original bitmap need to be restored first, but an error has occured
     * @return the height of the bitmap
     */
    public int getHeight() {
        ensureBitmapLoaded();
        if (bitmap == null) {
            return 0;
        }
        return bitmap.getHeight();
    }
    /**
     * Returns the width of the bitmap preserved by this {@link FileBackedBitmap} or 0 if the original bitmap need to be restored first, but an error has occured
     * @return the width of the bitmap
     */
    public int getWidth() {
        ensureBitmapLoaded();
        if (bitmap == null) {
            return 0;
        }
        return bitmap.getWidth();
    }

    /**
     * Indicates if underlying {@link #bitmap} is invalid. This can be used together with {@link #recycleAndDelete()}
     * @return {@code true} if underlying bitmap is null, recycled, or has no width or no height, {@code false} otherwise
     */
    public boolean isBitmapInvalid() {
        return (bitmap == null || bitmap.isRecycled() || bitmap.getWidth() == 0 || bitmap.getHeight() == 0);
    }

    /**
     * Releases the bitmap and also deletes underlying file {@link #path}. Run this to release resources only
     * Do not unless you are sure you are finished with this, as once recycled, the bitmap cannot be restored
     */
    public void recycleAndDelete() {
        if (bitmap != null) {
            // The field is not cleared. Afterwards ensureBitmapLoaded finds it recycled and looks
            // for the file, which this method deletes.
            bitmap.recycle();
        }
        try {
            FileUtil.delete(path, false);
        } catch (Exception e) {
            ErrorLog.log(e);
        }
    }

    /**
     * Saves the underlying bitmap to file asynchronously
     */
    @SuppressLint("StaticFieldLeak")
    public void saveToFileAsync() {
        // This returns before the file is written. The task reads bitmap and path when it runs,
        // not when it is started, so values changed in between are the ones saved.
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                BitmapIO.save(bitmap, path);
                return null;
            }
        }.execute();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the path is written, and the receiver reloads the pixels from that file. The file
        // must therefore exist by the time the parcel is read.
        dest.writeString(path);
    }

    public FileBackedBitmap(Parcel in) {
        path = in.readString();
        // If the file is absent or fails to load, the path is still kept, so a later
        // ensureBitmapLoaded can retry.
        if (isFileAvailable()) {
            try {
                bitmap = BitmapIO.load(path);
            } catch (IOException e) {
                ErrorLog.logWithContext("FileBackedBitmap(Parcel in)", e);
            }
        }

    }

    public static final Creator<FileBackedBitmap> CREATOR = new Creator<FileBackedBitmap>() {
        @Override
        public FileBackedBitmap createFromParcel(Parcel in) {
            return new FileBackedBitmap(in);
        }

        @Override
        public FileBackedBitmap[] newArray(int size) {
            return new FileBackedBitmap[size];
        }
    };

    /**
     * Creates a shallow copy of this FileBackedBitmap
     * @return a shallow copy of this FileBackedBitmap
     */
    public FileBackedBitmap copy() {
        // Both objects share one Bitmap and one file. recycleAndDelete on either recycles the
        // other's bitmap and removes its file.
        FileBackedBitmap fileBackedBitmap = new FileBackedBitmap();
        fileBackedBitmap.path = path;
        fileBackedBitmap.bitmap = bitmap;
        return fileBackedBitmap;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
