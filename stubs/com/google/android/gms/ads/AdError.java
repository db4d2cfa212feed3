package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's AdError: a code, a message and the domain that reported it.
 */
public class AdError {

    public static final String DOMAIN = "com.google.android.gms.ads";

    public final int code;
    public final String message;
    public final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
