/*
 * Holds an overlay bitmap's opacity and blend mode, each starting at a default (0xff opacity, -1
 * blend mode). hasOpacity and hasBlendMode report whether a value differs from that default. The
 * fields carry Gson names for JSON storage and are also written to a Parcel, where writeToParcel
 * and the Parcel constructor must keep the same field order.
 */
package com.solsavex.addtext.overlay;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;


public class BitmapOverlayStyle
        implements android.os.Parcelable
{

  /**
   * 0xff is full opacity; any other value makes hasOpacity return true.
   */
  @SerializedName("opacity")
  public int opacity = 0xff;

  /**
   * -1 means no blend mode is set; hasBlendMode tests against exactly this value.
   */
  @SerializedName("blendMode")
  public int blendMode = -1;

  public BitmapOverlayStyle()
  {
  }

  public BitmapOverlayStyle copy()
  {
    final BitmapOverlayStyle result = new BitmapOverlayStyle();
    result.opacity = opacity;
    result.blendMode = blendMode;
    return result;
  }

  public void setOpacity(final int opacity)
  {
    this.opacity = opacity;
  }

  public int getBlendMode()
  {
    return blendMode;
  }

  public int getOpacity()
  {
    return opacity;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  public boolean hasBlendMode()
  {
    return blendMode != -1;
  }

  public boolean hasOpacity()
  {
    return opacity != 0xff;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags)
  {
    // Written as opacity, then blendMode; the Parcel constructor below reads them back in this
    // order, so both must change together.
    dest.writeInt(opacity);
    dest.writeInt(blendMode);
  }

  public BitmapOverlayStyle(final Parcel in)
  {
    this.opacity = in.readInt();
    this.blendMode = in.readInt();
  }

  public void setBlendMode(final int blendMode)
  {
    this.blendMode = blendMode;
  }

  public static final android.os.Parcelable.Creator<BitmapOverlayStyle> CREATOR = new
          android.os.Parcelable.Creator<BitmapOverlayStyle>()
          {
            @Override
            public BitmapOverlayStyle createFromParcel(final Parcel source)
            {
              return new BitmapOverlayStyle(source);
            }

            @Override
            public BitmapOverlayStyle[] newArray(final int size)
            {
              return new BitmapOverlayStyle[size];
            }
          };
}
