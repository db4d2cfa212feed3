/*
 * Round-trips a backup through a folder chosen in the system folder picker. A minimal project is
 * written under the backup root, and a temporary folder is served as a document tree. The settings
 * screen's export dialog copies into that tree, and the import dialog then copies it back.
 * pickFolder and waitForCopy are public and static, so other tests can drive the same picker and
 * background copy.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.solsavex.addtext.ui.home.SettingsAcitivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ExportDialogTest {

    /**
     * Gives each test an empty folder that JUnit deletes afterwards.
     */
    @Rule
    public TemporaryFolder folders = new TemporaryFolder();

    /**
     * Picks the tree in the folder picker that the dialog started, as the user would.
     */
    public static void pickFolder(SettingsAcitivity activity, Uri tree, int requestCode) {
        // Takes the next pending start-for-result, so it has to be called right after the browse
        // button.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        assertEquals(requestCode, picker.requestCode);
        // Delivers RESULT_OK with the tree URI as data, as the picker would.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(tree));
    }

    /**
     * The copy runs on a background thread; its end shows a dialog on the main thread.
     */
    public static void waitForCopy(File copied) throws InterruptedException {
        Dialog progress = ShadowDialog.getLatestDialog();
        // Polls up to 1000 times at 10 ms, about 10 s, until the progress dialog has closed and
        // the file exists; idling lets the copy's main-thread end run.
        for (int i = 0; i < 1000 && (progress.isShowing() || !copied.exists()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(copied.exists());
    }

    @Test
    public void exportedBackupImportsBackBesideTheProject() throws Exception {
        // A project folder holding one JSON file gives the export something to copy and gives the
        // import a name that is already taken.
        File project = new File(BackupPaths.getRootDir(), ".system2/trip");
        project.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(project, "project.json"))) {
            out.write("{}".getBytes());
        }
        Uri tree = FolderDocumentsProvider.serve(folders.newFolder("backups"));
        SettingsAcitivity activity = SettingsFragmentTest.openSettingsFromHome();
        SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.root_container);
        // A folder with no backup in it imports nothing.
        assertFalse(DataImporter.importBackup(tree, activity));

        settings.findPreference("data_export").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ExportDialog export = (ExportDialog) activity.getSupportFragmentManager().findFragmentByTag("exportDialog_tag");
        export.getView().findViewById(R.id.browse_dir_btn).performClick();
        // The export dialog uses request code 2345 here, and the import dialog 2346.
        pickFolder(activity, tree, 2345);
        export.getView().findViewById(R.id.export_btn).performClick();
        // The export writes into an AddTextBackupByApp folder inside the picked tree and keeps the
        // .system2 layout below it.
        waitForCopy(new File(folders.getRoot(), "backups/AddTextBackupByApp/.system2/trip/project.json"));

        settings.findPreference("data_import").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DataImporter importer = (DataImporter) activity.getSupportFragmentManager().findFragmentByTag("importDialog_tag");
        importer.getView().findViewById(R.id.browse_dir_btn).performClick();
        pickFolder(activity, tree, 2346);
        importer.getView().findViewById(R.id.import_btn).performClick();
        // The project already here stays; the imported copy gets a free name.
        waitForCopy(new File(BackupPaths.getRootDir(), ".system2/trip-1/project.json"));
    }
}
