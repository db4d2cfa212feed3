/*
 * Process-wide manager for full-screen interstitial ads at four fixed touchpoints, reached through
 * the eagerly created INSTANCE. The constructor fills one config per touchpoint and reads the
 * minimum gap between shows. loadAd creates and caches one ad per touchpoint, and showAd shows a
 * cached, loaded ad only after passing purchase, network, alternation and time-gap checks. The
 * last show time is kept in SharedPreferences under one key shared by every touchpoint. A single
 * callback field holds the caller of the current show, and AdEventListener hands the close event
 * to it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.solsavex.addtext.AddTextApplication;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class InterstitialAdManager {

    public static final String TAG = "ls";

    // touchpoint is a particular location in the app where it makes sense to place an ad
    private static final String HOME_TO_EDITOR="home_editor";
    private static final String EDITOR_TO_PREVIEW="editor_preview";
    private static final String PREVIEW_TO_HOME="preview_home";
    private static final String SEE_ALL="see_all";
    /**
     * Counts showAd calls that pass the purchase and network checks at any touchpoint; its parity
     * drives the SEE_ALL alternation.
     */
    public static int showCount = 0;

    public static List<String> touchPointIds = new ArrayList<>();
    static {
        touchPointIds.add(HOME_TO_EDITOR);
        touchPointIds.add(EDITOR_TO_PREVIEW);
        touchPointIds.add(PREVIEW_TO_HOME);
        touchPointIds.add(SEE_ALL);
    }
    /**
     * Created when the class initializes, which runs the config setup once.
     */
    public static InterstitialAdManager INSTANCE = new InterstitialAdManager();

    /**
     * Guards initializeConfigs so configs are filled at most once.
     */
    public AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * configs is written only during initialization; ads, declared below, gains entries in loadAd
     * and loses them only in destroyAd.
     */
    public Map<String, AdTouchPointConfig> configs = new ConcurrentHashMap<>();

    // loaded ads per touchpoint
    public Map<String, FullScreenAd> ads = new HashMap<>();

    /**
     * Minimum number of seconds between two shows, read once at construction.
     */
    public final long minIntervalSeconds;

    public static InterstitialAdManager getInstance() {
        return INSTANCE;
    }

    /**
     * One callback for the whole manager rather than one per touchpoint. showAd assigns it only
     * when an ad is actually shown; clearCallback nulls it and resetCallback swaps in NONE.
     */
    public InterstitialCallback callback;
    /**
     * Receives the outcome of a show request; isActive gates both helper methods, so an inactive
     * receiver never gets onAdDismissed through them.
     */
    abstract public static class InterstitialCallback {
        /**
         * Inactive placeholder: its helpers do nothing, and AdEventListener skips it.
         */
        public static final InterstitialCallback NONE = new InterstitialCallback() {
            @Override
            public boolean isActive() {
                return false;
            }
            @Override
            public String getTouchPointName() {
                return null;
            }
            @Override
            public void onAdDismissed() {

            }
        };

        public abstract boolean isActive();

        public abstract String getTouchPointName();
        public abstract void onAdDismissed();

        /**
         * Called on close; it drops the manager's callback before notifying the receiver.
         */
        public void onDismissedAndClear() {
            if (!isActive()) {
                return;
            }

            InterstitialAdManager.getInstance().clearCallback(getTouchPointName());
            onAdDismissed();
        }

        /**
         * Called when no ad can be shown; unlike onDismissedAndClear, it leaves the manager's
         * callback in place.
         */
        public void onAdUnavailable() {
            if (!isActive()) {
                return;
            }
            onAdDismissed();
        }
    }

    public InterstitialAdManager() {
        initializeConfigs();
        minIntervalSeconds = AppPromoHelper.getInterstitialDelaySec();
    }

    /**
     * Replaces an existing callback with NONE so a later close reaches nobody; a null callback
     * stays null.
     */
    public void resetCallback(String touchpoint) {
        if (callback != null) {
            callback = InterstitialCallback.NONE;
        }
    }

    public void clearCallback(String touchpoint) {
        callback = null;
    }

    /**
     * True when no show has been recorded, or when the recorded time is more than
     * minIntervalSeconds from now. Example: minIntervalSeconds 60 gives a delay of 60000 ms, so a
     * show 30000 ms ago gives 30000 > 60000, false, and one 90000 ms ago gives true. Math.abs also
     * measures a recorded time in the future by its distance.
     */
    public final boolean isIntervalElapsed() {
        boolean result = false;
        SharedPreferences preferences = AppPreferences.getPreferences();
        if (preferences.contains("interstitialShowLastTimestamp")) {
            long currentTime = System.currentTimeMillis();
            long delay = minIntervalSeconds * 1000L;
            result = Math.abs(currentTime -
                    preferences.getLong("interstitialShowLastTimestamp", currentTime + delay + 1)) > delay;
        }
        else {
            // never shown, do it
            return true;
        }

        Logger.log(TAG, "enough time passed " + result);
        return result;
    }

    /**
     * Removes only an ad that is shown, failed, expired or closed; an ad in any other state stays
     * cached.
     */
    public void destroyAd(String touchPoint) {
        FullScreenAd interstitialAd = ads.get(touchPoint);
        if (interstitialAd != null &&
                (interstitialAd.isShown() || interstitialAd.isFailed() ||
                        interstitialAd.isExpired() || interstitialAd.isClosed())) {
            ads.remove(touchPoint);
            interstitialAd.destroy();
            Logger.log(TAG, "destroying new interstitial ad for " + touchPoint);
        }
    }

    /**
     * getAndSet checks and marks in one atomic step, so only the first call fills configs, even
     * when calls overlap.
     */
    public final void initializeConfigs() {
        // First of all check if we've initialized before
        if (initialized.getAndSet(true)) {
            Logger.log(TAG, "already initialized");
            return;
        }

        Logger.log(TAG, "initializing interstitial ads");

        AdTouchPointConfig homeInitialConfig = new AdTouchPointConfig();

        homeInitialConfig.setAdUnitId("YOUR_AD_UNIT_ID_HOME_EDITOR");
        homeInitialConfig.setNetwork("admob");

        configs.put(HOME_TO_EDITOR, homeInitialConfig);

        AdTouchPointConfig homeFinalConfig = new AdTouchPointConfig();
        homeFinalConfig.setAdUnitId("YOUR_AD_UNIT_ID_EDITOR_PREVIEW");
        homeFinalConfig.setNetwork("admob");

        configs.put(EDITOR_TO_PREVIEW, homeFinalConfig);

        AdTouchPointConfig editorConfig = new AdTouchPointConfig();
        editorConfig.setAdUnitId("YOUR_AD_UNIT_ID_PREVIEW_HOME");
        editorConfig.setNetwork("admob");

        configs.put(PREVIEW_TO_HOME, editorConfig);

        AdTouchPointConfig seeAllConfig = new AdTouchPointConfig();
        seeAllConfig.setAdUnitId("YOUR_AD_UNIT_ID_SEE_ALL");
        seeAllConfig.setNetwork("admob");

        configs.put(SEE_ALL, seeAllConfig);
    }

    /**
     * Both lookups return false when nothing is cached for the touchpoint.
     */
    public final boolean isAdLoading(String touchPoint) {
        FullScreenAd interstitialAd = ads.get(touchPoint);
        if (interstitialAd != null) {
            return interstitialAd.isLoading();
        }

        return false;
    }

    public final boolean isAdLoaded(String touchPoint) {
        FullScreenAd interstitialAd = ads.get(touchPoint);
        if (interstitialAd != null) {
            return interstitialAd.isLoaded();
        }

        return false;
    }

    /**
     * True once recordShown has written the timestamp key.
     */
    public boolean hasShownBefore() {

        SharedPreferences preferences = AppPreferences.getPreferences();

        return preferences.contains("interstitialShowLastTimestamp");
    }

    /**
     * Does nothing during onboarding, after the ad-remover purchase, while offline, or while an ad
     * for this touchpoint is loading or loaded. A cached ad is replaced only if it failed; other
     * cached ads stay until destroyAd removes them.
     */
    public void loadAd(String touchPoint, Context context) {//Immediately try to load new InterstitialAd
        Logger.log(TAG, "load " + touchPoint);

        // do not do anything for OnBoarding or restriction, or if no network
        if (Onboarding.isOnboardingEnabled() ||
                BillingManager.getInstance().getState().isAdRemoverPurchased()
                || !NetworkUtil.isConnected(context)) {
            Logger.log(TAG, touchPoint + " didn't load: OnBoarding OR Ad Remover purchased OR no network");
            return;
        }

        if (isAdLoading(touchPoint) || isAdLoaded(touchPoint)) {
            Logger.log(TAG, touchPoint + " didn't load: isLoading() OR isLoaded()");
            return;
        }

        FullScreenAd interstitialAd = ads.get(touchPoint);
        if (interstitialAd == null || interstitialAd.isFailed()) {
            AdTouchPointConfig config = configs.get(touchPoint);

            // A missing or disabled config stops the load.
            if (config == null || !config.isEnabled()) {
                Logger.log(TAG, touchPoint + " no AdTouchPointConfig or disabled, config:" + config);
                return;
            }

            // Only the four known touchpoints get an ad, built from that touchpoint's network type
            // and ad units.
            switch (touchPoint) {
                case HOME_TO_EDITOR:
                case EDITOR_TO_PREVIEW:
                case PREVIEW_TO_HOME:
                case SEE_ALL:
                    int networkType = config.getNetworkType();
                    interstitialAd = new TouchPointInterstitialAd(context, touchPoint,
                            getAdUnits(touchPoint), networkType);
                    ads.put(touchPoint, interstitialAd);
                    Logger.log(TAG, "preloaded interstitial ad for " + touchPoint);
                    break;
                default:
                    Logger.log(TAG, "unsupported touchpoint: " + touchPoint);
                    break;
            }
        }
    }

    // will only show if:
    // 1. Ad remover is not purchased
    // 2. Network is available
    // 3. For see_all, only on every second call
    // 4. Interstitial has been loaded
    // 5. Time interval has passed
    public void showAd(String touchpoint, Activity activity, InterstitialCallback callback) {
        // Early exits report through onAdUnavailable, which respects isActive; the final not-ready
        // branch calls onAdDismissed directly instead.
        Logger.log(TAG, "show method called for " + touchpoint);


        if (BillingManager.getInstance().getState().isAdRemoverPurchased()) {
            callback.onAdUnavailable();
            return;
        }

        // check connectivity first
        if (!NetworkUtil.isConnected(AddTextApplication.getInstance())) {
            Logger.log(TAG, "cant show ad, no internet connection");
            callback.onAdUnavailable();
            return;
        }

        // see_all is shown only on every second call
        showCount++;
        // showCount is incremented just before this test, so SEE_ALL proceeds only on even counts.
        // Example: two SEE_ALL calls in a row give counts 1 and 2, so the first is unavailable and
        // the second proceeds; a call at another touchpoint in between shifts the parity.
        if (SEE_ALL.equals(touchpoint) && (showCount & 1) != 0) {
            callback.onAdUnavailable();
            return;
        }

        FullScreenAd interstitialAd = ads.get(touchpoint);

        // The interval check runs last, so it and its log happen only for a loaded ad.
        if (interstitialAd != null && interstitialAd.isLoaded() && isIntervalElapsed()) {
            Logger.log(TAG, "about to show " + touchpoint);
            // An ad that already reports being shown is logged to analytics but is still shown.
            if (interstitialAd.isShown()) {
                Logger.log(TAG, "interstitialAd.isShown() == true");

                AnalyticsEvents.logInterstitialErrorShown();
            }

            // Stored before show so the listener set next can reach it when the ad closes.
            this.callback = callback;

            interstitialAd.setListener(new AdEventListener(interstitialAd, touchpoint));
            interstitialAd.show(activity);
            // The timestamp is written right after show is called, not when the ad closes; apply
            // updates the in-memory preferences at once and writes to disk in the background.
            recordShown();
        }
        else {
            Logger.log(TAG, "didn't show, interstitialAd is " + (interstitialAd == null ? "null" : "not null") +
                (interstitialAd != null ? " loaded=" + interstitialAd.isLoaded() : "") + " " + touchpoint);
            callback.onAdDismissed();
        }
    }

    /**
     * Returns a fresh empty list when the touchpoint has no config.
     */
    public final List<String> getAdUnits(String touchPoint) {
        AdTouchPointConfig config = configs.get(touchPoint);
        if (config != null) {
            return config.getAdUnits();
        }

        return new ArrayList<>();
    }

    public InterstitialCallback getCurrentCallback(String touchpoint) {
        return callback;
    }

    /**
     * Listener bound to one ad and touchpoint; it acts only on the close event.
     */
    public class AdEventListener implements FullScreenAd.Listener {

        public final FullScreenAd ad;
        public final String touchPoint;

        public AdEventListener(FullScreenAd ad, String touchPoint) {
            this.ad = ad;
            this.touchPoint = touchPoint;
        }

        /**
         * Ignores a null or NONE callback, so a close after clearCallback or resetCallback does
         * nothing.
         */
        @Override
        public void onAdClosed() {
            if (callback != null &&
                    callback != InterstitialCallback.NONE) {
                callback.onDismissedAndClear();
            }
        }

        @Override
        public void onAdLoaded() {

        }

        @Override
        public void onAdFailedToLoad() {

        }

        @Override
        public void onAdShown() {

        }
    }

    /**
     * The single key is shared by every touchpoint, so a show at any of them delays all of them.
     */
    public final void recordShown() {
        AppPreferences.getPreferences().edit()
                .putLong("interstitialShowLastTimestamp", System.currentTimeMillis()).apply();
    }
}
