/*
 * Opens FontFeatureTestActivity, ticks each CheckBox whose text matches "Small Caps", and reads
 * the feature string of the first FontFeatureSpan on the preview text.
 */
package com.solsavex.addtext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.view.View;
import java.util.ArrayList;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FontFeatureTestActivityTest {

    @Test
    public void checkingAFeatureTurnsItOnInThePreview() {
        FontFeatureTestActivity activity = Robolectric.buildActivity(FontFeatureTestActivity.class).setup().get();
        assertNotNull(activity.typeface);

        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText can return views that are not check boxes, so the loop below ticks
        // only CheckBox views.
        activity.getWindow().getDecorView().findViewsWithText(found, "Small Caps", View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof CheckBox) ((CheckBox) view).setChecked(true);
        }

        Spanned preview = (Spanned) activity.previewView.getText();
        // Index 0 throws if the preview carries no FontFeatureSpan.
        String features = preview.getSpans(0, preview.length(), FontFeatureTestActivity.FontFeatureSpan.class)[0].features;
        // The string lists 13 features joined by ", ", each written as 'tag' value: "smcp" is 1
        // after the tick, and "liga" stays 0.
        assertEquals(13, features.split(", ").length);
        assertTrue(features.contains("'smcp' 1"));
        assertTrue(features.contains("'liga' 0"));
    }
}
