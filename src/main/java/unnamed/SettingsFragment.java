/*
 * Builds the settings screen from a preference XML resource and gives each item a click handler
 * that logs an analytics event and then opens a dialog, intent, purchase flow or consent form.
 * Purchase items are shown or hidden from the billing state. onCreatePreferences applies it once.
 * onResume registers a billing listener that reapplies it on each change, then asks for a purchase
 * refresh and a product query. onPause removes the listener. Every handler returns true, which
 * marks the click as handled.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.google.android.ump.FormError;
import com.solsavex.addtext.AddTextApplication;

public class SettingsFragment extends PreferenceFragmentCompat {

  /**
   * Called on every billing state change. Pro access also covers the ad remover and premium shapes
   * items, so those only get setVisible(true) and a handler while neither their own purchase nor pro
   * access is present. The lifetime item depends on its own purchase alone.
   */
  private void updatePreferenceState(PurchaseTracker state) {
    Preference proSubscription = findPreference("pro_subscription");
    Preference lifetimePro = findPreference("lifetime_pro");
    Preference adRemover = findPreference("ad_remover");
    Preference premiumShapes = findPreference("premium_shapes");

    if (state.hasProAccess()) {
      proSubscription.setVisible(false);
    } else {
      proSubscription.setVisible(true);
      // Setting a click listener replaces any earlier one, so repeated state updates do not stack
      // handlers.
      proSubscription.setOnPreferenceClickListener(preference -> openProFullscreen(preference));
    }

    if (state.isLifetimeProPurchased()) {
      lifetimePro.setVisible(false);
    } else {
      lifetimePro.setVisible(true);
      lifetimePro.setOnPreferenceClickListener(preference -> buyLifetimePro(preference));
    }

    if (state.isAdRemoverPurchased() || state.hasProAccess()) {
      adRemover.setVisible(false);
    } else {
      adRemover.setVisible(true);
      adRemover.setOnPreferenceClickListener(preference -> buyAdRemover(preference));
    }

    if (state.isPremiumShapesPurchased() || state.hasProAccess()) {
      premiumShapes.setVisible(false);
    } else {
      premiumShapes.setVisible(true);
      premiumShapes.setOnPreferenceClickListener(preference -> buyPremiumShapes(preference));
    }
  }

  private boolean openProFullscreen(Preference preference) {
    // Shows the subscription screen in the activity's fullscreen container instead of starting a
    // purchase directly.
    ProSubscriptionFragment.show(R.id.fullscreen_container, getActivity());
    return true;
  }

  private boolean buyLifetimePro(Preference preference) {
    // The product id passed to the billing manager is the same string as the preference key.
    BillingManager.getInstance().launchPurchase(getActivity(), "lifetime_pro");
    return true;
  }

  private boolean buyAdRemover(Preference preference) {
    AnalyticsEvents.logRemoveAdsTap("Settings");
    BillingManager.getInstance().launchPurchase(getActivity(), "ad_remover");
    return true;
  }

  private boolean buyPremiumShapes(Preference preference) {
    AnalyticsEvents.logPremiumShapeTap("Settings");
    BillingManager.getInstance().launchPurchase(getActivity(), "premium_shapes");
    return true;
  }

  @Override
  public void onResume() {
    super.onResume();
    // The listener is registered before the refresh and the query, so state changes they cause
    // reach this fragment.
    BillingManager.getInstance().setListener(new BillingManager.BillingListener() {
      @Override
      public void onStateChanged(PurchaseTracker state) {
        updatePreferenceState(state);
      }
    });
    BillingManager.getInstance().refreshPurchases();
    BillingManager.getInstance().queryProductDetails();
    // Applies the cached state right away, because a refresh that finds nothing new may never call
    // the listener.
    updatePreferenceState(BillingManager.getInstance().getState());
  }

  @Override
  public void onPause() {
    super.onPause();
    // Clears the listener set in onResume, so later billing changes no longer update this fragment's
    // preferences.
    BillingManager.getInstance().setListener(null);
  }

  private boolean shareApp(Preference preference) {
    AnalyticsEvents.logEvent("a_settings_invite_friends");
    Intent shareIntent = new Intent(Intent.ACTION_SEND);
    shareIntent.setType("text/plain");

    // The share text is built for the "invite" source.
    shareIntent.putExtra("android.intent.extra.TEXT", AppIntents.getShareText(getActivity(), "invite"));
    // A chooser asks the user to pick a target app every time instead of reusing a default.
    startActivity(Intent.createChooser(shareIntent, getString(R.string.gen_invite_friends_select_app)));
    return true;
  }

  private boolean openPrivacyPolicy(Preference preference) {
    AnalyticsEvents.logEvent("a_settings_privacy_policy");
    PrivacyPolicyOpener.open(this);
    return true;
  }

  private boolean openOpenSourceLicenses(Preference preference) {
    AnalyticsEvents.logEvent("a_settings_open_source_licenses");
    startActivity(new Intent(getContext(), OssLicensesMenuActivity.class));
    return true;
  }

  private boolean openPersonalDataConsent(Preference preference) {
    // Applies the stored consent only when the form closes without an error. Otherwise it logs the
    // error and stops.
    ConsentManager.getInstance(AddTextApplication.getInstance()).showPrivacyOptions(getActivity(),
        error -> {
          if (error != null) {
            logConsentError(error);
            return;
          }
          ConsentManager.applyStoredConsent();
        });
    return true;
  }

  private static void logConsentError(FormError error) {
    // Joins the prefix, error code and message with underscores. For example, code 2 with message
    // "timeout" logs "ConsentErrorSettings_2_timeout".
    AnalyticsEvents.logError("ConsentErrorSettings_" + error.getErrorCode() + "_" + error.getMessage());
  }

  @Override
  public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    // Must run before any findPreference call, because the keys below come from this resource.
    setPreferencesFromResource(R.xml.prefs, rootKey);

    // Data import/export
    final Preference dataImportExport = findPreference("data_import_export");
    final Preference dataExport = findPreference("data_export");
    final Preference dataImport = findPreference("data_import");

    dataImportExport.setVisible(true);
    // Export and import simply follow the parent item's isVisible() value, read right after setVisible(true) is
    // applied to the parent.
    dataExport.setVisible(dataImportExport.isVisible());
    dataImport.setVisible(dataImportExport.isVisible());
    dataExport.setOnPreferenceClickListener(preference -> exportData(preference));
    dataImport.setOnPreferenceClickListener(preference -> importData(preference));

    // Max resolution
    final Preference maxImageResolution = findPreference("max_image_resolution");
    // The summary shows the label of the resolution stored now.
    maxImageResolution.setSummary(AppPreferences.instance.getResolution().getLabelRes());
    // Passes the preference on, so the dialog can update its summary after a choice.
    maxImageResolution.setOnPreferenceClickListener(preference -> showResolutionDialog(maxImageResolution, preference));

    // Pro / IAP items
    updatePreferenceState(BillingManager.getInstance().getState());

    Preference linkToSubscriptions = findPreference("link_to_subscriptions");
    linkToSubscriptions.setOnPreferenceClickListener(preference -> openSubscriptionsPage(preference));

    Preference reportProblem = findPreference("report_problem");
    reportProblem.setOnPreferenceClickListener(preference -> reportProblem(preference));

    Preference tutorials = findPreference("tutorials");
    tutorials.setOnPreferenceClickListener(preference -> openTutorials(preference));

    Preference contactUs = findPreference("contact_us");
    // The title is chosen only here, from pro access at creation. Billing changes do not update
    // it.
    if (BillingManager.getInstance().getState().hasProAccess()) {
      contactUs.setTitle(R.string.sub_priority_support);
    } else {
      contactUs.setTitle(R.string.gen_contact_us);
    }
    contactUs.setOnPreferenceClickListener(preference -> contactUs(preference));

    Preference rateUs = findPreference("rate_us");
    if (RatingHelper.hasRated()) {
      rateUs.setVisible(false);
    } else {
      rateUs.setVisible(true);
      rateUs.setOnPreferenceClickListener(preference -> rateApp(preference));

      // The summary is replaced only when the title equals that exact English text.
      if ("Rate Us on Google Play!".equals(rateUs.getTitle().toString())) {
        rateUs.setSummary("Please describe what you liked in our app");
      }
    }

    // Shown only when both checks pass. Otherwise the item gets setVisible(false) and no handler.
    if (DeviceSupport.isTextOnVideoSupported() && AppPromoHelper.isPromoDialogEnabled()) {
      findPreference("text_on_video_app").setVisible(true);
      findPreference("text_on_video_app").setOnPreferenceClickListener(preference -> openVideoEditorApp(preference));
    } else {
      findPreference("text_on_video_app").setVisible(false);
    }

    findPreference("invite_friends").setOnPreferenceClickListener(preference -> shareApp(preference));

    findPreference("privacy_policy").setOnPreferenceClickListener(preference -> openPrivacyPolicy(preference));

    findPreference("open_source_licenses").setOnPreferenceClickListener(preference -> openOpenSourceLicenses(preference));

    Preference personalDataOptedIn = findPreference("personal_data_opt_inout");
    // Shown when the consent manager requires consent or the GDPR dialog flag is set. Otherwise it
    // is hidden and has no handler.
    if (ConsentManager.getInstance(AddTextApplication.getInstance()).isConsentRequired() ||
        AppPromoHelper.shouldShowGdprDialog()) {
      personalDataOptedIn.setVisible(true);
      personalDataOptedIn.setOnPreferenceClickListener(
          preference -> openPersonalDataConsent(preference));
    } else {
      personalDataOptedIn.setVisible(false);
    }

    // Version
    Preference version = findPreference("version");
    // Stays null when the package lookup fails, which leads to the fixed fallback summary below.
    PackageInfo packageInfo = null;
    try {
      packageInfo = getActivity().getPackageManager()
          .getPackageInfo(getActivity().getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      ErrorLog.logException("app version", e);
    }
    if (null != packageInfo) {
      // String.valueOf turns a null versionName into the text "null" instead of throwing.
      version.setSummary(String.valueOf(packageInfo.versionName));
    } else {
      version.setSummary("10.7.0");
    }
  }

  private boolean exportData(Preference preference) {
    ExportDialog.showDialog(getActivity().getSupportFragmentManager());
    return true;
  }

  private boolean importData(Preference preference) {
    DataImporter.start(getActivity().getSupportFragmentManager());
    return true;
  }

  private boolean openVideoEditorApp(Preference preference) {
    AnalyticsEvents.logEvent("a_settings_text_on_video_app");
    AppIntents.openApp(getActivity(), "com.creator.videoeditor");
    return true;
  }

  private boolean showResolutionDialog(Preference maxImageResolution, Preference preference) {
    // The entries must follow the order of Resolution.values(), because the tapped index is used
    // both as an index into this array and into values().
    String[] entries = new String[]{
        getString(AppPreferences.Resolution.DEFAULT.getLabelRes()),
        getString(AppPreferences.Resolution.HIGH.getLabelRes()),
        getString(AppPreferences.Resolution.NO_LIMIT.getLabelRes())
    };

    // The current ordinal preselects the matching radio item.
    final int selected = AppPreferences.instance.getResolution().ordinal();

    new AlertDialogBuilder(getContext())
        .setSingleChoiceItems(entries, selected, (dialogInterface, which) ->
            onResolutionSelected(selected, maxImageResolution, entries, dialogInterface,
                which))
        .setTitle(R.string.setting_resolution)
        .show();
    return true;
  }

  private void onResolutionSelected(int selected, Preference maxImageResolution, String[] entries,
      DialogInterface dialogInterface, int which) {
    // Tapping the item that is already selected only dismisses the list.
    if (selected != which) {
      final AppPreferences.Resolution resolution = AppPreferences.Resolution.values()[which];

      // NO_LIMIT needs a confirmation. On cancel, the setting and summary stay unchanged.
      if (resolution == AppPreferences.Resolution.NO_LIMIT) {
        new AlertDialogBuilder(getContext())
            .setTitle(R.string.gen_warning)
            .setMessage(R.string.no_limit_setting_warning_msg)
            .setPositiveButton(R.string.gen_ok,
                (dialog, whichButton) -> applyResolutionChoice(maxImageResolution, entries,
                    which, resolution, dialog, whichButton))
            .setNegativeButton(R.string.gen_cancel, null)
            .show();
      } else {
        // Other choices take effect at once, updating the summary and the stored setting together.
        maxImageResolution.setSummary(entries[which]);
        AppPreferences.instance.setResolution(resolution);
      }
    }
    // The list dialog closes after any tap, even while the NO_LIMIT warning is still open.
    dialogInterface.dismiss();
  }

  private static void applyResolutionChoice(Preference maxImageResolution, String[] entries,
      int which, AppPreferences.Resolution resolution, DialogInterface dialog, int whichButton) {
    // Runs only from the warning's OK button, so NO_LIMIT is saved only once the user confirms.
    maxImageResolution.setSummary(entries[which]);
    AppPreferences.instance.setResolution(resolution);
  }

  private boolean openSubscriptionsPage(Preference preference) {
    String url = "https://play.google.com/store/account/subscriptions";
    Intent i = new Intent(Intent.ACTION_VIEW);
    i.setData(Uri.parse(url));
    try {
      // When no app can handle the link, the exception is swallowed and the tap does nothing.
      startActivity(i);
    } catch (ActivityNotFoundException ignored) {
    }
    return true;
  }

  private boolean reportProblem(Preference preference) {
    AnalyticsEvents.logEvent("a_settings_report_problem");
    EmailIntents.sendEmail(getActivity(), "contact@example.com",
        getString(R.string.gen_email_subject), -1);
    return true;
  }

  private boolean openTutorials(Preference preference) {
    AnalyticsEvents.logEvent("a_settings_tutorials");
    String url = "https://www.youtube.com/playlist?list=PL2G0SagMoOiFeTmp5vR4VY51wqip7MDyo";
    Intent i = new Intent(Intent.ACTION_VIEW);
    i.setData(Uri.parse(url));
    try {
      startActivity(i);
    } catch (ActivityNotFoundException ignored) {
    }
    return true;
  }

  private boolean contactUs(Preference preference) {
    AnalyticsEvents.logEvent("a_settings_contact_us");
    // Pro access is checked at tap time, and it picks both the recipient and the subject.
    if (BillingManager.getInstance().getState().hasProAccess()) {
      EmailIntents.sendEmail(getActivity(), "contact+l@example.com", getString(R.string.sub_priority_support), -1);
    } else {
      EmailIntents.sendEmail(getActivity(), "contact@example.com", getString(R.string.gen_hi_there), -1);
    }
    return true;
  }

  private boolean rateApp(Preference preference) {
    AnalyticsEvents.logEvent("a_settings_rate_us");
    RatingHelper.requestRating(getActivity());
    return true;
  }
}
