/*
 * Tracks one interstitial ad from request to dismissal. create schedules a load through
 * AdRequestFactory, and the SDK answers through loadCallback. On success it stores the ad and
 * attaches contentCallback; on failure it marks the wrapper failed and asks InterstitialAdManager
 * to drop the entry for adUnitId. Atomic flags record state for polling, while one optional
 * listener gets the same events. Both dismissal and a failure to show end in handleDismiss, which
 * reports the close and removes the ad from the manager.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/** Wraps an InterstitialAd to implement FullScreenAd. */
public class InterstitialAdWrapper implements FullScreenAd {

  private final String logTag;

  private InterstitialAd ad;
  private final String uniqueId = UUID.randomUUID().toString();
  private AdUnit adUnit;
  private String adUnitId;
  private final AtomicBoolean loaded = new AtomicBoolean(false);
  /**
   * Starts true and becomes false once a load succeeds; nothing here sets it back to true.
   */
  private final AtomicBoolean available = new AtomicBoolean(true);
  private final AtomicBoolean failed = new AtomicBoolean(false);
  private final AtomicBoolean shown = new AtomicBoolean(false);
  private final AtomicBoolean closed = new AtomicBoolean(false);
  private final Listener[] listeners;
  private final AtomicBoolean leftApplication = new AtomicBoolean(false);
  /**
   * Despite its name, this holds the time the load finished, which onAdLoaded sets.
   */
  private final AtomicLong loadStartTime = new AtomicLong();
  /**
   * Load time is measured from construction, so it includes any wait before runWhenReady runs the
   * load.
   */
  private final long createdTime = System.currentTimeMillis();

  /** Convenience: create wrapper, load and return it. */
  public static FullScreenAd create(Context context, AdUnit adUnit, String adUnitId) {
    InterstitialAdWrapper wrapper = new InterstitialAdWrapper(context, adUnit, adUnitId);
    // The load runs whenever runWhenReady calls the lambda, which may be later. The request
    // analytics event is logged right away, and the caller gets the wrapper back before any load
    // result.
    AdRequestFactory.runWhenReady(() -> loadAd(context, adUnit, wrapper));
    AnalyticsEvents.logInterstitialAdRequest(adUnit.getName(), adUnitId);
    return wrapper;
  }

  public static void loadAd(Context context, AdUnit adUnit, InterstitialAdWrapper wrapper) {
    AdRequest request = AdRequestFactory.buildRequest();
    // With no request the method returns without loading, so no callback fires. The wrapper then
    // stays with loaded and failed false and available true.
    if (request == null) {
      return;
    }
    // Passes this wrapper's own loadCallback, so the result updates this wrapper's flags and
    // listener.
    InterstitialAd.load(context, adUnit.getUnitId(), request, wrapper.loadCallback);
  }

  public InterstitialAdWrapper(Context context, AdUnit adUnit, String adUnitId) {
    this.adUnit = adUnit;
    this.adUnitId = adUnitId;
    // One slot only. setListener overwrites slot 0, and the callbacks read slot 0 when each event
    // arrives, so a listener set after create still receives later events.
    listeners = new Listener[1];
    logTag = adUnit + "Interstitial";
  }

  @Override
  public boolean isLoaded() {
    return loaded.get();
  }

  @Override
  public boolean isAvailable() {
    return available.get();
  }

  @Override
  public boolean isFailed() {
    return failed.get();
  }

  @Override
  public boolean isShown() {
    return shown.get();
  }

  @Override
  public boolean isRewarded() {
    return false;
  }

  @Override
  public void setListener(Listener listener) {
    listeners[0] = listener;
  }

  @Override
  public void show(Activity activity) {
    // ad is assigned only in onAdLoaded, so call this only after isLoaded() returns true; before
    // that, ad is null.
    ad.show(activity);
  }

  @Override
  public void destroy() {
    // ad is null when the load failed; the manager destroys failed ads too.
    if (ad != null) {
      // Once the content callback is detached, later show or dismiss events no longer update the
      // flags or reach the listener.
      ad.setFullScreenContentCallback(null);
    }
  }

