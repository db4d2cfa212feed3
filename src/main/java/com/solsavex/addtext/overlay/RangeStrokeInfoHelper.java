/*
 * Tracks one StrokeInfo per character of a text, with null meaning no stroke, and condenses equal
 * neighbours into RangeStrokeInfo ranges. The editing methods change values and then call
 * rebuildRanges, so ranges mirrors values after each call. The query methods read values to report
 * the width or color shared by a selection. Gson keeps only ranges, since values and lastValue are
 * transient. The Parcel form carries ranges plus the list length, from which resize regrows
 * values.
 */
package com.solsavex.addtext.overlay;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import unnamed.ObjectUtils;

public class RangeStrokeInfoHelper implements Parcelable {
    public final static StrokeInfo DEFAULT = null;
    @SerializedName("ranges")
    public RangeStrokeInfo[] ranges;
    public transient List<StrokeInfo> values;
    public transient StrokeInfo lastValue;

    public RangeStrokeInfoHelper() {
        this.values = new ArrayList<>();
        this.lastValue = DEFAULT;
    }

    /**
     * The new list holds the same StrokeInfo objects as this one while ranges are deep copied;
     * setRangeAttribute and setRangeStyle replace entries with copies rather than altering them,
     * which keeps both helpers apart.
     */
    public RangeStrokeInfoHelper copy() {
        RangeStrokeInfoHelper copyOfHelper = new RangeStrokeInfoHelper();
        copyOfHelper.values = new ArrayList<>(this.values);
        if (this.ranges != null) {
            copyOfHelper.ranges = new RangeStrokeInfo[this.ranges.length];
            for (int i = 0; i < this.ranges.length; i++) {
                copyOfHelper.ranges[i] = this.ranges[i].copy();
            }

        }

        return copyOfHelper;
    }

    public final void fillRange(StrokeInfo val, int start, int end) {
        if (end > this.values.size()) {
            this.extendTo(end);
        }

        for (int i = start; i < end; i++) {
            this.values.set(i, val);
        }

    }

    public final void resetTo(int minSize) {
        this.values.clear();

        for (int i = 0; i < minSize; ++i) {
            this.values.add(DEFAULT);
        }

    }

    public final void extendTo(int maxIndex) {
        int initialSize = this.values.size();

        for (int i = 0; i < maxIndex - initialSize; ++i) {
            this.values.add(DEFAULT);
        }

    }

    /**
     * Ignores a start past the list and clips end to its size, so clearing [2, 10) on 5 entries
     * clears indexes 2 to 4; unlike fillRange it never grows the list.
     */
    public final void clearRange(int start, int end) {
        if (start > this.values.size()) {
            return;
        }
        end = Math.min(end, this.values.size());

        for (int i = start; i < end; i++) {
            this.values.set(i, DEFAULT);
        }
    }

    /**
     * Largest stroke width among the ranges, or 0 when there are none or no width is above 0.
     */
    public int getMaxLength() {
        if (ObjectUtils.isEmpty(this.ranges)) {
            return 0;
        } else {
            int max = 0;

            for (RangeStrokeInfo range : this.ranges) {
                if (range.getStrokeInfo().getWidth() > max) {
                    max = range.getStrokeInfo().getWidth();
                }
            }

            return max;
        }
    }

    /**
     * True for an empty span; indexes must lie inside values, as none are checked.
     */
    public boolean isDefaultRange(int start, int end) {
        for (int i = start; i < end; ++i) {
            if (this.values.get(i) != DEFAULT) {
                return false;
            }
        }

        return true;
    }

    public RangeStrokeInfo[] getRanges() {
        return this.ranges;
    }

    public final void updateLastValue() {
        if (!this.values.isEmpty()) {
            this.lastValue = this.values.get(this.values.size() - 1);
        }
    }

