/*
 * Holds one zzcjo created when the class initializes; getInstance returns that same object on
 * every call.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcjo;

public abstract class SharedInstanceHolder3 {
    public static final zzcjo instance;

    static {
        instance = new zzcjo();
    }

    public static zzcjo getInstance() {
        return instance;
    }

}
