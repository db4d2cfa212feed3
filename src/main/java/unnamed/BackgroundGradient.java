package unnamed;

import android.os.Parcel;

import com.solsavex.common.ui.GradientData;

/**
 * A background gradient: one of the preset gradients (GradientData.presets) at a direction in
 * degrees, remembering which preset it came from.
 */
public class BackgroundGradient extends GradientData {

    /**
     * Index in GradientData.presets, or -1 when the gradient is not a preset.
     */
    public int presetIndex = -1;

    public BackgroundGradient(int startColor, int endColor, int angle, int presetIndex) {
        super(startColor, endColor, angle);
        this.presetIndex = presetIndex;
    }

    public BackgroundGradient(Parcel in) {
        super(in);
        presetIndex = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The preset index follows the fields GradientData writes, in the order the constructor
        // reads them.
        super.writeToParcel(dest, flags);
        dest.writeInt(presetIndex);
    }

    public static final Creator<BackgroundGradient> CREATOR = new Creator<BackgroundGradient>() {
        @Override
        public BackgroundGradient createFromParcel(Parcel in) {
            return new BackgroundGradient(in);
        }

        @Override
        public BackgroundGradient[] newArray(int size) {
            return new BackgroundGradient[size];
        }
    };
}
