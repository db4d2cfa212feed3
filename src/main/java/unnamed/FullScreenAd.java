package unnamed;

import android.app.Activity;

/**
 * A full-screen ad (interstitial or rewarded) that loads on creation and can be shown once.
 */
public interface FullScreenAd {

    /**
     * Told about the ad's life; InterstitialAdManager acts on onAdClosed.
     */
    interface Listener {
        void onAdLoaded();

        void onAdFailedToLoad();

        void onAdShown();

        void onAdClosed();

        default void onAdClicked() {
        }
    }

    boolean isLoaded();

    boolean isAvailable();

    boolean isFailed();

    boolean isShown();

    boolean isClosed();

    boolean isRewarded();

    /**
     * True until the load ends, one way or the other.
     */
    default boolean isLoading() {
        return !isLoaded() && !isFailed();
    }

    /**
     * True for an ad that was loaded too long ago to be shown.
     */
    default boolean isExpired() {
        return false;
    }

    void setListener(Listener listener);

    void show(Activity activity);

    void destroy();
}
