/*
 * Immutable pairing of a Class with a Transformer; the constructor passes both arguments to
 * Checks.checkNotNull, with their names, before storing them in the public final fields.
 */
package unnamed;

public final class ClassInitializer {
    public final Class clazz;
    public final Transformer initializer;

    public ClassInitializer(Class clazz, Transformer initializer) {
        Checks.checkNotNull(clazz, "clazz");
        Checks.checkNotNull(initializer, "initializer");
        this.clazz = clazz;
        this.initializer = initializer;
    }

    public final Class getClazz() {
        return this.clazz;
    }

    public final Transformer getInitializer() {
        return this.initializer;
    }

}
