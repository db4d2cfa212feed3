package unnamed;

/**
 * A {@link ThreadLocal} instance with initial value set to false instead of null.
 */
public final class BooleanThreadLocal extends ThreadLocal<Boolean> {
    @Override
    public final Boolean initialValue() {
        // get() returns false, not null, on a thread that never set a value, so unboxing does not
        // throw.
        return false;
    }
}