    public RangeStrokeInfoHelper(Parcel in) {
        this.values = new ArrayList<>();
        this.lastValue = DEFAULT;
        this.readFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedArray(this.ranges, flags);
        dest.writeInt(this.values.size());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setRanges(RangeStrokeInfo[] ranges) {
        this.ranges = ranges;
    }

    // Collapses runs of equal non-default values into ranges.
    public final void rebuildRanges() {
        List<RangeStrokeInfo> rbuilt = new ArrayList<>();
        RangeStrokeInfo currRange = null;

        int i;
        // Neighbours join one run when StrokeInfo.equals holds, so separate but equal objects
        // merge, and each range keeps the first object of its run.
        for (i = 0; i < this.values.size(); ++i) {
            if (currRange != null && !currRange.getStrokeInfo().equals(this.values.get(i))) {
                currRange.end = i;
                rbuilt.add(currRange);
                currRange = null;
            }

            if (this.values.get(i) != DEFAULT) {
                if (currRange == null) {
                    currRange = new RangeStrokeInfo();
                    currRange.start = i;
                    currRange.setStrokeInfo(this.values.get(i));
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

        ranges = new RangeStrokeInfo[rbuilt.size()];
        rbuilt.toArray(ranges);

    }

    /**
     * Width shared by every character in the span, or -1 when widths differ, a character has no
     * stroke, or the span is out of bounds; reversed ends are swapped. With widths [3, 3, 5], span
     * (0, 2) gives 3 and (0, 3) gives -1, while the empty span (1, 1) still reports index 1's
     * width, 3.
     */
    public int getUniformValue(int start, int end) {
        if (start > end) {
            int temp = start;
            start = end;
            end = temp;
        }

        if (start >= 0 && start < this.values.size() && end <= this.values.size() && end >= 1) {
            int uniformValue = this.values.get(start) != DEFAULT ? this.values.get(start).getWidth() : -1;

            for (int i = start + 1; i < end; ++i) {
                int curr = this.values.get(i) != DEFAULT ? this.values.get(i).getWidth() : -1;
                if (uniformValue != curr) {
                    return -1;
                }
            }

            return uniformValue;
        } else {
            return -1;
        }
    }

    /**
     * Applies length changes at the tail of values: shrinking removes entries from the end and
     * needs values to hold oldValue.length() entries, while growing appends lastValue, the current
     * last entry, so text added at the end keeps its stroke.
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
     * Rebuilds values from ranges over newSize null entries; readFromParcel relies on it because
     * only the ranges and the length arrive.
     */
    public void resize(int newSize) {
        this.resetTo(newSize);
        if (this.ranges != null) {
            for (RangeStrokeInfo range : this.ranges) {
                this.fillRange(range.getStrokeInfo(), range.start, range.end);
            }
        }

    }

    public void setRange(StrokeInfo strokeId, int start, int end) {
        this.fillRange(strokeId, start, end);
        this.rebuildRanges();
    }

    public void clearRangeAndRebuild(int start, int end) {
        this.clearRange(start, end);
        this.rebuildRanges();
    }

    /**
     * Each stroked character gets its own copy with the new width, so StrokeInfo objects shared
     * with other entries or copied helpers stay untouched; characters without a stroke stay
     * without one.
     */
    public void setRangeAttribute(int attr, int start, int end) {
        for (int i = start; i < end; ++i) {
            StrokeInfo curr = this.values.get(i);
            if (curr != DEFAULT) {
                StrokeInfo newSi = curr.copy();
                newSi.setWidth(attr);
                this.values.set(i, newSi);
            }
        }

        this.rebuildRanges();
    }

    /**
     * Recolours stroked characters through copies that keep their other fields, and gives every
     * unstroked character in the span one shared new StrokeInfo built from strokeId and color, so
     * adjacent ones form one run. Indexes must already exist, as values is not grown.
     */
    public void setRangeStyle(int color, int strokeId, int start, int end) {
        StrokeInfo newSi = null;

        for (int i = start; i < end; ++i) {
            StrokeInfo curr = this.values.get(i);
            if (curr != DEFAULT) {
                StrokeInfo changedSi = curr.copy();
                changedSi.setColor(color);
                this.values.set(i, changedSi);
            } else {
                if (newSi == null) {
                    newSi = new StrokeInfo(strokeId, color);
                }

                this.values.set(i, newSi);
            }
        }

        this.rebuildRanges();
    }

    /**
     * Works like getUniformValue but compares colors and returns Integer.MIN_VALUE when no single
     * color holds, including spans that mix stroked and unstroked characters.
     */
    public int getUniformId(int start, int end) {
        if (start > end) {
            int temp = start;
            start = end;
            end = temp;
        }

        if (start >= 0 && start < this.values.size() && end <= this.values.size() && end >= 1) {
            int uniformValue = this.values.get(start) != DEFAULT ? this.values.get(start).getColor() : Integer.MIN_VALUE;

            for (int i = start + 1; i < end; ++i) {
                int curr = this.values.get(i) != DEFAULT ? this.values.get(i).getColor() : Integer.MIN_VALUE;
                if (uniformValue != curr) {
                    return Integer.MIN_VALUE;
                }
            }

            return uniformValue;
        } else {
            return Integer.MIN_VALUE;
        }
    }

    /**
     * Reads ranges, then the length, matching writeToParcel; setRanges must come first because
     * resize fills values from the ranges.
     */
    public final void readFromParcel(Parcel in) {
        this.setRanges(in.createTypedArray(RangeStrokeInfo.CREATOR));
        this.resize(in.readInt());
    }

    public static final Creator<RangeStrokeInfoHelper> CREATOR = new Creator<RangeStrokeInfoHelper>() {
        @Override
        public RangeStrokeInfoHelper createFromParcel(Parcel in) {
            return new RangeStrokeInfoHelper(in);
        }

        @Override
        public RangeStrokeInfoHelper[] newArray(int size) {
            return new RangeStrokeInfoHelper[size];
        }
    };
}
