/*
 * Runs Home with the migration prompt shown again, picks a prepared legacy folder through the
 * document-tree picker, and checks what the copy brings over. The folder holds a trip directory, a
 * .draft directory and a font. The test waits for the font to reach the user fonts directory, then
 * expects the trip directory to be copied, the .draft directory to be left out, and the migrator
 * to report itself done.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.solsavex.addtext.ui.home.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LegacyStorageMigratorTest {

    @Rule
    public TemporaryFolder folders = new TemporaryFolder();

    @Test
    public void pickedLegacyFolderIsCopiedWithoutTheDraft() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Cleared so that Home shows the prompt; the flag is static and otherwise keeps whatever
        // value it last had.
        LegacyDirMigrationDialog.promptShown = false;
        BackupPaths.getLegacyRootDir().mkdirs();
        File legacy = folders.newFolder("AddText");
        new File(legacy, ".system2/trip").mkdirs();
        new File(legacy, ".system2/.draft").mkdirs();
        new File(legacy, "Fonts").mkdirs();
        new File(legacy, "Fonts/Hand.ttf").createNewFile();
        // Exposes the folder through a documents provider and returns the tree Uri that is handed
        // back as the picker's answer.
        Uri tree = FolderDocumentsProvider.serve(legacy);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        LegacyDirMigrationDialog prompt = (LegacyDirMigrationDialog) home.getSupportFragmentManager().findFragmentByTag("legacyDirMigration_tag");
        prompt.getView().findViewById(R.id.browse_dir_btn).performClick();

        ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(tree));
        // Blocks until Hand.ttf exists in the fonts directory, so the checks below run after the
        // copy has reached the font.
        ExportDialogTest.waitForCopy(new File(BackupPaths.getUserFontsDirectory(), "Hand.ttf"));

        assertTrue(new File(BackupPaths.getRootDir(), ".system2/trip").isDirectory());
        assertFalse(new File(BackupPaths.getRootDir(), ".system2/.draft").exists());
        assertTrue(LegacyStorageMigrator.isMigrationDone());
    }
}
