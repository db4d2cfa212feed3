/*
 * A Range subtype that gives a boxed integer size to a span of character positions, defaulting to
 * 0. The size follows the superclass data in the parcel. sameRangeAs adds a null-tolerant size
 * comparison to the superclass check.
 */
package com.solsavex.addtext.overlay;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;


public class SizeRange extends Range
{

  @SerializedName("size")
  public Integer size = 0;

  public SizeRange()
  {

  }

  public Integer getSize()
  {
    return size;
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
    // Unboxing means size must be non-null when parceling, or a NullPointerException is thrown.
    dest.writeInt(size);
  }

  @Override
  public SizeRange copy()
  {
    // Integer is immutable, so sharing the size object still gives an independent copy.
    return new SizeRange(size, start, end);
  }

  public SizeRange(final Integer size, final int start, final int end)
  {
    super(start, end);
    this.size = size;
  }

  public void setSize(final Integer size)
  {
    this.size = size;
  }

  @Override
  public boolean sameRangeAs(final Object o)
  {
    if (this == o) return true;
    // Requires the exact class, so a subclass instance never matches.
    if (o == null || SizeRange.class != o.getClass()) return false;
    if (!super.sameRangeAs(o)) return false;

    final SizeRange that = (SizeRange) o;

    return size != null ? size.equals(that.size) : that.size == null;

  }

  public SizeRange(final Parcel in)
  {
    super(in);
    // Read after the superclass fields, in the order writeToParcel uses.
    this.size = in.readInt();
  }

  public static final Parcelable.Creator<SizeRange> CREATOR = new Parcelable.Creator<SizeRange>()
  {
    @Override
    public SizeRange createFromParcel(final Parcel source)
    {
      return new SizeRange(source);
    }

    @Override
    public SizeRange[] newArray(final int size)
    {
      return new SizeRange[size];
    }
  };
}
