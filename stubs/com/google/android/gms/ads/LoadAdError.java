package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's LoadAdError, the error an ad load fails with.
 */
public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /**
     * The answer every load gets from the stand-in: no ad is available.
     */
    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", DOMAIN);
    }
}
