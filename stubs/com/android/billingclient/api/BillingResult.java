/*
 * Carries a billing call's response code and debug message; a Builder left unset yields code 0 and
 * an empty message.
 */
package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's BillingResult: the response code of a billing call and a message
 * for developers.
 */
public final class BillingResult {

    public final int responseCode;
    public final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        public int responseCode;
        public String debugMessage = "";

        public Builder setResponseCode(int responseCode) {
            this.responseCode = responseCode;
            return this;
        }

        public Builder setDebugMessage(String debugMessage) {
            this.debugMessage = debugMessage;
            return this;
        }

        public BillingResult build() {
            return new BillingResult(responseCode, debugMessage);
        }
    }
}
