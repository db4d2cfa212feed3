/*
 * Drives square fit in the editor from start to end. A 200×100 red PNG is opened as the background
 * and the square-fit tool is applied. The test then expects a 200×200 background with the picture
 * on black, and expects undo to bring back the 100-pixel height. Each click is followed by
 * draining the main looper, so posted work finishes before the next step reads the model.
 */
package com.solsavex.addtext.ui.editor.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.solsavex.addtext.ui.editor.EditorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.AppResources;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SquareFitFragmentTest {

    @Test
    public void squareFitPutsTheWideBackgroundOnABlackSquareThenUndo() throws Exception {
        // Runs AsyncTask work inline on the calling thread, so image loading in the editor
        // completes within the idle calls below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Context context = RuntimeEnvironment.getApplication();
        Bitmap picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        File file = new File(context.getCacheDir(), "wide.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        EditorActivity activity = Robolectric.buildActivity(EditorActivity.class,
                new Intent(context, EditorActivity.class).putExtra("backgroundPath_key", file.getPath())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(AppResources.ViewId.btn_tool_squarefit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(AppResources.ViewId.btn_done_square_fit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap background = activity.getEditorModel().getBackgroundBitmap();
        assertEquals(200, background.getWidth());
        assertEquals(200, background.getHeight());
        // Worked: a 100-pixel-high picture centred in 200 covers rows 50 to 149. Row 10 therefore
        // falls in the black padding and row 100 in the red picture.
        assertEquals(Color.BLACK, background.getPixel(100, 10));
        assertEquals(Color.RED, background.getPixel(100, 100));

        activity.findViewById(AppResources.ViewId.btn_undo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the height is checked, since the width is 200 both before and after the fit.
        assertEquals(100, activity.getEditorModel().getBackgroundBitmap().getHeight());
    }
}
