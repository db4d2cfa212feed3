package com.google.android.ump;

/**
 * Stand-in for the User Messaging Platform's ConsentForm (the UMP SDK is not served by Maven
 * Central); only its dismiss listener is used.
 */
public interface ConsentForm {

    interface OnConsentFormDismissedListener {

        /**
         * formError is null when the form closed without an error.
         */
        void onConsentFormDismissed(FormError formError);
    }
}
