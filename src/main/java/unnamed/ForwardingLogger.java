/*
 * Passes each response straight to the i method of a zzli instance, with all five arguments
 * unchanged and in the same order.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzli;

import java.util.Map;

public final class ForwardingLogger implements ResponseCallback {
    public final zzli measurementLogger;

    public ForwardingLogger(zzli measurementLogger2) {
        this.measurementLogger = measurementLogger2;
    }

    @Override
    public final void onResponse(String str, int i, Throwable th, byte[] bArr, Map map) {
        this.measurementLogger.i(str, i, th, bArr, map);
    }
}
