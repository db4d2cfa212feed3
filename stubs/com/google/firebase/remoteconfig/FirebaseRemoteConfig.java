package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Stand-in for Firebase Remote Config (firebase-config is not served by Maven Central, and there
 * is no config server to fetch from). The in-app defaults are kept as strings and the getters
 * convert them; a fetch reaches no server, so it completes with nothing new to activate and the
 * defaults stay in force.
 */
public class FirebaseRemoteConfig {

    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    public static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    public static FirebaseRemoteConfig instance;

    public FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    public final Map<String, String> defaults = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults.clear();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            this.defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    /**
     * Succeeds with false: no server answers, so no fetched value is activated.
     */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public synchronized String getValue(String key) {
        return defaults.get(key);
    }

    public String getString(String key) {
        String value = getValue(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    public long getLong(String key) {
        String value = getValue(key);
        if (value == null) {
            return DEFAULT_VALUE_FOR_LONG;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return DEFAULT_VALUE_FOR_LONG;
        }
    }

    public boolean getBoolean(String key) {
        String value = getValue(key);
        return value != null ? TRUE_REGEX.matcher(value.trim()).matches() : DEFAULT_VALUE_FOR_BOOLEAN;
    }
}
