/*
 * Supplies the calling thread's ThreadLocalRandom from the j$ library as a java.util.Random, after
 * a non-null check on current().
 */
package unnamed;

import j$.util.concurrent.ThreadLocalRandom;

import java.util.Random;

public final class ThreadLocalRandomProvider extends PlatformRandom {
    @Override
    public Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Checks.checkNotNullExpressionValue(current, "current()");
        return current;
    }
}
