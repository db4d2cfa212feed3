/*
 * Tracks which stroke applies to each character of a text in two forms: a per-character list,
 * strokes, where NO_STROKE (null) marks an unstroked character, and an array of ranges derived
 * from that list. Edits change the list and then call rebuildRanges to merge runs of equal strokes
 * into ranges. resize goes the other way and refills the list from the ranges. Only the ranges and
 * the list length are serialized.
 */
package com.solsavex.addtext.overlay;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringUtils;

/**
 * Describes a list of stroke ranges to be drawn
 */
public class StrokeInfoRangeList implements Parcelable {

    public static final StrokeInfo NO_STROKE = null;

    @SerializedName("ranges")
    public StrokeInfoRange[] ranges;

    /**
     * Because this field and lastStroke are transient, Gson skips both; resize rebuilds the list
     * from ranges.
     */
    public transient List<StrokeInfo> strokes = new ArrayList<>();
    /**
     * The stroke given to characters that adjustForText appends; updateLastStroke sets it from the
     * end of the list.
     */
    public transient StrokeInfo lastStroke = NO_STROKE;

    @Override
    public int describeContents() {
        return 0;
    }

    public StrokeInfoRangeList copy() {
        StrokeInfoRangeList newSirl = new StrokeInfoRangeList();

        // The copy gets its own list holding the same StrokeInfo instances, plus deep-copied
        // ranges; its lastStroke starts as NO_STROKE.
        newSirl.strokes = new ArrayList<>(strokes);

        if (ranges != null) {
            newSirl.ranges = new StrokeInfoRange[ranges.length];
            for (int i = 0; i < ranges.length; i++) {
                newSirl.ranges[i] = ranges[i].copy();
            }
        }

        return newSirl;
    }

    public final void fillStrokes(StrokeInfo strokeInfo, int start, int end) {
        // Grows the list with unstroked entries so that every index below end exists. Each index
        // in [start, end) then holds the same StrokeInfo instance.
        if (end > strokes.size()) {
            growTo(end);
        }
        for (int i = start; i < end; i++) {
            strokes.set(i, strokeInfo);
        }
    }

    public final void resetStrokes(int size) {
        strokes.clear();
        for (int i = 0; i < size; i++) {
            strokes.add(NO_STROKE);
        }
    }

    public final void clearStrokes(int start, int end) {
        // A start past the end of the list clears nothing, and end is clamped to the list size, so
        // the bounds may run past the text.
        if (start > strokes.size()) {
            return;
        }
        end = Math.min(end, strokes.size());
        for (int i = start; i < end; i++) {
            strokes.set(i, NO_STROKE);
        }
    }

    public void resetRange(int start, int end) {
        clearStrokes(start, end);
        rebuildRanges();
    }

    public int getMaxWidth() {
        // Returns the widest stroke over all ranges, or 0 when StringUtils.isEmpty reports no
        // ranges.
        if (StringUtils.isEmpty(ranges)) {
            return 0;
        }
        int result = 0;

        for (StrokeInfoRange range : ranges) {
            if (range.getStrokeInfo().getWidth() > result) {
                result = range.getStrokeInfo().getWidth();
            }
        }
        return result;
    }

    public StrokeInfoRange[] getRanges() {
        return ranges;
    }

