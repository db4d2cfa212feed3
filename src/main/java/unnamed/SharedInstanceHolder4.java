/*
 * Exposes one zzfhl that is created when the class initialises and returned by every
 * getSharedInstance call.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfhl;

public abstract class SharedInstanceHolder4 {
    /** The single shared instance. */
    public static final zzfhl sharedInstance = new zzfhl();

    public static zzfhl getSharedInstance() {
        return sharedInstance;
    }
}
