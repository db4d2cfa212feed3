/*
 * Provider that, on each get, takes a Context from the injected ContextProvider and returns the
 * string ContextModule.provideString derives from it.
 */
package unnamed;

import android.content.Context;

public final class ContextStringProvider implements ValueProvider {
    public final ContextProvider contextProvider;

    public ContextStringProvider(ContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextStringProvider create(ContextProvider contextProvider) {
        return new ContextStringProvider(contextProvider);
    }

    public static String provide(Context context) {
        // The static form lets the same lookup run without a provider instance, and the result is
        // routed through NullChecks.checkNotNull with the @Provides message.
        return (String) NullChecks.checkNotNull(ContextModule.provideString(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        return provide((Context) this.contextProvider.get());
    }
}
