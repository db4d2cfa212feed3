package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Saved state of a StrokeItem (a shape): its SVG path text and stroke style.
 */
public class VsLayer extends Layer {
    @SerializedName("text")
    public String text;

    @SerializedName("style")
    public StrokeStyle style;
}
