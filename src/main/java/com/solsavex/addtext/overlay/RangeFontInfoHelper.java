/*
 * Keeps a FontInfo for each character of a text, with null meaning no font. From that list it
 * builds RangeFontInfo runs, each a half-open span that shares one font. Edits go through the list
 * and then rebuild the runs, and textUpdated keeps the list in step with the text length.
 * Parceling writes the runs and the list length; reading sets the runs and then rebuilds the list
 * from them.
 */
package com.solsavex.addtext.overlay;

import android.os.Parcel;
import android.os.Parcelable;

import com.solsavex.common.util.NoProGuard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.FontInfo;

public class RangeFontInfoHelper implements Parcelable, NoProGuard {

    /**
     * null marks a position without a font, so passing a null pFontInfo to addRange clears
     * positions the same way removeRange does.
     */
    private static final FontInfo NO_STYLE = null;
    public static final Creator<RangeFontInfoHelper> CREATOR = new Creator<RangeFontInfoHelper>() {
        @Override
        public RangeFontInfoHelper createFromParcel(Parcel pIn) {
            return new RangeFontInfoHelper(pIn);
        }

        @Override
        public RangeFontInfoHelper[] newArray(int pSize) {
            return new RangeFontInfoHelper[pSize];
        }
    };

    /**
     * Font of each character; transient, so generateBackingRanges rebuilds it after parceling.
     */
    private transient List<FontInfo> backingRanges = new ArrayList<>();
    private FontInfo currentStyle = NO_STYLE;
    private RangeFontInfo[] ranges;

    public RangeFontInfoHelper() {

    }

    protected RangeFontInfoHelper(Parcel pIn) {
        readFromParcel(pIn);
    }

    /**
     * Grows the list with nulls up to pEnd, then sets pFontInfo on [pStart, pEnd), replacing any
     * earlier font there.
     */
    private void addToBackingRange(FontInfo pFontInfo, int pStart, int pEnd) {
        if (pEnd > backingRanges.size()) {
            increaseBackingRanges(pEnd);
        }
        for (int i = pStart; i < pEnd; i++) {
            backingRanges.set(i, pFontInfo);
        }
    }

    // Rebuilds the ranges from runs of equal fonts in the backing list
    private void generateRanges() {
        List<RangeFontInfo> rangeList = new ArrayList<>();
        int i = 0;

        RangeFontInfo r = null;
        for (i = 0; i < backingRanges.size(); i++) {
            // The run's font is never null here, because runs open only on non-null entries; a
            // font that is not equal to it closes the run, so [A, A, B] gives [0, 2) with A and
            // [2, 3) with B.
            if (r != null && !r.getFontInfo().equals(backingRanges.get(i))) {

                r.end = i;
                rangeList.add(r);
                r = null;
            }
            // A reference check is enough here because the sentinel is null.
            if (backingRanges.get(i) != NO_STYLE) {
                if (r == null) {
                    r = new RangeFontInfo();
                    r.start = i;
                    r.setFontInfo(backingRanges.get(i));
                }
            } else {
                if (r != null) {
                    r.end = i;
                    rangeList.add(r);
                    r = null;
                }
            }
        }
        // After the loop i is the list size, which closes a run that reaches the last character.
        if (r != null) {
            r.end = i;
            rangeList.add(r);
        }
        ranges = rangeList.toArray(new RangeFontInfo[rangeList.size()]);
    }

    private void increaseBackingRanges(int pEnd) {

        int size = pEnd - backingRanges.size();
        for (int i = 0; i < size; i++) {
            backingRanges.add(NO_STYLE);
        }
    }

    private void readFromParcel(Parcel pIn) {
        setRanges(pIn.createTypedArray(RangeFontInfo.CREATOR));
        generateBackingRanges(pIn.readInt());
    }

    private void removeFromBackingRange(int pStart, int pEnd) {
        // A start past the list does nothing; the end is clamped to the list size.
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
        // Stays at its previous value when the list is empty, so text typed into an emptied list
        // reuses the earlier font.
        if (!backingRanges.isEmpty()) {
            currentStyle = backingRanges.get(backingRanges.size() - 1);
        }
    }

    public void addRange(FontInfo pFontInfo, int pStart, int pEnd) {
        addToBackingRange(pFontInfo, pStart, pEnd);
        generateRanges();
    }

    public RangeFontInfoHelper copy() {
        RangeFontInfoHelper rangeFontInfoHelper = new RangeFontInfoHelper();

        // Only the list and the array are new; the copy shares the RangeFontInfo objects and their
        // FontInfo references with the original.
        rangeFontInfoHelper.backingRanges = new ArrayList<>(backingRanges);

        if (ranges != null) {
            rangeFontInfoHelper.ranges = Arrays.copyOf(ranges, ranges.length);
        }

        return rangeFontInfoHelper;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds pSize null entries, then applies each run in order, so later runs overwrite earlier
     * ones.
     */
    public void generateBackingRanges(int pSize) {
        resetBackingRanges(pSize);
        if (ranges != null) {
            for (RangeFontInfo range : ranges) {
                addToBackingRange(range.getFontInfo(), range.start, range.end);
            }
        }
    }

    public RangeFontInfo[] getRanges() {
        return ranges;
    }

    public void removeRange(int pStart, int pEnd) {
        removeFromBackingRange(pStart, pEnd);
        generateRanges();
    }

    public void setRanges(RangeFontInfo[] pRanges) {
        this.ranges = pRanges;
    }

    // Keeps the backing list as long as the text; new characters take the last font
    public void textUpdated(String s1, String s2) {
        // Edits that keep the length are ignored; shorter text removes entries from the tail, and
        // longer text appends the last character's font until the list matches.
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
        // Must stay in step with readFromParcel: the runs first, then the list length.
        dest.writeTypedArray(ranges, flags);
        dest.writeInt(backingRanges.size());
    }
}
