/*
 * Receives broadcasts and, on each one, calls zzatq.c with the forwarder given at construction;
 * the context and intent are not used.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.ads.zzatq;

public final class BroadcastForwarder extends BroadcastReceiver {
    public final zzatq forwarder;

    public BroadcastForwarder(zzatq forwarder) {
        this.forwarder = forwarder;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        zzatq.c(this.forwarder);
    }
}
