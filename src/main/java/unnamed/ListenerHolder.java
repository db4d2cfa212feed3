package unnamed;

import android.os.Handler;

import com.google.android.gms.internal.ads.zzuu;

/**
 * Pairs a zzuu listener with a handler.
 */
public final class ListenerHolder {

    /**
     * Both fields are fixed at construction and are not checked for null.
     */
    public final Handler handler;
    public final zzuu listener;

    public ListenerHolder(Handler handler, zzuu listener) {
        this.handler = handler;
        this.listener = listener;
    }

}
