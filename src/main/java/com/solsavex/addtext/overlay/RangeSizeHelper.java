/*
 * Keeps a per-character list of sizes in step with a piece of text and condenses it into ranges of
 * equal size. Edits arrive through onTextChanged, setRange and resize, which change values and
 * then call rebuildRanges so that ranges mirrors values. DEFAULT (zero) marks a character with no
 * size and is left out of ranges. Because values and lastValue are transient, Gson keeps only
 * ranges. A Parcel carries ranges plus the length of values, and resize regrows the list from
 * them.
 */
package com.solsavex.addtext.overlay;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import unnamed.ObjectUtils;

public class RangeSizeHelper implements Parcelable {

    public final static Integer DEFAULT = 0;
    @SerializedName("ranges")
    public RangeSize[] ranges;
    public transient List<Integer> values;
    public transient Integer lastValue;

    public RangeSizeHelper() {
        this.values = new ArrayList<>();
        this.lastValue = DEFAULT;
    }

    /**
     * Ranges are copied element by element and values goes into a new list, so edits to the copy
     * leave this helper alone; lastValue is not carried over and starts at DEFAULT.
     */
    public RangeSizeHelper copy() {
        RangeSizeHelper copyOfHelper = new RangeSizeHelper();
        copyOfHelper.values = new ArrayList<Integer>(this.values);
        if (this.ranges != null) {
            copyOfHelper.ranges = new RangeSize[this.ranges.length];
            for (int i = 0; i < this.ranges.length; i++) {
                copyOfHelper.ranges[i] = this.ranges[i].copy();
            }

        }

        return copyOfHelper;
    }

    /**
     * Pads values with DEFAULT when end lies past its end, so filling [3, 6) on a list of 4 first
     * grows it to 6; end is exclusive.
     */
    public final void fillRange(Integer val, int start, int end) {
        if (end > this.values.size()) {
            this.extendTo(end);
        }

        for (int i = start; i < end; i++) {
            this.values.set(i, val);
        }

    }

    public final void extendTo(int maxIndex) {
        int initialSize = this.values.size();

        for (int i = 0; i < maxIndex - initialSize; ++i) {
            this.values.add(DEFAULT);
        }

    }

    public final void resetTo(int maxIndex) {
        this.values.clear();

        for (int i = 0; i < maxIndex; ++i) {
            this.values.add(DEFAULT);
        }

    }

    /**
     * Plain mean of the range sizes, not weighted by range length, using integer division: sizes 5
     * and 8 give 13 / 2 = 6.
     */
    public int getAverageSize() {
        if (ObjectUtils.isEmpty(this.ranges)) {
            return 0;
        } else {
            int total = 0;

            for (RangeSize rs : this.ranges) {
                total += rs.getSize();
            }

            return total / this.ranges.length;
        }
    }


    public RangeSize[] getRanges() {
        return this.ranges;
    }

    public final void updateLastValue() {
        if (!this.values.isEmpty()) {
            this.lastValue = this.values.get(this.values.size() - 1);
        }
    }

    public RangeSizeHelper(Parcel in) {
        this.values = new ArrayList<>();
        this.lastValue = DEFAULT;
        this.readFromParcel(in);
    }

    /**
     * Only the range array and the count of values are written; readFromParcel reads them in the
     * same order and rebuilds values from them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedArray(this.ranges, flags);
        dest.writeInt(this.values.size());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Value of the character just before end, or DEFAULT when end is 0 or past the list.
     */
    public int getValueBefore(int end) {
        int actual = end - 1;
        return actual >= this.values.size() || actual < 0 ? DEFAULT : this.values.get(actual);
    }

    public void setRanges(RangeSize[] ranges) {
        this.ranges = ranges;
    }

    // Collapses runs of equal non-default values into ranges.
    public final void rebuildRanges() {
        List<RangeSize> rbuilt = new ArrayList<>();
        RangeSize currRange = null;

        int i;
        // Ranges use an exclusive end: values [0, 5, 5, 8, 0] give size 5 over [1, 3) and size 8
        // over [3, 4), since a change of value closes one range and opens the next in the same
        // pass.
        for (i = 0; i < this.values.size(); ++i) {
            if (currRange != null && !ObjectUtils.equals(currRange.getSize(), this.values.get(i))) {
                currRange.end = i;
                rbuilt.add(currRange);
                currRange = null;
            }

            if (this.values.get(i) != DEFAULT) {
                if (currRange == null) {
                    currRange = new RangeSize();
                    currRange.start = i;
                    currRange.setSize(this.values.get(i));
                }
            } else if (currRange != null) {
                currRange.end = i;
                rbuilt.add(currRange);
                currRange = null;
            }
        }

        if (currRange != null) {
            currRange.end = i;
            rbuilt.add(currRange);
        }

        this.ranges = new RangeSize[rbuilt.size()];
        rbuilt.toArray(this.ranges);
    }

    /**
     * Length changes are applied at the tail of values, not at the edit position, and shrinking
     * needs values to hold oldValue.length() entries. Appended characters take lastValue, which
     * updateLastValue first sets to the current last entry, so text added at the end carries the
     * size before it; a null oldValue only pads up to newValue's length.
     */
    public void onTextChanged(String oldValue, String newValue) {
        if (oldValue == null) {
            int sizeDif = newValue.length() - this.values.size();

            for (int i = 0; i < sizeDif; ++i) {
                this.values.add(this.lastValue);
            }
        } else {
            if (oldValue.length() == newValue.length()) {
                return;
            }

            if (newValue.length() < oldValue.length()) {
                this.updateLastValue();
                if (!this.values.isEmpty()) {
                    for (int i = oldValue.length() - 1; i > newValue.length() - 1; --i) {
                        this.values.remove(i);
                    }
                }
            } else {
                this.updateLastValue();
                int sizeDif = newValue.length() - this.values.size();

                for (int i = 0; i < sizeDif; ++i) {
                    this.values.add(this.lastValue);
                }
            }
        }

        this.rebuildRanges();
    }

    /**
     * Lays the stored ranges back over a fresh list of newSize DEFAULT entries; a range ending
     * past newSize lengthens the list to that end.
     */
    public void resize(int newSize) {
        this.resetTo(newSize);
        if (this.ranges != null) {
            for (RangeSize range : this.ranges) {
                this.fillRange(range.getSize(), range.start, range.end);
            }
        }

    }

    public void setRange(Integer size, int start, int end) {
        this.fillRange(size, start, end);
        this.rebuildRanges();
    }

    public final void readFromParcel(Parcel in) {
        this.setRanges(in.createTypedArray(RangeSize.CREATOR));
        this.resize(in.readInt());
    }

    public static final Creator<RangeSizeHelper> CREATOR = new Creator<RangeSizeHelper>() {
        @Override
        public RangeSizeHelper createFromParcel(Parcel in) {
            return new RangeSizeHelper(in);
        }

        @Override
        public RangeSizeHelper[] newArray(int size) {
            return new RangeSizeHelper[size];
        }
    };
}
