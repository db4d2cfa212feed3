/*
 * Reports no provider for any class; getProvider always throws IllegalStateException, so callers
 * must check hasProvider first.
 */
package unnamed;

public final class NullComponentRegistry implements ComponentRegistry {
    @Override
    public final boolean hasProvider(Class klass) {
        return false;
    }

    @Override
    public final ComponentProvider getProvider(Class klass) {
        throw new IllegalStateException("This should never be called.");
    }
}
