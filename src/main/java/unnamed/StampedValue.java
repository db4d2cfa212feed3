/*
 * Holds a string key, an enabled flag and a long timestamp, all fixed at construction.
 */
package unnamed;

public final class StampedValue {

    public final String key;
    public final boolean enabled;
    public final long timestamp;

    public StampedValue(String key, boolean enabled, long timestamp) {
        this.key = key;
        this.enabled = enabled;
        this.timestamp = timestamp;
    }
}
