package unnamed;

/**
 * The fonts shipped in the app's assets ("fonts/"), shown as the STANDARD category, and the name
 * rule for asset fonts saved without a family name.
 */
public abstract class FontNameUtils {

    /**
     * DefaultStyles picks its sample fonts by index, so the order is fixed.
     */
    public static final Font[] fontNames = new Font[]{
            Font.fromAssets("fonts/DejaVuSans.ttf", "DejaVu Sans"),
            Font.fromAssets("fonts/DejaVuSans-Bold.ttf", "DejaVu Sans Bold"),
            Font.fromAssets("fonts/DejaVuSans-Oblique.ttf", "DejaVu Sans Oblique"),
            Font.fromAssets("fonts/DejaVuSans-ExtraLight.ttf", "DejaVu Sans ExtraLight"),
            Font.fromAssets("fonts/DejaVuSansCondensed.ttf", "DejaVu Sans Condensed"),
            Font.fromAssets("fonts/DejaVuSansCondensed-Bold.ttf", "DejaVu Sans Condensed Bold"),
            Font.fromAssets("fonts/DejaVuSansMono.ttf", "DejaVu Sans Mono"),
            Font.fromAssets("fonts/DejaVuSansMono-Bold.ttf", "DejaVu Sans Mono Bold"),
            Font.fromAssets("fonts/DejaVuSansMono-Oblique.ttf", "DejaVu Sans Mono Oblique"),
            Font.fromAssets("fonts/DejaVuSansMono-BoldOblique.ttf", "DejaVu Sans Mono Bold Oblique"),
            Font.fromAssets("fonts/DejaVuSerif.ttf", "DejaVu Serif"),
            Font.fromAssets("fonts/DejaVuSerif-Bold.ttf", "DejaVu Serif Bold"),
            Font.fromAssets("fonts/DejaVuSerif-Italic.ttf", "DejaVu Serif Italic"),
            Font.fromAssets("fonts/DejaVuSerif-BoldItalic.ttf", "DejaVu Serif Bold Italic"),
            Font.fromAssets("fonts/DejaVuSerifCondensed.ttf", "DejaVu Serif Condensed"),
            Font.fromAssets("fonts/DejaVuSerifCondensed-Italic.ttf", "DejaVu Serif Condensed Italic"),
    };

    /**
     * The family name of a shipped font, found by its path; a path that is not shipped gives its
     * file name without the extension, e.g. "fonts/Foo-Bold.ttf" gives "Foo-Bold".
     */
    public static String nameFromPath(String path) {
        if (path == null) {
            return null;
        }
        for (Font font : fontNames) {
            if (path.equals(font.getFilePath())) {
                return font.getName();
            }
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
