/*
 * Creates one zzbdf at class load; getInstance returns that same instance every time.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbdf;

abstract class AdsInstanceHolder {
    public static final zzbdf instance = new zzbdf();

    public static zzbdf getInstance() {
        return instance;
    }
}
