package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;

/**
 * Checks of what the platform and the device offer, and the activity starts that depend on them.
 */
public abstract class DeviceSupport {

    public static boolean isKitKatOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * True on Android 11 and later.
     */
    public static boolean isAtLeastR() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /**
     * Scoped storage (Android 10 on): the app's own folders need no storage permission.
     */
    public static boolean isScopedStorage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * From Android 11, MediaStore rejects a LIMIT in the sort order.
     */
    public static boolean supportsSortOrderLimit() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.R;
    }

    /**
     * Where the query can't be limited, the cursor count is capped instead.
     */
    public static boolean limitsCursorCount() {
        return !supportsSortOrderLimit();
    }

    /**
     * Images are saved through MediaStore from Android 10, where the shared folders can't be
     * written directly.
     */
    public static boolean useMediaStore() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * WEBP keeps transparency from Android 4.3.
     */
    public static boolean supportsWebpOption() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    /**
     * High-contrast text exists from Android 5.0.
     */
    public static boolean shouldCheckHighTextContrast() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * The video app runs from Android 5.0.
     */
    public static boolean isTextOnVideoSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * A launcher can start the app a second time above its running task; the start screen then
     * checks whether it is the task's root.
     */
    public static boolean needsTaskRootCheck() {
        return true;
    }

    /**
     * True until the app is first updated: install and last update time are the same.
     */
    public static boolean isNewUser(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.firstInstallTime == info.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }

    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The launcher icon of an installed app, or null when it is not installed.
     */
    public static Drawable getIcon(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The text of the first clipboard item, or null when the clipboard is empty.
     */
    public static CharSequence getClipboardText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null || !clipboard.hasPrimaryClip()) {
            return null;
        }
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return null;
        }
        return clip.getItemAt(0).coerceToText(context);
    }

    public static boolean hasClipboardText(Context context) {
        return !StringUtils.isEmpty(getClipboardText(context));
    }

    /**
     * Brings the screen to the front above the caller, which is closed.
     */
    public static void launch(Activity activity, Class<?> screen) {
        Intent intent = new Intent(activity, screen);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Starts the screen in a fresh task and ends this process, e.g. after a crash.
     */
    public static void restart(Context context, Class<?> screen) {
        Intent intent = new Intent(context, screen);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        System.exit(2);
    }

    /**
     * Opens the accessibility settings, where high-contrast text is switched off.
     */
    public static void openSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
    }
}
