package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's AdRequest (the SDK can't run under Robolectric: it needs
 * Google Play services and a WebView). A request carries nothing; no ad ever fills it.
 */
public class AdRequest {

    /**
     * The code a load fails with when no ad is available.
     */
    public static final int ERROR_CODE_NO_FILL = 3;

    public AdRequest(Builder builder) {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
