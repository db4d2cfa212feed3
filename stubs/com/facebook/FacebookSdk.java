package com.facebook;

/**
 * Stand-in for the Facebook SDK's FacebookSdk (a sign-in service that can't be had here: it needs
 * a registered Facebook app id, the Facebook app or a browser, and the Graph API). It owns a block
 * of activity request codes; results under them belong to a CallbackManager.
 */
public final class FacebookSdk {

    public static final int CALLBACK_REQUEST_CODE_OFFSET = 0xface;
    public static final int CALLBACK_REQUEST_CODE_COUNT = 100;

    public static boolean isFacebookRequestCode(int requestCode) {
        return requestCode >= CALLBACK_REQUEST_CODE_OFFSET
                && requestCode < CALLBACK_REQUEST_CODE_OFFSET + CALLBACK_REQUEST_CODE_COUNT;
    }
}
