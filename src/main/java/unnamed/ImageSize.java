package unnamed;

/**
 * Immutable image dimensions with the longer side and the rounded pixel area precomputed; 10.5 × 3
 * gives area 32, since 31.5 rounds up.
 */
public final class ImageSize {
    public final float width;
    public final float height;
    public final float maxSide;
    public final int area;

    public ImageSize(float width, float height) {
        this.width = width;
        this.height = height;
        this.maxSide = Math.max(width, height);
        this.area = Math.round(width * height);
    }

    @Override
    public String toString() {
        return this.width + " x " + this.height;
    }
}
