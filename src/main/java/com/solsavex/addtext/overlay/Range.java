package com.solsavex.addtext.overlay;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The characters [start, end) of a text. Base of the value ranges that the range lists keep; a
 * plain Range marks a run that has a style switched on.
 */
public class Range implements Parcelable {
    @SerializedName("start")
    public int start;

    @SerializedName("end")
    public int end;

    public Range() {
    }

    public Range(int start, int end) {
        this.start = start;
        this.end = end;
    }

    /**
     * Reads start and end in the order writeToParcel writes them; subclasses read their value
     * after this.
     */
    public Range(Parcel in) {
        this.start = in.readInt();
        this.end = in.readInt();
    }

    public Range copy() {
        return new Range(start, end);
    }

    /**
     * Same class and same bounds; subclasses also compare their value.
     */
    public boolean sameRangeAs(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Range that = (Range) o;
        return start == that.start && end == that.end;
    }

    /**
     * Ranges compare by content, so range lists holding equal runs are equal.
     */
    @Override
    public boolean equals(Object o) {
        return sameRangeAs(o);
    }

    @Override
    public int hashCode() {
        return 31 * start + end;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(start);
        dest.writeInt(end);
    }

    public static final Parcelable.Creator<Range> CREATOR = new Parcelable.Creator<Range>() {
        @Override
        public Range createFromParcel(Parcel in) {
            return new Range(in);
        }

        @Override
        public Range[] newArray(int size) {
            return new Range[size];
        }
    };
}
