package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.solsavex.addtext.overlay.StrokeInfo;
import com.solsavex.addtext.overlay.StrokeInfoRange;
import com.solsavex.addtext.overlay.StrokeInfoRangeList;

/**
 * The per-character strokes of a text under the names that TextStyle, TextOverlay and
 * DefaultStyles call; the list itself is StrokeInfoRangeList.
 */
public class StrokeSettings extends StrokeInfoRangeList {

    public StrokeSettings() {
    }

    public StrokeSettings(Parcel in) {
        super(in);
    }

    public void add(StrokeInfo strokeInfo, int start, int end) {
        applyStroke(strokeInfo, start, end);
    }

    public void setRange(StrokeInfo strokeInfo, int start, int end) {
        applyStroke(strokeInfo, start, end);
    }

    /**
     * Gives the range the color; characters without a stroke get one of the given width.
     */
    public void set(int color, int width, int start, int end) {
        setRangeColor(color, width, start, end);
    }

    public void setWidth(int width, int start, int end) {
        setRangeWidth(width, start, end);
    }

    public boolean hasNoRange(int start, int end) {
        return isEmptyRange(start, end);
    }

    public void remove(int start, int end) {
        resetRange(start, end);
    }

    public void adjustForTextChange(String oldText, String newText) {
        adjustForText(oldText, newText);
    }

    public void fitToLength(int length) {
        resize(length);
    }

    /**
     * The stroke runs; null or empty when no character has a stroke.
     */
    public StrokeInfoRange[] getValue() {
        return getRanges();
    }

    @Override
    public StrokeSettings copy() {
        StrokeInfoRangeList list = super.copy();
        StrokeSettings copy = new StrokeSettings();
        copy.strokes = list.strokes;
        copy.ranges = list.ranges;
        return copy;
    }

    public boolean isSameAs(Object other) {
        return other instanceof StrokeSettings && StringUtils.arraysEqual(ranges, ((StrokeSettings) other).ranges);
    }

    public static final Parcelable.Creator<StrokeSettings> CREATOR = new Parcelable.Creator<StrokeSettings>() {
        @Override
        public StrokeSettings createFromParcel(Parcel in) {
            return new StrokeSettings(in);
        }

        @Override
        public StrokeSettings[] newArray(int size) {
            return new StrokeSettings[size];
        }
    };
}
