/*
 * Holds one zzfgt created when the class loads. getInstance returns that same instance on every
 * call.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfgt;

public abstract class SharedInstanceHolder {
    public static final zzfgt INSTANCE = new zzfgt();

    public static zzfgt getInstance() {
        return INSTANCE;
    }
}
