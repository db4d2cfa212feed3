/*
 * Pairs a file-backed background bitmap with a SourceInfo record of where the background came
 * from: a path, a URL, a color or a bitmap. The static factories either take an in-memory bitmap,
 * which gets a new cache path and a save request, or load pixels from an existing path. Parcelling
 * writes the inherited state first and the source info after it, and the Parcel constructor reads
 * them back in that same order.
 */
package com.solsavex.addtext.ui.editor;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.solsavex.common.bitmap.FileBackedBitmap;

import java.io.IOException;

import unnamed.CacheFiles;
import unnamed.BitmapLoader;

public class BackgroundFileBackedBitmap extends FileBackedBitmap {
    public enum SourceType {
        PATH, URL, COLOR, BITMAP
    }

    public SourceInfo sourceInfo;

    public BackgroundFileBackedBitmap() {
        super();
    }

    /**
     * Used for pixels already in memory. The new cache path is assigned before saveToFileAsync is
     * called, so the save has a target.
     */
    public static BackgroundFileBackedBitmap create(Bitmap bitmap, SourceInfo sourceInfo) {
        BackgroundFileBackedBitmap fileBackedBitmap = new BackgroundFileBackedBitmap();
        fileBackedBitmap.bitmap = bitmap;
        fileBackedBitmap.path = CacheFiles.newFilePath();
        fileBackedBitmap.sourceInfo = sourceInfo;
        fileBackedBitmap.saveToFileAsync();

        return fileBackedBitmap;
    }

    /**
     * Loads with BitmapLoader.load and lets its IOException reach the caller. sourceInfo stays
     * null here and in loadFromPath, which differs only by using loadQuietly and declaring no
     * exception.
     */
    public static BackgroundFileBackedBitmap loadFromFile2(String path) throws IOException {
        BackgroundFileBackedBitmap fileBackedBitmap = new BackgroundFileBackedBitmap();
        fileBackedBitmap.path = path;
        fileBackedBitmap.bitmap = BitmapLoader.load(path);
        return fileBackedBitmap;
    }

    public static BackgroundFileBackedBitmap loadFromPath(String path) {
        BackgroundFileBackedBitmap fileBackedBitmap = new BackgroundFileBackedBitmap();
        fileBackedBitmap.path = path;
        fileBackedBitmap.bitmap = BitmapLoader.loadQuietly(path);
        return fileBackedBitmap;
    }

    /**
     * The copy shares this path but gets its own SourceInfo, so setters on the copy's source info
     * leave this one unchanged. A null sourceInfo stays null.
     */
    public BackgroundFileBackedBitmap copy2() {
        BackgroundFileBackedBitmap fileBackedBitmap = new BackgroundFileBackedBitmap();
        fileBackedBitmap.path = this.path;
        if (sourceInfo != null)
            fileBackedBitmap.sourceInfo = sourceInfo.copy();
        return fileBackedBitmap;
    }

    public SourceInfo getSourceInfo() {
        return sourceInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must follow super.writeToParcel, because the Parcel constructor reads the inherited
        // fields first. A null sourceInfo is written and read back as null.
        dest.writeParcelable(sourceInfo, flags);
    }

    public BackgroundFileBackedBitmap(Parcel in) {
        super(in);
        this.sourceInfo = in.readParcelable(SourceInfo.class.getClassLoader());
    }

    public static final Creator<BackgroundFileBackedBitmap> CREATOR = new Creator<BackgroundFileBackedBitmap>() {
        @Override
        public BackgroundFileBackedBitmap createFromParcel(Parcel in) {
            return new BackgroundFileBackedBitmap(in);
        }

        @Override
        public BackgroundFileBackedBitmap[] newArray(int size) {
            return new BackgroundFileBackedBitmap[size];
        }
    };

    /**
     * Every field is copied and parcelled whatever the type, so a COLOR source still carries its
     * path and url strings.
     */
    public static class SourceInfo implements Parcelable {
        public SourceType type;
        public String path;
        public String url;
        public int color;

        public SourceInfo() {
        }

        public SourceInfo copy() {
            SourceInfo info = new SourceInfo();
            info.type = this.type;
            info.path = this.path;
            info.url = this.url;
            info.color = this.color;
            return info;
        }

        /**
         * The setters return this so that calls chain, as in new
         * SourceInfo(SourceType.URL).setUrl(url).
         */
        public SourceInfo setPath(String path) {
            this.path = path;
            return this;
        }

        public SourceInfo setUrl(String url) {
            this.url = url;
            return this;
        }

        public SourceInfo setColor(int color) {
            this.color = color;
            return this;
        }

        public int getColor() {
            return color;
        }

        public String getPath() {
            return path;
        }

        public SourceType getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public SourceInfo(SourceType type) {
            this.type = type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The type travels as its ordinal, so reordering SourceType changes what stored
            // parcels decode to: COLOR is written as 2. The type must be set before parcelling,
            // because the no-arg constructor leaves it null.
            dest.writeInt(this.type.ordinal());
            dest.writeString(this.path);
            dest.writeString(this.url);
            dest.writeInt(this.color);
        }

        public SourceInfo(Parcel in) {
            this.type = SourceType.values()[in.readInt()];
            this.path = in.readString();
            this.url = in.readString();
            this.color = in.readInt();
        }

        public static final Creator<SourceInfo> CREATOR = new Creator<SourceInfo>() {
            @Override
            public SourceInfo createFromParcel(Parcel in) {
                return new SourceInfo(in);
            }

            @Override
            public SourceInfo[] newArray(int size) {
                return new SourceInfo[size];
            }
        };
    }
}
