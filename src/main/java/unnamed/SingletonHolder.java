/*
 * Creates one zzdxk at class load and hands that same instance to every caller.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdxk;

public abstract class SingletonHolder {
    public static final zzdxk instance = new zzdxk();

    public static zzdxk getInstance() {
        return instance;
    }
}
