/*
 * Tracks which characters of a text carry one on/off style. It keeps a Boolean for each character
 * and an array of half-open [start, end) ranges built from that list. addRange and removeRange
 * edit the list and then rebuild the array, and textUpdated keeps the list as long as the text.
 * Only the array and the list length are parceled, and the list is rebuilt from them when read, so
 * the array is the stored form and the list the working form.
 */
package com.solsavex.addtext.overlay;

import android.os.Parcel;
import android.os.Parcelable;

import com.solsavex.common.util.NoProGuard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RangeBinaryStyleHelper implements Parcelable, NoProGuard {

    public static final Creator<RangeBinaryStyleHelper> CREATOR = new Creator<RangeBinaryStyleHelper>() {
        @Override
        public RangeBinaryStyleHelper createFromParcel(Parcel pIn) {
            return new RangeBinaryStyleHelper(pIn);
        }

        @Override
        public RangeBinaryStyleHelper[] newArray(int pSize) {
            return new RangeBinaryStyleHelper[pSize];
        }
    };

    /**
     * Value of an unstyled position; padding entries take it.
     */
    private static final boolean NO_STYLE = false;
    /**
     * One entry per character, true where styled; transient and not parceled, so
     * generateBackingRanges must rebuild it after ranges are set.
     */
    private transient List<Boolean> backingRanges = new ArrayList<>();
    private boolean currentStyle = NO_STYLE;
    /**
     * Built from backingRanges by generateRanges; setRanges replaces it without touching the list.
     */
    private Range[] ranges;

    public RangeBinaryStyleHelper() {

    }

    protected RangeBinaryStyleHelper(Parcel pIn) {
        readFromParcel(pIn);
    }

    /**
     * Pads the list with unstyled entries up to pEnd first, so an end past the text extends the
     * list; a start at or after the end marks nothing.
     */
    private void addToBackingRange(int pStart, int pEnd) {
        if (pEnd > backingRanges.size()) {
            increaseBackingRanges(pEnd);
        }
        for (int i = pStart; i < pEnd; i++) {
            backingRanges.set(i, true);
        }
    }

    // Rebuilds the ranges from consecutive styled positions of the backing list
    private void generateRanges() {
        List<Range> rangeList = new ArrayList<>();
        int i = 0;

        Range r = null;
        // Example: [F, T, T, F, T] opens a run at 1, closes it at 3 and opens one at 4; after the
        // loop i is 5, so the last run becomes [4, 5).
        for (i = 0; i < backingRanges.size(); i++) {
            if (backingRanges.get(i)) {
                if (r == null) {
                    r = new Range();
                    r.start = i;
                }
            } else {
                if (r != null) {
                    r.end = i;
                    rangeList.add(r);
                    r = null;
                }
            }
        }
        if (r != null) {
            r.end = i;
            rangeList.add(r);
        }
        ranges = rangeList.toArray(new Range[rangeList.size()]);
    }

    private void increaseBackingRanges(int pEnd) {

        int size = pEnd - backingRanges.size();
        for (int i = 0; i < size; i++) {
            backingRanges.add(NO_STYLE);
        }
    }

    private void readFromParcel(Parcel pIn) {
        // Ranges must be set before generateBackingRanges, which rebuilds the list from them.
        setRanges(pIn.createTypedArray(Range.CREATOR));
        generateBackingRanges(pIn.readInt());
    }

    private void removeFromBackingRange(int pStart, int pEnd) {
        // A start past the list does nothing, and the end is clamped to the list size, so removal
        // never grows the list.
        if (pStart <= backingRanges.size()) {
            pEnd = Math.min(pEnd, backingRanges.size());
            for (int i = pStart; i < pEnd; i++) {
                backingRanges.set(i, NO_STYLE);
            }
        }
    }

    private void resetBackingRanges(int pSize) {
        backingRanges.clear();
        for (int i = 0; i < pSize; i++) {
            backingRanges.add(NO_STYLE);
        }
    }

    private void storeCurrentStyle() {
        // On an empty list currentStyle keeps its earlier value.
        if (!backingRanges.isEmpty()) {
            currentStyle = backingRanges.get(backingRanges.size() - 1);
        }
    }

    public void addRange(int pStart, int pEnd) {
        addToBackingRange(pStart, pEnd);
        generateRanges();
    }

    public RangeBinaryStyleHelper copy() {
        RangeBinaryStyleHelper rangeBinaryStyleHelper = new RangeBinaryStyleHelper();

        // The list is copied, but Arrays.copyOf copies only the array, so both helpers share the
        // same Range objects; currentStyle is not copied and starts unstyled.
        rangeBinaryStyleHelper.backingRanges = new ArrayList<>(backingRanges);

        if (ranges != null) {
            rangeBinaryStyleHelper.ranges = Arrays.copyOf(ranges, ranges.length);
        }

        return rangeBinaryStyleHelper;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Resets the list to pSize unstyled entries, then marks every stored range; a range that ends
     * past pSize makes the list longer than pSize.
     */
    public void generateBackingRanges(int pSize) {
        resetBackingRanges(pSize);
        if (ranges != null) {
            for (Range range : ranges) {
                addToBackingRange(range.start, range.end);
            }
        }
    }

    public Range[] getRanges() {
        return ranges;
    }

    public boolean isInRange(int pStart, int pEnd) {
        boolean isInRange = false;

        // An empty span, an out-of-bounds span or an empty list gives false; otherwise every
        // position in [pStart, pEnd) must be styled, so [1, 3) on [F, T, T] gives true.
        if (!backingRanges.isEmpty() && pStart != pEnd && pStart < backingRanges.size() && pEnd <= backingRanges.size()) {
            for (int i = pStart; i < pEnd; i++) {
                if (!backingRanges.get(i)) {
                    return false;
                }
            }
            return true;
        }

        return isInRange;
    }

    public void removeRange(int pStart, int pEnd) {
        removeFromBackingRange(pStart, pEnd);
        generateRanges();
    }

    public void setRanges(Range[] pColorRange) {
        this.ranges = pColorRange;
    }

    // Keeps the backing list as long as the text; new characters take the last style
    public void textUpdated(String s1, String s2) {
        // Only the lengths are compared, so a replacement of the same length leaves the styles
        // unchanged.
        if (s1.length() != s2.length()) {
            if (s2.length() < s1.length()) {
                storeCurrentStyle();

                if (!backingRanges.isEmpty()) {
                    // Shrinking drops positions from the tail, from the old length minus one down
                    // to the new length, whatever part of the text was edited.
                    for (int i = s1.length() - 1; i > s2.length() - 1; i--) {
                        backingRanges.remove(i);
                    }
                }
            } else {
                storeCurrentStyle();

                // Growth appends currentStyle until the list matches the new length: with list [T,
                // F, T] and text growing from 3 to 5 characters, the list becomes [T, F, T, T, T]
                // and the ranges become [0, 1) and [2, 5).
                int size = s2.length() - backingRanges.size();
                for (int i = 0; i < size; i++) {
                    backingRanges.add(currentStyle);
                }
            }
            generateRanges();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match readFromParcel: the range array first, then the list length.
        dest.writeTypedArray(ranges, flags);
        dest.writeInt(backingRanges.size());
    }
}
