/*
 * Builds the controller the ad code uses for one native ad. create returns a LoadedNativeAd at
 * once and queues its load through AdRequestFactory.runWhenReady. The Google Mobile Ads AdLoader
 * later reports back through onLoaded or onFailed. These two methods update the nativeAd, loading
 * and failed fields that the query methods read, then forward the result to the callback. attachTo
 * reads the loaded ad, so it belongs after isReady returns true. EMPTY_AD answers false to every
 * query and ignores every call.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Makes the native ad of one ad unit for NativeAdLoader. The ad starts loading at once and reports
 * to the callback; once loaded it can be attached to a container in the native_ad layout.
 */
public class NativeAdFactory {

    /**
     * Stands for "no ad": never ready, attaches nothing.
     */
    public static final AdViewController EMPTY_AD = new AdViewController() {
        @Override
        public boolean isReady() {
            return false;
        }

        @Override
        public boolean isLoaded() {
            return false;
        }

        @Override
        public boolean isPaused() {
            return false;
        }

        @Override
        public boolean isAttached() {
            return false;
        }

        @Override
        public void attachTo(ViewGroup parent) {
        }

        @Override
        public void destroy() {
        }

        @Override
        public boolean isDisplayed() {
            return false;
        }

        @Override
        public void setCallback(Callback callback) {
        }
    };

    /**
     * Returns before any load result arrives. The callback given here is the first to hear of
     * success or failure, and setCallback can replace it before then.
     */
    public static AdViewController create(Context context, AdUnit adUnit, String touchpoint, AdViewController.Callback callback) {
        LoadedNativeAd ad = new LoadedNativeAd(callback);
        AdRequestFactory.runWhenReady(() -> ad.load(context, adUnit));
        return ad;
    }

    public static class LoadedNativeAd implements AdViewController {

        public Callback callback;
        public NativeAd nativeAd;
        public NativeAdView adView;
        /**
         * loading starts true and turns false once onLoaded or onFailed runs. failed is set only
         * by onFailed.
         */
        public boolean loading = true;
        public boolean failed = false;

        public LoadedNativeAd(Callback callback) {
            this.callback = callback;
        }

        public final void load(Context context, AdUnit adUnit) {
            AdRequest request = AdRequestFactory.buildRequest();
            // When buildRequest gives no request, nothing is sent and the failure path runs at
            // once, so the callback still gets onError.
            if (request == null) {
                onFailed("no ad request");
                return;
            }
            AdLoader adLoader = new AdLoader.Builder(context, adUnit.getUnitId())
                    .forNativeAd(this::onLoaded)
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            onFailed(loadAdError.getMessage());
                        }
                    })
                    .build();
            adLoader.loadAd(request);
        }

        /**
         * Called by AdLoader with the loaded ad. From here on isReady returns true, and attachTo
         * can bind the ad.
         */
        public final void onLoaded(NativeAd ad) {
            nativeAd = ad;
            loading = false;
            if (callback != null) {
                callback.onReady();
            }
        }

        public final void onFailed(String message) {
            loading = false;
            failed = true;
            if (callback != null) {
                callback.onError(message);
            }
        }

        @Override
        public boolean isReady() {
            return nativeAd != null;
        }

        @Override
        public boolean isLoaded() {
            return loading;
        }

        @Override
        public boolean isPaused() {
            return failed;
        }

        @Override
        public boolean isAttached() {
            return adView != null && adView.getParent() != null;
        }

        @Override
        public void attachTo(ViewGroup parent) {
            // nativeAd is used without a null check, so this needs a loaded ad. Each call inflates
            // a fresh view and stores it in adView.
            adView = (NativeAdView) LayoutInflater.from(parent.getContext())
                    .inflate(AppResources.LayoutIds.native_ad, parent, false);
            TextView headline = adView.findViewById(AppResources.ViewId.ad_headline);
            TextView body = adView.findViewById(AppResources.ViewId.ad_body);
            TextView callToAction = adView.findViewById(AppResources.ViewId.ad_call_to_action);
            headline.setText(nativeAd.getHeadline());
            body.setText(nativeAd.getBody());
            callToAction.setText(nativeAd.getCallToAction());
            // Registering the headline, body and call-to-action views tells the NativeAdView which
            // children show those assets. setNativeAd comes after them so it binds to those views.
            adView.setHeadlineView(headline);
            adView.setBodyView(body);
            adView.setCallToActionView(callToAction);
            adView.setNativeAd(nativeAd);
            // The container is emptied first, so it ends up holding only this ad.
            parent.removeAllViews();
            parent.addView(adView);
        }

        @Override
        public void destroy() {
            // Removes the view from its container before releasing the ad. The fields stay set, so
            // isAttached then returns false while isReady still returns true.
            if (adView != null && adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            if (nativeAd != null) {
                nativeAd.destroy();
            }
        }

        @Override
        public boolean isDisplayed() {
            // isShown also requires every ancestor to be visible, so an attached ad inside a
            // hidden container does not count as displayed.
            return isAttached() && adView.isShown();
        }

        @Override
        public void setCallback(Callback callback) {
            this.callback = callback;
        }
    }
}
