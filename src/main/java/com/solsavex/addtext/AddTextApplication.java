/*
 * Application entry point that sets up app-wide services when the process starts. onCreate
 * publishes the instance, reads the manifest's debuggable flag into preferences to switch logging
 * on or off, installs a crash handler, configures the image loader and initialises billing, in
 * that order. The crash handler decides per crash whether to act. During onboarding it ends
 * onboarding, logs the crash and restarts at the home screen. Otherwise, when a draft project
 * exists, it schedules the editor to reopen that draft and kills the process. A timestamp saved in
 * private preferences stops this restore from repeating when crashes come less than ten seconds
 * apart.
 */
package com.solsavex.addtext;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import androidx.multidex.MultiDexApplication;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import com.solsavex.addtext.ui.editor.EditorActivity;
import com.solsavex.addtext.ui.home.HomeActivity;

import unnamed.AppInitializer;
import unnamed.AppPreferences;
import unnamed.AnalyticsEvents;
import unnamed.BillingManager;
import unnamed.DeviceSupport;
import unnamed.CrashReporter;
import unnamed.Logger;
import unnamed.Onboarding;
import unnamed.ProjectStorage;

public class AddTextApplication extends MultiDexApplication {

    static {
        AppInitializer.setEnabled(true);
    }

    /**
     * Stays null until onCreate runs, so getInstance returns null to anything that calls it
     * earlier.
     */
    public static AddTextApplication instance;

    public static Context getInstance() {
        return instance;
    }

    /**
     * Images are cached in memory but not on disk by default, and EXIF orientation is honoured.
     * With LIFO order the most recent requests are served first. The disk cache limit is 50 * 1024
     * * 1024 = 52,428,800 bytes, and only one size of each image is kept in memory.
     */
    public final void initImageLoader() {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .considerExifParams(true)
                .resetViewBeforeLoading(true)
                .displayer(new SimpleBitmapDisplayer())
                .build();

        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(this)
                .threadPoolSize(3)
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(50 * 1024 * 1024)
                .defaultDisplayImageOptions(options)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .denyCacheImageMultipleSizesInMemory();

        // The singleton must be initialised here before any code asks it to load or display an
        // image.
        ImageLoader.getInstance().init(config.build());
    }

    public final void initOptional() {
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned before any other setup, so code initialised after this line gets a non-null
        // getInstance.
        instance = this;
        AppPreferences.init(this);

        // The FLAG_DEBUGGABLE bit is set only for debuggable builds, so release builds store false
        // and logging stays off.
        AppPreferences.setDebugMode((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        Logger.setEnabled(AppPreferences.isDebugMode());

        setupCrashReporter();
        initImageLoader();
        initOptional();

        BillingManager.init();
    }

    public final void setupCrashReporter() {
        CrashReporter.install(this, HomeActivity.class, "support@example.com", new CrashReporter.Handler() {
            @Override
            public boolean shouldHandle() {
                // Crashes during onboarding are always handled, whatever the draft state.
                if (Onboarding.isOnboardingEnabled()) {
                    return true;
                }

                // The restore time defaults to 0, so the first crash always passes the check.
                // Example: a restore recorded at time T followed by a crash at T+4000 gives 4000,
                // which is not above 10000, so the handler declines and the app cannot relaunch
                // itself in a loop.
                if (ProjectStorage.draftExists()) {
                    long lastCrashTimeMs = getSharedPreferences("crashRestoreTime", MODE_PRIVATE).getLong("crashTimeMs", 0);
                    long timePassedSinceLastCrashTimeMs = System.currentTimeMillis() - lastCrashTimeMs;
                    Logger.log("asdf", "timePassedSinceLastCrash=" + timePassedSinceLastCrashTimeMs);
                    return timePassedSinceLastCrashTimeMs > 10000;
                }

                // With no onboarding and no draft there is nothing to recover, so the handler
                // leaves the crash alone.
                return false;
            }

            @Override
            public void handle(Throwable e) {
                if (Onboarding.isOnboardingEnabled()) {
                    Onboarding.markOnboardingDone();
                    // If the crash has no message, string concatenation inserts the text "null"
                    // before the onboarding state.
                    AnalyticsEvents.logGuideCrash(e.getMessage() + "_" + Onboarding.getOnBoardingState());
                    DeviceSupport.restart(getApplicationContext(), HomeActivity.class);
                } else {
                    // NEW_TASK is required because the activity is started from the application
                    // context, not from an activity. The two extras tell the editor to load the
                    // draft and that it is reopening after a crash.
                    Intent intent = new Intent(getApplicationContext(), EditorActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("loadFromDraftProject", true);
                    intent.putExtra("loadFromDraftProjectAfterCrash", true);

                    SharedPreferences sharedPreferences = getSharedPreferences("crashRestoreTime", MODE_PRIVATE);
                    // commit writes synchronously. The timestamp is therefore on disk before
                    // System.exit below, and shouldHandle can read it on the next crash.
                    sharedPreferences.edit().putLong("crashTimeMs", System.currentTimeMillis()).commit();

                    // ONE_SHOT lets the intent fire only once, and FLAG_IMMUTABLE stops other code
                    // from changing it.
                    PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 192837, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                    AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                    // A trigger time of 0 on the elapsed-realtime clock is already in the past, so
                    // the alarm fires as soon as possible, after this process has ended.
                    alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, 0, pendingIntent);
                    // Exits with status 2 and does not return to the crashing thread.
                    System.exit(2);
                }

            }
        });
    }
}
