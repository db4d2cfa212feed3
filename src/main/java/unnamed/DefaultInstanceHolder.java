/*
 * Holds one zzcnq created when the class initializes; getInstance returns that same object on
 * every call.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcnq;

public abstract class DefaultInstanceHolder {
    public static final zzcnq instance;

    static {
        instance = new zzcnq();
    }

    public static zzcnq getInstance() {
        return instance;
    }

}
