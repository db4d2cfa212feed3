/*
 * Text-view form of FontPreviewable. It stores a font's unique name, applies the preview text and
 * the typeface together, and holds its typeface loader only through a weak reference.
 */
package com.solsavex.addtext.ui.editor.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.lang.ref.WeakReference;

import unnamed.FontPreviewable;
import unnamed.TypefaceLoader;

/**
 * A view that shows text.
 */
public class FontPreviewTextView extends AppCompatTextView implements FontPreviewable {
    public String fontFullName;
    /**
     * A weak reference keeps the view from holding the loader alive. getTypefaceWorkerTask returns
     * null when none was set or once the loader has been collected.
     */
    public WeakReference<TypefaceLoader> workerTaskRef;

    public FontPreviewTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontPreviewTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public String getFontFullNameUnique() {
        return this.fontFullName;
    }

    @Override
    public void setFontFullNameUnique(String fontFullName) {
        this.fontFullName = fontFullName;
    }


    @Override
    public Typeface getPreviewTypeface() {
        return getTypeface();
    }

    @Override
    public void setPreviewTypeface(Typeface typeface, String text) {
        // Unlike FontPreviewView, a null text is passed straight to setText instead of keeping the
        // previous text.
        setText(text);
        setTypeface(typeface);
    }

    @Override
    public TypefaceLoader getTypefaceWorkerTask() {
        return workerTaskRef == null ? null : workerTaskRef.get();
    }

    @Override
    public void setTypefaceWorkerTask(TypefaceLoader typefaceWorkerTask) {
        this.workerTaskRef = new WeakReference<>(typefaceWorkerTask);
    }
}
