/*
 * These Robolectric tests drive the editor through its real views. The text button opens the
 * add-text panel, typing updates a TextOverlay in the editor model as it is typed, and Done closes
 * the panel and records the work in the history. The checks call undo and redo, then read the
 * model's element list and the overlay's text back. openEditor is also reused by the style picker
 * tests in this package.
 */
package com.solsavex.addtext.ui.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.R;
import unnamed.TextOverlay;

/**
 * A text layer added and typed in the add-text panel, then edited again.
 */
@RunWith(RobolectricTestRunner.class)
public class AddTextControllerTest {

    /**
     * Opens the editor on white, passed under the backgroundColor_key extra, then idles the main
     * looper so posted setup work has run before a test touches the views.
     */
    public static EditorActivity openEditor() {
        Intent intent = new Intent();
        intent.putExtra("backgroundColor_key", 0xFFFFFFFF);
        EditorActivity activity = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void addTextTypeAndDoneAddsOneUndoableLayer() {
        EditorActivity activity = openEditor();
        // The panel object is taken from the controller so its visibility can be asked for
        // directly.
        AddTextController panel = activity.getEditorController().getTextEditor();

        activity.findViewById(R.id.btn_addtext).performClick();
        assertTrue(panel.isPanelVisible());
        ((EditText) activity.findViewById(R.id.addText_editText)).setText("Hi there");
        // The layer is read before Done is pressed, so typing alone must already have put it in
        // the model at index 0.
        TextOverlay text = (TextOverlay) activity.getEditorModel().getElements().get(0);
        assertEquals("Hi there", text.getText());

        activity.findViewById(R.id.btn_addtext_done).performClick();
        assertFalse(panel.isPanelVisible());
        // Done must not add a second layer: the count stays at 1.
        assertEquals(1, activity.getEditorModel().getElements().size());

        // One undo removes the whole layer, so adding it and typing into it count as a single
        // history step.
        activity.getHistory().undo();
        assertEquals(0, activity.getEditorModel().getElements().size());
    }

    @Test
    public void editingATextChangesItAndUndoBringsTheOldTextBack() {
        EditorActivity activity = openEditor();
        activity.findViewById(R.id.btn_addtext).performClick();
        ((EditText) activity.findViewById(R.id.addText_editText)).setText("First");
        activity.findViewById(R.id.btn_addtext_done).performClick();
        TextOverlay text = (TextOverlay) activity.getEditorModel().getElements().get(0);

        // Selecting the layer from the layers panel refills the edit box with the layer's current
        // text, which the next assertion checks.
        activity.getEditorController().getLayersPanel().selectText(text);
        EditText editText = activity.findViewById(R.id.addText_editText);
        assertEquals("First", editText.getText().toString());
        editText.setText("Second");
        activity.findViewById(R.id.btn_addtext_done).performClick();
        assertEquals("Second", text.getText());

        activity.getHistory().undo();
        // The text is reread from the model rather than through the old reference.
        assertEquals("First", ((TextOverlay) activity.getEditorModel().getElements().get(0)).getText());

        // Emptied and finished (Done, once the tour is over), the layer goes; one undo brings it back whole.
        text = (TextOverlay) activity.getEditorModel().getElements().get(0);
        // The reference is taken again from the model after undo, so the test does not depend on
        // undo keeping the same object.
        activity.getEditorController().getLayersPanel().selectText(text);
        editText.setText("");
        // finishEditing is called directly with a reason string; an empty text must remove the
        // layer, and undo must restore it with "First".
        activity.getEditorController().getTextEditor().finishEditing("Done button");
        assertEquals(0, activity.getEditorModel().getElements().size());
        activity.getHistory().undo();
        assertEquals("First", ((TextOverlay) activity.getEditorModel().getElements().get(0)).getText());
    }

    @Test
    public void textEditsUndoneAndRedoneCanBeEditedAgain() {
        EditorActivity activity = openEditor();
        activity.findViewById(R.id.btn_addtext).performClick();
        EditText editText = activity.findViewById(R.id.addText_editText);
        editText.setText("Hello");
        activity.findViewById(R.id.btn_addtext_done).performClick();
        TextOverlay text = (TextOverlay) activity.getEditorModel().getElements().get(0);
        // Each pass edits, undoes and redoes, so the texts in history run Hello, Hello world, Hel,
        // with the last redo applied.
        for (String typed : new String[] {"Hello world", "Hel"}) {
            activity.getEditorController().getLayersPanel().selectText(text);
            editText.setText(typed);
            activity.findViewById(R.id.btn_addtext_done).performClick();
            activity.getHistory().undo();
            activity.getHistory().redo();
        }
        // Trace from "Hel": the first undo gives "Hello world", the second gives "Hello", and the
        // redo brings back "Hello world".
        activity.getHistory().undo();
        activity.getHistory().undo();
        activity.getHistory().redo();
        assertEquals("Hello world", text.getText());

        // The style lists of the redone text are shorter than it; shortening it must not throw.
        activity.getEditorController().getLayersPanel().selectText(text);
        // This shortens 11 characters to 5 right after a redo; the assertion checks the new text
        // took.
        editText.setText("Hello");
        activity.findViewById(R.id.btn_addtext_done).performClick();
        assertEquals("Hello", text.getText());
    }
}
