/*
 * Paints one brush stroke over the left quarter of a text overlay and compares renders of the
 * editor taken before and after. It then checks that undo restores the first render exactly and
 * that redo restores the second. darkPixels measures how much text shows in a region. The stroke
 * reaches the mask view as touch events shifted into that view's coordinates.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.solsavex.addtext.ui.editor.EditorActivity;
import com.solsavex.addtext.ui.editor.TextToolsPanelTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

/**
 * The eraser hides the part of the text that the brush painted over, and undo shows it again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextBrushFragmentTest {

    /**
     * Counts pixels with red below 100 and alpha above 100, over columns from left to right and
     * rows from area.top to area.bottom. Upper bounds are excluded and both ranges are clamped to
     * the bitmap, so a left of -3 starts at column 0.
     */
    public static int darkPixels(Bitmap bitmap, float left, float right, RectF area) {
        int count = 0;
        for (int x = Math.max(0, (int) left); x < Math.min(bitmap.getWidth(), (int) right); x++) {
            for (int y = Math.max(0, (int) area.top); y < Math.min(bitmap.getHeight(), (int) area.bottom); y++) {
                count += Color.red(bitmap.getPixel(x, y)) < 100 && Color.alpha(bitmap.getPixel(x, y)) > 100 ? 1 : 0;
            }
        }
        return count;
    }

    @Test
    public void brushHidesThePaintedPartOfTheText() {
        // The mask is saved by an AsyncTask; running it at once lets redo reload it from the file.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        EditorActivity activity = TextToolsPanelTest.openEditorWithText();
        TextOverlay text = activity.getEditorModel().getSelectedText();
        RectF area = new RectF(0, 0, text.getWidth(), text.getHeight());
        // Maps the overlay's own bounds through its transform into editor coordinates.
        text.getTransform().getMatrix().mapRect(area);
        float brushEnd = area.left + area.width() / 4;
        // The checked region starts 60 dp past the end of the stroke, which leaves pixels near the
        // stroke's end out of the count.
        float untouched = brushEnd + DialogUtils.dpToPx(60);
        Bitmap before = TextToolsPanelTest.draw(activity);

        activity.getEditorController().getTextTools().selectTool(TextTool.BRUSH);
        shadowOf(Looper.getMainLooper()).idle();
        TextBrushFragment brush = (TextBrushFragment) activity.getSupportFragmentManager().findFragmentByTag("tag_textBrushFragment");
        View maskView = brush.getView().findViewById(R.id.mask_editor_view);
        int[] editorAt = new int[2], maskAt = new int[2];
        activity.getEditorView().getLocationInWindow(editorAt);
        maskView.getLocationInWindow(maskAt);
        // The editor and the mask view sit at different window positions; adding this offset turns
        // editor coordinates into the mask view's own.
        float dx = editorAt[0] - maskAt[0], dy = editorAt[1] - maskAt[1];
        // One stroke along the left quarter of the text, through its middle.
        long time = SystemClock.uptimeMillis();
        maskView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, area.left + dx, area.centerY() + dy, 0));
        // Moves in 4 px steps from the text's left edge to brushEnd, along the text's vertical
        // middle.
        for (float x = area.left; x <= brushEnd; x += 4) {
            maskView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x + dx, area.centerY() + dy, 0));
        }
        maskView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, brushEnd + dx, area.centerY() + dy, 0));
        brush.getView().findViewById(R.id.btn_brush_done).performClick();
        Bitmap after = TextToolsPanelTest.draw(activity);

        // Along the stroke the text is gone; away from it, it stays.
        RectF stroke = new RectF(area.left, area.centerY() - 10, area.right, area.centerY() + 10);
        assertTrue(text.isMasked());
        // The stroke band must hold over 100 dark pixels before, and fewer than a tenth of that
        // after, while the untouched right part keeps at least 90 percent of its dark pixels.
        assertTrue(darkPixels(before, area.left, brushEnd, stroke) > 100);
        assertTrue(darkPixels(after, area.left, brushEnd, stroke) < darkPixels(before, area.left, brushEnd, stroke) / 10);
        assertTrue(darkPixels(after, untouched, area.right, area) > darkPixels(before, untouched, area.right, area) * 9 / 10);

        activity.findViewById(R.id.btn_undo).performClick();
        assertTrue(TextToolsPanelTest.draw(activity).sameAs(before));
        // Redo reloads the mask from its file, as a reopened project does.
        activity.findViewById(R.id.btn_redo).performClick();
        // The saved mask file must be non-empty for redo to have something to reload.
        assertTrue(new File(text.getImageHolder().getPath()).length() > 0);
        assertTrue(TextToolsPanelTest.draw(activity).sameAs(after));
    }
}
