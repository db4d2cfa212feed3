package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;

/**
 * Confirmation and notice dialogs shared by the screens.
 */
public abstract class DialogHelper {

    /**
     * Runs the action at once when nothing would be lost; otherwise only after the user confirms
     * that the changes may be lost.
     */
    public static void confirmDiscard(Activity activity, boolean hasChanges, Runnable action) {
        if (!hasChanges) {
            action.run();
            return;
        }
        new AlertDialogBuilder(activity)
                .setTitle(AppResources.StringIds.gen_are_you_sure)
                .setMessage(AppResources.StringIds.gen_changes_will_be_lost)
                .setPositiveButton(AppResources.StringIds.gen_yes, (dialog, which) -> action.run())
                .setNegativeButton(AppResources.StringIds.gen_no, null)
                .show();
    }

    /**
     * Tells that there is no connection and offers the network settings.
     */
    public static void showNoConnectionDialog(Activity activity) {
        if (!DialogUtils.isActivityAlive(activity)) {
            return;
        }
        new AlertDialogBuilder(activity)
                .setTitle(AppResources.StringIds.gen_connection_error)
                .setMessage(AppResources.StringIds.gen_no_network_msg)
                .setPositiveButton(AppResources.StringIds.gen_network_settings, (dialog, which) -> openNetworkSettings(activity))
                .setNegativeButton(AppResources.StringIds.gen_ok, null)
                .show();
    }

    private static void openNetworkSettings(Activity activity) {
        try {
            activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
