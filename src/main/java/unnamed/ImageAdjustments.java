/*
 * Holds four integer image adjustments that Gson maps to the keys brightness, contrast, saturation
 * and hue, and that a Parcel carries as four ints. The Parcel constructor must read the ints in
 * the same order writeToParcel writes them: brightness, contrast, saturation, hue. Equality and
 * hashing use all four fields, and the neutral state has all four at zero.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Brightness, contrast, saturation and hue adjustments of an image; all zero is neutral.
 */
public class ImageAdjustments implements Parcelable {

    public static final Creator<ImageAdjustments> CREATOR = new Creator<ImageAdjustments>() {
        @Override
        public ImageAdjustments createFromParcel(Parcel in) {
            return new ImageAdjustments(in);
        }

        @Override
        public ImageAdjustments[] newArray(int size) {
            return new ImageAdjustments[size];
        }
    };

    @SerializedName(value = "brightness")
    private int brightness;
    @SerializedName(value = "contrast")
    private int contrast;
    @SerializedName(value = "saturation")
    private int saturation;
    @SerializedName(value = "hue")
    private int hue;

    public ImageAdjustments() {
    }

    public ImageAdjustments(Parcel in) {
        brightness = in.readInt();
        contrast = in.readInt();
        saturation = in.readInt();
        hue = in.readInt();
    }

    /**
     * The fields already default to zero, so these assignments only make the neutral state
     * explicit, and the result passes isNeutral().
     */
    public static ImageAdjustments createNeutral() {
        ImageAdjustments adjustments = new ImageAdjustments();
        adjustments.brightness = 0;
        adjustments.contrast = 0;
        adjustments.saturation = 0;
        adjustments.hue = 0;
        return adjustments;
    }

    public int getBrightness() {
        return brightness;
    }

    public int getContrast() {
        return contrast;
    }

    public int getHue() {
        return hue;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    public int getSaturation() {
        return saturation;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Because of the getClass check, a subclass instance never equals a base instance, even
        // when all four fields match.
        if (other == null || getClass() != other.getClass()) return false;

        ImageAdjustments that = (ImageAdjustments) other;

        if (brightness != that.brightness) return false;
        if (contrast != that.contrast) return false;
        if (saturation != that.saturation) return false;
        return hue == that.hue;
    }

    public boolean isNeutral() {
        return brightness == 0 && contrast == 0 && saturation == 0 && hue == 0;
    }

    @Override
    public int hashCode() {
        // Folds the fields in order with multiplier 31; for example, brightness 1 with the rest 0
        // gives 1, then 31, then 961, then 29791.
        int h = brightness;
        h = 31 * h + contrast;
        h = 31 * h + saturation;
        h = 31 * h + hue;
        return h;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(brightness);
        dest.writeInt(contrast);
        dest.writeInt(saturation);
        dest.writeInt(hue);
    }
}
