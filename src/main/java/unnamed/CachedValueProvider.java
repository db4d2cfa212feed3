/*
 * Hands out values that source builds from the subclass's key. The caller that wins the inUse flag
 * gets one cached value, built on first need, while every caller during that time gets a fresh,
 * uncached value. Callers should pass each value back to release, which frees the flag only for
 * the cached one.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CachedValueProvider  {
    public final ObjectFactory source;
    public final AtomicBoolean inUse = new AtomicBoolean(false);
    public volatile CachedValue cachedValue;

    public CachedValueProvider(ObjectFactory source) {
        this.source = source;
    }

    public CachedValue acquire() {
        prepare();
        boolean reserved = inUse.compareAndSet(false, true);
        return resolve(reserved);
    }

    public void prepare() {
        source.assertReady();
    }

    public final CachedValue resolve(boolean isCachedValid) {
        if (isCachedValid) {
            if (cachedValue == null) {
                cachedValue = createValue();
            }
            return cachedValue;
        } else {
            return createValue();
        }
    }

    public final CachedValue createValue() {
        String key = getKey();
        return source.create(key);
    }

    public abstract String getKey();

    public void release(CachedValue value) {
        if (value == cachedValue) {
            inUse.set(false);
        }
    }
}
