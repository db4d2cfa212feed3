/*
 * Argument checks that either throw with a message naming the bad input or, for counts, hand the
 * value back unchanged.
 */
package unnamed;

public abstract class CollectPreconditions {
    /**
     * Returns the value so it can be checked inline: checkNonNegative(5, "size") returns 5, while
     * -1 throws "size cannot be negative but was: -1".
     */
    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        } else {
            return value;
        }
    }

    /**
     * The key is checked before the value, so if both are null the message reports the null key.
     */
    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        } else if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }
}
