/*
 * Carries one span of text with its font, as JSON through the SerializedName keys start, end and
 * font, and across processes as a Parcelable. writeToParcel and the Parcel constructor keep one
 * field order, start, end, font, and must change together. equals and hashCode use the same three
 * fields, so runs with equal bounds and equal fonts match in sets and maps.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * One run of RunLengthValues: the characters [start, end) of a text that share one font.
 */
public class Run implements Parcelable {

    /**
     * Rebuilds runs for Android from a Parcel by calling the Parcel constructor.
     */
    public static final Parcelable.Creator<Run> CREATOR = new Parcelable.Creator<Run>() {
        @Override
        public Run createFromParcel(Parcel parcel) {
            return new Run(parcel);
        }

        @Override
        public Run[] newArray(int size) {
            return new Run[size];
        }
    };

    @SerializedName("start")
    public int start;

    @SerializedName("end")
    public int end;

    @SerializedName("font")
    private Font font;

    public Run() {
    }

    /**
     * Reads in the order writeToParcel writes; Font's class loader lets the nested Parcelable be
     * found.
     */
    public Run(Parcel parcel) {
        start = parcel.readInt();
        end = parcel.readInt();
        font = parcel.readParcelable(Font.class.getClassLoader());
    }

    public Font getFont() {
        return font;
    }

    public void setFont(Font font) {
        this.font = font;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    /**
     * The font is copied too, so changing the copy's font path leaves this run as it was.
     */
    public Run copy() {
        Run run = new Run();
        run.start = start;
        run.end = end;
        // A run without a font copies as null instead of calling copy on it.
        run.font = font == null ? null : font.copy();
        return run;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Run)) return false;
        Run other = (Run) o;
        return start == other.start && end == other.end && Objects.equals(font, other.font);
    }

    @Override
    public int hashCode() {
        return Objects.hash(start, end, font);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(start);
        parcel.writeInt(end);
        parcel.writeParcelable(font, flags);
    }
}
