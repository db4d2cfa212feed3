/*
 * Fills the shared AtomicReference with a value read through the component and zzel.L, then wakes
 * a thread waiting on that reference's monitor. It must be run on another thread while the caller
 * waits on the same reference.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzel;
import com.google.android.gms.measurement.internal.zzin;

import java.util.concurrent.atomic.AtomicReference;

public final class ConfigFetchTask implements Runnable {

    public final zzin component;

    public final AtomicReference result;

    public ConfigFetchTask(zzin component, AtomicReference result) {
        this.component = component;
        this.result = result;
    }

    @Override
    public final void run() {
        AtomicReference atomicReference = this.result;
        synchronized (atomicReference) {
            try {
                atomicReference.set(this.component.a.v().x(this.component.a.x().o(), zzel.L));
                // notify needs the monitor held, which the synchronized block provides.
                atomicReference.notify();
            } catch (Throwable th) {
                // The waiter is also woken when the lookup throws, so it is not left blocked; the
                // reference keeps its old value and the error is rethrown.
                atomicReference.notify();
                throw th;
            }
        }
    }
}
