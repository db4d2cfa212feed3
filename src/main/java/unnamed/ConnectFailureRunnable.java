/*
 * Runnable that handles a ConnectionResult for a ConnectionManager's client. It looks up the
 * owner's callback, then either continues the connection on the client or reports the result to
 * that callback.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.api.internal.zabq;

public final class ConnectFailureRunnable implements Runnable {

    public ConnectFailureRunnable(ConnectionManager connectionManager, ConnectionResult connectionResult) {
        this.owner = connectionManager;
        this.result = connectionResult;
    }

    @Override
    public final void run() {
        // The callback is looked up by the owner's key in the map from
        // GoogleApiManager.x(owner.clientMap); if none is registered, nothing happens.
        zabq callback = (zabq) GoogleApiManager.x(this.owner.clientMap).get(ConnectionManager.getKey(this.owner));
        if (callback == null) {
            return;
        }

        // When result.e0() holds, the owner is marked in progress first, so the flag is set on
        // both the onClientReady path and the c(...) path.
        if (this.result.e0()) {
            ConnectionManager.setInProgress(this.owner, true);

            if (ConnectionManager.getClient(this.owner).p()) {
                ConnectionManager.onClientReady(this.owner);
                return;
            }
            try {
                ConnectionManager connectionManager = this.owner;
                ConnectionManager.getClient(connectionManager).c(null, ConnectionManager.getClient(connectionManager).b());
            } catch (SecurityException securityException) {
                // A SecurityException from c is logged and passed to the client's e. The callback
                // then gets ConnectionResult(10) instead of the original result.
                Log.e("GoogleApiManager", "Failed to get service from broker. ", securityException);

                ConnectionManager.getClient(this.owner).e("Failed to get service from broker.");
                callback.F(new ConnectionResult(10), null);
            }

        } else {
            // In every other case the original result goes to the callback unchanged.
            callback.F(this.result, null);
        }
    }

    /**
     * The connection manager.
     */
    public final ConnectionManager owner;
    /**
     * The connection result to handle.
     */
    public final ConnectionResult result;
}
