package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's AdListener: the events of a banner or native ad load.
 */
public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
