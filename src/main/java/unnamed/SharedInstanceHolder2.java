/*
 * Holds one zzcjm created when the class loads; getInstance always returns that same object.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcjm;

public abstract class SharedInstanceHolder2 {
    public static final zzcjm INSTANCE = new zzcjm();

    public static zzcjm getInstance() {
        return INSTANCE;
    }
}
