/*
 * Immutable left, top, right and bottom values, with conversions from Rect and
 * android.graphics.Insets and back to Insets. Every factory goes through of, which returns the
 * shared ZERO for four zeros. equals compares the four values, so an all-zero instance built with
 * the constructor still equals ZERO.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;

/**
 * An edge geometry utility class that describes the spacing and position of the four edges.
 */
public final class EdgeInsets {

    /**
     * of returns this shared instance for four zeros; calling the constructor directly skips it.
     */
    public static final EdgeInsets ZERO = new EdgeInsets(0, 0, 0, 0);

    /**
     * Left edge.
     */
    public final int left;

    /**
     * Top edge.
     */
    public final int top;

    /**
     * Right edge.
     */
    public final int right;

    /**
     * Bottom edge.
     */
    public final int bottom;

    public EdgeInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Takes the larger value on each side, so (4,0,0,2) and (1,3,0,5) give (4,3,0,5). Both
     * arguments must be non-null.
     */
    public static EdgeInsets union(EdgeInsets first, EdgeInsets second) {
        return EdgeInsets.of(
                Math.max(first.left, second.left),
                Math.max(first.top, second.top),
                Math.max(first.right, second.right),
                Math.max(first.bottom, second.bottom)
        );
    }

    public static EdgeInsets of(int left, int top, int right, int bottom) {
        if ((left == 0) && (top == 0) && (right == 0) && (bottom == 0)) {
            return ZERO;
        }
        return new EdgeInsets(left, top, right, bottom);
    }

    /**
     * Copies the Rect coordinates as they are, so right and bottom are not turned into a width or
     * a height.
     */
    public static EdgeInsets fromRect(final Rect rect) {
        return EdgeInsets.of(rect.left, rect.top, rect.right, rect.bottom);
    }

    public static EdgeInsets fromInsets(final Insets insets) {
        return EdgeInsets.of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public Insets toInsets() {
        return Api29Impl.create(left, top, right, bottom);
    }

    /**
     * Keeps the call to Insets.of, which is available from API level 29, in a class of its own.
     */
    public abstract static class Api29Impl {
        public static Insets create(int left, int top, int right, int bottom) {
            return Insets.of(left, top, right, bottom);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        EdgeInsets that = (EdgeInsets) o;
        if (bottom != that.bottom) {
            return false;
        }
        if (left != that.left) {
            return false;
        }
        if (right != that.right) {
            return false;
        }
        if (top != that.top) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hash with multiplier 31 over left, top, right and bottom in that order: (1,2,3,4) gives
        // 1, then 33, then 1026, then 31810.
        int result = left;
        result = (31 * result + top);
        result = (31 * result + right);
        result = (31 * result + bottom);
        return result;
    }

    @Override
    public String toString() {
        // The output is labelled "Insets" even though the class is EdgeInsets.
        return "Insets{" +
                "left=" + left +
                ", top=" + top +
                ", right=" + right +
                ", bottom=" + bottom +
                '}';
    }
}
