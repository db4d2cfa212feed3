package unnamed;

/**
 * Theme attributes that the code resolves itself.
 */
public abstract class Attrs {
    public static int themeElementColor = R.attr.themeElementColor;
}
