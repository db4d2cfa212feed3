/*
 * Static helpers that store and read an IBinder in a Bundle under a string key. The outer methods
 * forward to the nested BundleCompatImpl, which calls Bundle.putBinder and getBinder directly.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;

public abstract class BundleCompat {

    public abstract static class BundleCompatImpl {

        public static void putBinderImpl(Bundle bundle, String string, IBinder binder) {
            bundle.putBinder(string, binder);
        }

        public static IBinder getBinderImpl(Bundle bundle, String string) {
            return bundle.getBinder(string);
        }
    }

    public static void putBinder(Bundle bundle, String string, IBinder binder) {
        BundleCompatImpl.putBinderImpl(bundle, string, binder);
    }

    public static IBinder getBinder(Bundle bundle, String string) {
        return BundleCompatImpl.getBinderImpl(bundle, string);
    }
}
