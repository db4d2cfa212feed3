/*
 * Keeps a color for each character of a text, with Integer.MIN_VALUE for uncolored positions. From
 * that list it builds an array of RangeColor runs, each a half-open span of one color. addRange
 * and removeRange edit the list and then rebuild the runs, and textUpdated follows changes in text
 * length. Only the runs and the list length are parceled, and the list is rebuilt from the runs
 * when read.
 */
package com.solsavex.addtext.overlay;

import android.os.Parcel;
import android.os.Parcelable;

import com.solsavex.common.util.NoProGuard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ColorUtils;

public class RangeColorHelper implements Parcelable, NoProGuard {

    /**
     * Marks an uncolored position and is used for padding and removal.
     */
    private static final Integer NO_STYLE = Integer.MIN_VALUE;
    public static final Creator<RangeColorHelper> CREATOR = new Creator<RangeColorHelper>() {
        @Override
        public RangeColorHelper createFromParcel(Parcel pIn) {
            return new RangeColorHelper(pIn);
        }

        @Override
        public RangeColorHelper[] newArray(int pSize) {
            return new RangeColorHelper[pSize];
        }
    };

    /**
     * Color of each character; transient, so only its size is parceled and its contents are
     * rebuilt from ranges.
     */
    private transient List<Integer> backingRanges = new ArrayList<>();
    private Integer currentStyle = NO_STYLE;
    private RangeColor[] ranges;

    public RangeColorHelper() {

    }

    protected RangeColorHelper(Parcel pIn) {
        readFromParcel(pIn);
    }

    /**
     * Pads the list with the sentinel up to pEnd, then writes pColor over [pStart, pEnd), so a
     * later addRange replaces earlier colors where the spans overlap.
     */
    private void addToBackingRange(Integer pColor, int pStart, int pEnd) {
        if (pEnd > backingRanges.size()) {
            increaseBackingRanges(pEnd);
        }
        for (int i = pStart; i < pEnd; i++) {
            backingRanges.set(i, pColor);
        }
    }

    // Rebuilds the ranges from runs of equal colors in the backing list
    private void generateRanges() {
        List<RangeColor> rangeList = new ArrayList<>();
        int i = 0;

        RangeColor r = null;
        for (i = 0; i < backingRanges.size(); i++) {
            // A run closes as soon as ColorUtils.isEqual reports a different color, before a new
            // run may open at the same position; colors [5, 5, 7] give [0, 2) with 5 and [2, 3)
            // with 7.
            if (r != null && !ColorUtils.isEqual(r.getColor(), backingRanges.get(i))) {
                r.end = i;
                rangeList.add(r);
                r = null;
            }
            if (backingRanges.get(i) != NO_STYLE) {
                if (r == null) {
                    r = new RangeColor();
                    r.start = i;
                    r.setColor(backingRanges.get(i));
                }
            } else {
                if (r != null) {
                    r.end = i;
                    rangeList.add(r);
                    r = null;
                }
            }
        }
        // After the loop i equals the list size, which closes a run that reaches the last
        // character.
        if (r != null) {
            r.end = i;
            rangeList.add(r);
        }
        ranges = rangeList.toArray(new RangeColor[rangeList.size()]);
    }

    private void increaseBackingRanges(int pEnd) {

        int size = pEnd - backingRanges.size();
        for (int i = 0; i < size; i++) {
            backingRanges.add(NO_STYLE);
        }
    }

    private void readFromParcel(Parcel pIn) {
        setRanges(pIn.createTypedArray(RangeColor.CREATOR));
        generateBackingRanges(pIn.readInt());
    }

    private void removeFromBackingRange(int pStart, int pEnd) {
        // A start beyond the list is ignored and the end is clamped, so removal never lengthens
        // the list.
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
        if (!backingRanges.isEmpty()) {
            currentStyle = backingRanges.get(backingRanges.size() - 1);
        }
    }

    public void addRange(Integer pColor, int pStart, int pEnd) {
        addToBackingRange(pColor, pStart, pEnd);
        generateRanges();
    }

    public RangeColorHelper copy() {
        RangeColorHelper rangeColorHelper = new RangeColorHelper();

        // The array copy is shallow, so this helper and the copy share the RangeColor objects; the
        // copy's currentStyle stays at the sentinel.
        rangeColorHelper.backingRanges = new ArrayList<>(backingRanges);

        if (ranges != null) {
            rangeColorHelper.ranges = Arrays.copyOf(ranges, ranges.length);
        }

        return rangeColorHelper;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Resets the list to pSize sentinel entries and paints each stored run in array order, so
     * later runs win where they overlap.
     */
    public void generateBackingRanges(int pSize) {
        resetBackingRanges(pSize);
        if (ranges != null) {
            for (RangeColor range : ranges) {
                addToBackingRange(range.getColor(), range.start, range.end);
            }
        }
    }

    public RangeColor[] getRanges() {
        return ranges;
    }

    public void removeRange(int pStart, int pEnd) {
        removeFromBackingRange(pStart, pEnd);
        generateRanges();
    }

    public void setRanges(RangeColor[] pColorRange) {
        this.ranges = pColorRange;
    }

    // Keeps the backing list as long as the text; new characters take the last color
    public void textUpdated(String s1, String s2) {
        // Shrinking trims entries from the tail, and growing appends the last character's color,
        // so [5, 5] growing by one becomes [5, 5, 5] with one run [0, 3), while a list ending
        // uncolored stays uncolored in its new positions.
        if (s1.length() != s2.length()) {
            if (s2.length() < s1.length()) {
                storeCurrentStyle();

                if (!backingRanges.isEmpty()) {
                    for (int i = s1.length() - 1; i > s2.length() - 1; i--) {
                        backingRanges.remove(i);
                    }
                }
            } else {
                storeCurrentStyle();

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
        // Written in the order readFromParcel reads: the runs first, then the list length.
        dest.writeTypedArray(ranges, flags);
        dest.writeInt(backingRanges.size());
    }
}
