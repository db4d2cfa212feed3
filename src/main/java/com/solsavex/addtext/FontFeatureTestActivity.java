/*
 * A test screen for OpenType feature tags, built entirely in code. It loads a font from assets and
 * shows a preview line, followed by one checkbox per feature tag. Toggling a checkbox records the
 * tag's new state in a map and rebuilds the preview. Each rebuild joins every tag's state into a
 * font-feature-settings string and applies it to the whole sample text through a custom span that
 * also sets the loaded typeface.
 */
package com.solsavex.addtext;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

public class FontFeatureTestActivity extends AppCompatActivity {
    public TextView previewView;
    public Typeface typeface;
    /**
     * Maps each feature tag to whether it is on. Every tag registered by addFeatureCheckBox starts
     * false, and registering a tag again overwrites its entry.
     */
    public final HashMap<String, Boolean> featureStates = new HashMap<>();

    public final void addFeatureCheckBox(LinearLayout layout, String tag, String label) {
        CheckBox cb = new CheckBox(this);
        cb.setText(label);
        // The tag is registered before any toggle, so the first updatePreview already lists it as
        // off.
        featureStates.put(tag, false);
        cb.setOnCheckedChangeListener((btn, isChecked) -> onFeatureToggled(tag, btn, isChecked));
        layout.addView(cb);
    }

    public final void onFeatureToggled(String tag, CompoundButton button, boolean isChecked) {
        featureStates.put(tag, isChecked);
        updatePreview();
    }

    /**
     * Every call rebuilds the settings string from the whole map. For example, liga on and smcp
     * off gives "'liga' 1, 'smcp' 0", possibly in the other order.
     */
    public final void updatePreview() {
        StringBuilder featureString = new StringBuilder();

        // HashMap iteration order is not fixed, so the order of tags in the string can differ from
        // the order of the checkboxes.
        for (String tag : featureStates.keySet()) {
            featureString.append("'").append(tag).append("' ")
                    .append(featureStates.get(tag) ? "1" : "0").append(", ");
        }

        // An empty map leaves the builder empty, and trimming it would give a negative length.
        if (featureString.length() > 0) {
            featureString.setLength(featureString.length() - 2); // remove trailing ", "
        }

        // The sample contains ligature pairs, digits, a fraction and capitals, so the listed
        // features have text to act on.
        String sample = "Sample text: fi fl ffi st 123 1/2 Ordinal Small Caps";
        SpannableString styledText = new SpannableString(sample);
        // The span covers the whole sample, from 0 to its length, and a new span is created on
        // every update.
        styledText.setSpan(new FontFeatureSpan(typeface, featureString.toString()), 0, styledText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        previewView.setText(styledText);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ScrollView scrollView = new ScrollView(this);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        // Load font file
        typeface = Typeface.createFromAsset(getAssets(), "fonts/vegan.ttf");

        // previewView and typeface must both be set before updatePreview runs below, because it
        // uses both.
        previewView = new TextView(this);
        previewView.setTextSize(18);
        linearLayout.addView(previewView);

        // Add a checkbox for each feature
        addFeatureCheckBox(linearLayout, "liga", "Standard Ligatures");
        addFeatureCheckBox(linearLayout, "clig", "Contextual Ligatures");
        addFeatureCheckBox(linearLayout, "smcp", "Small Caps");
        addFeatureCheckBox(linearLayout, "frac", "Fractions");
        addFeatureCheckBox(linearLayout, "ordn", "Ordinals");
        addFeatureCheckBox(linearLayout, "ss01", "Stylistic Set 1");
        addFeatureCheckBox(linearLayout, "ss02", "Stylistic Set 2");
        addFeatureCheckBox(linearLayout, "cv01", "Character Variant 1");
        addFeatureCheckBox(linearLayout, "cv02", "Character Variant 2");
        addFeatureCheckBox(linearLayout, "tnum", "Tabular Numbers");
        addFeatureCheckBox(linearLayout, "pnum", "Proportional Numbers");
        addFeatureCheckBox(linearLayout, "lnum", "Lining Numbers");
        addFeatureCheckBox(linearLayout, "onum", "Oldstyle Numbers");

        // Renders the preview once with every feature off, before the user touches any checkbox.
        updatePreview();

        scrollView.addView(linearLayout);
        setContentView(scrollView);
    }

    /**
     * Extends MetricAffectingSpan so the same typeface and feature settings are used both to
     * measure and to draw the text. Line widths therefore match what is rendered.
     */
    public static class FontFeatureSpan extends MetricAffectingSpan {
        public final Typeface typeface;
        public final String features;

        public FontFeatureSpan(Typeface typeface, String features) {
            this.typeface = typeface;
            this.features = features;
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            apply(paint);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            apply(paint);
        }

        /**
         * Shared by the measure and draw callbacks, so the two always apply identical paint
         * settings.
         */
        public final void apply(TextPaint paint) {
            paint.setTypeface(typeface);
            paint.setFontFeatureSettings(features);
        }
    }
}
