package com.google.android.gms.ads.nativead;

/**
 * Stand-in for the Mobile Ads SDK's NativeAd, the texts of a loaded native ad. The stand-in
 * AdLoader never fills, so no instance is ever handed out.
 */
public abstract class NativeAd {

    public interface OnNativeAdLoadedListener {

        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract void destroy();
}
