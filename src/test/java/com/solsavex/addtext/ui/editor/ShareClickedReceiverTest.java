/*
 * Feeds the share receiver chosen-component intents as the system chooser would and checks two
 * effects. ShareAppsQuery ranks the app picked most often first. An analytics event names each
 * pick by the app's label when the package is installed, and by its package name otherwise.
 */
package com.solsavex.addtext.ui.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import unnamed.ShareAppsQuery;

@RunWith(RobolectricTestRunner.class)
public class ShareClickedReceiverTest {

    @Test
    public void chosenAppIsCountedAndLoggedByItsName() {
        Context context = RuntimeEnvironment.getApplication();
        // Only the chat package is installed with a label; the mail package is not installed, so
        // only its package name is known.
        PackageInfo chat = new PackageInfo();
        chat.packageName = "org.example.chat";
        chat.applicationInfo = new ApplicationInfo();
        chat.applicationInfo.packageName = chat.packageName;
        chat.applicationInfo.nonLocalizedLabel = "Chat";
        shadowOf(context.getPackageManager()).installPackage(chat);

        // The system chooser tells the receiver which app was picked, once per share.
        ShareClickedReceiver receiver = new ShareClickedReceiver();
        Intent chosen = new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, new ComponentName("org.example.mail", "Mail"));
        // One share goes to mail and two to chat, so chat ends with the higher count.
        receiver.onReceive(context, chosen);
        // The same intent is reused; putExtra replaces the earlier component.
        chosen.putExtra(Intent.EXTRA_CHOSEN_COMPONENT, new ComponentName(chat.packageName, "Chat"));
        receiver.onReceive(context, chosen);
        receiver.onReceive(context, chosen);

        // Index 0 must be the most chosen package, chat with two picks against one.
        assertEquals("org.example.chat", ShareAppsQuery.queryApps(context).get(0));
        // Logs are read under the FirebaseAnalytics tag; the event name and the b_-prefixed app
        // name must appear in one message.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.contains("a_preview_share_app") && log.msg.contains("b_Chat")));
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.contains("b_org.example.mail")));
    }
}
