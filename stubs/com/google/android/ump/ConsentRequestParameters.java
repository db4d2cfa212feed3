package com.google.android.ump;

/**
 * Stand-in for the User Messaging Platform's ConsentRequestParameters (the UMP SDK is not served
 * by Maven Central).
 */
public class ConsentRequestParameters {

    public final boolean tagForUnderAgeOfConsent;

    public ConsentRequestParameters(Builder builder) {
        tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
    }

    public static class Builder {

        public boolean tagForUnderAgeOfConsent;

        public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
            this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(this);
        }
    }
}
