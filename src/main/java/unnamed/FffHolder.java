/*
 * Creates one zzfff at class load; getInstance always returns that same instance.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfff;

abstract class AdsSharedInstanceHolder {
    public static final zzfff instance = new zzfff();

    public static zzfff getInstance() {
        return instance;
    }
}
