package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

/**
 * Shows the privacy policy (its address comes from remote config, AppPromoHelper): on request from
 * Settings; once at start when remote config has it shown to all users; and again when its
 * address has changed since it was last shown.
 */
public class PrivacyPolicyOpener {

    /**
     * The address of the policy last shown to the user.
     */
    public static final String PREF_SHOWN_URL = "privacyPolicyShownUrl";

    public static void open(Fragment fragment) {
        openUrl(fragment.getContext(), AppPromoHelper.getPrivacyPolicyUrl());
    }

    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void showIfNeeded(Activity activity) {
        if (AppPromoHelper.shouldShowGdprDialog() && !AppPreferences.getPreferences().contains(PREF_SHOWN_URL)) {
            show(activity);
        }
    }

    public static void showUpdateIfNeeded(Activity activity) {
        String shownUrl = AppPreferences.getPreferences().getString(PREF_SHOWN_URL, null);
        if (shownUrl != null && !shownUrl.equals(AppPromoHelper.getPrivacyPolicyUrl())) {
            show(activity);
        }
    }

    public static void show(Activity activity) {
        String url = AppPromoHelper.getPrivacyPolicyUrl();
        AppPreferences.getPreferences().edit().putString(PREF_SHOWN_URL, url).apply();
        new AlertDialogBuilder(activity)
                .setTitle(AppResources.StringIds.gen_privacy_policy)
                .setMessage(url)
                .setPositiveButton(AppResources.StringIds.gen_ok, null)
                .setNeutralButton(AppResources.StringIds.gen_open, (dialog, which) -> openUrl(activity, url))
                .show();
    }
}
