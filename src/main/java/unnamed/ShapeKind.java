package unnamed;

/**
 * The two pages of the shape picker: shapes filled with colour, and shapes drawn as a line.
 */
public enum ShapeKind {
    FILL(true, AppResources.StringIds.shape_fill),
    STROKE(false, AppResources.StringIds.shape_stroke);

    public final boolean filled;
    public final int titleRes;

    ShapeKind(boolean filled, int titleRes) {
        this.filled = filled;
        this.titleRes = titleRes;
    }

    /**
     * A new shape starts black, opaque and without an outline.
     */
    public StrokeStyle createStyle() {
        StrokeStyle style = new StrokeStyle();
        style.setFilled(filled);
        return style;
    }
}
