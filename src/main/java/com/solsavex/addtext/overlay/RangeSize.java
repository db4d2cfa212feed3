/*
 * Pairs an Integer size with the start and end of a Range, and supports duplication and Parcel
 * transport. The Parcel form is the Range fields written by the superclass, followed by the size
 * as an int, and the Parcel constructor reads them back in that same order.
 */
package com.solsavex.addtext.overlay;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;


public class RangeSize extends Range {

    @SerializedName("size")
    public Integer size = 0;

    public RangeSize() {
    }

    public Integer getSize() {
        return this.size;
    }

    public void setSize(Integer number) {
        this.size = number;
    }

    @Override
    public RangeSize copy() {
        return new RangeSize(this.size, this.start, this.end);
    }

    public RangeSize(Integer size, int start, int end) {
        super(start, end);
        this.size = size;
    }

    /**
     * Must read in the order writeToParcel writes: superclass fields first, then the size.
     */
    public RangeSize(Parcel in) {
        super(in);
        this.size = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.size);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RangeSize> CREATOR = new Parcelable.Creator<RangeSize>() {
        @Override
        public RangeSize createFromParcel(Parcel in) {
            return new RangeSize(in);
        }

        @Override
        public RangeSize[] newArray(int size) {
            return new RangeSize[size];
        }
    };
}
