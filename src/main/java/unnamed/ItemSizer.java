package unnamed;

/**
 * Places a new item on the background: at its centre, and for stickers, shapes and photos at a
 * set size on the screen.
 */
public abstract class ItemSizer {

    /**
     * Scales the item so that its longer side spans size pixels on the screen, then centres it.
     * For example a 500 x 250 sticker with size 300 shows at 300 x 150.
     */
    public static void setInitialSize(EditableItem item, int size) {
        float longerSide = Math.max(item.getWidth(), item.getHeight());
        if (longerSide > 0) {
            item.getTransform().setRelativeScale(size / longerSide);
        }
        centerOnCanvas(item);
    }

    /**
     * A prepared text keeps its own size and starts at the centre of the background.
     */
    public static void applyInitialState(EditableItem item) {
        centerOnCanvas(item);
    }

    public static void centerOnCanvas(EditableItem item) {
        float[] points = Bounds.cornersOnCanvas(item);
        // The middle of the diagonal from the first corner to the third is the item's centre.
        float centerX = (points[0] + points[4]) / 2.0f;
        float centerY = (points[1] + points[5]) / 2.0f;
        ImageTransform canvas = item.getTransform().getScale();
        item.getTransform().translateBy(canvas.getWidth() / 2.0f - centerX, canvas.getHeight() / 2.0f - centerY);
    }
}
