package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Banner ads: one AdView per screen, put into the screen's banner container and loaded once the
 * ads SDK is ready. The screens pass on their pause, resume and destroy; a null AdView (no banner
 * on the screen) is allowed.
 */
public class AdManager {

    public static final String BANNER_AD_UNIT_ID = "YOUR_AD_UNIT_ID_BANNER";

    public static AdView loadBanner(ViewGroup container) {
        AdView adView = new AdView(container.getContext());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(BANNER_AD_UNIT_ID);
        container.removeAllViews();
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
        Runnable load = () -> loadRequest(adView);
        adView.setTag(load);
        AdRequestFactory.runWhenReady(load);
        return adView;
    }

    public static void loadRequest(AdView adView) {
        AdRequest request = AdRequestFactory.buildRequest();
        if (request != null) {
            adView.loadAd(request);
        }
    }

    public static void pause(AdView adView) {
        if (adView != null) {
            adView.pause();
        }
    }

    public static void resume(AdView adView) {
        if (adView != null) {
            adView.resume();
        }
    }

    public static void destroy(AdView adView) {
        if (adView != null) {
            AdRequestFactory.cancel((Runnable) adView.getTag());
            adView.destroy();
        }
    }
}
