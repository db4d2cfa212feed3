/*
 * A parameterized Robolectric test run once per TextTool name. Each run opens the editor with a
 * selected "Hello" on white, opens that tool's page in the text tools panel, and renders the
 * editor view to a bitmap. It then applies one change through that page's own controls in use and
 * renders again. The render must change, or for the 3D tilt the Y rotation must become 1. One undo
 * must restore the exact earlier pixels, with Y rotation back at 0.
 */
package com.solsavex.addtext.ui.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solsavex.addtext.ui.editor.tools.SeekBarContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import unnamed.Font;
import unnamed.FontCategory;
import unnamed.FontUtils;
import unnamed.PreviewAction;
import unnamed.R;
import unnamed.TextOverlay;
import unnamed.TextStyle;
import unnamed.TextTool;

/**
 * In the running editor each text tool changes the selected text as drawn, and undo reverts
 * it.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextToolsPanelTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> tools() {
        // Each name must match a TextTool constant, since valueOf throws otherwise; the name also
        // labels each run through "{0}".
        return Arrays.asList(new Object[][]{{"FORMAT"}, {"COLOR"}, {"STROKE"}, {"HIGHLIGHT"}, {"BACKGROUND"}, {"SPACING"},
                {"TDROTATE"}, {"TD"}, {"PERSPECTIVE"}, {"BEND"}, {"SHADOW"}, {"GRADIENT"}, {"TEXTURE"}, {"STYLING"}, {"FONT"}});
    }

    public final String tool;

    public TextToolsPanelTest(String tool) {
        this.tool = tool;
    }

    /**
     * The editor as Home's styles open it (startWithTextOverlay, on white): a text on the canvas,
     * selected.
     */
    public static EditorActivity openEditorWithText() {
        TextStyle style = new TextStyle();
        // Size 120 and black are set over the span 0 to 5, the length of "Hello".
        style.getTextSize().fill(120, 0, 5);
        style.getFillColor().add(Color.BLACK, 0, 5);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class)
                .putExtra("textOverlay_key", new TextOverlay("Hello", style))
                .putExtra("backgroundColor_key", Color.WHITE);
        // visible() attaches the window so the editor view has a size to draw at.
        EditorActivity activity = Robolectric.buildActivity(EditorActivity.class, start).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static Bitmap draw(EditorActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        View view = activity.getEditorView();
        // The bitmap takes the view's laid-out size; a zero width would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void toolChangesTheDrawnTextAndUndoRevertsIt() throws Exception {
        EditorActivity activity = openEditorWithText();
        TextToolsPanel panel = activity.getEditorController().getTextTools();
        panel.selectTool(TextTool.valueOf(tool));
        // toolViews maps each tool to its page, which use searches for controls.
        View page = panel.toolViews.get(TextTool.valueOf(tool));
        Bitmap before = draw(activity);

        use(activity, page);

        if (tool.equals("TDROTATE")) {
            // Robolectric's Camera turns nothing, so the tilt is read from the text.
            assertEquals(1, activity.getEditorModel().getSelectedText().getStyle().getRotationY());
        } else {
            // sameAs compares pixels, so any visible change passes.
            assertFalse(draw(activity).sameAs(before));
        }
        activity.findViewById(R.id.btn_undo).performClick();
        // Undo must restore every pixel, and the next line requires the tilt to be 0 again for
        // every tool.
        assertTrue(draw(activity).sameAs(before));
        assertEquals(0, activity.getEditorModel().getSelectedText().getStyle().getRotationY());
    }

    public final void use(EditorActivity activity, View page) throws Exception {
        switch (tool) {
            case "FORMAT":
                page.findViewById(R.id.btn_bold).performClick();
                break;
            case "COLOR":
            case "STROKE":
            case "HIGHLIGHT":
            case "BACKGROUND":
                RecyclerView colors = page.findViewById(R.id.recycler_color);
                // Exact specs of 1000 by 50 and a layout give the list a size so holders are
                // bound; the swatch at position 3 is tapped.
                colors.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
                colors.layout(0, 0, 1000, 50);
                colors.findViewHolderForAdapterPosition(3).itemView.performClick();
                break;
            case "SPACING":
                ((SeekBarContainer) page.findViewById(R.id.letter_skbr)).incrementButton.performClick();
                break;
            case "TDROTATE":
                ((SeekBarContainer) page.findViewById(R.id.angle_axis_y_skbr)).incrementButton.performClick();
                break;
            case "TD":
                page.findViewById(R.id.toggle_td).performClick();
                break;
            case "PERSPECTIVE":
                page.findViewById(R.id.btn_predefined_1).performClick();
                break;
            case "BEND":
                ((SeekBarContainer) page.findViewById(R.id.angle_skbr)).incrementButton.performClick();
                break;
            case "SHADOW":
                page.findViewById(R.id.toggle_shadow).performClick();
                break;
            case "GRADIENT":
                page.findViewById(R.id.toggle_gradient).performClick();
                break;
            case "TEXTURE":
                // The gallery is asked for an image (request 8); the picked image textures the text.
                page.findViewById(R.id.btn_texture_photo).performClick();
                // The recorded pick intent is passed back through receiveResult so the result
                // reaches the matching request.
                Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
                File image = new File(activity.getCacheDir(), "texture.png");
                // An 8 by 8 solid red PNG is written to the cache and returned as the picked
                // image's URI.
                Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
                red.eraseColor(Color.RED);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                red.compress(Bitmap.CompressFormat.PNG, 100, png);
                Files.write(image.toPath(), png.toByteArray());
                shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
                break;
            case "STYLING":
                ((SeekBarContainer) page.findViewById(R.id.opacity_skbr)).decrementButton.performClick();
                break;
            case "FONT":
                // Without Pro, a Pro font of the inline list opens the paywall and leaves the text.
                TextToolsPanel panel = activity.getEditorController().getTextTools();
                panel.showFonts(FontCategory.THOU);
                // The Agbalumo font's index in the adapter is found by name from the loaded font
                // list.
                panel.onFontAction(0, PreviewAction.ITEM, panel.fontAdapter.indexOf(Font.findByName(FontUtils.loadFontList(), "Agbalumo")));
                shadowOf(Looper.getMainLooper()).idle();
                // The fragment tagged tag_poxFrag must appear, and the text must still have no
                // font ranges.
                assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("tag_poxFrag"));
                assertEquals(0, activity.getEditorModel().getSelectedText().getStyle().getFontInfo().getRanges().length);
                panel.showFonts(FontCategory.STANDARD);
                // Position 1 of the standard list is then applied; this is the change the render
                // check sees.
                panel.onFontAction(0, PreviewAction.ITEM, 1);
                break;
        }
    }
}
