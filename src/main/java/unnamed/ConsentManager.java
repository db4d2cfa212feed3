/*
 * Runs the User Messaging Platform consent flow and turns the stored IABTCF_PurposeConsents string
 * into a Firebase user property for personalized ads. requestConsentInfo starts a consent-info
 * update. Success leads to showForm and then onFormLoadError, failure leads to onRequestError, and
 * each path ends in runConsentCallback. Two AtomicBooleans are shared state. consentRequested
 * limits the caller's Runnable to one run per request and is reset when each request starts.
 * formLoadStarted is never reset, so AdRequestFactory.initialize runs at most once per instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.preference.PreferenceManager;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solsavex.addtext.AddTextApplication;

import java.util.concurrent.atomic.AtomicBoolean;

public class ConsentManager {
    /**
     * getInstance creates this lazily, and the consent information stays bound to the Context
     * passed on that first call.
     */
    public static ConsentManager instance;
    public final ConsentInformation consentInformation;
    public final AtomicBoolean formLoadStarted = new AtomicBoolean(false);
    public final AtomicBoolean consentRequested = new AtomicBoolean(false);

    public ConsentManager(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    /**
     * An empty or missing string enables personalized ads; otherwise the ninth character (index 8)
     * decides. For "110000001" index 8 is '1', so ads are enabled, while "11111111" has only 8
     * characters and is disabled.
     */
    public static void applyStoredConsent() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AddTextApplication.getInstance());
        final String consent = prefs.getString("IABTCF_PurposeConsents", "");
        if (consent.isEmpty()) {
            enablePersonalizedAds();
        } else {
            if (consent.length() >= 9 && ("" + consent.charAt(8)).equals("1")) {
                enablePersonalizedAds();
            } else {
                disablePersonalizedAds();
            }
        }
    }

    public static void enablePersonalizedAds() {
        final FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        analytics.setUserProperty("allow_personalized_ads", "true");
        ErrorLog.onPersonalizedAdsEnabled();
    }

    public static void disablePersonalizedAds() {
        final FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        analytics.setUserProperty("allow_personalized_ads", "false");
        ErrorLog.onPersonalizedAdsDisabled();
    }

    public static ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager(context);
        }
        return instance;
    }

    public final void runConsentCallback(Runnable onConsentFlowFinished) {
        // getAndSet lets only the first caller through. Later calls in the same request return
        // without running the Runnable again, for example the form callback after the early exit
        // in requestConsentInfo.
        if (consentRequested.getAndSet(true)) return;
        applyStoredConsent();
        onConsentFlowFinished.run();
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    public void requestConsentInfo(Activity activity, Runnable onConsentFlowFinished) {
        // The flag is reset so that this new request's callbacks can run onConsentFlowFinished
        // once more.
        consentRequested.set(false);
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        // The update runs asynchronously, so its success and failure listeners fire later, after
        // the check below has already run.
        consentInformation.requestConsentInfoUpdate(activity,
                params,
                () -> showForm(activity, onConsentFlowFinished),
                consentError -> onRequestError(onConsentFlowFinished, consentError)
        );
        // When ads can already be requested, the flow finishes at once instead of waiting for the
        // update. The listener that fires later still runs, but its runConsentCallback then
        // returns immediately.
        if (canRequestAds()) {
            loadConsentForm();
            runConsentCallback(onConsentFlowFinished);
        }
    }

    /**
     * Logs the error code and message to logcat and to AnalyticsEvents, then finishes the flow
     * anyway. A failed update therefore still reaches the caller's Runnable unless it has already
     * run.
     */
    public final void onRequestError(Runnable onConsentFlowFinished, FormError consentError) {
        Log.w("GdprUtilCMP", String.format("%s: %s", consentError.getErrorCode(), consentError.getMessage()));
        AnalyticsEvents.logError("ConsentErrorRequest_" + consentError.getErrorCode() + "_" + consentError.getMessage());
        runConsentCallback(onConsentFlowFinished);
    }

    /**
     * Completion of this call always goes to onFormLoadError, which also handles the case where
     * nothing went wrong.
     */
    public final void showForm(Activity activity, Runnable onConsentFlowFinished) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,
                consentError -> onFormLoadError(onConsentFlowFinished, consentError)
        );
    }

    public void showPrivacyOptions(Activity activity, ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, onConsentFormDismissedListener);
    }

    public final void onFormLoadError(Runnable onConsentFlowFinished, FormError consentError) {
        // A null error only skips the logging; the ads check and the callback still run.
        if (consentError != null) {
            Log.w("GdprUtilCMP", String.format("%s: %s", consentError.getErrorCode(), consentError.getMessage()));
            AnalyticsEvents.logError("ConsentErrorLoadAndShow_" + consentError.getErrorCode() + "_" + consentError.getMessage());
        }
        // Ad initialization waits until the consent state allows ad requests.
        if (canRequestAds()) {
            loadConsentForm();
        }
        runConsentCallback(onConsentFlowFinished);
    }

    public final void loadConsentForm() {
        // runs only once
        if (formLoadStarted.getAndSet(true)) return;
        AdRequestFactory.initialize();
    }

    /**
     * True only for status REQUIRED; every other status, unknown included, gives false.
     */
    public boolean isConsentRequired() {
        return consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED;
    }
}
