package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import androidx.preference.PreferenceManager;

import java.io.File;

/**
 * The app's settings, kept in the default SharedPreferences (the settings screen writes there
 * too), and the image size limits of this phone. init must run when the application starts,
 * before any other member reads a setting.
 */
public class AppPreferences {

    public static final AppPreferences instance = new AppPreferences();

    /**
     * Memory class of this phone, read once when the application starts.
     */
    public static StorageType phoneMemoryType = StorageType.MEDIUM;

    private static Context context;
    private static boolean debugMode;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
        phoneMemoryType = StorageType.of(((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass());
    }

    /**
     * The application context that init was given.
     */
    public static Context getContext() {
        return context;
    }

    public static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void setDebugMode(boolean debuggable) {
        debugMode = debuggable;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    /**
     * Developer mode is the debuggable build: remote config may then be fetched every 30 s.
     */
    public static boolean isDeveloperMode() {
        return debugMode;
    }

    /**
     * Must match the authority of the FileProvider in the manifest.
     */
    public static String getFileProviderAuthority() {
        return "com.solsavex.addtext.fileprovider";
    }

    /**
     * Where the camera writes a photo taken for a new image; each photo replaces the last one.
     */
    public static File getCameraOutput() {
        return new File(BackupPaths.getTempDir(), "camera.jpg");
    }

    /**
     * Images handed to other apps are PNG, so transparent parts stay transparent.
     */
    public static Bitmap.CompressFormat getSaveFormat() {
        return Bitmap.CompressFormat.PNG;
    }

    /**
     * Stored under the key of the settings entry "max_image_resolution"; DEFAULT until the user
     * picks another one.
     */
    public Resolution getResolution() {
        String name = getPreferences().getString("max_image_resolution", Resolution.DEFAULT.name());
        try {
            return Resolution.valueOf(name);
        } catch (IllegalArgumentException e) {
            return Resolution.DEFAULT;
        }
    }

    public void setResolution(Resolution resolution) {
        getPreferences().edit().putString("max_image_resolution", resolution.name()).apply();
    }

    /**
     * The maximum image resolution setting. The settings list shows the labels in this order.
     */
    public enum Resolution {
        DEFAULT(AppResources.StringIds.gen_default),
        HIGH(AppResources.StringIds.setting_high_resolution),
        NO_LIMIT(AppResources.StringIds.gen_no_limit);

        private final int labelRes;

        Resolution(int labelRes) {
            this.labelRes = labelRes;
        }

        public int getLabelRes() {
            return labelRes;
        }
    }

    /**
     * How much memory the app may use on this phone (ActivityManager's memory class, in MB),
     * which bounds the image sizes and the number of photo layers.
     */
    public enum StorageType {
        LOW(2048, 3072, 1024, 5),
        MEDIUM(2560, 4096, 1536, 10),
        HIGH(3072, 5120, 2048, 20);

        private final int defaultImageSize;
        private final int highImageSize;
        private final int maxPhotoSize;
        private final int maxPhotoCount;

        StorageType(int defaultImageSize, int highImageSize, int maxPhotoSize, int maxPhotoCount) {
            this.defaultImageSize = defaultImageSize;
            this.highImageSize = highImageSize;
            this.maxPhotoSize = maxPhotoSize;
            this.maxPhotoCount = maxPhotoCount;
        }

        /**
         * Below 128 MB is LOW, below 256 MB MEDIUM, otherwise HIGH.
         */
        public static StorageType of(int memoryClassMb) {
            if (memoryClassMb < 128) {
                return LOW;
            }
            return memoryClassMb < 256 ? MEDIUM : HIGH;
        }

        /**
         * The limits for the resolution setting chosen now.
         */
        public SizeLimits getSizeLimits() {
            switch (instance.getResolution()) {
                case NO_LIMIT:
                    return new SizeLimits(Integer.MAX_VALUE);
                case HIGH:
                    return new SizeLimits(highImageSize);
                default:
                    return new SizeLimits(defaultImageSize);
            }
        }

        /**
         * The longest side of a photo layer, in pixels.
         */
        public int getMaxPhotoSize() {
            return maxPhotoSize;
        }

        public int getMaxPhotoCount() {
            return maxPhotoCount;
        }
    }

    /**
     * The longest side a background image may have, in pixels.
     */
    public static class SizeLimits {
        private final int maxImageSize;

        public SizeLimits(int maxImageSize) {
            this.maxImageSize = maxImageSize;
        }

        public static SizeLimits getInstance() {
            return phoneMemoryType.getSizeLimits();
        }

        public int getMaxImageSize() {
            return maxImageSize;
        }

        public boolean canFit(int side) {
            return side <= maxImageSize;
        }

        /**
         * Compares an area in long, so 50000 x 50000 does not overflow.
         */
        public boolean isOverLimit(long area) {
            return area > (long) maxImageSize * maxImageSize;
        }
    }
}
