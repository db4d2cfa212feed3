package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Mobile Ads SDK's banner AdView (the SDK can't run under Robolectric: it needs
 * Google Play services and a WebView). It is an empty view: a load never fills, and a listener,
 * if one is set, hears of the failure on the main thread.
 */
public class AdView extends FrameLayout {

    public AdSize adSize;
    public String adUnitId;
    public AdListener adListener;
    public boolean paused;
    public boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (destroyed) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null && !destroyed) {
                adListener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
        adListener = null;
    }
}
