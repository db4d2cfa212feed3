/*
 * Range that also carries a color, boxed and starting at -1, and parcels it after the inherited
 * range fields.
 */
package com.solsavex.addtext.overlay;

import android.os.Parcel;
import android.os.Parcelable;

public class RangeColor extends Range {

    public static final Parcelable.Creator<RangeColor> CREATOR = new Parcelable.Creator<RangeColor>() {
        @Override
        public RangeColor createFromParcel(Parcel pIn) {
            return new RangeColor(pIn);
        }

        @Override
        public RangeColor[] newArray(int pSize) {
            return new RangeColor[pSize];
        }
    };

    private Integer color = -1;

    /**
     * Reads the superclass fields first and the color last, in the order writeToParcel writes
     * them.
     */
    protected RangeColor(Parcel pIn) {
        super(pIn);
        color = pIn.readInt();
    }

    public RangeColor() {
    }

    public RangeColor(Integer pColor, int pStart, int pEnd) {
        super(pStart, pEnd);
        color = pColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getColor() {
        return color;
    }

    public void setColor(Integer pColor) {
        this.color = pColor;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeInt unboxes color, so color must not be null when parceled.
        dest.writeInt(color);
    }
}
