/*
 * Defers a lookup by app id, origin and name on a zzha service so it can run as a Callable. call
 * first invokes a() on the result of X2, then returns V().d0 with the stored values.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzha;

import java.util.concurrent.Callable;

public final class DatabaseQueryTask implements Callable {
    public final zzha service;
    public final String appId;
    public final String name;
    public final String origin;

    public DatabaseQueryTask(zzha service, String appId, String origin, String name) {
        this.service = service;
        this.appId = appId;
        this.origin = origin;
        this.name = name;
    }

    @Override
    public final Object call() {
        zzha.X2(this.service).a();
        // The arguments go in the order appId, origin, name, the same as the constructor's
        // parameter order.
        return zzha.X2(this.service).V().d0(this.appId, this.origin, this.name);
    }
}
