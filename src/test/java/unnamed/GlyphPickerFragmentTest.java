/*
 * Covers the editor's glyph picker. loadCodepoints reads the code points that a font's cmap maps,
 * and the picker fragment shows them in named blocks and inserts a tapped glyph into the selected
 * text. A recreate while the background scan is still pending must not crash. The insertion test
 * waits on the picker's loadTask and then drains the main looper, so the grid holds the loaded
 * result before it is clicked.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.solsavex.addtext.ui.editor.AddTextControllerTest;
import com.solsavex.addtext.ui.editor.EditorActivity;
import com.solsavex.addtext.ui.editor.TextToolsPanelTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.List;

/**
 * Glyphs of the text's font, read from the font file's cmap, inserted into the text.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlyphPickerFragmentTest {

    @Test
    public void theFontsCmapListsItsCharactersOnly() {
        List codepoints = GlyphPickerFragment.loadCodepoints(FontNameUtils.fontNames[6]);
        assertTrue(codepoints.contains((int) 'A'));
        assertTrue(codepoints.contains(0x20AC)); // euro sign
        assertTrue(!codepoints.contains(0x4E00)); // no CJK in DejaVu
        // Checks that 'A' (0x41) is listed before 'a' (0x61), the order of their code points.
        assertTrue(codepoints.indexOf((int) 'A') < codepoints.indexOf((int) 'a'));
    }

    @Test
    public void aTappedGlyphIsAddedToTheTextAsOneUndoableEdit() throws Exception {
        EditorActivity activity = AddTextControllerTest.openEditor();
        activity.findViewById(R.id.btn_addtext).performClick();
        ((EditText) activity.findViewById(R.id.addText_editText)).setText("Hi");
        activity.findViewById(R.id.btn_addtext_done).performClick();
        activity.getEditorController().getTextTools().selectTool(TextTool.FONT);
        // The glyphs come from the text's font, so font 6 is applied first, and the undo below
        // checks that it is kept.
        activity.getEditorController().getTextTools().applyFont(FontNameUtils.fontNames[6],
                activity.getEditorModel().getSelectedText(), true);
        activity.findViewById(R.id.btn_glyphs).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GlyphPickerFragment picker = (GlyphPickerFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("fullscreenFontGlyphsFrag_tag");
        assertNotNull(picker);

        // Blocks until the background load ends; the idle after it runs whatever the load hands to
        // the main thread.
        picker.loadTask.get();
        shadowOf(Looper.getMainLooper()).idle();
        GlyphGridAdapter grid = (GlyphGridAdapter) ((RecyclerView) picker.getView().findViewById(R.id.root_recycler)).getAdapter();
        assertTrue(grid.blockNames.contains("BASIC_LATIN"));
        // Taps '!' as the grid's own click would, and Done then applies it.
        grid.onGlyphClick("!", 0);
        picker.getView().findViewById(R.id.glyphs_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        TextOverlay text = activity.getEditorModel().getSelectedText();
        assertEquals("Hi!", text.getText());
        // One undo removes only the inserted glyph: the text is "Hi" again and still uses font 6.
        activity.getHistory().undo();
        assertEquals("Hi", ((TextOverlay) activity.getEditorModel().getElements().get(0)).getText());
        assertEquals(FontNameUtils.fontNames[6], ((TextOverlay) activity.getEditorModel().getElements().get(0))
                .getStyle().getFontInfo().getRanges()[0].getFont());
    }

    @Test
    public void turningTheScreenWhileTheGlyphsLoadDoesNotCrash() {
        EditorActivity activity = TextToolsPanelTest.openEditorWithText();
        activity.getEditorController().getTextTools().selectTool(TextTool.FONT);
        // The paused executor holds the glyph scan, so the scan only runs after the activity has
        // been recreated; the test passes if nothing throws.
        PausedExecutorService scans = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(scans);
        activity.findViewById(R.id.btn_glyphs).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        activity.recreate();
        scans.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
