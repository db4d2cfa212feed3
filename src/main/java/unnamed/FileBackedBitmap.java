/*
 * Pairs a Bitmap with a file path so the image can cross a Parcel as just its path. Unparceling
 * and the bitmap and size getters reload from the file when the bitmap is null or recycled.
 * fromBitmap writes the image to the path as PNG in the background, and recycle frees the bitmap
 * and deletes the file.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.IOException;

public class FileBackedBitmap implements Parcelable {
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
    public Bitmap bitmap;
    public String path;

    /**
     * If the file is missing, the bitmap stays null; a load error is logged, not thrown.
     */
    public FileBackedBitmap(Parcel in) {
        this.path = in.readString();
        if (this.isFileAvailable()) {
            try {
                this.bitmap = UriResolver.loadBitmap(this.path);
            } catch (IOException e) {
                ErrorLog.d("FileBackedBitmap(Parcel in)", e);
            }
        }

    }

    public FileBackedBitmap() {
    }

    /**
     * Unlike the Parcel constructor, this passes a load failure on to the caller.
     */
    public static FileBackedBitmap fromPath(String path) throws IOException {
        FileBackedBitmap backedBitmap = new FileBackedBitmap();
        backedBitmap.path = path;
        backedBitmap.bitmap = UriResolver.loadBitmap(path);
        return backedBitmap;
    }

    public static FileBackedBitmap fromBitmap(Bitmap bitmap, String path) {
        FileBackedBitmap fileBackedBitmap = new FileBackedBitmap();
        fileBackedBitmap.bitmap = bitmap;
        fileBackedBitmap.path = path;
        fileBackedBitmap.saveToFileAsync();
        return fileBackedBitmap;
    }

    public static FileBackedBitmap createEmpty() {
        return new FileBackedBitmap();
    }

    /**
     * Shallow copy: both objects share one Bitmap and one path, so recycle on either frees the
     * image and deletes the file for both.
     */
    public FileBackedBitmap copy() {
        FileBackedBitmap copy = new FileBackedBitmap();
        copy.path = this.path;
        copy.bitmap = this.bitmap;
        return copy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Does nothing while a usable bitmap is held. A null or recycled bitmap is left as is when the
     * path is empty or the file does not exist.
     */
    public final void ensureBitmapLoaded() {
        if (this.bitmap == null || this.bitmap.isRecycled()) {
            if (!this.isFileAvailable()) {
                return;
            }

            try {
                this.bitmap = UriResolver.loadBitmap(this.path);
            } catch (IOException e) {
                ErrorLog.d("FileBackedBitmap.ensureBitmapIsLoaded()", e);
            }
        }

    }

    public boolean isFileAvailable() {
        if (StringUtils.isEmpty(this.path)) {
            return false;
        } else {
            File file = new File(this.path);
            return file.exists();
        }
    }

    public Bitmap getBitmap() {
        this.ensureBitmapLoaded();
        return this.bitmap;
    }

    public String getPath() {
        return this.path;
    }

    public int getHeight() {
        this.ensureBitmapLoaded();
        // Returns 0 when no bitmap could be loaded.
        return this.bitmap == null ? 0 : this.bitmap.getHeight();
    }

    public int getWidth() {
        this.ensureBitmapLoaded();
        return this.bitmap == null ? 0 : this.bitmap.getWidth();
    }

    /**
     * Unlike the getters, this does not try to reload, so a recycled bitmap reads as empty even
     * when its file exists.
     */
    public boolean isEmpty() {
        return this.bitmap == null || this.bitmap.isRecycled() || this.bitmap.getWidth() == 0 || this.bitmap.getHeight() == 0;
    }

    public void recycle() {
        if (this.bitmap != null) {
            this.bitmap.recycle();
        }

        try {
            FileUtils.deleteFile(this.path, false);
        } catch (Exception e) {
            ErrorLog.logException(e);
        }

    }

    /**
     * The path and bitmap are read when the background task runs, not when it is queued. The image
     * is written as PNG at quality 100.
     */
    public void saveToFileAsync() {
        (new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                File file = new File(FileBackedBitmap.this.path);
                try {
                    UriResolver.saveToDirectory(file.getParent(), file.getName(), FileBackedBitmap.this.bitmap, Bitmap.CompressFormat.PNG, 100, null, false);
                } catch (IOException e) {
                    ErrorLog.d("FileBackedBitmap.saveToFileAsync()", e);
                }
                return null;
            }
        }).execute(new Void[0]);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Only the path is written, so the receiver gets a bitmap only if the file exists by then.
        // After fromBitmap, that depends on the background save having finished.
        parcel.writeString(this.path);
    }
}
