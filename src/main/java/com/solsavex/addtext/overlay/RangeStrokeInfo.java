/*
 * Pairs a StrokeInfo with the start and end of a Range, giving a stroke range that can be
 * deep-copied and sent through a Parcel.
 */
package com.solsavex.addtext.overlay;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;


public class RangeStrokeInfo extends Range {
    @SerializedName("strokeInfo")
    public StrokeInfo strokeInfo;

    public RangeStrokeInfo() {
    }

    public StrokeInfo getStrokeInfo() {
        return this.strokeInfo;
    }

    public void setStrokeInfo(StrokeInfo strokeInfo) {
        this.strokeInfo = strokeInfo;
    }

    /**
     * Copies the StrokeInfo as well, so the result shares no stroke object with this range;
     * strokeInfo must be non-null here.
     */
    @Override
    public RangeStrokeInfo copy() {
        return new RangeStrokeInfo(this.strokeInfo.copy(), this.start, this.end);
    }

    public RangeStrokeInfo(StrokeInfo strokeInfo, int start, int end) {
        super(start, end);
        this.strokeInfo = strokeInfo;
    }

    /**
     * Reads in writeToParcel's order: superclass fields, then the StrokeInfo as a nested
     * Parcelable loaded with StrokeInfo's class loader.
     */
    public RangeStrokeInfo(Parcel in) {
        super(in);
        this.strokeInfo = in.readParcelable(StrokeInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.strokeInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RangeStrokeInfo> CREATOR = new Parcelable.Creator<RangeStrokeInfo>() {
        @Override
        public RangeStrokeInfo createFromParcel(Parcel in) {
            return new RangeStrokeInfo(in);
        }

        @Override
        public RangeStrokeInfo[] newArray(int size) {
            return new RangeStrokeInfo[size];
        }
    };
}
