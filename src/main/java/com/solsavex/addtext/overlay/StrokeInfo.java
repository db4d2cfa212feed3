/*
 * Holds one stroke's width and color as a value: instances with the same width and color compare
 * equal and hash alike, copies are field-by-field duplicates, and a Parcel carries it as two ints,
 * width then color. Gson maps the fields by their serialized names.
 */
package com.solsavex.addtext.overlay;

import com.google.gson.annotations.SerializedName;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;


/**
 * Information about a single stroke to be drawn.
 */
public class StrokeInfo implements Parcelable {

    /**
     * The defaults, width 0 and Color.BLACK, stay in place when the no-argument constructor is
     * used.
     */
    @SerializedName("width")
    public int width = 0;

    @SerializedName("color")
    public int color = Color.BLACK;

    public StrokeInfo() {
    }

    public StrokeInfo copy() {
        StrokeInfo newStrokeInfo = new StrokeInfo();

        newStrokeInfo.width = width;
        newStrokeInfo.color = color;

        return newStrokeInfo;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getColor() {
        return color;
    }

    /**
     * Equal only to an object of exactly this class, so a subclass instance never matches; width
     * and color are then compared by value.
     */
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || StrokeInfo.class != o.getClass()) return false;

        StrokeInfo that = (StrokeInfo) o;

        return width != that.width ? false : color == that.color;
    }

    public int getWidth() {
        return width;
    }

    public int hashCode() {
        // Computes 31 * width + color, so width 2 and color 5 give 67; strokes that equals treats
        // as equal always get the same hash.
        int result = width;
        result = 31 * result + color;
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("StrokeInfo{width=");
        sb.append(width);
        sb.append(", color=");
        sb.append(color);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Must stay in the order the Parcel constructor reads: width, then color.
        out.writeInt(width);
        out.writeInt(color);
    }

    public StrokeInfo(int width, int color) {
        this.width = width;
        this.color = color;
    }

    public void setColor(int c) {
        this.color = c;
    }

    /**
     * The same test as equals; StrokeInfoRange.sameRangeAs compares strokes through it.
     */
    public boolean matches(Object o) {
        if (this == o) return true;

        if (o == null || StrokeInfo.class != o.getClass()) return false;

        StrokeInfo that = (StrokeInfo) o;

        return this.width != that.width ? false : this.color == that.color;
    }

    public StrokeInfo(Parcel in) {
        width = in.readInt();
        color = in.readInt();
    }

    public StrokeInfo(StrokeInfo src) {
        this.width = src.width;
        this.color = src.color;
    }

    public static final Creator<StrokeInfo> CREATOR = new Creator<StrokeInfo>() {
        @Override
        public StrokeInfo createFromParcel(Parcel in) {
            return new StrokeInfo(in);
        }

        @Override
        public StrokeInfo[] newArray(int size) {
            return new StrokeInfo[size];
        }
    };
}
