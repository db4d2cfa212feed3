package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * Where the app keeps its files. The root is the app's own folder in external storage (internal
 * storage when none is mounted): ".system2" holds the projects, ".system3" the text styles,
 * "Fonts" the user's fonts. Saved images go to Pictures/<app_dir> in shared storage.
 */
public abstract class BackupPaths {

    /**
     * The folders that a data backup exports and the legacy migration copies.
     */
    public static final List<String> FOLDERS = Arrays.asList(".system2", ".system3", "Fonts");

    /**
     * Creates the app's folders; HomeActivity runs it on a fresh start.
     */
    public static void init() {
        for (String folder : FOLDERS) {
            new File(getRootDir(), folder).mkdirs();
        }
        getTempDir().mkdirs();
    }

    public static File getRootDir() {
        Context context = AppPreferences.getContext();
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }

    /**
     * The root with a trailing slash, the start of every full path below.
     */
    public static String getBaseDirPath() {
        return getRootDir().getAbsolutePath() + "/";
    }

    /**
     * The full path of a path relative to the root, e.g. ".system2/p" for project p.
     */
    public static String getFullPath(String relativePath) {
        return getBaseDirPath() + relativePath;
    }

    /**
     * The shared-storage folder that versions before scoped storage used as their root.
     */
    public static File getLegacyRootDir() {
        return new File(Environment.getExternalStorageDirectory(), AppPreferences.getContext().getString(AppResources.StringIds.app_dir));
    }

    /**
     * True where scoped storage is in force (Android 10 on): the data of earlier versions may
     * still sit in the legacy folder and is moved from there once.
     */
    public static boolean usesLegacyStorage() {
        return DeviceSupport.isScopedStorage();
    }

    public static File getUserFontsDirectory() {
        return new File(getRootDir(), "Fonts");
    }

    /**
     * Holds the extra font pack, one ".extf" file per font.
     */
    public static File getExtraFontsDirectory() {
        return new File(getRootDir(), ".extraFonts");
    }

    /**
     * The downloaded copy of a Google font, named after the font.
     */
    public static File getGoogleFontFile(String displayName) {
        File dir = new File(getRootDir(), ".gfonts");
        dir.mkdirs();
        return new File(dir, displayName + ".ttf");
    }

    /**
     * Picked and camera images are copied here before the editor opens them.
     */
    public static File getTempDir() {
        return new File(AppPreferences.getContext().getCacheDir(), "temp");
    }

    /**
     * Images exported to be shared with other apps; the FileProvider serves this folder.
     */
    public static File getBackupDir() {
        File dir = new File(AppPreferences.getContext().getCacheDir(), "share");
        dir.mkdirs();
        return dir;
    }

    /**
     * The MediaStore relative path of saved images: Pictures/<app_dir>.
     */
    public static String getRelativeSavePath() {
        return Environment.DIRECTORY_PICTURES + "/" + AppPreferences.getContext().getString(AppResources.StringIds.app_dir);
    }

    public static String getSavedImagesDir() {
        return new File(Environment.getExternalStorageDirectory(), getRelativeSavePath()).getAbsolutePath();
    }
}
