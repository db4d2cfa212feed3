/*
 * Checks how a font file shared by another app moves through the font screen. The share Intent
 * must resolve to FontInstallActivity. Starting the activity with that Intent copies the file into
 * the user fonts directory and lists it. The row's delete button, followed by the positive button
 * of the confirm dialog, then removes both the file and the row.
 */
package com.solsavex.addtext.ui.editor.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import unnamed.AppResources;
import unnamed.BackupPaths;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FontInstallActivityTest {

    @Rule
    public TemporaryFolder folders = new TemporaryFolder();

    @Test
    public void sharedFontIsInstalledListedAndDeleted() throws Exception {
        // The temporary copy keeps the name Vegan.ttf, because the installed file is expected
        // under that name. The bundled asset supplies real font bytes.
        File shared = folders.newFile("Vegan.ttf");
        Files.copy(new File("src/main/assets/fonts/vegan.ttf").toPath(), shared.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        Intent send = new Intent(Intent.ACTION_SEND).setType("font/ttf").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shared));

        // Another app's share reaches this screen through its intent filter.
        List<ResolveInfo> targets = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(send, 0);
        // Only the first match is checked, so this activity's filter must rank first for a
        // font/ttf ACTION_SEND.
        assertEquals(FontInstallActivity.class.getName(), targets.get(0).activityInfo.name);

        // setup() runs create, start and resume, so the install must be done by the time it
        // returns; nothing is idled before the file check.
        FontInstallActivity activity = Robolectric.buildActivity(FontInstallActivity.class, send).setup().get();
        File installed = new File(BackupPaths.getUserFontsDirectory(), "Vegan.ttf");
        assertTrue(installed.exists());
        assertEquals(1, activity.fontAdapter.getItemCount());

        RecyclerView list = activity.findViewById(AppResources.ViewId.font_recycler);
        // A RecyclerView binds no rows until it is measured and laid out; without these two calls,
        // findViewHolderForAdapterPosition(0) returns null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(AppResources.ViewId.font_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The file and row checks wait until the main looper is drained, so the deletion may
        // finish in a posted task.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(installed.exists());
        assertEquals(0, activity.fontAdapter.getItemCount());
    }
}
