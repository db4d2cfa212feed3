/*
 * Runs the editor's background tools end to end under Robolectric. A @Before method writes the
 * two-colour picture to a PNG in the cache directory and starts EditorActivity on it. Each test
 * then clicks through one tool, reads the background back from the editor model and undoes. Every
 * click goes through a helper that drains the main looper afterwards, because the tools post their
 * work, and list rows are clicked only after the list is measured and laid out. The activity field
 * is the only shared state and is rebuilt before each test, and allowGpuImage runs before the
 * effect tool is opened.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solsavex.addtext.ui.editor.EditorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * The background tools, each opened from the editor's bottom panel on a 200 x 100 background whose
 * left half is red and right half blue; Done changes the background and undo brings it back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundToolsTest {

    /**
     * Rebuilt by openEditor before every test; each helper acts on it.
     */
    EditorActivity activity;

    @Before
    public void openEditor() throws Exception {
        // Background files are saved by AsyncTasks; running them at once keeps undo's file there.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Context context = RuntimeEnvironment.getApplication();
        // Red everywhere, then columns 100 to 199 blue: (10, 50) and (99, 50) are red and (150,
        // 50) is blue, and column 99 is the last red one beside the border.
        Bitmap picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        for (int x = 100; x < 200; x++) {
            for (int y = 0; y < 100; y++) {
                picture.setPixel(x, y, Color.BLUE);
            }
        }
        File file = new File(context.getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the pixels read back are exactly red and blue; the quality
            // argument does not apply to PNG.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(context, EditorActivity.class).putExtra("backgroundPath_key", file.getPath());
        // setup() takes the activity through create, start, resume and visible before the test
        // touches its views.
        activity = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        idle();
    }

    /**
     * Runs everything queued on the paused main looper, so work that a click posts is finished
     * before the next assertion.
     */
    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Read from the model on each call, so after an edit or an undo it returns the bitmap the
     * editor holds at that moment.
     */
    Bitmap background() {
        return activity.getEditorModel().getBackgroundBitmap();
    }

    void undo() {
        click(AppResources.ViewId.btn_undo);
    }

    /**
     * GPUImageView refuses a device without OpenGL ES 2, so the test device reports it. Robolectric
     * has no EGL, so an effect can be chosen and previewed here but not rendered into the background.
     */
    void allowGpuImage() {
        ConfigurationInfo gles2 = new ConfigurationInfo();
        // reqGlEsVersion keeps the major version in its upper 16 bits, so 0x20000 is version 2.0.
        gles2.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
    }

    /**
     * If no fragment with that tag is attached, findFragmentByTag returns null and getView throws,
     * so a tool that failed to open shows up as a test error.
     */
    View viewOf(String fragmentTag) {
        return activity.getSupportFragmentManager().findFragmentByTag(fragmentTag).getView();
    }

    void clickIn(String fragmentTag, int id) {
        viewOf(fragmentTag).findViewById(id).performClick();
        idle();
    }

    void clickRow(RecyclerView list, int position) {
        // A RecyclerView binds no rows until it is measured and laid out; without these two calls
        // findViewHolderForAdapterPosition returns null and the click fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 200);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void changeColorThenUndo() {
        click(AppResources.ViewId.btn_bg_change);
        clickRow(viewOf("tag_changeFragBackground").findViewById(AppResources.ViewId.recycler_color), 0);
        // A background that is not square asks whether to keep its ratio.
        clickIn("tag_bgChangeDimenFrag", AppResources.ViewId.keep_aspect_ratio_checkbox);
        clickIn("tag_bgChangeDimenFrag", AppResources.ViewId.btn_ok);
        assertEquals(200, background().getWidth());
        // The width stays 200, and the pixel in what was the blue half now holds the colour of the
        // first row.
        assertEquals(0xFFF44336, background().getPixel(150, 50));
        clickIn("tag_changeFragBackground", AppResources.ViewId.btn_done);
        undo();
        // Done commits the change, and a single undo brings the blue half back.
        assertEquals(Color.BLUE, background().getPixel(150, 50));
    }

    @Test
    public void cropToSquareThenUndo() {
        click(AppResources.ViewId.btn_tool_crop);
        // A 1:1 crop of the 200 x 100 picture can be at most 100 x 100, the full height.
        click(AppResources.ViewId.button1_1);
        click(AppResources.ViewId.btn_done_crop);
        assertEquals(100, background().getWidth());
        assertEquals(100, background().getHeight());
        undo();
        assertEquals(200, background().getWidth());
    }

    @Test
    public void flipThenUndo() {
        click(AppResources.ViewId.btn_tool_fliprotate);
        // A horizontal flip sends column 10 to column 189 (200 - 1 - 10), which was blue.
        click(AppResources.ViewId.btn_flipHorizontal);
        click(AppResources.ViewId.btn_done_flip_rotate);
        assertEquals(Color.BLUE, background().getPixel(10, 50));
        undo();
        assertEquals(Color.RED, background().getPixel(10, 50));
    }

    @Test
    public void effectIsPreviewedAndItsIntensityOpensOnSecondTap() {
        allowGpuImage();
        click(AppResources.ViewId.btn_tool_effect);
        ViewPager pager = activity.findViewById(AppResources.ViewId.viewpager);
        // The effects list is taken as the pager's first child.
        RecyclerView effects = (RecyclerView) pager.getChildAt(0);
        GPUImageView preview = activity.findViewById(AppResources.ViewId.gpuimage);
        // The first tap on row 1 only applies the glitch filter to the preview; the intensity
        // slider stays hidden until the same row is tapped again.
        clickRow(effects, 1);
        assertTrue(preview.getFilter() instanceof GlitchFilter);
        assertEquals(View.GONE, activity.findViewById(AppResources.ViewId.effect_skbr).getVisibility());
        clickRow(effects, 1);
        assertEquals(View.VISIBLE, activity.findViewById(AppResources.ViewId.effect_skbr).getVisibility());
        // No effect puts back a plain GPUImageFilter, which is compared by exact class, so a
        // subclass would fail the check.
        click(AppResources.ViewId.no_effect_btn);
        assertEquals(GPUImageFilter.class, preview.getFilter().getClass());
    }

    @Test
    public void blurThenUndo() {
        allowGpuImage();
        click(AppResources.ViewId.btn_tool_effect);
        click(AppResources.ViewId.blur_btn);
        // The first blur (progress 20) runs on a pool thread and comes back through the main looper.
        for (int i = 0; i < 100 && background().getPixel(99, 50) == Color.RED; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // Each pass sleeps 20 ms and drains the looper. There are at most 100 passes, about 2
            // s, and the loop ends early once pixel (99, 50) is no longer pure red.
            idle();
        }
        click(AppResources.ViewId.blur_done);
        // Column 99 sits against the blue half, so a blur mixes both colours: the pixel keeps some
        // red and gains some blue.
        int edge = background().getPixel(99, 50);
        assertNotEquals(Color.RED, edge);
        assertTrue(Color.blue(edge) > 0 && Color.red(edge) > 0);
        undo();
        // Undo brings back the unblurred, pure red border column.
        assertEquals(Color.RED, background().getPixel(99, 50));
    }

    @Test
    public void resizeThenUndo() {
        click(AppResources.ViewId.btn_tool_resize);
        EditText width = viewOf("tag_resizeFrag").findViewById(AppResources.ViewId.resize_pic_width);
        // A side of more digits than a number holds changes nothing and leaves the dialog open.
        width.setText("999999999999999999999");
        clickIn("tag_resizeFrag", AppResources.ViewId.btn_resize);
        // The width is still 200, so the oversized value was refused.
        assertEquals(200, background().getWidth());
        width.setText("100");
        clickIn("tag_resizeFrag", AppResources.ViewId.btn_resize);
        // Only the width was entered; 100 x 50 keeps the 2:1 ratio of the 200 x 100 picture.
        assertEquals(100, background().getWidth());
        assertEquals(50, background().getHeight());
        undo();
        assertEquals(200, background().getWidth());
    }
}
