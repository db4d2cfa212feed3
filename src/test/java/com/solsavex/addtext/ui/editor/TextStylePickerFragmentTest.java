/*
 * Tests the text style picker and the My Styles store. One test opens the picker from the
 * styled-text button and taps the first preset. Another saves a style through the model's action
 * handler. The last writes styles with TextStyles directly, then adds a renamed folder and a
 * corrupt one to check what listStyles returns and in what order. All of them read and write
 * folders under TextStyles.getStyleDir.
 */
package com.solsavex.addtext.ui.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import unnamed.Bounds;
import unnamed.FileUtils;
import unnamed.R;
import unnamed.TextOverlay;

/**
 * Styled text added from the presets, and a text's style saved to My Styles coming
 * back in the picker.
 */
@RunWith(RobolectricTestRunner.class)
public class TextStylePickerFragmentTest {

    @Test
    public void aPresetTappedInThePickerBecomesAStyledTextLayer() {
        // Reuses the white-background editor from the add-text tests.
        EditorActivity activity = AddTextControllerTest.openEditor();
        activity.findViewById(R.id.btn_addStyledText).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextStylePickerFragment picker = (TextStylePickerFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("tag_textStylePickerFrag");
        assertNotNull(picker);

        RecyclerView list = picker.getView().findViewById(R.id.text_style_list);
        // The list is measured and laid out by hand so it binds view holders; without layout,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // Position 0 is compared against DefaultStyles entry 0 below.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, activity.getEditorModel().getElements().size());
        TextOverlay text = (TextOverlay) activity.getEditorModel().getElements().get(0);
        TextStyles.StyleItem preset = (TextStyles.StyleItem) DefaultStyles.getDefaultStyles().get(0);
        assertEquals(preset.style.getText(), text.getText());
        // The first preset is expected to carry a shadow.
        assertTrue(text.getStyle().hasShadow());
        // It lands in the middle of the background, as a preset started from Home does.
        float[] corners = Bounds.cornersOnCanvas(text);
        // The test takes entries 0 and 4 as the x of two opposite corners and 1 and 5 as their y
        // values, so each mean is the layer's centre and must lie within one pixel of half the
        // canvas size.
        assertEquals(activity.getEditorModel().getCanvas().getWidth() / 2f, (corners[0] + corners[4]) / 2, 1);
        assertEquals(activity.getEditorModel().getCanvas().getHeight() / 2f, (corners[1] + corners[5]) / 2, 1);
    }

    @Test
    public void aSavedStyleComesBackInMyStyles() {
        EditorActivity activity = AddTextControllerTest.openEditor();
        activity.findViewById(R.id.btn_addtext).performClick();
        ((EditText) activity.findViewById(R.id.addText_editText)).setText("Saved");
        activity.findViewById(R.id.btn_addtext_done).performClick();
        TextOverlay text = (TextOverlay) activity.getEditorModel().getElements().get(0);
        // A background colour set after Done is the detail the saved style must carry.
        text.getStyle().setBgColor(0xFF123456);

        // Calling onTextEdited directly is expected to save the text's style to My Styles.
        activity.getEditorModel().actionHandler.onTextEdited(text);

        List<TextStyles.StyleItem> myStyles = TextStyles.listStyles();
        assertEquals(1, myStyles.size());
        assertEquals("Saved", myStyles.get(0).style.getText());
        assertEquals(0xFF123456, myStyles.get(0).style.getStyle().getBgColor());
    }

    @Test
    public void myStylesListNewestFirstWithoutDraftsOrBrokenOnes() throws Exception {
        EditorActivity activity = AddTextControllerTest.openEditor();
        TextOverlay text = activity.getEditorModel().addTextElement();
        text.setText("Older");
        String older = TextStyles.saveTextStyle(text);
        // The 5 ms pauses keep the saves apart in time so newest-first order is decidable.
        Thread.sleep(5);
        text.setText("Newer");
        String newer = TextStyles.saveTextStyle(text);
        Thread.sleep(5);
        String draft = TextStyles.saveTextStyle(text);
        // Renaming the third save's folder with the d_ prefix turns it into a draft, which the
        // list must skip.
        new File(TextStyles.getStyleDir(draft)).renameTo(new File(TextStyles.getStyleDir("d_" + draft)));
        File broken = new File(TextStyles.getStyleDir("123"));
        broken.mkdirs();
        // A folder named 123 holding an unparsable .style file must be left out without breaking
        // the listing.
        FileUtils.writeStringToFile(new File(broken, ".style"), "{ not json");

        List<TextStyles.StyleItem> myStyles = TextStyles.listStyles();
        // Of the four folders, only the two plain saves remain, with the newest first.
        assertEquals(2, myStyles.size());
        assertEquals(newer, myStyles.get(0).name);
        assertEquals("Newer", myStyles.get(0).style.getText());
        assertEquals(older, myStyles.get(1).name);
    }
}
