/*
 * Per-thread Long that each thread sees as 0 until it sets its own value.
 */
package unnamed;

public final class LongThreadLocal extends ThreadLocal<Long> {
    @Override
    public final Long initialValue() {
        return 0L;
    }
}
