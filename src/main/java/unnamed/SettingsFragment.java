package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.preference.Preference;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.solsavex.addtext.AddTextApplication;

/**
 * Settings screen. Each purchase item is driven from the billing state, both when the screen is
 * built and whenever that state changes.
 */
public class SettingsFragment extends androidx.preference.c {

  /**
   * Called on every billing state change. Pro access also covers the ad remover and premium shapes
   * items, so those only get C0(true) and a handler while neither their own purchase nor pro
   * access is present. The lifetime item depends on its own purchase alone.
   */
  private void updatePreferenceState(PurchaseTracker state) {
    Preference proSubscription = d("pro_subscription");
    Preference lifetimePro = d("lifetime_pro");
    Preference adRemover = d("ad_remover");
    Preference premiumShapes = d("premium_shapes");

    if (state.hasProAccess()) {
      proSubscription.C0(false);
    } else {
      proSubscription.C0(true);
      proSubscription.v0(preference -> openProFullscreen(preference));
    }

    if (state.isLifetimeProPurchased()) {
      lifetimePro.C0(false);
    } else {
      lifetimePro.C0(true);
      lifetimePro.v0(preference -> buyLifetimePro(preference));
    }

    if (state.isAdRemoverPurchased() || state.hasProAccess()) {
      adRemover.C0(false);
    } else {
      adRemover.C0(true);
      adRemover.v0(preference -> buyAdRemover(preference));
    }

    if (state.isPremiumShapesPurchased() || state.hasProAccess()) {
      premiumShapes.C0(false);
    } else {
      premiumShapes.C0(true);
      premiumShapes.v0(preference -> buyPremiumShapes(preference));
    }
  }

  private boolean openProFullscreen(Preference preference) {
    ProSubscriptionFragment.show(R.id.fullscreen_container, s());
    return true;
  }

  private boolean buyLifetimePro(Preference preference) {
    BillingManager.getInstance().launchPurchase(s(), "lifetime_pro");
    return true;
  }

  private boolean buyAdRemover(Preference preference) {
    AnalyticsEvents.logRemoveAdsTap("Settings");
    BillingManager.getInstance().launchPurchase(s(), "ad_remover");
    return true;
  }

  private boolean buyPremiumShapes(Preference preference) {
    AnalyticsEvents.logPremiumShapeTap("Settings");
    BillingManager.getInstance().launchPurchase(s(), "premium_shapes");
    return true;
  }

  @Override
  public void b1() {
    super.b1();
    // The listener is set before the refresh and query, so state changes they report reach this
    // screen.
    BillingManager.getInstance().setListener(new BillingManager.BillingListener() {
      @Override
      public void onStateChanged(PurchaseTracker state) {
        updatePreferenceState(state);
      }
    });
    BillingManager.getInstance().refreshPurchases();
    BillingManager.getInstance().queryProductDetails();
    // Applies the current state right away as well, since the refresh may report no change at all.
    updatePreferenceState(BillingManager.getInstance().getState());
  }

  @Override
  public void W0() {
    super.W0();
    // Clears the listener set in b1, so later billing changes no longer update this fragment's
    // preferences.
    BillingManager.getInstance().setListener(null);
  }

  private boolean shareApp(Preference preference) {
    AnalyticsEvents.logEvent("a_settings_invite_friends");
    Intent shareIntent = new Intent("android.intent.action.SEND");
    shareIntent.setType("text/plain");

    shareIntent.putExtra("android.intent.extra.TEXT", AppIntents.getShareText(s(), "invite"));
    c2(Intent.createChooser(shareIntent, b0(R.string.gen_invite_friends_select_app)));
    return true;
  }

  private boolean openPrivacyPolicy(Preference preference) {
    AnalyticsEvents.logEvent("a_settings_privacy_policy");
    PrivacyPolicyOpener.open(this);
    return true;
  }

  private boolean openOpenSourceLicenses(Preference preference) {
    AnalyticsEvents.logEvent("a_settings_open_source_licenses");
    c2(new Intent(z(), OssLicensesMenuActivity.class));
    return true;
  }

  private boolean openPersonalDataConsent(Preference preference) {
    ConsentManager.getInstance(AddTextApplication.getInstance()).showPrivacyOptions(s(),
        error -> {
          // On error the stored consent is not applied; only the log entry is written.
          if (error != null) {
            logConsentError(error);
            return;
          }
          ConsentManager.applyStoredConsent();
        });
    return true;
  }

