/*
 * Installs the application's crash reporter, marks onboarding done and creates an empty draft
 * file, then calls the default uncaught-exception handler three times and checks the alarms it
 * schedules. The first crash schedules one restart of EditorActivity with both draft flags set. A
 * second crash right after schedules nothing. A crash after the stored "crashTimeMs" is set over
 * 10 s into the past schedules one again.
 */
package com.solsavex.addtext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;

import com.solsavex.addtext.ui.editor.EditorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.security.Permission;

import unnamed.Onboarding;
import unnamed.ProjectStorage;

@RunWith(RobolectricTestRunner.class)
public class CrashRestoreTest {

    /** Lets the crash handler run to its System.exit, which ends in an exception instead. */
    private static void crash() {
        SecurityManager before = System.getSecurityManager();
        // Only exit is refused; the empty checkPermission below lets every other permission check
        // pass.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                // Throwing here stops the handler's System.exit, so the JVM running the tests
                // keeps going; the catch below swallows it.
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("crash"));
        } catch (SecurityException ignored) {
        } finally {
            // Restores the earlier manager, so later code and tests can exit normally.
            System.setSecurityManager(before);
        }
    }

    @Test
    public void aCrashReopensTheDraftInTheEditorAtMostOnceIn10Seconds() throws Exception {
        AddTextApplication app = (AddTextApplication) RuntimeEnvironment.getApplication();
        // Handlers of earlier tests' applications stay chained; this test's one alone is wanted.
        Thread.setDefaultUncaughtExceptionHandler(null);
        app.setupCrashReporter();
        Onboarding.onboardingEnabled = null;
        Onboarding.markOnboardingDone();
        File draft = new File(ProjectStorage.getDraftProjectPath());
        draft.getParentFile().mkdirs();
        // createNewFile returns false when the draft already exists, so this fails on a leftover
        // file.
        assertTrue(draft.createNewFile());

        crash();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        assertEquals(1, alarms.getScheduledAlarms().size());
        PendingIntent scheduled = alarms.peekNextScheduledAlarm().operation;
        Intent restart = shadowOf(scheduled).getSavedIntent();
        assertEquals(EditorActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(restart.getBooleanExtra("loadFromDraftProject", false));
        assertTrue(restart.getBooleanExtra("loadFromDraftProjectAfterCrash", false));

        AlarmManager alarmManager = app.getSystemService(AlarmManager.class);
        // Cancelling the first alarm empties the list, so the check after the next crash sees only
        // what that crash scheduled.
        alarmManager.cancel(scheduled);
        crash();
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        // Once the last restore is over 10 s old, a crash restores again.
        app.getSharedPreferences("crashRestoreTime", 0).edit()
                .putLong("crashTimeMs", System.currentTimeMillis() - 10_001).commit();
        crash();
        assertEquals(1, alarms.getScheduledAlarms().size());
    }
}
