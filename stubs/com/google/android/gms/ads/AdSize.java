package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's AdSize: the size of a banner in dp.
 */
public final class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
