/*
 * One static check: null passes, and any other argument throws ClassCastException.
 */
package unnamed;

public abstract class NullAssertions {

    public static void requireNull(Object t) {
        if (t != null) {
            throw new ClassCastException();
        }
    }

}
