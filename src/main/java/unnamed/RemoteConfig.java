package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.Map;

/**
 * The app's remote settings (see AppPromoHelper for the keys and their defaults), read through
 * Firebase Remote Config.
 */
public class RemoteConfig {

    public static RemoteConfig instance;

    public final FirebaseRemoteConfig config;

    public RemoteConfig(FirebaseRemoteConfig config) {
        this.config = config;
    }

    public static RemoteConfig getInstance() {
        if (instance == null) {
            instance = new RemoteConfig(FirebaseRemoteConfig.getInstance());
        }
        return instance;
    }

    public String getString(String key) {
        return config.getString(key);
    }

    public long getLong(String key) {
        return config.getLong(key);
    }

    public boolean getBoolean(String key) {
        return config.getBoolean(key);
    }

    public void setConfigSettings(RemoteConfigSettings settings) {
        config.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(settings.fetchIntervalSec)
                .build());
    }

    public void setDefaults(Map<String, Object> defaults) {
        config.setDefaultsAsync(defaults);
    }

    /**
     * Fetches the values and makes them the ones the getters return.
     */
    public Task fetch() {
        return config.fetchAndActivate();
    }
}
