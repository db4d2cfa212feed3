/*
 * Drives the full-screen font picker of a running editor. openPicker adds a text, selects the font
 * tool and opens the picker, and each test then works on that fragment. One test filters the list
 * by language and type, picks a standard font, confirms it and undoes. The other checks that a
 * file picked under My Fonts starts the font installer with the picked URI.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.solsavex.addtext.ui.editor.AddTextControllerTest;
import com.solsavex.addtext.ui.editor.EditorActivity;
import com.solsavex.addtext.ui.editor.font.FontInstallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The font of a text changed in the full-screen font picker, and "add fonts" handing
 * the picked files to the font installer.
 */
@RunWith(RobolectricTestRunner.class)
public class FontPickerFragmentTest {

    public static FontPickerFragment openPicker(EditorActivity activity) {
        activity.findViewById(R.id.btn_addtext).performClick();
        ((EditText) activity.findViewById(R.id.addText_editText)).setText("Fonts");
        activity.findViewById(R.id.btn_addtext_done).performClick();
        activity.getEditorController().getTextTools().selectTool(TextTool.FONT);
        activity.findViewById(R.id.btn_enter_fullscreen_fonts).performClick();
        // Idling commits the fragment transaction; without it the tag lookup returns null and the
        // assertion fails.
        shadowOf(Looper.getMainLooper()).idle();
        FontPickerFragment picker = (FontPickerFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("fullscreenFontsFrag_tag");
        assertNotNull(picker);
        return picker;
    }

    @Test
    public void aStandardFontPickedAndConfirmedGoesToTheText() {
        EditorActivity activity = AddTextControllerTest.openEditor();
        FontPickerFragment picker = openPicker(activity);
        // Cyrillic lists the online families that have it; unticking Display drops exactly those.
        View toolbar = picker.getView().findViewById(R.id.thou_fonts_toolbar);
        picker.onLanguageSelected(picker.getView(), toolbar, new Dialog(activity), 2);
        // Copied, so the list keeps its state from before the type filter changes the adapter's
        // fonts.
        List<Font> cyrillic = new ArrayList<>(picker.fontAdapter.getAllFonts());
        assertNotNull(Font.findByName(cyrillic, "Rubik Glitch"));
        assertNull(Font.findByName(cyrillic, "ABeeZee"));
        // Calls the type dialog's listener directly to untick entry 2, without opening the dialog.
        new FontTypeChoiceListener(picker, picker.getView(), toolbar).onClick(null, 2, false);
        cyrillic.removeIf(font -> "display".equals(font.getSubset()));
        assertEquals(cyrillic, picker.fontAdapter.getAllFonts());
        picker.selectCategory(FontCategory.STANDARD, picker.getView());

        RecyclerView list = picker.getView().findViewById(R.id.font_recycler);
        // measure(0, 0) is an unspecified spec with no size limit; the layout then makes the list
        // 1000 x 2000, so row 1 has a view holder to click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        picker.getView().findViewById(R.id.btn_font_fullscreen_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        TextOverlay text = activity.getEditorModel().getSelectedText();
        // Row 1 of the standard list is fontNames[1], stored as the first font range of the text's
        // style.
        assertEquals(FontNameUtils.fontNames[1], text.getStyle().getFontInfo().getRanges()[0].getFont());

        activity.getHistory().undo();
        // Undoing the confirmed pick leaves the style with no font ranges at all.
        assertEquals(0, activity.getEditorModel().getSelectedText().getStyle().getFontInfo().getRanges().length);
    }

    @Test
    public void addFontsPicksFilesThatGoToTheFontInstaller() {
        EditorActivity activity = AddTextControllerTest.openEditor();
        FontPickerFragment picker = openPicker(activity);
        picker.selectCategory(FontCategory.MY_FONTS, picker.getView());
        picker.getView().findViewById(R.id.btn_user_fonts_add).performClick();

        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The started intent carries the ACTION_GET_CONTENT request in EXTRA_INTENT, as a chooser
        // does, and 500 is the request code the result is matched by.
        assertEquals(500, pick.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) pick.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        Intent result = new Intent().setData(Uri.parse("content://files/Nice.ttf"));
        // The URI in the delivered result is passed on as the data of the FontInstallActivity
        // intent.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, result);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(FontInstallActivity.class.getName(), install.getComponent().getClassName());
        assertEquals(Uri.parse("content://files/Nice.ttf"), install.getData());
    }
}
