/*
 * A Range subtype that pairs a span of character positions with a boxed color, defaulting to
 * white. Its parcel form appends the color after the data the Range superclass writes. sameRangeAs
 * adds a null-tolerant color comparison to the superclass check.
 */
package com.solsavex.addtext.overlay;

import com.google.gson.annotations.SerializedName;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;


public class ColorRange extends Range
{

  @SerializedName("color")
  public Integer color = Color.WHITE;

  public ColorRange()
  {

  }

  public Integer getColor()
  {
    return color;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags)
  {
    super.writeToParcel(dest, flags);
    // Unboxing for writeInt means color must be non-null when parceling, or a NullPointerException
    // is thrown.
    dest.writeInt(color);
  }

  @Override
  public ColorRange copy()
  {
    // Integer is immutable, so sharing the color object still gives an independent copy.
    return new ColorRange(color, start, end);
  }

  public ColorRange(final Integer color, final int start, final int end)
  {
    super(start, end);
    this.color = color;
  }

  public void setColor(final Integer color)
  {
    this.color = color;
  }

  @Override
  public boolean sameRangeAs(final Object o)
  {
    if (this == o) return true;
    // Requires the exact class, so a subclass instance never counts as the same range.
    if (o == null || ColorRange.class != o.getClass()) return false;
    if (!super.sameRangeAs(o)) return false;

    final ColorRange that = (ColorRange) o;

    return color != null ? color.equals(that.color) : that.color == null;

  }

  public ColorRange(final Parcel in)
  {
    super(in);
    // Read after the superclass fields, matching the order used in writeToParcel.
    this.color = in.readInt();
  }

  public static final Parcelable.Creator<ColorRange> CREATOR = new Parcelable.Creator<ColorRange>()
  {
    @Override
    public ColorRange createFromParcel(final Parcel source)
    {
      return new ColorRange(source);
    }

    @Override
    public ColorRange[] newArray(final int size)
    {
      return new ColorRange[size];
    }
  };
}
