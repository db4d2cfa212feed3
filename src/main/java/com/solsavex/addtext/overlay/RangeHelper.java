/*
 * Keeps a set of half-open integer intervals in two forms: a per-index flag list used for edits
 * and queries, and a compacted array of Range runs that is the only state written to a Parcel.
 * Each add or remove edits the flag list first, then rebuilds the array from it. After
 * unparcelling, the flag list is rebuilt from the array. Overlapping or touching additions merge
 * into one run, and a removal inside a run splits it in two.
 */
package com.solsavex.addtext.overlay;

import android.os.Parcel;
import android.os.Parcelable;

import com.solsavex.common.util.NoProGuard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RangeHelper implements Parcelable, NoProGuard {

    // One flag per index, true where the index lies inside a range
    private transient List<Boolean> backingRanges = new ArrayList<>();

    private Range[] ranges;

    public RangeHelper() {
    }

    protected RangeHelper(Parcel in) {
        readFromParcel(in);
    }

    public RangeHelper(RangeHelper helper) {
    }

    /**
     * Pads the list with false so that index right-1 exists, then sets the flags for [left,
     * right). No flag is cleared, so runs already marked are kept.
     */
    private void addRangeInternal(int left, int right) {
        if (right > backingRanges.size()) {
            increaseBackingRanges(right);
        }

        for (int i = left; i < right; i++) {
            backingRanges.set(i, true);
        }
    }

    /**
     * Walks the flags once, opening a run at each false-to-true step and closing it at the next
     * false. For example, flags F T T F T give runs [1,3) and [4,5).
     */
    private void generateRanges() {
        List<Range> newRanges = new ArrayList<>();

        Range r = null;
        int i;
        for (i = 0; i < backingRanges.size(); i++) {
            if (backingRanges.get(i)) {
                if (r == null) {
                    r = new Range();
                    r.start = i;
                }
            } else {
                if (r != null) {
                    r.end = i;
                    newRanges.add(r);
                    r = null;
                }
            }
        }

        // A run still open at the end of the list is closed at the list size.
        if (r != null) {
            r.end = i;
            newRanges.add(r);
        }

        ranges = newRanges.toArray(new Range[newRanges.size()]);
    }

    private void increaseBackingRanges(int minSize) {
        // When minSize is not larger than the current size, diff is zero or negative and nothing
        // is added.
        int diff = minSize - backingRanges.size();
        for (int i = 0; i < diff; i++) {
            backingRanges.add(false);
        }
    }

    private void readFromParcel(Parcel in) {
        ranges = in.createTypedArray(Range.CREATOR);
        // The flag list is transient and is not in the Parcel, so it must be rebuilt from the
        // array just read.
        setRanges(ranges);

        generateBackingRanges();
    }

    private void removeRangeInternal(int left, int right) {
        // A start past the end touches nothing, and right is clipped to the list size. The list
        // never shrinks.
        if (left <= backingRanges.size()) {
            int rightBorder = Math.min(right, backingRanges.size());
            for (int i = left; i < rightBorder; i++) {
                backingRanges.set(i, false);
            }
        }
    }

    private void resetBackingRanges() {
        for (int i = 0; i < backingRanges.size(); i++) {
            backingRanges.set(i, false);
        }
    }

    public void addRange(int left, int right) {
        addRangeInternal(left, right);
        generateRanges();
    }

    /**
     * Gives the copy its own flag list and array. The Range objects inside the array are still
     * shared, because Arrays.copyOf copies references.
     */
    public RangeHelper copy() {
        RangeHelper copy = new RangeHelper();

        copy.backingRanges = new ArrayList<>(backingRanges);
        if (ranges != null) {
            copy.ranges = Arrays.copyOf(ranges, ranges.length);
        }

        return copy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void generateBackingRanges() {
        // Clears every flag first, so indexes that are not covered by the current ranges end up
        // false.
        resetBackingRanges();

        if (ranges != null) {
            for (Range range : ranges) {
                addRangeInternal(range.start, range.end);
            }
        }
    }

    public Range[] getRanges() {
        return ranges;
    }

    /**
     * Returns true only when every index in [left, right) is flagged. An empty span, or one
     * reaching past the list, gives false. With runs [2,5), (2,5) is true and (2,6) is false.
     */
    public boolean isInRange(int left, int right) {
        if (backingRanges.isEmpty()) {
            return false;
        }

        if (left == right) {
            return false;
        }

        if (left >= backingRanges.size() || right > backingRanges.size()) {
            return false;
        }

        for (int i = left; i < right; i++) {
            if (!backingRanges.get(i)) {
                return false;
            }
        }

        return true;
    }

    public void removeRange(int left, int right) {
        removeRangeInternal(left, right);
        generateRanges();
    }

    public void setRanges(Range[] ranges) {
        this.ranges = ranges;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedArray(ranges, flags);
    }

    public static final Creator<RangeHelper> CREATOR = new Creator<RangeHelper>() {
        @Override
        public RangeHelper createFromParcel(Parcel in) {
            return new RangeHelper(in);
        }

        @Override
        public RangeHelper[] newArray(int size) {
            return new RangeHelper[size];
        }
    };
}
