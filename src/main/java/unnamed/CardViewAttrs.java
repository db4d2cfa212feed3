/*
 * Static int attribute identifiers for card view styling: background color, corner radius,
 * elevation, overlap and compat-padding flags, style, and content padding. The fields are mutable
 * statics, so any assignment changes the value every reader sees.
 */
package unnamed;

public abstract class CardViewAttrs {
    public static int cardBackgroundColor = 2130968693;
    public static int cardCornerRadius = 2130968694;
    public static int cardElevation = 2130968695;
    public static int cardMaxElevation = 2130968697;
    public static int cardPreventCornerOverlap = 2130968698;
    public static int cardUseCompatPadding = 2130968699;
    public static int cardViewStyle = 2130968700;
    public static int contentPadding = 2130968777;
    public static int contentPaddingBottom = 2130968778;
    public static int contentPaddingLeft = 2130968779;
    public static int contentPaddingRight = 2130968780;
    public static int contentPaddingTop = 2130968781;
}
