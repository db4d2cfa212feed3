/*
 * Stores one Font per character position, along with a compact list of runs (start, end, font)
 * that describes the same data. values is the working per-position list, with null meaning no
 * font; rebuildRanges condenses it into ranges, and setLength expands ranges back into values. A
 * Parcel carries only the ranges and the length, and Gson sees only ranges because the other
 * instance fields are transient. adjustForText keeps values as long as the text by trimming or
 * extending it at the end.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RunLengthValues implements Parcelable {

    public static final Font NO_VALUE = null;
    public transient List values = new ArrayList<>();
    /**
     * The Font used to extend values when the text grows; it is refreshed from the last position
     * before each resize, except when oldText is null.
     */
    public transient Font lastValue = NO_VALUE;

    public static final Parcelable.Creator<RunLengthValues> CREATOR = new Parcelable.Creator() {
        @Override
        public RunLengthValues createFromParcel(Parcel parcel) {
            return new RunLengthValues(parcel);
        }

        @Override
        public RunLengthValues[] newArray(int i) {
            return new RunLengthValues[i];
        }
    };
    @SerializedName("ranges")
    private Run[] ranges;

    public RunLengthValues() {
    }

    public RunLengthValues(Parcel parcel) {
        readFromParcel(parcel);
    }

    public void fill(Font value, int start, int end) {
        setValues(value, start, end);
        rebuildRanges();
    }

    public final void setValues(Font value, int start, int end) {
        // Positions past the current size are filled with NO_VALUE first, so set never hits an
        // index beyond the list.
        if (end > values.size()) {
            padTo(end);
        }
        for (int i = start; i < end; i++) {
            values.set(i, value);
        }
    }

    public RunLengthValues copy() {
        RunLengthValues copy = new RunLengthValues();
        copy.values = new ArrayList<>(values);
        if (ranges != null) {
            copy.ranges = new Run[ranges.length];
            for (int i = 0; i < ranges.length; i++) {
                copy.ranges[i] = ranges[i].copy();
            }
        }
        return copy;
    }

    public boolean rangesEqual(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        RunLengthValues values_ = (RunLengthValues) o;

        // Compares only the runs, element by element with Run.equals; the per-position values are
        // ignored.
        return Arrays.equals(ranges, values_.ranges);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setLength(int length) {
        // Clears values to length nulls, then replays each run; a run that ends past length pads
        // the list further.
        reset(length);
        if (ranges != null) {
            for (Run range : ranges) {
                setValues(range.getFont(), range.start, range.end);
            }
        }
    }

    public final void rebuildRanges() {
        List temp = new ArrayList<>();
        Run cur = null;
        int i = 0;
        // For values [A, A, null, B] this yields runs [0,2) A and [3,4) B; end is exclusive, and a
        // run is split where equals between fonts fails or a null appears.
        for (i = 0; i < values.size(); i++) {
            if (cur != null && !cur.getFont().equals(values.get(i))) {
                cur.end = i;
                temp.add(cur);
                cur = null;
            }
            if (values.get(i) != NO_VALUE) {
                if (cur == null) {
                    cur = new Run();
                    cur.start = i;
                    cur.setFont((Font) values.get(i));
                }
            } else {

                if (cur != null) {
                    cur.end = i;
                    temp.add(cur);
                    cur = null;
                }
            }
        }
        // Closes a run still open at the end of the list, using i, which equals values.size()
        // after the loop.
        if (cur != null) {
            cur.end = i;
            temp.add(cur);
        }
        ranges = (Run[]) temp.toArray(new Run[temp.size()]);
    }

    public Run[] getRanges() {
        return ranges;
    }

    public Font getUniformValue(int start, int end) {
        if (start > end) {
            int tmp = end;
            end = start;
            start = tmp;
        }
        // A request is valid only when 0 <= start < size and 1 <= end <= size; otherwise the
        // result is NO_VALUE.
        if (isOutOfBounds(start, end)) {
            return NO_VALUE;
        }
        Font val = (Font) values.get(start++);
        for (; start < end; start++) {
            // Compares by identity, not equals. With values [A, A, B], (0,2) or (2,0) gives A and
            // (0,3) gives NO_VALUE; when start equals end, as in (1,1), the single value at start
            // is returned.
            if (val != this.values.get(start)) {
                return NO_VALUE;
            }
        }
        return val;
    }

    public final void padTo(int end) {
        int padding = end - values.size();
        for (int i = 0; i < padding; i++) {
            values.add(NO_VALUE);
        }
    }

    public final void readFromParcel(Parcel parcel) {
        // Must read in the order writeToParcel wrote: the ranges array first, then the length.
        setRanges(parcel.createTypedArray(Run.CREATOR));
        setLength(parcel.readInt());
    }

    public final void reset(int length) {
        values.clear();
        for (int i = 0; i < length; i++) {
            values.add(NO_VALUE);
        }
    }

    public void setRanges(Run[] ranges) {
        this.ranges = ranges;
    }

    public final void updateLastValue() {
        if (!values.isEmpty()) {
            lastValue = (Font) values.get(values.size() - 1);
        }
    }

    public void adjustForText(String oldText, String str) {
        // With no previous text, values is only padded up to the new length with lastValue, never
        // trimmed.
        if (oldText == null) {
            int dif = str.length() - values.size();
            for (int i = 0; i < dif; i++) {
                values.add(lastValue);
            }
        } else if (oldText.length() != str.length()) {
            // Only lengths are compared, so the change is treated as happening at the end. For old
            // "hello", new "he" and five values, lastValue takes the fifth value, then indexes 4,
            // 3 and 2 are removed, leaving two.
            if (str.length() < oldText.length()) {
                updateLastValue();
                if (!values.isEmpty()) {
                    for (int i2 = Math.min(oldText.length(), values.size()) - 1; i2 > str.length() - 1; i2--) {
                        values.remove(i2);
                    }
                }
            } else {
                updateLastValue();
                int dif = str.length() - values.size();
                for (int i = 0; i < dif; i++) {
                    values.add(lastValue);
                }
            }
        } else {
            // Equal lengths change nothing and skip rebuildRanges.
            return;
        }
        rebuildRanges();
    }

    public final boolean isOutOfBounds(int start, int end) {
        if (start < 0 || start >= values.size() || end > values.size() || end < 1) {
            return true;
        }
        return false;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeTypedArray(ranges, flags);
        parcel.writeInt(values.size());
    }
}
