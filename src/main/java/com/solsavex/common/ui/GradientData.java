/*
 * Describes a two-colour linear gradient by its start colour, end colour and angle in degrees, and
 * turns it into a clamped LinearGradient sized to a given width and height. The angle picks a
 * start point on the ellipse inscribed in the bounds, and the end point sits diametrically
 * opposite it. Instances can be copied and passed through a Parcel, and a static list offers
 * ready-made colour pairs.
 */
package com.solsavex.common.ui;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GradientData implements Parcelable {

    public int startColor, endColor;
    /**
     * This default angle is kept by the two-argument constructor; at 180 the gradient runs from
     * top centre to bottom centre.
     */
    public int angle = 180;

    public GradientData(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public GradientData copy() {
        // The copy carries the angle over as well, whereas the two-argument constructor would
        // reset it to 180.
        return new GradientData(startColor, endColor, angle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order start colour, end colour, angle must match the reads in the Parcel
        // constructor.
        dest.writeInt(startColor);
        dest.writeInt(endColor);
        dest.writeInt(angle);
    }

    public static final Creator<GradientData> CREATOR = new Creator<GradientData>() {
        @Override
        public GradientData createFromParcel(Parcel in) {
            return new GradientData(in);
        }

        @Override
        public GradientData[] newArray(int size) {
            return new GradientData[size];
        }
    };

    public Shader createShader(int width, int height) {
        // A new shader is built on each call, so later changes to the fields take effect only on
        // the next call.
        return createLinearGradient(width, height, angle, startColor, endColor);
    }

    public static LinearGradient createLinearGradient(float w, float h, int angle, int startColor, int endColor) {
        // Adding 180 gives the opposite point, and no wrap into 0..359 is needed because sine and
        // cosine are periodic.
        int OPPOSITE_ANGLE = (180 + angle ) ;
        // Each point is (w(1 + sin a)/2, h(1 + cos a)/2). For angle 180, sin 0 and cos -1 give the
        // start (w/2, 0), and 360 gives the end (w/2, h), so startColor is at the top. For angle
        // 90 the start is (w, h/2) and the end is (0, h/2). CLAMP extends the edge colours past
        // the two points.
        return new LinearGradient(w * (float) (1.0D + Math.sin(Math.toRadians(angle))) / 2.0F, h * (float) (1.0D + Math.cos(Math.toRadians(angle))) / 2.0F, w * (float) (1.0D + Math.sin(Math.toRadians(OPPOSITE_ANGLE))) / 2.0F, h * (float) (1.0D + Math.cos(Math.toRadians(OPPOSITE_ANGLE))) / 2.0F, startColor, endColor, Shader.TileMode.CLAMP);
    }

    public GradientData(int startColor, int endColor, int angle) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.angle = angle;
    }

    public GradientData(Parcel in) {
        startColor = in.readInt();
        endColor = in.readInt();
        angle = in.readInt();
    }

    /**
     * This list is public and mutable and is shared by every caller; the static block below fills
     * it once.
     */
    public static List<GradientData> presets = new ArrayList<>();

    static {
        // All 39 presets use the two-argument constructor, so each has angle 180. parseColor
        // parses the literal hex strings when the class is initialised and would throw
        // IllegalArgumentException for a malformed one.
        presets.add(new GradientData(Color.WHITE, Color.BLACK));
        presets.add(new GradientData(Color.parseColor("#b92b27"), Color.parseColor("#1565C0")));
        presets.add(new GradientData(Color.parseColor("#659999"), Color.parseColor("#f4791f")));
        presets.add(new GradientData(Color.parseColor("#dd3e54"), Color.parseColor("#6be585")));
        presets.add(new GradientData(Color.parseColor("#8360c3"), Color.parseColor("#2ebf91")));
        presets.add(new GradientData(Color.parseColor("#544a7d"), Color.parseColor("#ffd452")));
        presets.add(new GradientData(Color.parseColor("#654ea3"), Color.parseColor("#eaafc8")));
        presets.add(new GradientData(Color.parseColor("#00F260"), Color.parseColor("#0575E6")));
        presets.add(new GradientData(Color.parseColor("#22c1c3"), Color.parseColor("#fdbb2d")));
        presets.add(new GradientData(Color.parseColor("#283c86"), Color.parseColor("#45a247")));
        presets.add(new GradientData(Color.parseColor("#c0392b"), Color.parseColor("#8e44ad")));
        presets.add(new GradientData(Color.parseColor("#30E8BF"), Color.parseColor("#FF8235")));
        presets.add(new GradientData(Color.parseColor("#C33764"), Color.parseColor("#1D2671")));
        presets.add(new GradientData(Color.parseColor("#4568DC"), Color.parseColor("#B06AB3")));
        presets.add(new GradientData(Color.parseColor("#43C6AC"), Color.parseColor("#191654")));
        presets.add(new GradientData(Color.parseColor("#43C6AC"), Color.parseColor("#F8FFAE")));
        presets.add(new GradientData(Color.parseColor("#E8CBC0"), Color.parseColor("#636FA4")));
        presets.add(new GradientData(Color.parseColor("#DCE35B"), Color.parseColor("#45B649")));
        presets.add(new GradientData(Color.parseColor("#c0c0aa"), Color.parseColor("#1cefff")));
        presets.add(new GradientData(Color.parseColor("#3494E6"), Color.parseColor("#EC6EAD")));
        presets.add(new GradientData(Color.parseColor("#67B26F"), Color.parseColor("#4ca2cd")));
        presets.add(new GradientData(Color.parseColor("#F3904F"), Color.parseColor("#3B4371")));
        presets.add(new GradientData(Color.parseColor("#00c3ff"), Color.parseColor("#ffff1c")));
        presets.add(new GradientData(Color.parseColor("#ff00cc"), Color.parseColor("#333399")));
        presets.add(new GradientData(Color.parseColor("#de6161"), Color.parseColor("#2657eb")));
        presets.add(new GradientData(Color.parseColor("#ef32d9"), Color.parseColor("#89fffd")));
        presets.add(new GradientData(Color.parseColor("#3a6186"), Color.parseColor("#89253e")));
        presets.add(new GradientData(Color.parseColor("#BE93C5"), Color.parseColor("#7BC6CC")));
        presets.add(new GradientData(Color.parseColor("#ffd89b"), Color.parseColor("#19547b")));
        presets.add(new GradientData(Color.parseColor("#808080"), Color.parseColor("#3fada8")));
        presets.add(new GradientData(Color.parseColor("#f79d00"), Color.parseColor("#64f38c")));
        presets.add(new GradientData(Color.parseColor("#a80077"), Color.parseColor("#66ff00")));
        presets.add(new GradientData(Color.parseColor("#f7ff00"), Color.parseColor("#db36a4")));
        presets.add(new GradientData(Color.parseColor("#5614B0"), Color.parseColor("#DBD65C")));
        presets.add(new GradientData(Color.parseColor("#2F7336"), Color.parseColor("#AA3A38")));
        presets.add(new GradientData(Color.parseColor("#fc00ff"), Color.parseColor("#00dbde")));
        presets.add(new GradientData(Color.parseColor("#004FF9"), Color.parseColor("#FFF94C")));
        presets.add(new GradientData(Color.parseColor("#4f5bd5"), Color.parseColor("#feda75")));
        presets.add(new GradientData(Color.parseColor("#bdc3c7"), Color.parseColor("#2c3e50")));
    }
}
