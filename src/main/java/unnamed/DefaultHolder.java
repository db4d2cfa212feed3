/*
 * Holds a single zzdso created when the class loads, and returns that same instance from
 * getInstance.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdso;

public abstract class DefaultHolder {
    public static final zzdso INSTANCE = new zzdso();

    public static zzdso getInstance() {
        return INSTANCE;
    }
}
