/*
 * Keeps one context plus a primary and a fallback config store and passes all three, with the
 * namespace, to ComponentConfig.create. Each open call makes a new create call and keeps nothing
 * from it.
 */
package unnamed;

import android.content.Context;

/**
 * Creates {@link ComponentConfig} instances for a namespace.
 */
public class ContextFactory {

    public final Context context;

    public final ConfigValue primaryStore;

    public final ConfigValue fallbackStore;

    public ContextFactory(Context context, ConfigValue primaryStore, ConfigValue fallbackStore) {
        this.context = context;
        this.primaryStore = primaryStore;
        this.fallbackStore = fallbackStore;
    }

    public ComponentConfig open(String namespace) {
        return ComponentConfig.create(context, primaryStore, fallbackStore, namespace);
    }
}
