/*
 * Links an AppMeasurementSdk to a v1.Listener by building an EventForwarder over this bridge and
 * registering it with sdk.q. getListener returns the stored listener of a given bridge.
 */
package unnamed;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class AppMeasurementBridge {
    public final v1.Listener listener;
    public final EventForwarder callback;
    public final AppMeasurementSdk sdk;

    public AppMeasurementBridge(AppMeasurementSdk appMeasurementSdk, v1.Listener listener) {
        this.listener = listener;
        this.sdk = appMeasurementSdk;
        // listener and sdk are assigned before the forwarder is built from this and registered.
        this.callback = new EventForwarder(this);
        this.sdk.q(this.callback);
    }

    public static v1.Listener getListener(AppMeasurementBridge bridge) {
        return bridge.listener;
    }
}
