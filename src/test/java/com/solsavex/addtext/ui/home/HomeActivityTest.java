/*
 * Robolectric tests for the home screen. They cover the startup permission and tour prompts, and
 * the tour as it carries on into the editor. They also cover opening the editor from a photo,
 * colour, gradient, style preset, project or draft, and handling projects, saved images, the theme
 * switch and ad banners. The helpers share one pattern: build the activity, drain the main looper
 * so posted work and dialog callbacks run, force list layout so rows exist, then read back the
 * Intent the activity tried to start. setUp resets the statics that would otherwise carry over
 * from one test to the next.
 */
package com.solsavex.addtext.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solsavex.addtext.ui.editor.EditorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import unnamed.AdRequestFactory;
import unnamed.Onboarding;
import unnamed.AppResources.StringIds;
import unnamed.AppResources.ViewId;
import unnamed.BackgroundGradient;
import unnamed.BackupPaths;
import unnamed.AppTheme;
import unnamed.ProjectStorage;
import unnamed.ProjectsHintDialog;
import unnamed.R;
import unnamed.RenameProjectDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Target for permission grants and the context for test Intents; set fresh before each test.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The tour state and the first-start flag are statics that outlive a test.
        Onboarding.onboardingEnabled = null;
        Onboarding.onBoardingState = null;
        HomeActivity.initialized = false;
    }

    /** A returning user who allowed storage access and answered the tour question. */
    private HomeActivity startReturning() {
        // With storage granted and the tour marked done and refused before the build, setup goes
        // straight to the lists. It skips the prompts that the first test answers by hand.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Onboarding.markOnboardingDone();
        Onboarding.setOnBoardingState("GUIDE_REJECTED");
        return idle(Robolectric.buildActivity(HomeActivity.class).setup().get());
    }

    /**
     * Returns its argument so a build or lookup can be wrapped in one expression. Idling first
     * lets handlers posted by the previous step run.
     */
    private static <T> T idle(T t) {
        shadowOf(Looper.getMainLooper()).idle();
        return t;
    }

    private static View row(View root, int recyclerId, int position) {
        RecyclerView list = root.findViewById(recyclerId);
        // A large exact size makes room for many rows. findViewHolderForAdapterPosition returns
        // null for rows that were never laid out, which would make the itemView access throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 1000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent editorIntent(Activity activity) {
        // getNextStartedActivity pops the Intent from the shadow's queue, so each call consumes
        // one start. Checking the component confirms the tap led to the editor.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    private static AlertDialog latestAlert() {
        // Idles after fetching, so the dialog's show work and any pending callbacks have run
        // before the caller reads or presses it.
        return idle((AlertDialog) ShadowDialog.getLatestDialog());
    }

    /** Dialog buttons answer through the main looper. */
    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle(dialog);
    }

    private static String message(AlertDialog dialog) {
        // android.R.id.message is the TextView in which AlertDialog shows its message text.
        return String.valueOf(((TextView) dialog.findViewById(android.R.id.message)).getText());
    }

    private static File newFile(String path) throws Exception {
        File file = new File(path);
        // Parent folders are created so paths under the project or saved-image directories work in
        // a fresh sandbox. The single byte keeps the file from being empty.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(1);
        }
        return file;
    }

    @Test
    public void firstStartAsksForStorageThenTheTourThenShowsTheLists() {
        // No permission is granted here, so setup is expected to ask for storage access before
        // anything else.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String asked = shadowOf(home).getLastRequestedPermission().requestedPermissions[0];
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, asked);

        shadowOf(app).grantPermissions(asked);
        // Robolectric delivers no permission result by itself, so the grant is fed in by hand; 0
        // equals PackageManager.PERMISSION_GRANTED.
        home.onRequestPermissionsResult(200, new String[]{asked}, new int[]{0});
        AlertDialog tour = latestAlert();
        assertEquals(home.getString(StringIds.guide_ask_for_tour), message(tour));

        press(tour, DialogInterface.BUTTON_NEGATIVE);
        idle(home);
        assertEquals("GUIDE_REJECTED", Onboarding.getOnBoardingState());
        assertEquals(View.VISIBLE, home.findViewById(ViewId.text_styles_container).getVisibility());
        // Each list is checked through its adapter count only, because these lists are never laid
        // out in this test.
        assertTrue(((RecyclerView) home.findViewById(ViewId.styles_recycler_home)).getAdapter().getItemCount() > 0);
        assertTrue(((RecyclerView) home.findViewById(ViewId.background_colors_recycler)).getAdapter().getItemCount() > 1);
        assertTrue(((RecyclerView) home.findViewById(ViewId.recycler_gradient_bg)).getAdapter().getItemCount() > 1);
    }

    @Test
    public void theTourCanBeTakenAndQuit() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Storage is already granted and no tour state is set, so the latest dialog after setup is
        // the tour question.
        HomeActivity home = idle(Robolectric.buildActivity(HomeActivity.class).setup().get());
        press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, home.findViewById(ViewId.onboarding_container).getVisibility());
        assertEquals("HOME_SCREEN", Onboarding.getOnBoardingState());
        // Back closes a see-all list opened during the tour, and only that list.
        RecyclerView gradients = home.findViewById(ViewId.recycler_gradient_bg);
        // The last gradient row opens the see-all list as a fragment on the back stack, which the
        // count of 1 confirms.
        row(home.getWindow().getDecorView(), ViewId.recycler_gradient_bg, gradients.getAdapter().getItemCount() - 1).performClick();
        assertEquals(1, idle(home).getSupportFragmentManager().getBackStackEntryCount());
        home.onBackPressed();
        assertEquals(0, idle(home).getSupportFragmentManager().getBackStackEntryCount());
        assertFalse(home.isFinishing());
        // A colour opens the editor, where the tour goes on with the add-text guide.
        row(home.getWindow().getDecorView(), ViewId.background_colors_recycler, 2).performClick();
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, editorIntent(home)).setup().get();
        // Advancing the clock by 500 ms runs delayed tasks, after which the editor is expected to
        // hold exactly one element.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, editor.getEditorModel().getElements().size());
        // Done on the typed text shows the tools demo; Got it opens the styles.
        ((EditText) editor.findViewById(R.id.addText_editText)).setText("Hello tour");
        editor.findViewById(R.id.btn_addtext_done).performClick();
        idle(editor);
        ShadowDialog.getLatestDialog().findViewById(ViewId.guide_got_it).performClick();
        assertEquals("EDITOR_DONE_FOCUS", Onboarding.getOnBoardingState());
        // A picked style offers the wrap hint; its OK narrows and widens the text once, then
        // the Done button pulses.
        row(editor.getWindow().getDecorView(), ViewId.styles_recycler, 0).performClick();
        View hint = editor.findViewById(ViewId.onboarding_panel_above_tools);
        assertEquals(editor.getString(StringIds.guide_change_text_wrap),
                ((TextView) hint.findViewById(ViewId.tools_panel_above_onboarding_title)).getText().toString());
        // The width is read before the hint's button is pressed, as the baseline for both checks
        // below.
        float width = editor.getEditorModel().getSelectedText().getWidth();
        hint.findViewById(ViewId.tools_panel_above_onboarding_btn).performClick();
        // The two clock advances split the effect. After 300 ms the width is expected below the
        // baseline; after a further 60 s all delayed work has run and the width is expected above
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(editor.getEditorModel().getSelectedText().getWidth() < width);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(editor.getEditorModel().getSelectedText().getWidth() > width);
        assertEquals(View.GONE, hint.getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.btn_to_save_share_guide_bg).getVisibility());

        // The home activity stays alive under the editor in Robolectric, so its quit button can
        // still be tapped here.
        home.findViewById(ViewId.quit_onboarding_btn).performClick();
        press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        assertFalse(Onboarding.isOnboardingEnabled());
    }

    // The success dialog after the first save in the tour
    @Test
    public void theTourEndsWithTheSuccessDialog() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // The SUCCESS state together with the savedImagePath extra makes startup show the success
        // dialog.
        Onboarding.setOnBoardingState("SUCCESS");
        Intent saved = new Intent(app, HomeActivity.class).putExtra("savedImagePath", "/x/saved.jpg");
        HomeActivity home = idle(Robolectric.buildActivity(HomeActivity.class, saved).setup().get());
        android.app.Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(success.isShowing());
        success.findViewById(ViewId.guide_got_it).performClick();
        assertFalse(Onboarding.isOnboardingEnabled());
        // Got it both turns the tour off and dismisses the dialog.
        assertFalse(success.isShowing());
    }

    @Test
    public void aPhotoPickedFromTheGalleryOpensTheEditorOnIt() throws Exception {
        HomeActivity home = startReturning();
        row(home.getWindow().getDecorView(), ViewId.recent_photos_recycler, 0).performClick();
        // Popping the picker request yields the exact Intent that receiveResult must answer.
        Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
        // A pick that can't be read warns so and opens the picker again.
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://nowhere/1")));
        AlertDialog warning = latestAlert();
        assertTrue(message(warning).contains("can't be read"));
        press(warning, DialogInterface.BUTTON_POSITIVE);
        // Pressing OK is expected to start a fresh picker request, which is popped here.
        picker = shadowOf(home).getNextStartedActivityForResult().intent;
        File photo = newFile(app.getCacheDir() + "/photo.jpg");
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // A file Uri's path is expected to reach the editor unchanged as the background path.
        assertEquals(photo.getPath(), editorIntent(home).getStringExtra("backgroundPath_key"));
    }

    @Test
    public void aColourOpensTheEditorOnIt() {
        HomeActivity home = startReturning();
        row(home.getWindow().getDecorView(), ViewId.background_colors_recycler, 2).performClick();
        // The swatch at position 2 is expected to send this colour value; 0 is only the default
        // returned if the extra is missing.
        assertEquals(0xFFF44336, editorIntent(home).getIntExtra("backgroundColor_key", 0));
        // The colour picker's Add keeps the colour among the favourites.
        home.findViewById(ViewId.btn_color_picker).performClick();
        // The colour picker is a DialogFragment found by its tag once the transaction has run; its
        // view holds the favourites list.
        View picker = ((androidx.fragment.app.DialogFragment) idle(home).getSupportFragmentManager()
                .findFragmentByTag("colorPickerDialog")).requireView();
        picker.findViewById(ViewId.btn_add_fav).performClick();
        // row() would throw if position 0 had no holder, so reaching the assertion already shows
        // that the new favourite was laid out.
        assertNotNull(row(picker, ViewId.recycler_fav_colors, 0));
    }

    @Test
    public void aGradientFromSeeAllOpensTheEditorOnIt() {
        HomeActivity home = startReturning();
        RecyclerView gradients = home.findViewById(ViewId.recycler_gradient_bg);
        row(home.getWindow().getDecorView(), ViewId.recycler_gradient_bg, gradients.getAdapter().getItemCount() - 1).performClick();
        // see_all shows its interstitial only every second time, so the list opens at once.
        View seeAll = idle(home).findViewById(ViewId.gradients_list).getRootView();
        row(seeAll, ViewId.gradients_list, 1).performClick();
        BackgroundGradient gradient = editorIntent(home).getParcelableExtra("backgroundGradient_key");
        // Row 1 of the see-all list is expected to carry preset 1 with a 180-degree angle.
        assertEquals(1, gradient.presetIndex);
        assertEquals(180, gradient.angle);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aStylePresetOpensTheEditorWithIt() {
        HomeActivity home = startReturning();
        // The second preset is bent text, which draws its tile too.
        View bendTile = row(home.getWindow().getDecorView(), ViewId.styles_recycler_home, 1).findViewById(ViewId.text_style_preview);
        // A new ARGB_8888 bitmap starts fully transparent. sameAs fails only if draw set at least
        // one pixel, which proves the tile draws something.
        Bitmap tile = Bitmap.createBitmap(bendTile.getWidth(), bendTile.getHeight(), Bitmap.Config.ARGB_8888);
        bendTile.draw(new Canvas(tile));
        assertFalse(tile.sameAs(Bitmap.createBitmap(tile.getWidth(), tile.getHeight(), Bitmap.Config.ARGB_8888)));
        row(home.getWindow().getDecorView(), ViewId.styles_recycler_home, 0).performClick();
        Intent editor = editorIntent(home);
        assertNotNull(editor.getParcelableExtra("textOverlay_key"));
    }

    @Test
    public void aProjectIsReopenedAndTheDraftContinued() throws Exception {
        // One project folder with a thumb file plus a draft file, which the list is expected to
        // show as two rows.
        newFile(ProjectStorage.getProjectDir("trip") + "/thumb");
        newFile(ProjectStorage.getDraftProjectPath());
        HomeActivity home = startReturning();
        RecyclerView projects = home.findViewById(ViewId.projects_recycler);
        assertEquals(2, projects.getAdapter().getItemCount());
        ProjectStorage.ProjectEntry first = (ProjectStorage.ProjectEntry) home.projectsAdapter.getItem(0);
        // The test does not fix the order, so the draft's index is read from the first entry. 1 -
        // draft then picks the project: a draft at 0 puts the project at 1, and the reverse.
        int draft = first.isDraft ? 0 : 1;
        row(home.getWindow().getDecorView(), ViewId.projects_recycler, 1 - draft).performClick();
        assertEquals("trip", editorIntent(home).getStringExtra("openProjectDir"));
        row(home.getWindow().getDecorView(), ViewId.projects_recycler, draft).performClick();
        assertTrue(editorIntent(home).getBooleanExtra("loadFromDraftProject", false));
    }

    // The draft hint and the see-all list
    @Test
    public void theDraftHintShowsOnceAndSeeAllListsEveryProject() throws Exception {
        for (String name : new String[]{"a", "b", "c"}) {
            // Setting each folder's time to 1000 ms after the epoch makes all three projects older
            // than the draft written next.
            newFile(ProjectStorage.getProjectDir(name) + "/thumb").getParentFile().setLastModified(1000);
        }
        // The list is newest first, so the draft leads it.
        newFile(ProjectStorage.getDraftProjectPath());
        HomeActivity home = startReturning();
        // Clearing the flag and calling finishStartup(null) runs startup again with the projects
        // already on disk. The hint is expected to appear, after which shouldShow must report
        // false.
        HomeActivity.initialized = false;
        home.finishStartup(null);
        assertNotNull(idle(home).getSupportFragmentManager().findFragmentByTag("projectsHintDialog"));
        assertFalse(ProjectsHintDialog.shouldShow());

        RecyclerView projects = home.findViewById(ViewId.projects_recycler);
        row(home.getWindow().getDecorView(), ViewId.projects_recycler, projects.getAdapter().getItemCount() - 1).performClick();
        RecyclerView all = idle(home).findViewById(ViewId.projects_list);
        // 4 counts the three projects plus the draft.
        assertEquals(4, all.getAdapter().getItemCount());
    }

    @Test
    public void renamingRejectsEmptyDottedAndTakenNames() throws Exception {
        newFile(ProjectStorage.getProjectDir("e") + "/thumb");
        newFile(ProjectStorage.getProjectDir("party") + "/thumb");
        HomeActivity home = startReturning();
        int trip = home.projectsAdapter.getItem(0) != null
                && "e".equals(((ProjectStorage.ProjectEntry) home.projectsAdapter.getItem(0)).name) ? 0 : 1;
        home.showRenameDialog((ProjectStorage.ProjectEntry) home.projectsAdapter.getItem(trip), home.projectsAdapter, trip);
        RenameProjectDialog dialog = (RenameProjectDialog) idle(home).getSupportFragmentManager().findFragmentByTag("renameProjectDialog_tag");
        EditText name = dialog.getView().findViewById(ViewId.project_name);
        View rename = dialog.getView().findViewById(ViewId.project_rename_btn);
        // A blank name, a leading dot and an existing name must each be rejected, leaving folder
        // "e" in place.
        for (String bad : new String[]{"  ", ".hidden", "party"}) {
            name.setText(bad);
            rename.performClick();
            assertTrue(new File(ProjectStorage.getProjectDir("e")).exists());
        }
        name.setText("holiday");
        rename.performClick();
        idle(home);
        assertTrue(new File(ProjectStorage.getProjectDir("holiday")).isDirectory());
        ProjectStorage.ProjectEntry renamed = (ProjectStorage.ProjectEntry) home.projectsAdapter.getItem(trip);
        assertEquals("holiday", renamed.name);
        // "e" stands in the storage path too; only the project's folder changes.
        assertEquals(new File(ProjectStorage.getProjectDir("holiday"), "thumb").getAbsolutePath(), renamed.thumbPath);
    }

    @Test
    public void deletingAProjectRemovesItsFolderAndRow() throws Exception {
        newFile(ProjectStorage.getProjectDir("trip") + "/thumb");
        HomeActivity home = startReturning();
        // Called directly rather than through a row menu; the positive button then confirms the
        // deletion.
        home.confirmDeleteProject((ProjectStorage.ProjectEntry) home.projectsAdapter.getItem(0), home.projectsAdapter);
        press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        assertFalse(new File(ProjectStorage.getProjectDir("trip")).exists());
        // getDataCount counts data rows only, so 0 means the deleted project's row is gone.
        assertEquals(0, home.projectsAdapter.getDataCount());
    }

    @Test
    public void aSavedImageOpensWithAnotherApp() throws Exception {
        File saved = newFile(BackupPaths.getSavedImagesDir() + "/one.jpg");
        HomeActivity home = startReturning();
        row(home.getWindow().getDecorView(), ViewId.saved_photos_recycler, 0).performClick();
        // The menu callback is invoked directly with the arguments shown. It is expected to start
        // a chooser whose wrapped Intent views the file as an image.
        home.onSavedImageMenuItem(saved.getAbsolutePath(), null, null, 1, 1);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/*", view.getType());
    }

    @Test
    public void deletingASavedImageRemovesTheFile() throws Exception {
        File saved = newFile(BackupPaths.getSavedImagesDir() + "/one.jpg");
        HomeActivity home = startReturning();
        // Taps the delete button inside the first saved-image row rather than the row itself.
        row(home.getWindow().getDecorView(), ViewId.saved_photos_recycler, 0).findViewById(ViewId.delete_image).performClick();
        press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        assertFalse(saved.exists());
        assertEquals(0, home.savedPhotosAdapter.getDataCount());
    }

    @Test
    public void theThemeSwitchTurnsOnTheDarkTheme() {
        HomeActivity home = startReturning();
        ((SwitchCompat) home.findViewById(ViewId.theme_switcher)).setChecked(true);
        assertTrue(AppTheme.isDarkTheme());
    }

    @Test
    public void aBannerWaitingForTheAdsSdkGoesWithItsScreen() {
        // The SDK has started and is not ready yet, as while consent is still asked for.
        AdRequestFactory.initStarted = true;
        AdRequestFactory.ready = false;
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // The pending count is taken after setup. Destroying the screen is expected to drop
        // exactly one waiting banner request.
        int waiting = AdRequestFactory.pending.size();
        home.pause().stop().destroy();
        assertEquals(waiting - 1, AdRequestFactory.pending.size());
        // Cleared so that later tests do not start with the ads SDK marked as started; ready is
        // left false.
        AdRequestFactory.initStarted = false;
    }
}
