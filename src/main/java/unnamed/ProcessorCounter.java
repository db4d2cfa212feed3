/*
 * Provider whose get returns ProcessorInfo.availableCount on every call. A single shared instance
 * lives in the nested holder; it is created when that class first loads, and getInstance returns
 * it.
 */
package unnamed;

public final class ProcessorCounter implements
        Provider2 {
    public static ProcessorCounter getInstance() {
        return InstanceHolder.getInstance();
    }

    public static int getCount() {
        return ProcessorInfo.availableCount();
    }

    @Override
    public Integer get() {
        return getCount();
    }

    public static abstract class InstanceHolder {
        public static final ProcessorCounter INSTANCE = new ProcessorCounter();

        public static ProcessorCounter getInstance() {
            return INSTANCE;
        }
    }

}
