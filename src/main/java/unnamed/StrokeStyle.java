/*
 * Holds how a shape is painted: fill or line width, fill colour, an optional outline and opacity,
 * saved to JSON through the Gson names and passed between components as a Parcelable. The outline
 * setters create a default outline when there is none, and the Parcel constructor must read fields
 * in the order writeToParcel writes them.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.solsavex.addtext.overlay.StrokeInfo;

/**
 * Style of a shape: filled or drawn as a line of fillStrokeWidth, its colour, an optional outline
 * and the opacity.
 */
public class StrokeStyle implements Parcelable {
    @SerializedName("filled")
    public boolean filled = true;

    @SerializedName("fillStrokeWidthPx")
    public int fillStrokeWidth = 20;

    @SerializedName("fillColor")
    public int fillColor = Color.BLACK;

    @SerializedName("stroke")
    public StrokeInfo stroke = null;

    @SerializedName("opacity")
    public int opacity = 255;

    public StrokeStyle() {
    }

    /**
     * Builds a new StrokeInfo for the outline, so changing the copy's outline leaves this style's
     * outline alone; the other fields are primitives and copy by value.
     */
    public StrokeStyle copy() {
        StrokeStyle newStyle = new StrokeStyle();

        newStyle.filled = filled;
        newStyle.fillStrokeWidth = fillStrokeWidth;
        newStyle.fillColor = fillColor;
        if (stroke != null) {
            newStyle.stroke = new StrokeInfo(stroke);
        }
        newStyle.opacity = opacity;

        return newStyle;
    }

    public boolean isFilled() {
        return filled;
    }

    public void setFilled(boolean filled) {
        this.filled = filled;
    }

    public int getFillStrokeWidth() {
        return fillStrokeWidth;
    }

    public void setFillStrokeWidth(int fillStrokeWidth) {
        this.fillStrokeWidth = fillStrokeWidth;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public StrokeInfo getStroke() {
        return stroke;
    }

    public void clearStroke() {
        stroke = null;
    }

    /**
     * With no outline yet, a 20 px white one is made first, then its width is replaced.
     */
    public void setStrokeWidth(int newStrokeWidth) {
        ensureStroke();
        stroke.setWidth(newStrokeWidth);
    }

    public final void ensureStroke() {
        if (stroke == null) {
            stroke = new StrokeInfo(20, Color.WHITE);
        }
    }

    public void setStrokeColor(Integer newStrokeColor) {
        ensureStroke();
        stroke.setColor(newStrokeColor);
    }

    /**
     * An outline of width 0 counts as none, so setStrokeWidth(0) hides it without clearing it.
     */
    public boolean hasStroke() {
        return stroke != null && stroke.getWidth() > 0;
    }

    /**
     * Only 255 is fully opaque; 128, for example, counts as translucent.
     */
    public boolean isTranslucent() {
        return opacity != 255;
    }

    public int getOpacity() {
        return opacity;
    }

    public void setOpacity(int newOpacity) {
        this.opacity = newOpacity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean goes out as 1 or 0; the Parcel constructor reads any non-zero value as true.
        dest.writeInt(filled ? 1 : 0);
        dest.writeInt(fillStrokeWidth);
        dest.writeInt(fillColor);
        dest.writeParcelable(stroke, flags);
        dest.writeInt(opacity);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; any change to one side must
     * be made to the other.
     */
    public StrokeStyle(Parcel in) {
        filled = in.readInt() != 0;
        fillStrokeWidth = in.readInt();
        fillColor = in.readInt();
        stroke = in.readParcelable(StrokeInfo.class.getClassLoader());
        opacity = in.readInt();
    }

    public static final Creator<StrokeStyle> CREATOR = new Creator<StrokeStyle>() {
        @Override
        public StrokeStyle createFromParcel(Parcel in) {
            return new StrokeStyle(in);
        }

        @Override
        public StrokeStyle[] newArray(int size) {
            return new StrokeStyle[size];
        }
    };
}
