package com.facebook;

/**
 * Stand-in for the Facebook SDK's AccessToken: the token of the signed-in user. Nobody can sign in
 * through the stand-in, so there is never a current token.
 */
public final class AccessToken {

    public final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public static AccessToken getCurrentAccessToken() {
        return null;
    }
}
