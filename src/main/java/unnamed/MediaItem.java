/*
 * A file-backed bitmap that also records a Source saying where the image came from: type, label,
 * hint and size. The factories fill path and bitmap from a local path, from a URL, or from an
 * in-memory bitmap. The bitmap factory also assigns a new draft path and calls saveToFileAsync.
 * Parceling writes the superclass state first and the Source after it, and the Parcel constructor
 * reads them in the same order.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

public class MediaItem extends FileBackedBitmap {
    public static final Parcelable.Creator<MediaItem> CREATOR = new Parcelable.Creator() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };
    public Source source;

    public MediaItem() {
    }

    public MediaItem(Parcel in) {
        super(in);
        // The Source is read after the superclass fields, matching the order in writeToParcel; a
        // null Source written there reads back as null.
        this.source = in.readParcelable(Source.class.getClassLoader());
    }

    /**
     * The declared IOException can only come from UriResolver.loadBitmap, because nothing else in
     * this factory throws it; the bitmap is loaded before the item is returned.
     */
    public static MediaItem fromPath(String p) throws IOException {
        MediaItem i = new MediaItem();
        i.path = p;
        i.bitmap = UriResolver.loadBitmap(p);
        return i;
    }

    /**
     * Same as fromPath but loads by URL and declares no checked exception; source stays null for
     * both of these factories.
     */
    public static MediaItem fromUrl(String u) {
        MediaItem i = new MediaItem();
        i.path = u;
        i.bitmap = UriResolver.loadBitmapFromUrl(u);
        return i;
    }

    /**
     * The bitmap has no file yet, so a new draft path is generated and saveToFileAsync is called
     * before the item is returned, with the caller's Source attached.
     */
    public static MediaItem fromBitmapWithSource(Bitmap b, Source s) {
        MediaItem i = new MediaItem();
        i.bitmap = b;
        i.path = ProjectStorage.newDraftBackgroundPath();
        i.source = s;
        i.saveToFileAsync();
        return i;
    }

    /**
     * Copies the path and makes a separate Source through Source.copy, so later edits to one
     * Source do not show in the other; the bitmap is not copied.
     */
    public MediaItem copy2() {
        MediaItem i = new MediaItem();
        i.path = path;
        if (source != null) {
            i.source = source.copy();
        }
        return i;
    }

    public Source getSource() {
        return source;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(source, flags);
    }

    public enum SourceType {
        PATH,
        URL,
        COLOR,
        BITMAP;

        /**
         * Builds a new array on each call, holding the four constants in declaration order, the
         * same order that values() uses.
         */
        public static SourceType[] all() {
            return new SourceType[]{PATH, URL, COLOR, BITMAP};
        }
    }

    /**
     * Describes an image's origin. Its parcel form is the type's ordinal, then label, hint and
     * size in that order. copy duplicates all four fields.
     */
    public static class Source implements Parcelable {
        public static final Creator<Source> CREATOR = new Creator<Source>() {
            @Override
            public Source createFromParcel(Parcel in) {
                return new Source(in);
            }

            @Override
            public Source[] newArray(int size) {
                return new Source[size];
            }
        };
        public String label;
        public String hint;
        public int size;
        public SourceType type;

        public Source() {
        }

        public Source(SourceType t) {
            type = t;
        }

        public Source(Parcel in) {
            // type travels as its ordinal, so the writer and the reader must share the same
            // SourceType constant order; an ordinal outside 0 to 3 throws
            // ArrayIndexOutOfBoundsException.
            type = SourceType.values()[in.readInt()];
            label = in.readString();
            hint = in.readString();
            size = in.readInt();
        }

        public Source copy() {
            Source s = new Source();
            s.type = type;
            s.label = label;
            s.hint = hint;
            s.size = size;
            return s;
        }

        public int getSize() {
            return size;
        }

        public String getLabel() {
            return label;
        }

        public SourceType getType() {
            return type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getHint() {
            return hint;
        }

        /**
         * The setters return this so they can be chained, for example new
         * Source(SourceType.URL).setLabel(l).setHint(h).
         */
        public Source setSize(int s) {
            size = s;
            return this;
        }

        public Source setLabel(String l) {
            label = l;
            return this;
        }

        public Source setHint(String h) {
            hint = h;
            return this;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // type must be set before parcelling; a Source built with the no-arg constructor and
            // never given a type throws NullPointerException here.
            dest.writeInt(type.ordinal());
            dest.writeString(label);
            dest.writeString(hint);
            dest.writeInt(size);
        }
    }
}
