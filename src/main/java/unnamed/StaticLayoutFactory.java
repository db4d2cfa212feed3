package unnamed;

import android.graphics.text.LineBreaker;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * Builds the StaticLayouts of a text: spacingAdd and spacingMult as in Layout, justified lines
 * when justify is set.
 */
public abstract class StaticLayoutFactory {

    public static StaticLayout create(CharSequence text, int width, TextPaint paint, Layout.Alignment align, float spacingAdd,
                                      float spacingMult, boolean justify) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(width, 0))
                .setAlignment(align)
                .setLineSpacing(spacingAdd, spacingMult)
                .setIncludePad(true)
                .setJustificationMode(justify ? LineBreaker.JUSTIFICATION_MODE_INTER_WORD : LineBreaker.JUSTIFICATION_MODE_NONE)
                .build();
    }
}
