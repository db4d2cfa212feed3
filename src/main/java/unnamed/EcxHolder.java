/*
 * Holds one shared zzecx, created when the class loads, and getInstance returns it.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzecx;

public abstract class EcxHolder {
    public static final zzecx instance = new zzecx();

    public static zzecx getInstance() {
        return instance;
    }
}
