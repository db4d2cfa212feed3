/*
 * Tracks which positions of a text are selected, keeping one Boolean flag per position and an
 * array of Range runs derived from those flags. The mutators (setRange, unsetRange,
 * adjustForTextChange) edit flags and then call rebuildRanges, so ranges follows the flags. Only
 * ranges and the flag count are written to a Parcel, and only ranges goes through Gson, because
 * flags is transient. After reading, applyRanges rebuilds flags from ranges. The flag list grows
 * and shrinks with text edits, and new positions copy the last position's state.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.solsavex.addtext.overlay.Range;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ParcelableRanges implements Parcelable {

    public static final boolean DEFAULT_FILL = false;

    /**
     * Raw list of Boolean, where index i tells whether position i is selected; every index read
     * here is cast back to Boolean.
     */
    public transient List flags = new ArrayList<>();
    /**
     * Fill value for positions added when the text grows; refreshed from the last flag before each
     * length change that has an old text.
     */
    public transient boolean lastFlag = DEFAULT_FILL;

    @SerializedName("ranges")
    private Range[] ranges;

    public static final Creator<ParcelableRanges> CREATOR = new Creator<ParcelableRanges>() {
        @Override
        public ParcelableRanges createFromParcel(Parcel source) {
            return new ParcelableRanges(source);
        }

        @Override
        public ParcelableRanges[] newArray(int size) {
            return new ParcelableRanges[size];
        }
    };

    public ParcelableRanges() {
    }

    public ParcelableRanges(Parcel source) {
        readFromParcel(source);
    }

    /**
     * Half-open span: setRange(2, 5) marks positions 2, 3 and 4, first padding flags with false up
     * to size 5 if it is shorter.
     */
    public void setRange(int from, int to) {
        markSelected(from, to);
        rebuildRanges();
    }

    public final void markSelected(int from, int to) {
        if (to > flags.size()) {
            ensureSize(to);
        }
        for (int i = from; i < to; i++) {
            flags.set(i, true);
        }
    }

    public ParcelableRanges copy() {
        ParcelableRanges copy = new ParcelableRanges();
        copy.flags = new ArrayList<>(flags);
        if (ranges != null) {
            copy.ranges = new Range[ranges.length];
            for (int i = 0; i < ranges.length; i++) {
                copy.ranges[i] = ranges[i].copy();
            }
        }
        return copy;
    }

    /**
     * Only the derived ranges are compared, so two objects with the same runs but different flag
     * lengths count as the same.
     */
    public boolean isSameAs(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        ParcelableRanges that = (ParcelableRanges) other;
        return StringUtils.arraysEqual(ranges, that.ranges);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Resets every flag to false at the given size and then marks each stored range; a range that
     * ends past size makes the list longer. Only readFromParcel calls it here.
     */
    public void applyRanges(int size) {
        resize(size);
        if (ranges != null) {
            for (Range range : ranges) {
                markSelected(range.start, range.end);
            }
        }
    }

    /**
     * Scans the flags for runs of true: [T, T, F, T] gives [0,2) and [3,4). A run that reaches the
     * end is closed at flags.size(), and no flags at all give an empty array.
     */
    public final void rebuildRanges() {
        Range range = null;
        List<Range> rangeList = new ArrayList<>();
        int i = 0;
        for (; i < flags.size(); i++) {
            if ((Boolean) flags.get(i)) {
                if (range == null) {
                    range = new Range();
                    range.start = i;
                }
            } else {
                if (range != null) {
                    range.end = i;
                    rangeList.add(range);
                }
                range = null;
            }
        }
        if (range != null) {
            range.end = i;
            rangeList.add(range);
        }
        ranges = rangeList.toArray(new Range[rangeList.size()]);
    }

    public Range[] getRanges() {
        return ranges;
    }

    public final void ensureSize(int size) {
        int missing = size - flags.size();
        for (int i = 0; i < missing; i++) {
            flags.add(DEFAULT_FILL);
        }
    }

    /**
     * True only when every position in [from, to) is set. An empty span, an empty list or a span
     * outside the list gives false.
     */
    public boolean isRangeSelected(int from, int to) {
        if (flags.isEmpty()) {
            return false;
        }
        if (from == to) {
            return false;
        }
        if (from < 0 || from >= flags.size() || to > flags.size()) {
            return false;
        }
        for (int i = from; i < to; ++i) {
            if (!(boolean) flags.get(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads in the order writeToParcel writes: first the ranges array, then the flag count that
     * applyRanges uses to size the list.
     */
    public final void readFromParcel(Parcel source) {
        Range[] selection = source.createTypedArray(Range.CREATOR);
        setRanges(selection);
        applyRanges(source.readInt());
    }

    /**
     * The end is clamped to the list length, and a start past the end changes nothing.
     */
    public final void unmarkRange(int start, int end) {
        if (start > flags.size()) {
            return;
        }
        end = Math.min(end, flags.size());
        while (start < end) {
            flags.set(start, false);
            start++;
        }
    }

    public void unsetRange(int start, int end) {
        unmarkRange(start, end);
        rebuildRanges();
    }

    public final void resize(int size) {
        flags.clear();
        for (int i = 0; i < size; i++) {
            flags.add(DEFAULT_FILL);
        }
    }

    public void setRanges(Range[] ranges) {
        this.ranges = ranges;
    }

    /**
     * If the list is empty, the previous lastFlag is kept.
     */
    public final void updateLastFlag() {
        if (!flags.isEmpty()) {
            lastFlag = (Boolean) flags.get(flags.size() - 1);
        }
    }

    /**
     * Only the two lengths matter. Equal lengths return before the rebuild, a shorter text trims
     * flags from the end, and a longer text pads with lastFlag, so typing right after a selected
     * position extends the selection. A null oldText pads without refreshing lastFlag first.
     */
    public void adjustForTextChange(String oldText, String newText) {
        if (oldText == null) {
            int missing = newText.length() - flags.size();
            for (int i = 0; i < missing; i++) {
                flags.add(lastFlag);
            }
        } else {
            if (oldText.length() == newText.length()) {
                return;
            }
            if (newText.length() < oldText.length()) {
                updateLastFlag();
                if (!flags.isEmpty()) {
                    // Starts from the smaller of the old length and the list size; with 5 flags,
                    // old length 5 and new length 3, indices 4 and 3 are removed.
                    for (int i = Math.min(oldText.length(), flags.size()) - 1; i > newText.length() - 1; i--) {
                        flags.remove(i);
                    }
                }
            } else {
                updateLastFlag();
                int missing = newText.length() - flags.size();
                for (int i = 0; i < missing; i++) {
                    flags.add(lastFlag);
                }
            }
        }
        rebuildRanges();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parameter flags shadows the field; this.flags.size() is the count that
        // readFromParcel passes to applyRanges.
        dest.writeTypedArray(ranges, flags);
        dest.writeInt(this.flags.size());
    }
}
