/*
 * Drives the editor's save and share screen end to end under Robolectric. Each test opens an
 * editor with a solid background, presses the save/share button, and then works the dialogs or
 * intents that follow. setUp makes AsyncTasks run inline and records onboarding as declined, so no
 * tour interrupts the screens. After each click, idle() drains the main looper so fragments and
 * dialogs are attached before they are looked up. Saved images go through MediaFolderProvider,
 * whose list of inserted files lets a test read back what was written.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.google.android.material.textfield.TextInputLayout;
import com.solsavex.addtext.ui.editor.EditorActivity;
import com.solsavex.addtext.ui.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewSaveShareTest {

    private final Application context = RuntimeEnvironment.getApplication();

    /**
     * A returning user who declined the tour, as Home records it.
     */
    @Before
    public void setUp() {
        // AsyncTask work runs on the calling thread at once, so a save has finished by the time
        // the click returns and the looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Onboarding.markOnboardingDone();
        Onboarding.setOnBoardingState("GUIDE_REJECTED");
        shadowOf(context).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts a new editor with the background colour passed in the extra, then idles so its views
     * and fragments are attached before use.
     */
    private EditorActivity openEditor() {
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class,
                new Intent(context, EditorActivity.class).putExtra("backgroundColor_key", 0xFF3366CC)).setup().get();
        idle();
        return editor;
    }

    /**
     * Returns the preview fragment found by its tag after the click, or null if the click added
     * none.
     */
    private static PreviewSaveShareFragment openPreview(EditorActivity editor) {
        editor.findViewById(AppResources.ViewId.btn_to_save_share).performClick();
        idle();
        return (PreviewSaveShareFragment) editor.getSupportFragmentManager().findFragmentByTag("tag_saveShareFragBackground");
    }

    /**
     * Reads the first length bytes of file. A single read that returns fewer, as it would for a
     * shorter file, fails the test instead of returning a partly filled array.
     */
    private static byte[] head(File file, int length) throws IOException {
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[length];
            assertEquals(length, in.read(bytes));
            return bytes;
        }
    }

    /**
     * True when findViewsWithText finds at least one view under root that matches text.
     */
    private static boolean showsText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void anImageSavedInEachFormatShowsOnHome() throws Exception {
        // Registered under MediaStore.AUTHORITY, so the app's image inserts reach this provider
        // and each save appends one file to mediaStore.files.
        MediaFolderProvider mediaStore = MediaFolderProvider.serve();
        int[] formats = {AppResources.ViewId.save_image_format_jpeg, AppResources.ViewId.save_image_format_png,
                AppResources.ViewId.save_image_format_webp};
        // The expected first two bytes for each entry of formats, in the same order; matching them
        // shows that the file was encoded in the chosen format.
        byte[][] magic = {{(byte) 0xFF, (byte) 0xD8}, {(byte) 0x89, 'P'}, {'R', 'I'}};
        for (int i = 0; i < formats.length; i++) {
            // A new editor is opened for each format, since a successful save sends the editor on
            // to Home.
            EditorActivity editor = openEditor();
            openPreview(editor).getView().findViewById(AppResources.ViewId.btn_save_image).performClick();
            idle();
            View dialog = ((SaveImageDialog) editor.getSupportFragmentManager().findFragmentByTag("saveImageDialog_tag")).getView();
            ((RadioGroup) dialog.findViewById(AppResources.ViewId.save_image_format)).check(formats[i]);
            dialog.findViewById(AppResources.ViewId.save_image_save_btn).performClick();
            idle();

            // The i-th insert, because each round adds exactly one file.
            File saved = mediaStore.files.get(i);
            assertArrayEquals(magic[i], head(saved, 2));
            Intent homeIntent = shadowOf(editor).getNextStartedActivity();
            assertEquals(HomeActivity.class.getName(), homeIntent.getComponent().getClassName());
            // The provider hands out ids as the list size after each insert, so the round with i =
            // 0 gets id 1 and the round with i = 2 gets id 3.
            assertEquals("content://media/external/images/media/" + (i + 1), homeIntent.getStringExtra("savedImagePath"));

            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup().get();
            // Home fills its saved-photos list later. This polls up to 200 times at 10 ms, about
            // two seconds in all, until the list holds more than i items, idling the looper each
            // time so posted results are delivered.
            for (int wait = 0; wait < 200 && home.savedPhotosAdapter.getDataCount() <= i; wait++) {
                Thread.sleep(10);
                idle();
            }
            assertTrue(home.savedPhotosAdapter.getItems().contains(saved.getAbsolutePath()));
            // Home is expected to show the success message when it is opened from a save.
            assertTrue(showsText(home.getWindow().getDecorView(), home.getString(AppResources.StringIds.gen_successfully_saved)));
        }
    }

    @Test
    public void aProjectIsSavedUnderItsNameAndTheDraftIsKeptOnExit() {
        EditorActivity editor = openEditor();
        openPreview(editor).getView().findViewById(AppResources.ViewId.btn_save_project).performClick();
        idle();
        View dialog = ((SaveProjectDialog) editor.getSupportFragmentManager().findFragmentByTag("saveProjectDialog_tag")).getView();
        ((TextView) dialog.findViewById(AppResources.ViewId.project_name)).setText("Trip");
        dialog.findViewById(AppResources.ViewId.project_save_btn).performClick();
        idle();

        // Saving under the typed name creates the project file and names the editor's model after
        // it.
        assertTrue(new File(ProjectStorage.getProjectFilePath("Trip")).exists());
        assertEquals("Trip", editor.getEditorModel().getProjectName());
        // A later save from this editor reaches the project; a failed one leaves no .tmp behind.
        assertTrue(ProjectStorage.saveExistingProject("Trip", editor.getEditorModel()));
        // Deleting the project's directory is what makes the next save under the same name return
        // false.
        FileUtils.deleteRecursively(ProjectStorage.getProjectDir("Trip"));
        assertFalse(ProjectStorage.saveExistingProject("Trip", editor.getEditorModel()));
        assertFalse(new File(ProjectStorage.getTempDirPath()).exists());
        // A saved project sends the user back to Home.
        assertEquals(HomeActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());

        EditorActivity another = openEditor();
        // A fresh editor starts with no draft on disk; only leaving it with back writes one, and
        // that also finishes the activity.
        assertFalse(ProjectStorage.draftExists());
        another.onBackPressed();
        idle();
        assertTrue(ProjectStorage.draftExists());
        assertTrue(another.isFinishing());
    }

    @Test
    public void saveAsPdfStaysBehindTheProGate() throws Exception {
        EditorActivity editor = openEditor();
        PreviewSaveShareFragment preview = openPreview(editor);
        // While unpaid, the PDF button carries the Pro badge, and pressing it opens the paywall
        // fragment instead of starting any activity.
        assertEquals(View.VISIBLE, preview.getView().findViewById(AppResources.ViewId.pdf_btn_pro_badge).getVisibility());
        preview.getView().findViewById(AppResources.ViewId.btn_save_pdf).performClick();
        idle();
        assertNotNull(editor.getSupportFragmentManager().findFragmentByTag("tag_poxFrag"));
        assertNull(shadowOf(editor).getNextStartedActivity());

        // Paid, as only a test can make it: the document picker opens for request 9, whose
        // answer EditorActivity hands to saveAsPdf (PdfDocument has no native side under
        // Robolectric, so the writing itself is not run here).
        BillingManager.getInstance().getState().setPurchases(Arrays.asList(
                new Purchase("{\"productId\":\"lifetime_pro\",\"purchaseState\":0}", "")));
        preview.getView().findViewById(AppResources.ViewId.btn_save_pdf).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.getAction());
        assertEquals("application/pdf", picker.intent.getType());
        assertEquals(9, picker.requestCode);
        // Empties the purchase list again so the BillingManager singleton does not keep Pro access
        // after this test.
        BillingManager.getInstance().getState().setPurchases(new ArrayList<>());
    }

    @Test
    public void sharingOffersTheChooserThenTheAppRow() throws Exception {
        // Installs one app labelled Messenger, so the share row has something to show once that
        // app is chosen.
        PackageInfo messenger = new PackageInfo();
        messenger.packageName = "com.example.messenger";
        messenger.applicationInfo = new ApplicationInfo();
        messenger.applicationInfo.packageName = messenger.packageName;
        messenger.applicationInfo.nonLocalizedLabel = "Messenger";
        shadowOf(context.getPackageManager()).installPackage(messenger);

        EditorActivity editor = openEditor();
        PreviewSaveShareFragment preview = openPreview(editor);
        // No app has been chosen yet, so the direct-share row is hidden and the button goes
        // through the system chooser.
        assertEquals(View.GONE, preview.getView().findViewById(AppResources.ViewId.share_to_card).getVisibility());
        preview.getView().findViewById(AppResources.ViewId.share_to_btn).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        assertEquals(7, chooser.requestCode);
        // The chooser wraps the actual send, which must carry the image as its stream extra.
        Intent send = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

        // The chooser reports the pick to ShareClickedReceiver, and the next preview lists the app.
        IntentSender chosen = chooser.intent.getParcelableExtra(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER);
        // Plays the system's part: firing the result sender with the chosen component is how the
        // pick is reported back.
        chosen.sendIntent(context, 0, new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT,
                new ComponentName(messenger.packageName, "Share")), null, null);
        idle();
        // Leaving and reopening the preview makes it build its share row again, now with the
        // recorded pick.
        preview.getView().findViewById(AppResources.ViewId.btn_back_save_share).performClick();
        idle();
        preview = openPreview(editor);
        assertEquals(View.VISIBLE, preview.getView().findViewById(AppResources.ViewId.share_to_card).getVisibility());
        RecyclerView row = preview.getView().findViewById(AppResources.ViewId.socials_list);
        assertEquals(1, row.getAdapter().getItemCount());
        assertTrue(showsText(row, "Messenger"));

        // Tapping the row skips the chooser and sends straight to the chosen package.
        row.getChildAt(0).performClick();
        Intent direct = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, direct.getAction());
        assertEquals(messenger.packageName, direct.getPackage());
        assertNotNull(direct.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void theSaveDialogsRejectAnEmptyOrTakenName() {
        MediaFolderProvider mediaStore = MediaFolderProvider.serve();
        EditorActivity editor = openEditor();
        PreviewSaveShareFragment preview = openPreview(editor);
        // A blank name is refused, the first Card is saved, and the second Card is refused as
        // taken, which leaves one file in total.
        for (String name : new String[]{" ", "Card", "Card"}) {
            preview.getView().findViewById(AppResources.ViewId.btn_save_image).performClick();
            idle();
            View dialog = ((SaveImageDialog) editor.getSupportFragmentManager().findFragmentByTag("saveImageDialog_tag")).getView();
            ((TextView) dialog.findViewById(AppResources.ViewId.save_image_filename)).setText(name);
            ((RadioGroup) dialog.findViewById(AppResources.ViewId.save_image_format)).check(AppResources.ViewId.save_image_format_png);
            dialog.findViewById(AppResources.ViewId.save_image_save_btn).performClick();
            idle();
        }
        assertEquals(1, mediaStore.files.size());
        View imageDialog = editor.getSupportFragmentManager().findFragmentByTag("saveImageDialog_tag").getView();
        // The dialog from the second Card round keeps the already-exists error on its name field.
        assertEquals(editor.getString(AppResources.StringIds.gen_filename_already_exists),
                ((TextInputLayout) imageDialog.findViewById(AppResources.ViewId.save_image_filename_layout)).getError());

        // A leading dot is refused as invalid and creates nothing; the first Trip is saved, and
        // the second Trip reaches the replace question.
        for (String name : new String[]{".hidden", "Trip", "Trip"}) {
            preview.getView().findViewById(AppResources.ViewId.btn_save_project).performClick();
            idle();
            View dialog = editor.getSupportFragmentManager().findFragmentByTag("saveProjectDialog_tag").getView();
            ((TextView) dialog.findViewById(AppResources.ViewId.project_name)).setText(name);
            dialog.findViewById(AppResources.ViewId.project_save_btn).performClick();
            idle();
            // Only the dot name is checked inside the loop; the taken name is checked after the
            // loop, through the latest dialog.
            if (name.startsWith(".")) {
                assertEquals(editor.getString(AppResources.StringIds.gen_invalid_value),
                        ((TextInputLayout) dialog.findViewById(AppResources.ViewId.project_name_layout)).getError());
                assertFalse(ProjectStorage.projectExists(name));
            }
        }
        // The taken name asks before the project is replaced.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                editor.getString(AppResources.StringIds.project_exists_replace_question)));
    }
}
