/*
 * Provider that builds a zO from nine nz providers: it keeps them in fields, and each get() call
 * resolves all nine, casts them to zO's parameter types and passes them through createEventStore.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory implements pg {

    public final nz context;
    public final nz config;
    public final nz httpClient;
    public final nz clock;
    public final nz executor;
    public final nz logger;
    public final nz wallClock;
    public final nz uptimeClock;
    public final nz cache;

    public ServiceFactory(
            nz context,
            nz config,
            nz httpClient,
            nz clock,
            nz executor,
            nz logger,
            nz wallClock,
            nz uptimeClock,
            nz cache) {
        this.context = context;
        this.config = config;
        this.httpClient = httpClient;
        this.clock = clock;
        this.executor = executor;
        this.logger = logger;
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.cache = cache;
    }

    /**
     * Static entry point equivalent to the constructor.
     */
    public static ServiceFactory create(
            nz context,
            nz config,
            nz httpClient,
            nz clock,
            nz executor,
            nz logger,
            nz wallClock,
            nz uptimeClock,
            nz cache) {
        return new ServiceFactory(
                context, config, httpClient, clock, executor, logger, wallClock, uptimeClock, cache);
    }

    public static zO createEventStore(
            Context context,
            k4 config,
            Mf httpClient,
            yR clock,
            Executor executor,
            rI logger,
            S7 wallClock,
            S7 uptimeClock,
            O7 cache) {
        // wallClock and uptimeClock share type S7, so swapping them would still compile; the
        // argument order must match zO's constructor.
        return new zO(
                context, config, httpClient, clock, executor, logger, wallClock, uptimeClock, cache);
    }

    /**
     * Each call resolves the providers again and builds a new zO; nothing is cached here.
     */
    @Override
    public zO get() {
        // Each cast must match what the corresponding provider yields, or get() fails with
        // ClassCastException.
        return createEventStore(
                (Context) context.get(),
                (k4) config.get(),
                (Mf) httpClient.get(),
                (yR) clock.get(),
                (Executor) executor.get(),
                (rI) logger.get(),
                (S7) wallClock.get(),
                (S7) uptimeClock.get(),
                (O7) cache.get());
    }
}
