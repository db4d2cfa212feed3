package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * The permission to read the phone's photos: READ_MEDIA_IMAGES (request code 200) from Android
 * 13, WRITE_EXTERNAL_STORAGE (request code 100) before. The activity's
 * onRequestPermissionsResult hears the answer.
 */
public abstract class StoragePermission {

    public static String getPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;
    }

    public static int getRequestCode() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? 200 : 100;
    }

    public static boolean hasPermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, getPermission()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Runs the action at once when the permission is granted; otherwise asks for it and the
     * action does not run.
     */
    public static void runWithPermission(Activity activity, Runnable action) {
        if (hasPermission(activity)) {
            action.run();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{getPermission()}, getRequestCode());
        }
    }

    /**
     * After a refusal: explains why the app needs the permission and asks again, or, when the
     * system won't ask again, offers the app's settings page.
     */
    public static void handleDenied(Activity activity, String permission, int requestCode) {
        if (!DialogUtils.isActivityAlive(activity)) {
            return;
        }
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            new AlertDialogBuilder(activity)
                    .setTitle(AppResources.StringIds.gen_information)
                    .setMessage(AppResources.StringIds.gen_storage_access_needed_msg)
                    .setPositiveButton(AppResources.StringIds.gen_ok, (dialog, which) ->
                            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode))
                    .setNegativeButton(AppResources.StringIds.gen_cancel, null)
                    .show();
        } else {
            new AlertDialogBuilder(activity)
                    .setTitle(AppResources.StringIds.gen_information)
                    .setMessage(AppResources.StringIds.gen_app_work_permission)
                    .setPositiveButton(AppResources.StringIds.gen_go_to_settings, (dialog, which) ->
                            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", activity.getPackageName(), null))))
                    .setNegativeButton(AppResources.StringIds.gen_cancel, null)
                    .show();
        }
    }
}
