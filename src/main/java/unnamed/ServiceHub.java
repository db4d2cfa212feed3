/*
 * Lazily creates one process-wide holder for the storage, network, file and config managers, each
 * built from the application context and the same NetworkConnector. getInstance is synchronized,
 * so concurrent first calls construct the hub once; later calls return the existing hub and ignore
 * their arguments.
 */
package unnamed;

import android.content.Context;

public class ServiceHub {
    public static ServiceHub instance;

    public StorageManager storageManager;
    public NetworkManager networkManager;
    public FileManager fileManager;
    public ConfigManager configManager;

    public ServiceHub(Context context, NetworkConnector networkConnector) {
        // Using the application context keeps the managers from holding on to an Activity passed
        // in as context beyond its lifetime.
        Context appContext = context.getApplicationContext();
        //initialize all managers HERE
        storageManager = new StorageManager(appContext, networkConnector);
        networkManager = new NetworkManager(appContext, networkConnector);
        fileManager = new FileManager(appContext, networkConnector);
        configManager = new ConfigManager(appContext, networkConnector);
    }

    public synchronized static ServiceHub getInstance(Context context, NetworkConnector networkConnector) {
        if (instance == null) {
            instance = new ServiceHub(context, networkConnector);
        }
        return instance;
    }

    public StorageManager getStorageManager() {
        return storageManager;
    }

    public NetworkManager getNetworkManager() {
        return networkManager;
    }

    public FileManager getFileManager() {
        return fileManager;
    }

    public ConfigManager getConfigManager() {
        return configManager;
    }
}