  @Override
  public boolean isClosed() {
    return closed.get();
  }

  /** Centralized dismissal handling. */
  public void handleDismiss() {
    // After the first call sets closed, later calls do nothing. So a dismissal and a failure to
    // show do not both report a close.
    if (!closed.get()) {
      closed.set(true);
      // The third argument is true only when no click was seen, so close analytics are skipped
      // after a click.
      dispatchDismissed(listeners[0], adUnitId, !leftApplication.get(), adUnit.getName());
    }
  }

  /** Load callback. */
  private final InterstitialAdLoadCallback loadCallback =
      new InterstitialAdLoadCallback() {
        @Override
        public void onAdFailedToLoad(LoadAdError adError) {
          ad = null;
          Logger.e(logTag, "onAdFailedToLoad, errorCode: " + adError.getCode());
          failed.set(true);
          // The manager drops the entry before the listener hears of the failure.
          InterstitialAdManager.getInstance().destroyAd(adUnitId);
          AnalyticsEvents.logInterstitialAdFail(adUnit.getName(), adUnitId, adError.getCode());
          if (listeners[0] != null) {
            listeners[0].onAdFailedToLoad();
          }
        }

        @Override
        public void onAdLoaded(InterstitialAd interstitialAd) {
          ad = interstitialAd;
          // Attached before anything else, so every later show, click and dismiss event for this
          // ad reaches this wrapper.
          ad.setFullScreenContentCallback(contentCallback);
          Logger.e(logTag, "loaded");
          loadStartTime.set(System.currentTimeMillis());
          // For example, a wrapper created at 10000 ms whose load finishes at 12500 ms logs an
          // elapsed time of 2500.
          long elapsed = loadStartTime.get() - createdTime;
          AnalyticsEvents.logInterstitialAdSuccess(adUnit.getName(), adUnitId, elapsed);
          // The flags are set before the listener is called, so a listener that checks isLoaded()
          // sees true.
          loaded.set(true);
          available.set(false);
          failed.set(false);
          shown.set(false);
          if (listeners[0] != null) {
            listeners[0].onAdLoaded();
          }
        }
      };

  /** Content callback to track full-screen events. */
  private final FullScreenContentCallback contentCallback =
      new FullScreenContentCallback() {
        @Override
        public void onAdClicked() {
          // Only the first click is logged to analytics, because leftApplication stays true
          // afterwards. Later clicks still reach the listener, and the close analytics event is
          // then skipped.
          if (!leftApplication.get()) {
            AnalyticsEvents.logInterstitialAdClick(adUnit.getName(), adUnitId);
          }
          Logger.e(logTag, "onAdLeftApplication");
          leftApplication.set(true);
          if (listeners[0] != null) {
            listeners[0].onAdClicked();
          }
        }

        @Override
        public void onAdDismissedFullScreenContent() {
          Logger.e(logTag, "onAdClosed");
          handleDismiss();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
          super.onAdFailedToShowFullScreenContent(adError);
          Logger.e(logTag, "onAdFailedToShowFullScreenContent, errorCode: " + adError.getCode());
          handleDismiss();
        }

        @Override
        public void onAdImpression() {
          super.onAdImpression();
        }

        @Override
        public void onAdShowedFullScreenContent() {
          Logger.e(logTag, "onAdShowedFullScreenContent");
          // Marks the ad as shown for isShown() and logs a view.
          shown.set(true);
          AnalyticsEvents.logInterstitialAdView(adUnit.getName(), adUnitId);
        }
      };

  /**
   * Static, with every input passed in. It logs, sends close analytics only when logAnalytics is
   * true, notifies the listener if there is one, and only then asks the manager to destroy the ad
   * for adUnitId.
   */
  public static void dispatchDismissed(
      Listener listener, String adUnitId, boolean logAnalytics, String source) {
    Logger.e(source + " Interstitial", source + " Interstitial Dismissed");
    if (logAnalytics) {
      AnalyticsEvents.logInterstitialAdClose(source, adUnitId);
    }
    if (listener != null) {
      listener.onAdClosed();
    }
    InterstitialAdManager.getInstance().destroyAd(adUnitId);
  }
}
