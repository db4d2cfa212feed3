/*
 * Holds three consent_sdk objects fixed at construction. Each is reachable both as a public final
 * field and through a static getter that takes the holder as its argument, and both routes return
 * the same reference. The getters throw NullPointerException when given null.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzaq;
import com.google.android.gms.internal.consent_sdk.zzas;
import com.google.android.gms.internal.consent_sdk.zzg;

public final class ConsentServices {

    public final zzg infoStore;
    public final zzaq requestStore;
    public final zzas settingsStore;

    public ConsentServices(zzg infoStore, zzaq requestStore, zzas settingsStore) {
        this.infoStore = infoStore;
        this.requestStore = requestStore;
        this.settingsStore = settingsStore;
    }

    public static zzg getInfoStore(ConsentServices storage) {
        return storage.infoStore;
    }

    public static zzaq getRequestStore(ConsentServices storage) {
        return storage.requestStore;
    }

    public static zzas getSettingsStore(ConsentServices storage) {
        return storage.settingsStore;

    }
}
