/*
 * Captures an Activity and a Bundle so the zzawc method can replay them as
 * onActivitySaveInstanceState on any ActivityLifecycleCallbacks it receives. The SaveStateOwner
 * constructor argument is not stored.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.internal.ads.zzawc;

public final class SaveStateCallback implements zzawc {
    public final Activity activity;
    public final Bundle savedState;

    public SaveStateCallback(SaveStateOwner saveStateOwner, Activity activity, Bundle bundle) {
        this.activity = activity;
        this.savedState = bundle;
    }

    @Override
    public final void a(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        activityLifecycleCallbacks.onActivitySaveInstanceState(this.activity, this.savedState);
    }
}
