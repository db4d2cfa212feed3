/*
 * Stateless final class exposing one shared instance through the INSTANCE constant.
 */
package unnamed;

public final class EmptyInstance {
    public static final EmptyInstance INSTANCE = new EmptyInstance();
}
