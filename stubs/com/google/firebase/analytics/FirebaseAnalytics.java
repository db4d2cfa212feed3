package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for Firebase Analytics (its Maven Central artifacts don't resolve together and need
 * androidx.core 1.10 or later, and its measurement service needs Google Play services). Events and
 * user properties are written to the log; nothing is sent.
 */
public final class FirebaseAnalytics {

    public static final String TAG = "FirebaseAnalytics";

    public static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.d(TAG, "event " + name + (params == null ? "" : " " + params));
    }

    public void setUserProperty(String name, String value) {
        Log.d(TAG, "user property " + name + "=" + value);
    }
}
