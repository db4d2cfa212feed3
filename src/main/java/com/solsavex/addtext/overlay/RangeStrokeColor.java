/*
 * RangeColor that adds a stroke width and parcels it last, after the range fields and the color.
 */
package com.solsavex.addtext.overlay;

import android.os.Parcel;
import android.os.Parcelable;

public class RangeStrokeColor extends RangeColor {

    /**
     * A separate creator is needed so the extra float is read back; RangeColor.CREATOR would build
     * a RangeColor and never read it.
     */
    public static final Parcelable.Creator<RangeStrokeColor> CREATOR = new Parcelable.Creator<RangeStrokeColor>() {
        @Override
        public RangeStrokeColor createFromParcel(Parcel pIn) {
            return new RangeStrokeColor(pIn);
        }

        @Override
        public RangeStrokeColor[] newArray(int pSize) {
            return new RangeStrokeColor[pSize];
        }
    };
    private float strokeWidth;

    protected RangeStrokeColor(Parcel pIn) {
        super(pIn);
        // Read after the color, in the order writeToParcel writes them.
        strokeWidth = pIn.readFloat();
    }

    public RangeStrokeColor() {
    }

    public RangeStrokeColor(Integer pColor, float pStrokeWidth, int pStart, int pEnd) {
        super(pColor, pStart, pEnd);
        strokeWidth = pStrokeWidth;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float pStrokeWidth) {
        strokeWidth = pStrokeWidth;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeFloat(strokeWidth);
    }
}
