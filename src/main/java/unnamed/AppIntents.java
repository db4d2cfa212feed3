package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Intents to other apps and to the store.
 */
public abstract class AppIntents {

    /**
     * Opens the app when it is installed, else its page in the store.
     */
    public static void openApp(Activity activity, String packageName) {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null) {
            activity.startActivity(launch);
            return;
        }
        openStorePage(activity, packageName);
    }

    /**
     * The store app, or the store's web page when no store app is installed.
     */
    public static void openStorePage(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }

    /**
     * The app's name and store link, tagged with where it was shared from (e.g. "invite").
     */
    public static String getShareText(Context context, String source) {
        return context.getString(AppResources.StringIds.app_name) + " https://play.google.com/store/apps/details?id="
                + context.getPackageName() + "&referrer=utm_source%3D" + source;
    }
}
