/*
 * Factory that supports no class: supports returns false, and create throws IllegalStateException
 * if it is reached anyway.
 */
package unnamed;

public final class NullFactory implements SchemaInfoFactory {

    @Override
    public final SchemaInfo create(Class cls) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public final boolean supports(Class cls) {
        return false;
    }
}
