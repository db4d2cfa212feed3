/*
 * Holds four integer image adjustment levels (brightness, contrast, saturation and hue), which
 * Gson serializes under the annotated keys and Android parcels as four ints. createDefault and the
 * no-argument constructor both leave every level at zero, and isEmpty treats that state as no
 * adjustment. equals and hashCode both use all four levels, so two instances with the same numbers
 * match in lookups and change checks.
 */
package com.solsavex.addtext.bg;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;


public class AdjustProjData implements Parcelable {
    @SerializedName("brightness")
    public int brightness;

    @SerializedName("contrast")
    public int contrast;

    @SerializedName("saturation")
    public int saturation;

    @SerializedName("hue")
    public int hue;

    public AdjustProjData() {
    }

    public static AdjustProjData createDefault() {
        AdjustProjData data = new AdjustProjData();
        data.brightness = 0;
        data.contrast = 0;
        data.saturation = 0;
        data.hue = 0;
        return data;
    }

    public int getBrightness() {
        return brightness;
    }

    public int getContrast() {
        return contrast;
    }

    /**
     * The exact class must match, so a subclass instance never equals a plain one, even with
     * identical levels.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || AdjustProjData.class != o.getClass()) return false;

        AdjustProjData that = (AdjustProjData) o;

        if (brightness != that.brightness) return false;
        if (contrast != that.contrast) return false;
        if (saturation != that.saturation) return false;
        return hue == that.hue;
    }

    public int getHue() {
        return hue;
    }

    public int getSaturation() {
        return saturation;
    }

    /**
     * True for the createDefault state; any nonzero level, including a negative one, makes it
     * false.
     */
    public boolean isEmpty() {
        return brightness == 0 && contrast == 0 && saturation == 0 && hue == 0;
    }

    /**
     * Folds the same four fields that equals compares, using the usual 31 multiplier; for example,
     * brightness 1 with the rest 0 gives 1*31*31*31 = 29791.
     */
    @Override
    public int hashCode() {
        int result = brightness;
        result = 31 * result + contrast;
        result = 31 * result + saturation;
        result = 31 * result + hue;
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor below, which reads brightness, contrast,
     * saturation and hue in this same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.brightness);
        dest.writeInt(this.contrast);
        dest.writeInt(this.saturation);
        dest.writeInt(this.hue);
    }

    public AdjustProjData(Parcel in) {
        this.brightness = in.readInt();
        this.contrast = in.readInt();
        this.saturation = in.readInt();
        this.hue = in.readInt();
    }

    public static final Creator<AdjustProjData> CREATOR = new Creator<AdjustProjData>() {
        @Override
        public AdjustProjData createFromParcel(Parcel source) {
            return new AdjustProjData(source);
        }

        @Override
        public AdjustProjData[] newArray(int size) {
            return new AdjustProjData[size];
        }
    };
}