  private static void logConsentError(ConsentError error) {
    // For example, code 3 with message "timeout" is logged as "ConsentErrorSettings_3_timeout".
    AnalyticsEvents.logError("ConsentErrorSettings_" + error.getCode() + "_" + error.getMessage());
  }

  @Override
  public void o2(Bundle savedInstanceState, String rootKey) {
    w2(R.xml.prefs, rootKey);

    // Data import/export
    final Preference dataImportExport = d("data_import_export");
    final Preference dataExport = d("data_export");
    final Preference dataImport = d("data_import");

    dataImportExport.C0(true);
    // Export and import simply follow the parent item's N() value, read right after C0(true) is
    // applied to the parent.
    dataExport.C0(dataImportExport.N());
    dataImport.C0(dataImportExport.N());
    dataExport.v0(preference -> exportData(preference));
    dataImport.v0(preference -> importData(preference));

    // Max resolution
    final Preference maxImageResolution = d("max_image_resolution");
    maxImageResolution.x0(AppPreferences.instance.getResolution().getLabelRes());
    maxImageResolution.v0(preference -> showResolutionDialog(maxImageResolution, preference));

    // Pro / IAP items
    updatePreferenceState(BillingManager.getInstance().getState());

    Preference linkToSubscriptions = d("link_to_subscriptions");
    linkToSubscriptions.v0(preference -> openSubscriptionsPage(preference));

    Preference reportProblem = d("report_problem");
    reportProblem.v0(preference -> reportProblem(preference));

    Preference tutorials = d("tutorials");
    tutorials.v0(preference -> openTutorials(preference));

    Preference contactUs = d("contact_us");
    // The label is chosen once, when the screen is built, and is not updated by later billing
    // changes.
    if (BillingManager.getInstance().getState().hasProAccess()) {
      contactUs.A0(R.string.sub_priority_support);
    } else {
      contactUs.A0(R.string.gen_contact_us);
    }
    contactUs.v0(preference -> contactUs(preference));

    Preference rateUs = d("rate_us");
    if (RatingHelper.hasRated()) {
      rateUs.C0(false);
    } else {
      rateUs.C0(true);
      rateUs.v0(preference -> rateApp(preference));

      // The summary is replaced only when the title is exactly this English text.
      if ("Rate Us on Google Play!".equals(rateUs.G().toString())) {
        rateUs.y0("Please describe what you liked in our app");
      }
    }

    // Shown only when both checks pass. Otherwise the item gets C0(false) and no handler.
    if (ContrastUtils.isTextOnVideoSupported() && AppPromoHelper.isPromoDialogEnabled()) {
      d("text_on_video_app").C0(true);
      d("text_on_video_app").v0(preference -> openVideoEditorApp(preference));
    } else {
      d("text_on_video_app").C0(false);
    }

    d("invite_friends").v0(preference -> shareApp(preference));

    d("privacy_policy").v0(preference -> openPrivacyPolicy(preference));

    d("open_source_licenses").v0(preference -> openOpenSourceLicenses(preference));

    Preference personalDataOptedIn = d("personal_data_opt_inout");
    // Shown when consent is required or the GDPR dialog applies.
    if (ConsentManager.getInstance(AddTextApplication.getInstance()).isConsentRequired() ||
        AppPromoHelper.shouldShowGdprDialog()) {
      personalDataOptedIn.C0(true);
      personalDataOptedIn.v0(
          preference -> openPersonalDataConsent(preference));
    } else {
      personalDataOptedIn.C0(false);
    }

    // Version
    Preference version = d("version");
    PackageInfo packageInfo = null;
    try {
      packageInfo = s().getPackageManager()
          .getPackageInfo(s().getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      ErrorLogger.logError("app version", e);
    }
    // Falls back to a fixed version string when the package lookup fails.
    if (null != packageInfo) {
      version.y0(String.valueOf(packageInfo.versionName));
    } else {
      version.y0("10.7.0");
    }
  }

  private boolean exportData(Preference preference) {
    ExportDialog.showDialog(s().E());
    return true;
  }

  private boolean importData(Preference preference) {
    DataImporter.start(s().E());
    return true;
  }

  private boolean openVideoEditorApp(Preference preference) {
    AnalyticsEvents.logEvent("a_settings_text_on_video_app");
    AppIntents.openApp(s(), "com.creator.videoeditor");
    return true;
  }

  private boolean showResolutionDialog(Preference maxImageResolution, Preference preference) {
    // The array order must match the declaration order of Resolution. The checked index comes from
    // ordinal(), and the choice is read back through values()[which].
    String[] entries = new String[]{
        b0(AppPreferences.Resolution.DEFAULT.getLabelRes()),
        b0(AppPreferences.Resolution.HIGH.getLabelRes()),
        b0(AppPreferences.Resolution.NO_LIMIT.getLabelRes())
    };

    final int selected = AppPreferences.instance.getResolution().ordinal();

    new AlertDialogBuilder(z())
        .setSingleChoiceItems(entries, selected, (dialogInterface, which) ->
            onResolutionSelected(selected, maxImageResolution, entries, dialogInterface,
                which))
        .setTitle(R.string.setting_resolution)
        .show();
    return true;
  }

  private void onResolutionSelected(int selected, Preference maxImageResolution, String[] entries,
      DialogInterface dialogInterface, int which) {
    // Picking the current entry again only dismisses the list.
    if (selected != which) {
      final AppPreferences.Resolution resolution = AppPreferences.Resolution.values()[which];

      // NO_LIMIT needs a second confirmation. Cancel keeps the old setting, even though the list
      // has already been dismissed.
      if (resolution == AppPreferences.Resolution.NO_LIMIT) {
        new AlertDialogBuilder(z())
            .setTitle(R.string.gen_warning)
            .setMessage(R.string.no_limit_setting_warning_msg)
            .setPositiveButton(R.string.gen_ok,
                (dialog, whichButton) -> applyResolutionChoice(maxImageResolution, entries,
                    which, resolution, dialog, whichButton))
            .setNegativeButton(R.string.gen_cancel, null)
            .show();
      } else {
        maxImageResolution.y0(entries[which]);
        AppPreferences.instance.setResolution(resolution);
      }
    }
    dialogInterface.dismiss();
  }

  private static void applyResolutionChoice(Preference maxImageResolution, String[] entries,
      int which, AppPreferences.Resolution resolution, DialogInterface dialog, int whichButton) {
    maxImageResolution.y0(entries[which]);
    AppPreferences.instance.setResolution(resolution);
  }

  private boolean openSubscriptionsPage(Preference preference) {
    String url = "https://play.google.com/store/account/subscriptions";
    Intent i = new Intent("android.intent.action.VIEW");
    i.setData(Uri.parse(url));
    // With no app to handle the intent the tap does nothing, but it still counts as handled.
    try {
      c2(i);
    } catch (ActivityNotFoundException ignored) {
    }
    return true;
  }

  private boolean reportProblem(Preference preference) {
    AnalyticsEvents.logEvent("a_settings_report_problem");
    ContrastUtils.sendEmail(this, "contact@example.com",
        b0(R.string.gen_email_subject));
    return true;
  }

  private boolean openTutorials(Preference preference) {
    AnalyticsEvents.logEvent("a_settings_tutorials");
    String url = "https://www.youtube.com/playlist?list=PL2G0SagMoOiFeTmp5vR4VY51wqip7MDyo";
    Intent i = new Intent("android.intent.action.VIEW");
    i.setData(Uri.parse(url));
    try {
      c2(i);
    } catch (ActivityNotFoundException ignored) {
    }
    return true;
  }

  private boolean contactUs(Preference preference) {
    AnalyticsEvents.logEvent("a_settings_contact_us");
    // Pro users are given a different address and subject than everyone else.
    if (BillingManager.getInstance().getState().hasProAccess()) {
      ContrastUtils.sendEmail(this, "contact+l@example.com", b0(R.string.sub_priority_support));
    } else {
      ContrastUtils.sendEmail(this, "contact@example.com", b0(R.string.gen_hi_there));
    }
    return true;
  }

  private boolean rateApp(Preference preference) {
    AnalyticsEvents.logEvent("a_settings_rate_us");
    RatingHelper.requestRating(s());
    return true;
  }
}
