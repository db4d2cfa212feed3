/*
 * Holds one zzdiz created at class load, which getInstance returns.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdiz;

public abstract class SharedHolder {
    public static final zzdiz SHARED = new zzdiz();

    public static zzdiz getInstance() {
        return SHARED;
    }
}
