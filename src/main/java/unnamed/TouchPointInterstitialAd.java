package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.List;

/**
 * The interstitial ad of one touchpoint. It loads from the touchpoint's first ad unit on the
 * touchpoint's network as soon as it is created; with no ad unit, or a network that isn't
 * supported, it counts as failed.
 */
public class TouchPointInterstitialAd implements FullScreenAd {

    /**
     * An ad is shown within an hour of loading; after that it is expired.
     */
    public static final long EXPIRY_MS = 60 * 60 * 1000L;

    public final String touchPoint;
    public final FullScreenAd ad;
    public final long createdTime = System.currentTimeMillis();

    public TouchPointInterstitialAd(Context context, String touchPoint, List<String> adUnits, int networkType) {
        this.touchPoint = touchPoint;
        if (!adUnits.isEmpty() && networkType == AdTouchPointConfig.NETWORK_ADMOB) {
            // The wrapper reports to InterstitialAdManager.destroyAd under its last argument, and
            // the manager keys its ads by touchpoint.
            ad = InterstitialAdWrapper.create(context, new AdUnit("admob", adUnits.get(0)), touchPoint);
        } else {
            ad = null;
        }
    }

    @Override
    public boolean isLoaded() {
        return ad != null && ad.isLoaded();
    }

    @Override
    public boolean isAvailable() {
        return ad != null && ad.isAvailable();
    }

    @Override
    public boolean isFailed() {
        return ad == null || ad.isFailed();
    }

    @Override
    public boolean isShown() {
        return ad != null && ad.isShown();
    }

    @Override
    public boolean isClosed() {
        return ad != null && ad.isClosed();
    }

    @Override
    public boolean isRewarded() {
        return false;
    }

    @Override
    public boolean isExpired() {
        return isLoaded() && System.currentTimeMillis() - createdTime > EXPIRY_MS;
    }

    @Override
    public void setListener(Listener listener) {
        if (ad != null) {
            ad.setListener(listener);
        }
    }

    @Override
    public void show(Activity activity) {
        ad.show(activity);
    }

    @Override
    public void destroy() {
        if (ad != null) {
            ad.destroy();
        }
    }
}
