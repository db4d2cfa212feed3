/*
 * Reads the Unity editor version from a string resource and caches it in static fields shared by
 * every instance.
 */
package unnamed;

import android.content.Context;

public class UnityVersionProvider implements VersionSource {
    public final Context context;
    public static String unityVersion = null;
    public static boolean unityVersionLoaded = false;

    public UnityVersionProvider(Context context) {
        this.context = context;
    }

    @Override
    public String getVersion() {
        return getUnityVersion(context);
    }

    /**
     * Synchronized so concurrent callers check and fill the cache one at a time.
     */
    public static synchronized String getUnityVersion(Context context) {
        if (unityVersionLoaded) {
            return unityVersion;
        }
        int resourceId = ByteFormatter.getResourceId(context, "com.google.firebase.crashlytics.unity_version", "string");
        // When the resource is absent, the loaded flag stays false, null is returned, and the
        // lookup repeats on the next call.
        if (resourceId != 0) {
            unityVersion = context.getResources().getString(resourceId);
            unityVersionLoaded = true;
            CrashlyticsLog.getLogger().i("Unity Editor version is: " + unityVersion);
        }
        return unityVersion;
    }
}
