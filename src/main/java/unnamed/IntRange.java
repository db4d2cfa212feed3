/*
 * Closed integer range with step 1; any start greater than the end makes it empty, and EMPTY is
 * 1..0.
 */
package unnamed;

public final class IntRange extends IntProgression {
    public static final Companion Companion = new Companion(null);
    public static final IntRange EMPTY = new IntRange(1, 0);

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    /**
     * All empty ranges are equal regardless of their bounds, so 5..2 equals 1..0. Non-empty ranges
     * are equal when first and last both match.
     */
    @Override
    public boolean equals(Object other) {
        if (other instanceof IntRange) {
            if (!isEmpty() || !((IntRange) other).isEmpty()) {
                if (getFirst() != ((IntRange) other).getFirst() || getLast() != ((IntRange) other).getLast()) {
                    return false;
                }
                return true;
            }
            return true;
        }
        return false;
    }

    /**
     * Every empty range hashes to -1 to stay consistent with equals; otherwise first × 31 + last,
     * so 2..5 gives 67.
     */
    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        return (getFirst() * 31) + getLast();
    }

    public boolean isEmpty() {
        return getFirst() > getLast();
    }

    /**
     * Compares against the bounds directly, so an empty range contains no value.
     */
    public boolean contains(int value) {
        return getFirst() <= value && value <= getLast();
    }

    @Override
    public String toString() {
        return getFirst() + ".." + getLast();
    }

    public static final class Companion {
        public Companion(DefaultArgs defaultArgs) {
            this();
        }

        public Companion() {
        }
    }
}
