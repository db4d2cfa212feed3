/*
 * A Range subtype that assigns a FontInfo to a span of character positions. The font is parceled
 * as a nested Parcelable after the superclass data, and copy makes a deep copy through
 * FontInfo.copy. sameRangeAs treats two ranges as equal when the superclass check passes and
 * FontInfo.isSameFont agrees, or when both fonts are null.
 */
package com.solsavex.addtext.overlay;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import com.solsavex.addtext.ui.editor.font.FontInfo;


public class FontInfoRange extends Range
{

  @SerializedName("fontInfo")
  public FontInfo fontInfo;

  public FontInfoRange()
  {
  }

  public FontInfo getFontInfo()
  {
    return fontInfo;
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
    // Written after the Range data; the Parcel constructor reads it back in the same position,
    // using FontInfo's class loader.
    dest.writeParcelable(fontInfo, flags);
  }

  public FontInfoRange(final FontInfo fontInfo, final int start, final int end)
  {
    super(start, end);
    this.fontInfo = fontInfo;
  }

  @Override
  public FontInfoRange copy()
  {
    // Deep copy; fontInfo must be non-null here, or a NullPointerException is thrown.
    return new FontInfoRange(fontInfo.copy(), start, end);
  }

  public void setFontInfo(final FontInfo fontInfo)
  {
    this.fontInfo = fontInfo;
  }

  public FontInfoRange(final Parcel in)
  {
    super(in);
    this.fontInfo = (FontInfo) in.readParcelable(FontInfo.class.getClassLoader());
  }

  @Override
  public boolean sameRangeAs(final Object o)
  {
    if (this == o) return true;
    // Requires the exact class, so a subclass instance never matches.
    if (o == null || FontInfoRange.class != o.getClass()) return false;
    if (!super.sameRangeAs(o)) return false;
    final FontInfoRange that = (FontInfoRange) o;
    // Fonts are compared through isSameFont, not equals.
    return fontInfo != null ? fontInfo.isSameFont(that.fontInfo) : that.fontInfo == null;
  }

  public static final Parcelable.Creator<FontInfoRange> CREATOR = new Parcelable.Creator<FontInfoRange>()
  {
    @Override
    public FontInfoRange createFromParcel(final Parcel source)
    {
      return new FontInfoRange(source);
    }

    @Override
    public FontInfoRange[] newArray(final int size)
    {
      return new FontInfoRange[size];
    }
  };
}
