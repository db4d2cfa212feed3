/*
 * Forwards an activity stop to a lifecycle callback object: the activity is fixed at construction,
 * and each call to a passes that activity to the given callbacks' onActivityStopped.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.internal.ads.zzawc;

public final class ActivityStopCallback implements zzawc {
    public final Activity activity;

    public ActivityStopCallback(ActivityLifecycleTracker tracker, Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        activityLifecycleCallbacks.onActivityStopped(this.activity);
    }
}
