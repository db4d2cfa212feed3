/*
 * Holds one zzdrj instance created at class load and returns it to every caller.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdrj;

public abstract class SharedHolder3 {
    public static final zzdrj sharedInstance = new zzdrj();

    public static zzdrj getSharedInstance() {
        return sharedInstance;
    }
}
