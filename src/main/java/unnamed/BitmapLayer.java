package unnamed;

import com.google.gson.annotations.SerializedName;

import com.solsavex.addtext.overlay.BitmapOverlayStyle;

/**
 * Saved state of a BitmapOverlay: its image file and opacity/blend style.
 */
public class BitmapLayer extends Layer {
    @SerializedName("imagePath")
    public String imagePath;

    @SerializedName("style")
    public BitmapOverlayStyle style;

    /**
     * The stored path joined to the folder of the project name.
     */
    public String getImagePath(String name) {
        return ProjectStorage.resolveProjectPath(name, imagePath);
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public BitmapOverlayStyle getStyle() {
        return style;
    }

    public void setStyle(BitmapOverlayStyle style) {
        this.style = style;
    }
}
