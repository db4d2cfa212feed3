/*
 * Robolectric tests with native graphics that start the editor through the same static start
 * methods other screens call, capture the intent each sends, and open the editor from it. Helpers
 * add text through the panel buttons, send synthetic touch events to the editor view, and read a
 * layer's position from its transform matrix. The tests cover dragging, the copy and delete
 * handles, undo and redo from the toolbar, and leaving through the unsaved-changes dialog. They
 * also save and reopen the draft and a named project. ProjectStorage is used through static
 * methods, so the files one call writes are what the next call reads.
 */
package com.solsavex.addtext.ui.editor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.function.Consumer;

import unnamed.AppResources;
import unnamed.EditableItem;
import unnamed.ProjectStorage;
import unnamed.TextOverlay;

/**
 * The editor's core work, started as Home starts the editor: move a layer, duplicate and
 * delete it, undo and redo, keep the draft and save a project, reopen them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorCoreTest {

    /**
     * The intent a calling screen sends, taken from the start call itself.
     */
    private static Intent startIntent(Consumer<Activity> start) {
        // A plain Activity acts as the caller; its shadow records the intent the start method
        // sends instead of launching anything.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        // Fails if the start method started no activity.
        assertNotNull(intent);
        return intent;
    }

    private static EditorActivity open(Intent intent) {
        // setup() takes the activity through create, start, resume and visible; the idle
        // afterwards runs any posted work.
        ActivityController<EditorActivity> controller = Robolectric.buildActivity(EditorActivity.class, intent).setup();
        idle();
        return controller.get();
    }

    private static EditorActivity openOnColor(int color) {
        // The intent comes from startWithBackgroundColor itself, so its extras and keys are the
        // ones that screen really sends.
        return open(startIntent(caller -> EditorActivity.startWithBackgroundColor(caller, color)));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Adds a text through the bottom panel's text button and the add-text panel's Done button.
     */
    private static TextOverlay addText(EditorActivity activity, String text) {
        // Each click is followed by an idle so the panel's posted work finishes before the next
        // view is looked up.
        activity.findViewById(AppResources.ViewId.btn_addtext).performClick();
        idle();
        ((EditText) activity.findViewById(AppResources.ViewId.addText_editText)).setText(text);
        activity.findViewById(AppResources.ViewId.btn_addtext_done).performClick();
        idle();
        // The new layer is taken as whatever the model holds as selected after Done.
        return activity.getEditorModel().getSelectedText();
    }

    private static void touch(EditorActivity activity, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Builds a single-pointer event with down time equal to event time and no meta state; it
        // is recycled after dispatch.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        activity.getEditorView().dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * The layer's place on the page: the nine values of its own matrix.
     */
    private static float[] place(EditableItem item) {
        float[] values = new float[9];
        // The nine raw entries are compared, so two layers at the same spot but with different
        // scale or rotation still differ.
        item.getTransform().matrix.getValues(values);
        return values;
    }

    private static float[] center(EditableItem item) {
        // The layer's own centre is mapped through its matrix into editor-view coordinates, where
        // the touch events are sent.
        float[] point = {item.getWidth() / 2f, item.getHeight() / 2f};
        item.getTransform().getMatrix().mapPoints(point);
        return point;
    }

    private static void drag(EditorActivity activity, EditableItem item, float dx, float dy) {
        float[] from = center(item);
        touch(activity, MotionEvent.ACTION_DOWN, from[0], from[1]);
        // Four moves of a quarter each: for 60 by 40 the pointer passes +15/+10, +30/+20, +45/+30
        // and +60/+40, then lifts at the end point.
        for (int step = 1; step <= 4; step++) {
            touch(activity, MotionEvent.ACTION_MOVE, from[0] + dx * step / 4, from[1] + dy * step / 4);
        }
        touch(activity, MotionEvent.ACTION_UP, from[0] + dx, from[1] + dy);
        idle();
    }

    /**
     * A tap on the handle whose centre positionHandle gives. Taps on one item's handles are kept
     * apart by more than the 250 ms double-tap window.
     */
    private static void tapHandle(EditorActivity activity, float[] point) throws InterruptedException {
        Thread.sleep(300);
        // Down and up at one point with no move in between make a tap rather than a drag.
        touch(activity, MotionEvent.ACTION_DOWN, point[0], point[1]);
        touch(activity, MotionEvent.ACTION_UP, point[0], point[1]);
        idle();
    }

    @Test
    public void dragMovesTheSelectedLayer() {
        EditorActivity activity = openOnColor(Color.BLUE);
        TextOverlay text = addText(activity, "Hello");
        float[] start = center(text);

        drag(activity, text, 60, 40);

        float[] end = center(text);
        // A one-pixel tolerance absorbs float rounding in the mapped centre.
        assertEquals(start[0] + 60, end[0], 1f);
        assertEquals(start[1] + 40, end[1], 1f);
    }

    @Test
    public void copyHandleDuplicatesAndDeleteHandleRemoves() throws InterruptedException {
        EditorActivity activity = openOnColor(Color.BLUE);
        TextOverlay text = addText(activity, "Hello");

        float[] copyHandle = new float[2];
        // The handle's centre is written into the two-element array, which tapHandle then touches.
        text.getDefaultHandler().positionCopyHandle(copyHandle, false);
        tapHandle(activity, copyHandle);

        assertEquals(2, activity.getEditorModel().getElements().size());
        EditableItem copy = activity.getEditorModel().getSelectedElement();
        assertTrue(copy instanceof TextOverlay);
        assertEquals("Hello", ((TextOverlay) copy).getText());
        // The copy must sit somewhere other than the original, so their matrices differ.
        assertFalse(java.util.Arrays.equals(place(text), place(copy)));

        // On a turned layer the red delete icon is drawn where its tap answers.
        copy.getTransform().rotateTo(30);
        float[] deleteHandle = new float[2];
        copy.getDefaultHandler().positionDeleteHandle(deleteHandle, false);
        Bitmap shot = Bitmap.createBitmap(activity.getEditorView().getWidth(), activity.getEditorView().getHeight(), Bitmap.Config.ARGB_8888);
        activity.getEditorView().draw(new Canvas(shot));
        // The pixel is read before the tap, so drawing and the hit test are checked at the same
        // point after the 30-degree turn; 0xFFD32F2F is the colour expected for the delete icon.
        assertEquals(0xFFD32F2F, shot.getPixel((int) deleteHandle[0], (int) deleteHandle[1]));
        tapHandle(activity, deleteHandle);

        assertEquals(1, activity.getEditorModel().getElements().size());
        // assertSame requires the original object itself to remain, not an equal copy.
        assertSame(text, activity.getEditorModel().getElements().get(0));
    }

    @Test
    public void undoAndRedoStepThroughAddAndMove() {
        EditorActivity activity = openOnColor(Color.BLUE);
        TextOverlay text = addText(activity, "Hello");
        float[] placed = place(text);
        drag(activity, text, 60, 40);
        float[] moved = place(text);

        // The first undo reverts only the drag, restoring the matrix exactly as it was right after
        // adding.
        activity.findViewById(AppResources.ViewId.btn_undo).performClick();
        assertArrayEquals(placed, place(text), 0f);
        // The second undo removes the added layer.
        activity.findViewById(AppResources.ViewId.btn_undo).performClick();
        assertEquals(0, activity.getEditorModel().getElements().size());

        activity.findViewById(AppResources.ViewId.btn_redo).performClick();
        assertEquals(1, activity.getEditorModel().getElements().size());
        // Redo reapplies in order, first the layer and then the drag, restoring the moved matrix
        // exactly.
        activity.findViewById(AppResources.ViewId.btn_redo).performClick();
        assertArrayEquals(moved, place(text), 0f);
    }

    /**
     * Back on the editor until it asks to leave (the first press clears the selection), then the
     * dialog that warns of unsaved changes is confirmed.
     */
    private static void leave(EditorActivity activity) {
        // The loop stops at the first dialog; if none appears within three presses, the cast below
        // fails on null.
        for (int press = 0; press < 3 && ShadowDialog.getLatestDialog() == null; press++) {
            activity.onBackPressed();
            idle();
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    /**
     * The background image is written to its draft file in the background; saving copies it.
     */
    private static void awaitBackgroundFile(EditorActivity activity) throws InterruptedException {
        File file = new File(activity.getEditorModel().getBackgroundState().getPath());
        // Polls at most 100 times at 50 ms, about five seconds, for the background write to land.
        for (int i = 0; i < 100 && !file.exists(); i++) {
            Thread.sleep(50);
        }
        assertTrue(file.exists());
    }

    @Test
    public void leavingKeepsTheDraftAndAProjectIsSaved() throws InterruptedException {
        EditorActivity activity = openOnColor(Color.BLUE);
        addText(activity, "Hello");
        awaitBackgroundFile(activity);

        leave(activity);
        // Leaving must keep a draft on disk.
        assertTrue(ProjectStorage.draftExists());

        // The project is saved from the finished activity's model; both the project file and its
        // thumb file must exist.
        assertTrue(ProjectStorage.saveNewProject("My project", activity.getEditorModel()));
        assertTrue(new File(ProjectStorage.getProjectFilePath("My project")).exists());
        assertTrue(new File(ProjectStorage.getProjectDir("My project"), "thumb").exists());
    }

    private static void assertSameLayers(EditorActivity saved, EditorActivity reopened) {
        assertEquals(1, reopened.getEditorModel().getElements().size());
        TextOverlay text = (TextOverlay) saved.getEditorModel().getElements().get(0);
        TextOverlay back = (TextOverlay) reopened.getEditorModel().getElements().get(0);
        assertEquals("Hello", back.getText());
        // Zero tolerance: the matrix must come back exactly after saving and loading.
        assertArrayEquals(place(text), place(back), 0f);
        assertTrue(text.getStyle().isSameAs(back.getStyle()));
        // Pixel (0,0) of the rebuilt background must be the blue the editor was opened on.
        assertEquals(Color.BLUE, reopened.getEditorModel().getBackgroundBitmap().getPixel(0, 0));
    }

    @Test
    public void reopenedDraftAndProjectHaveTheSameLayersBackgroundAndStyles() throws InterruptedException {
        EditorActivity activity = openOnColor(Color.BLUE);
        TextOverlay text = addText(activity, "Hello");
        drag(activity, text, 60, 40);
        awaitBackgroundFile(activity);
        leave(activity);

        // startFromDraft is passed as a method reference that takes the caller activity.
        EditorActivity draft = open(startIntent(EditorActivity::startFromDraft));
        assertSameLayers(activity, draft);

        // The project is saved from the reopened draft, so the second check also covers a model
        // loaded from a draft saving intact; both are compared with the first activity's layer.
        assertTrue(ProjectStorage.saveNewProject("Trip", draft.getEditorModel()));
        EditorActivity project = open(startIntent(caller -> EditorActivity.openProject(caller, "Trip")));
        assertSameLayers(activity, project);
    }
}
