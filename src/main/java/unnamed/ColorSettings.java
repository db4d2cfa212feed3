package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.solsavex.addtext.overlay.ColorRange;
import com.solsavex.addtext.overlay.ColorRangeList;

/**
 * The per-character colors of a text (fill and highlight) under the names that TextStyle and
 * TextOverlay call; the list itself is ColorRangeList. add and set both paint the range.
 */
public class ColorSettings extends ColorRangeList {

    public ColorSettings() {
    }

    public ColorSettings(Parcel in) {
        super(in);
    }

    public void add(Integer color, int start, int end) {
        setRange(color, start, end);
    }

    public void set(Integer color, int start, int end) {
        setRange(color, start, end);
    }

    public boolean hasNoRange(int start, int end) {
        return isRangeUnset(start, end);
    }

    public void remove(int start, int end) {
        resetRange(start, end);
    }

    public void adjustForTextChange(String oldText, String newText) {
        onTextChanged(oldText, newText);
    }

    public void fitToLength(int length) {
        resize(length);
    }

    /**
     * The color runs; null or empty when no character has a color.
     */
    public ColorRange[] getValue() {
        return getRanges();
    }

    @Override
    public ColorSettings copy() {
        ColorRangeList list = super.copy();
        ColorSettings copy = new ColorSettings();
        copy.values = list.values;
        copy.ranges = list.ranges;
        return copy;
    }

    public boolean isSameAs(Object other) {
        return other instanceof ColorSettings && StringUtils.arraysEqual(ranges, ((ColorSettings) other).ranges);
    }

    public static final Parcelable.Creator<ColorSettings> CREATOR = new Parcelable.Creator<ColorSettings>() {
        @Override
        public ColorSettings createFromParcel(Parcel source) {
            return new ColorSettings(source);
        }

        @Override
        public ColorSettings[] newArray(int size) {
            return new ColorSettings[size];
        }
    };
}
