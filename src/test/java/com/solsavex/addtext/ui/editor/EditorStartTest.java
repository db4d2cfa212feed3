/*
 * Starts the editor with ACTION_SEND intents, one carrying plain text and one a PNG file stream,
 * and reads the editor model straight after setup(). No looper idle follows, so both results must
 * already be in the model once setup returns.
 */
package com.solsavex.addtext.ui.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.TextOverlay;

/**
 * The editor opened from another app with a text or an image sent to it.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorStartTest {

    @Test
    public void sharedTextBecomesATextLayer() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "Hello from another app");
        // setup() alone must be enough; the layer is read with no idle.
        EditorActivity activity = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();

        assertEquals(1, activity.getEditorModel().getElements().size());
        Object layer = activity.getEditorModel().getElements().get(0);
        assertTrue(layer instanceof TextOverlay);
        assertEquals("Hello from another app", ((TextOverlay) layer).getText());
    }

    @Test
    public void aSharedImageBecomesTheBackground() throws Exception {
        // A 300 by 200 PNG is written to the app cache so the stream URI points to a real file.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sent.png");
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image));
        EditorActivity activity = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();

        // The background's source label must equal the file's path taken from the file URI.
        assertEquals(image.getPath(), activity.getEditorModel().getBackgroundState().getSource().label);
        // A width of 300 shows the image was decoded at the width it was written with.
        assertEquals(300, activity.getEditorModel().getBackgroundState().getWidth());
    }
}
