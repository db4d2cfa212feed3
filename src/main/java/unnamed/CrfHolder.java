/*
 * Holds one shared zzcrf, created when the class loads, and getInstance returns it.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcrf;

public abstract class CrfHolder {
    public static final zzcrf instance = new zzcrf();

    public static zzcrf getInstance() {
        return instance;
    }
}