    public final void updateLastStroke() {
        if (!strokes.isEmpty()) {
            lastStroke = strokes.get(strokes.size() - 1);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedArray(ranges, flags);
        dest.writeInt(strokes.size());
    }

    /**
     * True when every character in [start, end) is unstroked, and also for an empty range; both
     * bounds must lie within the list.
     */
    public boolean isEmptyRange(int start, int end) {
        for (int i = start; i < end; i++) {
            if (strokes.get(i) != NO_STROKE)
                return false;
        }
        return true;
    }

    public StrokeInfoRangeList() {
    }

    public StrokeInfoRangeList(Parcel in) {
        readFromParcel(in);
    }

    public final void growTo(int size) {
        int newStrokes = size - strokes.size();
        for (int i = 0; i < newStrokes; i++) {
            strokes.add(NO_STROKE);
        }
    }

    /**
     * Makes one pass over the list: a range opens at a stroked character and closes before the
     * first character that is unstroked or differs in width or color. Strokes [A, A, null, B] give
     * [0,2) with A and [3,4) with B. Distinct instances with equal values merge into one range,
     * which keeps the first instance.
     */
    public final void rebuildRanges() {
        List<StrokeInfoRange> newRanges = new ArrayList<>();

        StrokeInfoRange nextRange = null;

        int i;
        for (i = 0; i < strokes.size(); i++) {
            // Closing the range here when the stroke changes lets the check below open the next
            // range at this same index.
            if (nextRange != null && !nextRange.getStrokeInfo().equals(strokes.get(i))) {
                nextRange.end = i;
                newRanges.add(nextRange);
                nextRange = null;
            }

            if (strokes.get(i) != NO_STROKE) {
                if (nextRange == null) {
                    nextRange = new StrokeInfoRange();
                    nextRange.start = i;
                    nextRange.setStrokeInfo(strokes.get(i));
                }
            } else {
                if (nextRange != null) {
                    nextRange.end = i;
                    newRanges.add(nextRange);
                    nextRange = null;
                }
            }
        }

        if (nextRange != null) {
            nextRange.end = i;
            newRanges.add(nextRange);
        }

        ranges = newRanges.toArray(new StrokeInfoRange[newRanges.size()]);
    }

    /**
     * Returns the width shared by every character in [start, end), swapping the bounds if they are
     * reversed. -1 stands for mixed widths, bad bounds or an unstroked character. With widths [3,
     * 3, none], both (0, 2) and (2, 0) give 3, while (0, 3) gives -1.
     */
    public int commonWidth(int start, int end) {
        int from = start;
        int to = end;
        if (from > to) {
            int tmp = from;
            from = to;
            to = tmp;
        }

        if (from < 0 || from >= strokes.size() || to > strokes.size() || to < 1) {
            return -1;
        }

        final int firstWidth = strokes.get(from) != NO_STROKE ? strokes.get(from).getWidth() : -1;
        for (int i = from + 1; i < to; i++) {
            int widthAtI = strokes.get(i) != NO_STROKE ? strokes.get(i).getWidth() : -1;

            if (firstWidth != widthAtI) {
                return -1;
            }
        }

        return firstWidth;
    }

    public void setRanges(StrokeInfoRange[] ranges) {
        this.ranges = ranges;
    }

    /**
     * Only the two lengths are compared, so strokes are added or removed at the end of the list,
     * not where the edit was made. Strokes [A, B] for "ab" becoming "abcd" gain B twice; "abcd"
     * becoming "ab" loses indices 3 and then 2.
     */
    public void adjustForText(String oldValue, String newValue) {
        if (oldValue == null) {
            int newStrokes = newValue.length() - strokes.size();
            for (int i = 0; i < newStrokes; i++) {
                strokes.add(lastStroke);
            }
        } else {
            if (oldValue.length() == newValue.length()) {
                return;
            }

            if (newValue.length() < oldValue.length()) {
                updateLastStroke();
                if (!strokes.isEmpty()) {
                    // Remove strokes from the end that aren't in the new value
                    for (int i = Math.min(oldValue.length(), strokes.size()) - 1; i > newValue.length() - 1; i--) {
                        // Removing from the highest index down keeps the lower indices in place.
                        strokes.remove(i);
                    }
                }
            } else if (newValue.length() > oldValue.length()) {
                updateLastStroke();
                int newStrokes = newValue.length() - strokes.size();
                for (int i = 0; i < newStrokes; i++) {
                    strokes.add(lastStroke);
                }
            }
        }

        rebuildRanges();
    }

    /**
     * Fills a list of newSize unstroked entries from the ranges; a range ending past newSize grows
     * the list through fillStrokes.
     */
    public void resize(int newSize) {
        resetStrokes(newSize);

        if (ranges != null) {
            for (StrokeInfoRange range : ranges) {
                fillStrokes(range.getStrokeInfo(), range.start, range.end);
            }
        }
    }

    public void applyStroke(StrokeInfo strokeInfo, int start, int end) {
        fillStrokes(strokeInfo, start, end);

        rebuildRanges();
    }

    /**
     * Applies the same test as commonWidth to color, with Integer.MIN_VALUE standing for mixed
     * colors, bad bounds or an unstroked character.
     */
    public int commonColor(int start, int end) {
        int from = start;
        int to = end;
        if (from > to) {
            int tmp = from;
            from = to;
            to = tmp;
        }

        if (from < 0 || from >= strokes.size() || to > strokes.size() || to < 1) {
            return Integer.MIN_VALUE;
        }

        final int firstColor = strokes.get(from) != NO_STROKE ? strokes.get(from).getColor() : Integer.MIN_VALUE;
        for (int i = from + 1; i < to; i++) {
            final int colorAtI = strokes.get(i) != NO_STROKE ? strokes.get(i).getColor() : Integer.MIN_VALUE;

            if (firstColor != colorAtI) {
                return Integer.MIN_VALUE;
            }
        }

        return firstColor;
    }

    public void setRangeWidth(final int width, int start, int end) {
        for (int i = start; i < end; i++) {
            // Each stroke is copied before it is changed, because fillStrokes shares one instance
            // across many indices and an in-place change would reach characters outside [start,
            // end). Unstroked characters stay unstroked.
            StrokeInfo copyToChange = strokes.get(i);
            if (copyToChange != NO_STROKE) {
                copyToChange = copyToChange.copy();
                copyToChange.setWidth(width);
                strokes.set(i, copyToChange);
            }
        }

        rebuildRanges();
    }

    /**
     * Recolors stroked characters through copies, as setRangeWidth does. Unstroked characters get
     * a single new StrokeInfo of the given width, created only when one is needed.
     */
    public void setRangeColor(final int newColor, final int width, int start, int end) {
        StrokeInfo newStrokeInfo = null;

        for (int i = start; i < end; i++) {
            StrokeInfo copyToChange = strokes.get(i);
            if (copyToChange != NO_STROKE) {
                copyToChange = copyToChange.copy();
                copyToChange.setColor(newColor);
                strokes.set(i, copyToChange);
            } else {
                if (newStrokeInfo == null) {
                    newStrokeInfo = new StrokeInfo(width, newColor);
                }
                strokes.set(i, newStrokeInfo);
            }
        }

        rebuildRanges();
    }

    public final void readFromParcel(Parcel in) {
        // Ranges are read first, matching writeToParcel, because resize needs them to rebuild a
        // list of the length read next.
        setRanges(in.createTypedArray(StrokeInfoRange.CREATOR));
        resize(in.readInt());
    }

    /**
     * Compares only the ranges, not the per-character list.
     */
    public boolean matches(Object o) {
        if (this == o) return true;

        if (o == null || StrokeInfoRangeList.class != o.getClass()) return false;

        StrokeInfoRangeList that = (StrokeInfoRangeList) o;

        return StringUtils.arraysEqual(ranges, that.ranges);
    }

    public static final Creator<StrokeInfoRangeList> CREATOR = new Creator<StrokeInfoRangeList>() {
        @Override
        public StrokeInfoRangeList createFromParcel(Parcel in) {
            return new StrokeInfoRangeList(in);
        }

        @Override
        public StrokeInfoRangeList[] newArray(int size) {
            return new StrokeInfoRangeList[size];
        }
    };
}
