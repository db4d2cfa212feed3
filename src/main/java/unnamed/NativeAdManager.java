/*
 * Manages native ads keyed by a touchpoint string through one shared instance. initialize
 * registers configs, loadAdWithCallback creates a NativeAdLoader and stores it in nativeAds,
 * showAd attaches a ready controller to a ViewGroup, and destroyAd removes and destroys it.
 * Loading is skipped during onboarding, in the ad-free billing state or without a network
 * connection. Showing is skipped when ad-free or offline. Only "home" is both configured by
 * initialize and handled by the load switch.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

// keeps one native ad per touchpoint
public class NativeAdManager {
    public static final String logTag;
    public static List<String> touchPoints;
    public static NativeAdManager instance;

    public AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Filled by initialize and read by getAssets and loadAdWithCallback. A touchpoint with no
     * entry here never gets an ad.
     */
    public Map<String, AdTouchPointConfig> nativeAdConfigs = new ConcurrentHashMap<>();
    /**
     * Holds at most one controller per touchpoint. A new load overwrites the entry and destroyAd
     * removes it.
     */
    public Map<String, AdViewController> nativeAds = new HashMap<>();

    static {
        // logTag is assigned before the instance is built because the constructor calls
        // initialize, which logs with it. Creating the instance first would log with a null tag.
        logTag = "ms";
        (touchPoints = new ArrayList<>()).add("home");
        instance = new NativeAdManager();
    }

    public static NativeAdManager getInstance() {return instance;}

    public NativeAdManager() {initialize();}

    public void destroyAd(String touchPoint) {
        AdViewController a = nativeAds.get(touchPoint);
        // Only a controller that is displayed, paused or attached is removed. Any other entry,
        // such as one still loading, stays in the map and is not destroyed.
        if (a != null && (a.isDisplayed() || a.isPaused() || a.isAttached())) {
            nativeAds.remove(touchPoint);
            a.destroy();
            Logger.log(logTag, "destroying new native ad for " + touchPoint);
        }
    }

    public final List getAssets(String touchPoint) {
        AdTouchPointConfig c = nativeAdConfigs.get(touchPoint);
        if (c != null) {
            return c.getAssets();
        } else {
            // Unknown touchpoints get a new empty list rather than null.
            return new ArrayList<>();
        }
    }

    public final void initialize() {
        // getAndSet lets the body run at most once per instance even with concurrent callers.
        // Because the constructor already calls initialize, a later call only logs "already
        // initialized".
        if (initialized.getAndSet(true)) {
            Logger.log(logTag, "already initialized");
            return;
        }
        Logger.log(logTag, "initializing native ads");

        AdTouchPointConfig home = new AdTouchPointConfig();
        home.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        home.setNetwork("admob");
        nativeAdConfigs.put("home", home);
    }

    public boolean isAdLoaded(String touchPoint) {
        AdViewController a = nativeAds.get(touchPoint);
        return a != null && a.isReady();
    }

    public final boolean isAdLoading(String touchPoint) {
        AdViewController a = nativeAds.get(touchPoint);
        return a != null && a.isLoaded();
    }

    public void loadAd(String touchPoint, Context context) {
        loadAdWithCallback(touchPoint, context, null);
    }

    // loads but doesn't show the ad
    public void loadAdWithCallback(String touchPoint, Context context, AdViewController.Callback callback) {
        Logger.log(logTag, "load "+ touchPoint);
        if (Onboarding.isOnboardingEnabled() || BillingManager.getInstance().getState().isAdFree() || !NetworkUtil.isConnected(context)) {
            Logger.log(logTag, "native ads are disabled or no network connection");
            return;
        }
        // An existing controller reporting isLoaded or isReady blocks a second load for the same
        // touchpoint.
        if (isAdLoading(touchPoint) || isAdLoaded(touchPoint)) {
            Logger.log(logTag, touchPoint + " didn't load || isLoading = " + isAdLoading(touchPoint) + ", isLoaded = " + isAdLoaded(touchPoint));
            return;
        }

        AdViewController a = nativeAds.get(touchPoint);
        // Any other existing controller blocks loading unless it is paused, in which case the new
        // loader replaces it.
        if (a != null && !a.isPaused()) {
            return;
        }
        AdTouchPointConfig adTouchPointConfig = this.nativeAdConfigs.get(touchPoint);
        if (adTouchPointConfig == null || !adTouchPointConfig.isEnabled()) {
            Logger.log(logTag, touchPoint + " no AdTouchPointConfig or disabled, config:" + adTouchPointConfig);
            return;
        }
        // Only "home" creates a loader. Any other touchpoint that has an enabled config is only
        // logged, and nothing is stored.
        switch (touchPoint) {
            case "home" :
                NativeAdLoader nativeAdLoader = new NativeAdLoader(context, touchPoint, getAssets(touchPoint));
                nativeAds.put(touchPoint, nativeAdLoader);
                // The callback is attached after the loader is constructed and stored, not passed
                // to its constructor.
                if (callback != null) nativeAdLoader.setCallback(callback);
                Logger.log(logTag, "preloaded native ad for " + touchPoint);
                return;
            default:
                Logger.log(logTag, "unsupported touchpoint: " + touchPoint);
        }
    }

    public void showAd(String touchPoint, Context context, ViewGroup group) {
        Logger.log(logTag, "show method called for " + touchPoint);
        // The container is hidden first so every early return leaves it hidden. It becomes visible
        // only just before attaching.
        group.setVisibility(View.GONE);
        if (BillingManager.getInstance().getState().isAdFree()) {
            return;
        }
        if (!NetworkUtil.isConnected(context)) {
            Logger.log(logTag, "cant show ad, no internet connection");
            return;
        }

        AdViewController a = nativeAds.get(touchPoint);
        // An already attached controller is rejected, so repeated calls never attach the same ad
        // twice.
        if (a == null || !a.isReady() || a.isAttached()) {
            Logger.log(logTag, "didn't show, nativeAd is " + (a == null ? "null" : "not null") + (a != null ? " loaded=" + a.isReady() : "") + " " + touchPoint);
            return;
        }

        Logger.log(logTag, "about to show " + touchPoint);
        if (a.isDisplayed()) {
            // A controller that is already displayed but not attached is reported as an analytics
            // error, yet it is still attached below.
            AnalyticsEvents.logEvent("a_nAd_err_native_shown_when_show_called");
        }

        group.setVisibility(View.VISIBLE);
        a.attachTo(group);
    }

}
