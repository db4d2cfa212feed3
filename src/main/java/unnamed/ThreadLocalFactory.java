package unnamed;

public abstract class ThreadLocalFactory {
    public final static ThreadLocal create(ValueSupplier loader){
        // The returned ThreadLocal has no initial value, so get returns null until set.
        ThreadLocal local = new ThreadLocal<>();
        return local;
    }
}
