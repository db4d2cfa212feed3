package unnamed;

/**
 * Holds the shared {@link ThreadPoolHolder} instance.
 */
public abstract class DefaultInstances {
    public static final ThreadPoolHolder instance;

    static {
        // Makes sure SchemaRegistry is initialized first.
        SchemaRegistry defaultRegistry = SchemaRegistry.DEFAULT;
        // Created once during class initialization, so every getInstance() call returns this same
        // object.
        instance = new ThreadPoolHolder();
    }

    public static ThreadPoolHolder getInstance() {
        return instance;
    }
}
