/*
 * Supplies wall-clock milliseconds from System.currentTimeMillis to TimeSource callers.
 */
package unnamed;

public class SystemTimeSource2 implements TimeSource {
    @Override
    public long currentTimeMillis() {
        long currentTime = System.currentTimeMillis();
        return currentTime;
    }
}
