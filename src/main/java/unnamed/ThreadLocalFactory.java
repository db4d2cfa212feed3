package unnamed;

public abstract class ThreadLocalFactory {
    public final static ThreadLocal create(ValueSupplier loader){
        // Each thread's first get takes its value from loader.
        ThreadLocal local = new ThreadLocal() {
            @Override
            protected Object initialValue() {
                return loader.get2();
            }
        };
        return local;
    }
}
