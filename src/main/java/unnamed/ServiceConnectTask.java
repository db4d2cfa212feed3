/*
 * Runnable that, under the owner's monitor, calls zzka.a(owner, false) and then, unless
 * owner.c.v() is true, logs a connection message and hands the stored connection to owner.c.t.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzeo;
import com.google.android.gms.measurement.internal.zzka;

public final class ServiceConnectTask implements Runnable {
    public final zzeo connection;
    public final zzka owner;

    public ServiceConnectTask(zzka owner2, zzeo connection2) {
        this.owner = owner2;
        this.connection = connection2;
    }

    @Override
    public final void run() {
        synchronized (this.owner) {
            zzka.a(this.owner, false);
            if (!this.owner.c.v()) {
                this.owner.c.a.z().m().a("Connected to remote service");
                this.owner.c.t(this.connection);
            }
        }
    }
}
