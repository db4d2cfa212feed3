package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Mobile Ads SDK's banner AdView (the SDK can't run under Robolectric: it needs
 * Google Play services and a WebView). It is an empty view that no load ever fills.
 */
public class AdView extends FrameLayout {

    public AdSize adSize;
    public String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * No ad fills the banner, so it stays empty.
     */
    public void loadAd(AdRequest request) {
    }

    /**
     * With no ad shown there is nothing to pause, resume or free.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
