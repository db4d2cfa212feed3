package unnamed;

import android.graphics.Typeface;

/**
 * A view that shows a font preview and keeps the loader that is fetching its typeface, so a
 * running load can be found again and cancelled (FontPreviewView, FontPreviewTextView).
 */
public interface FontPreviewable {

    String getFontFullNameUnique();

    void setFontFullNameUnique(String fontFullName);

    Typeface getPreviewTypeface();

    /**
     * Sets the typeface and the text to draw with it.
     */
    void setPreviewTypeface(Typeface typeface, String text);

    TypefaceLoader getTypefaceWorkerTask();

    void setTypefaceWorkerTask(TypefaceLoader typefaceWorkerTask);
}
