/*
 * Pairs a start/end range inherited from Range with the StrokeInfo drawn over it. Parceling writes
 * the Range part through super first and the stroke after it, and the Parcel constructor reads
 * them back in that same order. copy also duplicates the stroke, so a copy can be edited without
 * touching the original's StrokeInfo.
 */
package com.solsavex.addtext.overlay;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;


/**
 * A range with the stroke info that applies to it.
 */
public class StrokeInfoRange extends Range {

    @SerializedName("strokeInfo")
    public StrokeInfo strokeInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    public StrokeInfo getStrokeInfo() {
        return strokeInfo;
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.strokeInfo, flags);
    }

    public StrokeInfoRange(StrokeInfo strokeInfo, int start, int end) {
        super(start, end);
        this.strokeInfo = strokeInfo;
    }

    @Override
    public StrokeInfoRange copy() {
        return new StrokeInfoRange(strokeInfo.copy(), start, end);
    }

    public void setStrokeInfo(StrokeInfo strokeInfo) {
        this.strokeInfo = strokeInfo;
    }

    /**
     * Matches only an object of exactly this class whose Range part matches; the strokes are then
     * compared by width and color, and two null strokes count as equal.
     */
    @Override
    public boolean sameRangeAs(Object o) {
        if (this == o) return true;

        if (o == null || StrokeInfoRange.class != o.getClass()) return false;
        if (!super.sameRangeAs(o)) return false;

        StrokeInfoRange that = (StrokeInfoRange) o;

        return strokeInfo != null ? strokeInfo.matches(that.strokeInfo) : that.strokeInfo == null;
    }

    public StrokeInfoRange() {
    }

    public StrokeInfoRange(Parcel in) {
        super(in);
        // Passing StrokeInfo's class loader lets the Parcel find StrokeInfo.CREATOR when it
        // rebuilds the nested stroke.
        strokeInfo = in.readParcelable(StrokeInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<StrokeInfoRange> CREATOR = new Parcelable.Creator<StrokeInfoRange>() {
        @Override
        public StrokeInfoRange createFromParcel(Parcel in) {
            return new StrokeInfoRange(in);
        }

        @Override
        public StrokeInfoRange[] newArray(int size) {
            return new StrokeInfoRange[size];
        }
    };
}
