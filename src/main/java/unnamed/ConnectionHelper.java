/*
 * Connects a zzfpa client once, sends one zzfoy built from callbacks.i() when the Bundle callback
 * arrives, and then disconnects. The lock and the started and sent flags make connect and the send
 * each take effect at most once, however often they are called. The int and ConnectionResult
 * callbacks do nothing.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.ads.zzfou;
import com.google.android.gms.internal.ads.zzfoy;
import com.google.android.gms.internal.ads.zzfpa;

public final class ConnectionHelper implements BaseGmsClient.BaseConnectionCallbacks, BaseGmsClient.BaseOnConnectionFailedListener {
    public final zzfpa client;
    public final Object lock = new Object();
    public final zzfou callbacks;
    public boolean started = false;
    public boolean sent = false;

    public ConnectionHelper(Context context, Looper looper, zzfou callbacks) {
        this.callbacks = callbacks;
        this.client = new zzfpa(context, looper, this, this, 12800000);
    }

    /**
     * Disconnects only when the client reports connected or i() is true; pending binder commands
     * are flushed either way.
     */
    private final void disconnectClient() {

        synchronized (this.lock) {
            if (this.client.isConnected() || this.client.i()) {
                this.client.disconnect();
            }

            Binder.flushPendingCommands();
        }
    }

    @Override
    public final void v0(int cause) {
    }

    @Override
    public final void J0(ConnectionResult result) {
    }

    @Override
    public final void P0(Bundle data) {
        synchronized (this.lock) {
            if (!this.sent) {
                this.sent = true;

                // Any exception from the send is swallowed. The finally block disconnects the
                // client whether or not the send completed.
                try {
                    this.client.k0().b5(new zzfoy(this.callbacks.i()));
                } catch (Exception ignored) {
                } finally {
                    this.disconnectClient();
                }
            }
        }
    }

    public final void connect() {
        synchronized (this.lock) {
            if (!this.started) {
                this.started = true;
                this.client.r();
            }

        }
    }
}
