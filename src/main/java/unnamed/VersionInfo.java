/*
 * Returns the build's version name, or null when BuildConfig cannot be loaded.
 */
package unnamed;

public abstract class VersionInfo {

    public static String getVersionName() {
        try {
            return BuildConfig.VERSION_NAME.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
