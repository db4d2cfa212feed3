/*
 * Tracks which characters of a text carry one on/off style. A per-character flag list is the
 * working state, and an array of half-open ranges is the stored form. Mutators edit the flags, and
 * rebuildRanges recomputes the ranges from them; Gson sees only the ranges because flags and
 * extendValue are transient. Parcelling writes the ranges plus the flag count, and reading
 * rebuilds the flags from those ranges through resetSize. onTextChanged grows or shrinks the flag
 * list as the text length changes.
 */
package com.solsavex.addtext.overlay;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtils;

public class BinaryStyleRangeList implements Parcelable {
    public static final boolean DEFAULT_VALUE = false;
    // one flag per character; the ranges are rebuilt from these flags
    public transient List<Boolean> flags = new ArrayList<>();
    /**
     * Value given to characters that onTextChanged appends. It is copied from the last flag before
     * an edit, so text added at the end continues that style.
     */
    public transient boolean extendValue = DEFAULT_VALUE;

    @SerializedName("ranges")
    public Range[] ranges;

    public BinaryStyleRangeList() {
    }

    /**
     * flags and ranges are copied element by element; extendValue is not carried over and starts
     * at its default.
     */
    public BinaryStyleRangeList copy() {
        BinaryStyleRangeList result = new BinaryStyleRangeList();
        result.flags = new ArrayList<>(flags);
        if (ranges != null) {
            result.ranges = new Range[ranges.length];
            for (int i = 0; i < ranges.length; i++) {
                result.ranges[i] = ranges[i].copy();
            }
        }
        return result;
    }

    /**
     * toIndex is exclusive; the list is padded with false entries when toIndex runs past its end.
     */
    public final void fillRange(int fromIndex, int toIndex) {
        if (toIndex > flags.size()) {
            ensureSize(toIndex);
        }

        for (int i = fromIndex; i < toIndex; i++) {
            flags.set(i, true);
        }
    }



    public final void reset(int size) {
        flags.clear();
        for (int i = 0; i < size; i++) {
            flags.add(DEFAULT_VALUE);
        }
    }

    /**
     * Clamps toIndex to the list size and does nothing when fromIndex lies beyond the list.
     */
    public final void clearRange(int fromIndex, int toIndex) {
        if (fromIndex > flags.size()) {
            return;
        }
        int end = Math.min(toIndex, flags.size());

        for (int i = fromIndex; i < end; i++) {
            flags.set(i, DEFAULT_VALUE);
        }
    }

    public void clearAndRebuild(int fromIndex, int toIndex) {
        clearRange(fromIndex, toIndex);
        rebuildRanges();
    }

    public Range[] getRanges() {
        return ranges;
    }

    public final void updateExtendValue() {
        if (!flags.isEmpty()) {
            extendValue = flags.get(flags.size() - 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the size of the flag list is written, not its contents; readFromParcel rebuilds the
        // flags from the ranges.
        dest.writeTypedArray(this.ranges, flags);
        dest.writeInt(this.flags.size());
    }

    /**
     * An empty span, an empty list or bounds outside the list all count as not selected. Otherwise
     * every flag in [fromIndex, toIndex) must be set.
     */
    public boolean isRangeSelected(int fromIndex, int toIndex){
        if (flags.isEmpty()) {
            return false;
        }
        if(fromIndex == toIndex){
            return false;
        }
        if (fromIndex >= 0 && fromIndex < flags.size() && toIndex <= flags.size()) {
            for (int i = fromIndex; i < toIndex; i++) {
                if (!flags.get(i)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public BinaryStyleRangeList(Parcel in) {
        readFromParcel(in);
    }

    public final void ensureSize(int newSize) {
        int diff = newSize - flags.size();
        for (int i = 0; i < diff; i++) {
            flags.add(DEFAULT_VALUE);
        }
    }

    /**
     * Each run of set flags becomes one range with an inclusive start and an exclusive end; for
     * example, flags F T T F T give [1,3) and [4,5). A run that reaches the end is closed after
     * the loop, with its end equal to the list size.
     */
    public final void rebuildRanges() {
        List<Range> resultRanges = new ArrayList<>();
        Range currentRange = null;

        int i = 0;
        for (; i < flags.size(); i++) {
            if (flags.get(i)) {
                if (currentRange == null) {
                    currentRange = new Range();
                    currentRange.start = i;
                }
            } else {
                if (currentRange != null) {
                    currentRange.end = i;
                    resultRanges.add(currentRange);
                    currentRange = null;
                }
            }
        }

        if (currentRange != null) {
            currentRange.end = i;
            resultRanges.add(currentRange);
        }

        ranges = resultRanges.toArray(new Range[resultRanges.size()]);
    }

    public void setRanges(Range[] ranges) {
        this.ranges = ranges;
    }

    /**
     * Only the lengths are compared, so flags are added or removed at the end of the list wherever
     * the edit happened. For example, going from "ab" with flags F T to "abc" appends one T. A
     * null beforeString pads the list up to the new length with extendValue.
     */
    public void onTextChanged(String beforeString, String afterString) {
        if (beforeString == null) {
            int newCharactersCount = afterString.length() - flags.size();
            for (int i = 0; i < newCharactersCount; i++) {
                flags.add(extendValue);
            }
        } else {
            if (beforeString.length() == afterString.length()) {
                return;
            } else if (afterString.length() < beforeString.length()) {
                updateExtendValue();
                if (!flags.isEmpty()) {
                    for (int i = beforeString.length() - 1; i > afterString.length() - 1; i--) {
                        flags.remove(i);
                    }
                }
            } else {
                updateExtendValue();
                int newCharactersCount = afterString.length() - flags.size();
                for (int i = 0; i < newCharactersCount; i++) {
                    flags.add(extendValue);
                }
            }
        }

        rebuildRanges();
    }

    /**
     * Recreates length false flags and then reapplies each stored range; this is how
     * readFromParcel turns ranges back into flags.
     */
    public void resetSize(int length) {
        reset(length);
        if (ranges != null) {
            for (Range range : ranges) {
                fillRange(range.start, range.end);
            }
        }
    }

    public void setRange(int fromIndex, int toIndex) {
        fillRange(fromIndex, toIndex);
        rebuildRanges();
    }

    /**
     * Mirrors writeToParcel: the ranges come first, then the flag count.
     */
    public final void readFromParcel(Parcel in) {
        setRanges((Range[]) in.createTypedArray(Range.CREATOR));
        int length = in.readInt();
        resetSize(length);
    }

    public static final Creator<BinaryStyleRangeList> CREATOR = new Creator<BinaryStyleRangeList>() {
        @Override
        public BinaryStyleRangeList createFromParcel(Parcel source) {
            return new BinaryStyleRangeList(source);
        }

        @Override
        public BinaryStyleRangeList[] newArray(int size) {
            return new BinaryStyleRangeList[size];
        }
    };

    /**
     * Compares only the ranges arrays, through CommonUtils.arrayEquals; the flags are ignored.
     */
    public boolean isSameRanges(Object obj) {
        if (this == obj) return true;
        if (obj == null || BinaryStyleRangeList.class != obj.getClass()) return false;

        BinaryStyleRangeList that = (BinaryStyleRangeList) obj;

        return CommonUtils.arrayEquals(ranges, that.ranges);
    }
}
