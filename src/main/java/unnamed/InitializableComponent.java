/*
 * Base for components that need one explicit initialization step. The constructor calls the
 * service's m; initialize then runs the subclass's onInitialize, calls the service's h and marks
 * the component done. A second initialize throws, and checkInitialized throws until the first one
 * finishes.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzli;

public abstract class InitializableComponent extends BaseComponent {
    public boolean initialized;

    public InitializableComponent(zzli service) {
        super(service);
        this.service.m();
    }

    public abstract boolean onInitialize();

    public final boolean isInitialized() {
        return this.initialized;
    }

    public final void checkInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // The boolean returned here is ignored. If it throws, initialized stays false, so
        // initialize can be called again.
        onInitialize();
        this.service.h();
        this.initialized = true;
    }
}
