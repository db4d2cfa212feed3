package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * Tells that the online fonts (the THOU category) need a network connection.
 */
public abstract class OfflineDialogs {

    public static void showOfflineDialog(Activity activity) {
        show(activity, R.string.gen_no_network_msg);
    }

    /**
     * Shown when the THOU category is picked offline: its fonts load only once online.
     */
    public static void showOfflineThouDialog(Activity activity) {
        show(activity, R.string.gen_network_enable_msg);
    }

    public static void show(Activity activity, int messageRes) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.gen_network_failed)
                .setMessage(messageRes)
                .setPositiveButton(R.string.gen_ok, null)
                .show();
    }
}
