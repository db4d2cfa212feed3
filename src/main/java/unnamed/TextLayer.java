package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Saved state of a TextOverlay. Paths inside the style and the mask path are stored relative to
 * the project (or My Styles) folder and resolved against it when read.
 */
public class TextLayer extends Layer {
    @SerializedName("text")
    public String text;

    @SerializedName("layoutWidth")
    public int layoutWidth;

    @SerializedName("maskPath")
    public String maskPath;

    @SerializedName("style")
    public TextStyle style;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getLayoutWidth() {
        return layoutWidth;
    }

    public void setLayoutWidth(int layoutWidth) {
        this.layoutWidth = layoutWidth;
    }

    public void setStyle(TextStyle style) {
        this.style = style;
    }

    public void setMaskPath(String maskPath) {
        this.maskPath = maskPath;
    }

    public String getMaskPath(String name) {
        return ProjectStorage.resolveProjectPath(name, maskPath);
    }

    /**
     * The style with its font and texture paths joined back to the folder of name; isUserProject
     * picks My Styles (.system3) over projects (.system2).
     */
    public TextStyle buildStyle(String name, boolean isUserProject) {
        Run[] runs = style.getFontInfo().getRanges();
        if (runs != null) {
            for (Run run : runs) {
                Font font = run.getFont();
                if (font != null && !font.isAssetsFont()) {
                    font.setFilePath(ProjectStorage.resolvePath(name, font.getFilePath(), isUserProject));
                }
            }
        }
        style.setTextureFilePath(ProjectStorage.resolvePath(name, style.getTextureFilePath(), isUserProject));
        return style;
    }
}
