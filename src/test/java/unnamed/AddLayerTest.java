/*
 * Robolectric tests that open the editor through LayerEditingTest's helpers and add a sticker, a
 * shape and a photo layer through their picker fragments. After each add, the tests drive the
 * layer's tool panel. Every step taps a real view, drains the main looper and then checks the
 * editor model. Pickers are looked up by fragment tag, both to reach their views and to confirm
 * they close.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.LayerEditingTest.idle;
import static unnamed.LayerEditingTest.openEditor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.solsavex.addtext.ui.editor.EditorActivity;
import com.solsavex.addtext.ui.editor.tools.SeekBarContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * Adding layers in the running editor and styling them: a sticker, a shape and an
 * image.
 */
@RunWith(RobolectricTestRunner.class)
public class AddLayerTest {

    /**
     * Lets the list lay its rows out, then taps the row at position.
     */
    static void tapRow(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        // Advancing 500 ms lets posted layout and item animations finish; without it the holder
        // for the position may be null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull(row);
        row.itemView.performClick();
        // Drains work posted by the click handler before the caller checks the model.
        idle();
    }

    static Fragment picker(EditorActivity activity, String tag) {
        // Returns null when no fragment with that tag is attached; the sticker test relies on this
        // to confirm the picker has closed.
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void pickedStickerIsAddedAndThePickerCloses() {
        EditorActivity activity = openEditor();
        activity.findViewById(AppResources.ViewId.btn_sticker).performClick();
        idle();
        Fragment fragment = picker(activity, "tag_stickerPickerFrag");
        assertNotNull(fragment);

        tapRow(fragment.requireView(), AppResources.ViewId.inner_recycler, 2);

        BitmapOverlay sticker = activity.getEditorModel().getSelectedSticker();
        assertNotNull(sticker);
        // The sticker at list position 2 must match index 2 of the picker's array, so the list
        // order and the array order have to agree.
        assertEquals(StickerPickerFragment.stickers()[2], sticker.resourceId);
        assertNull(picker(activity, "tag_stickerPickerFrag"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedShapeIsAddedAndColouredFromTheShapeTools() {
        EditorActivity activity = openEditor();
        activity.findViewById(AppResources.ViewId.btn_add_shape).performClick();
        idle();
        Fragment fragment = picker(activity, "tag_shapePickerFrag");
        // The line-drawn page.
        ((TabLayout) fragment.requireView().findViewById(AppResources.ViewId.tab_layout)).getTabAt(1).select();
        tapRow(fragment.requireView(), AppResources.ViewId.inner_recycler, 1);

        StrokeItem shape = activity.getEditorModel().getSelectedShape();
        assertNotNull(shape);
        // The shape's text holds the SHAPES entry at the tapped position.
        assertEquals(ShapePickerFragment.SHAPES[1], shape.getText());
        assertFalse(shape.getStyle().isFilled());

        ShapeToolPanel tools = activity.getEditorController().getShapeTools();
        tools.selectTool(EditTool.COLOR);
        // toolViews maps each tool to its page, which exists once selectTool has shown it.
        View colorPage = tools.toolViews.get(EditTool.COLOR);
        ColorListAdapter colors = (ColorListAdapter) ((RecyclerView) colorPage.findViewById(AppResources.ViewId.recycler_color)).getAdapter();
        tapRow(colorPage, AppResources.ViewId.recycler_color, 3);
        // Worked: the listed colour is ORed with 0xFF000000, so a swatch stored without alpha is
        // still expected as an opaque fill.
        assertEquals(colors.getItem(3) | 0xFF000000, shape.getStyle().getFillColor());

        // The eyedropper takes the colour under the loupe, which starts at the middle of the
        // canvas: inside the outline, the blue background.
        colorPage.findViewById(AppResources.ViewId.btn_eyedropper).performClick();
        assertTrue(activity.getEditorView().isPickingColor());
        LayerEditingTest.touch(activity, MotionEvent.ACTION_DOWN, 10, 10);
        LayerEditingTest.touch(activity, MotionEvent.ACTION_UP, 10, 10);
        assertEquals(Color.BLUE, shape.getStyle().getFillColor());

        tools.selectTool(EditTool.STROKE);
        View strokePage = tools.toolViews.get(EditTool.STROKE);
        tapRow(strokePage, AppResources.ViewId.recycler_color, 2);
        assertTrue(shape.getStyle().hasStroke());
        strokePage.findViewById(AppResources.ViewId.shape_stroke_skbr).findViewById(AppResources.ViewId.increment_btn).performClick();
        // A single tap on the increment button is expected to leave the stroke width at 21.
        assertEquals(21, shape.getStyle().getStroke().getWidth());
        // The first swatch of the outline list is "no outline".
        tapRow(strokePage, AppResources.ViewId.recycler_color, 0);
        assertFalse(shape.getStyle().hasStroke());
        tools.selectTool(EditTool.STYLING);
        ((SeekBarContainer) tools.toolViews.get(EditTool.STYLING).findViewById(AppResources.ViewId.shape_opacity_skbr)).setProgress(50);
        // A progress of 50 is expected to give an opacity of 128, about half of 255.
        assertEquals(128, shape.getStyle().getOpacity());
        // Back on the colour page, its list lays out and animates without throwing.
        tools.selectTool(EditTool.COLOR);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // A perspective preset moves the corners that the shape is drawn through.
        tools.selectTool(EditTool.PERSPECTIVE);
        tools.toolViews.get(EditTool.PERSPECTIVE).findViewById(AppResources.ViewId.btn_predefined_1).performClick();
        // The preset is expected to make a TransformTool the active handler and to give the other
        // handler a non-identity matrix.
        assertTrue(shape.getActiveHandler() instanceof TransformTool);
        assertFalse(shape.getAltHandler().getMatrix().isIdentity());
    }

    @Test
    public void imageLayerIsAddedCroppedAndMadeTranslucent() throws IOException {
        EditorActivity activity = openEditor();
        File photo = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The photo's sides differ (200 by 100), so the later 1:1 crop produces a visible
            // change that can be checked.
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The photo picker's gallery tile asks the system picker for an image (request 4).
        activity.findViewById(AppResources.ViewId.btn_add_photo).performClick();
        idle();
        tapRow(picker(activity, "tag_photoPickerFrag").requireView(), AppResources.ViewId.photos_list, 0);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(4, request.requestCode);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
        BitmapOverlay image = activity.getEditorModel().getSelectedSticker();
        assertNotNull(image);
        // The delta of 0 requires the layer's float width to equal the photo's width exactly.
        assertEquals(200, image.getWidth(), 0);

        BitmapToolsPanel tools = activity.getEditorController().getBitmapTools();
        tools.selectTool(BitmapTool.STYLING);
        View styling = tools.toolViews.get(BitmapTool.STYLING);
        ((com.solsavex.addtext.ui.editor.tools.SeekBarContainer) styling.findViewById(AppResources.ViewId.opacity_skbr)).setProgress(50);
        assertEquals(128, image.getOverlayState().getOpacity());

        tools.selectTool(BitmapTool.CROP);
        idle();
        Fragment crop = picker(activity, "tag_cropFragBitmapOverlay");
        assertNotNull(crop);
        crop.requireView().findViewById(AppResources.ViewId.button1_1).performClick();
        crop.requireView().findViewById(AppResources.ViewId.btn_done_crop).performClick();
        idle();
        // After the 1:1 crop and Done, the width and height must be exactly equal.
        assertEquals(image.getWidth(), image.getHeight(), 0);
    }
}
