/*
 * Calls the static zzhy.d() on every content change notification; the superclass gets a null
 * handler.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

import com.google.android.gms.internal.measurement.zzhy;

public final class ConfigObserver extends ContentObserver {
    public ConfigObserver(Host host, Handler handler) {
        super(null);
    }

    public final void onChange(boolean z) {
        zzhy.d();
    }
}
