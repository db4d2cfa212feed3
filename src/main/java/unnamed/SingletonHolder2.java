/*
 * Holds one eagerly created zzdid and hands that same instance to every getInstance caller.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdid;

public abstract class SingletonHolder2 {
    public static final zzdid instance = new zzdid();

    public static zzdid getInstance() {
        return instance;
    }
}
