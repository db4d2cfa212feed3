/*
 * Range that also carries a FontInfo, parceled after the inherited range fields.
 */
package com.solsavex.addtext.overlay;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.FontInfo;

public class RangeFontInfo extends Range {

    public static final Parcelable.Creator<RangeFontInfo> CREATOR = new Parcelable.Creator<RangeFontInfo>() {
        @Override
        public RangeFontInfo createFromParcel(Parcel pIn) {
            return new RangeFontInfo(pIn);
        }

        @Override
        public RangeFontInfo[] newArray(int pSize) {
            return new RangeFontInfo[pSize];
        }
    };
    private FontInfo fontInfo;

    protected RangeFontInfo(Parcel pIn) {
        super(pIn);
        // Passes FontInfo's class loader so the nested parcelable can be recreated; it is read
        // after the superclass fields, in the order they were written.
        fontInfo = (FontInfo) pIn.readParcelable(FontInfo.class.getClassLoader());
    }

    public RangeFontInfo() {
    }

    public RangeFontInfo(FontInfo pFontInfo, int pStart, int pEnd) {
        super(pStart, pEnd);
        fontInfo = pFontInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public FontInfo getFontInfo() {
        return fontInfo;
    }

    public void setFontInfo(FontInfo pFontInfo) {
        fontInfo = pFontInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable also accepts a null fontInfo, which reads back as null.
        dest.writeParcelable(fontInfo, flags);
    }
}
