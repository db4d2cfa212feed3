/*
 * Owns a TextPaint, applies a TextStyle's font to it and caches one measured text width, and tells
 * a weakly held Callback when the font or state changes. applyFont runs prepareForMeasure, copies
 * the callback's drawable state into the paint, runs applyToPaint and marks the width stale. Font
 * load results that arrive later through fontCallback also mark the width stale and notify the
 * callback. getTextWidth measures again only while the stale flag is set.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

@SuppressWarnings("FieldCanBeLocal")
public class TextFontHelper {


    public final FontLoadCallback fontCallback = new FontLoadCallback() {
        @Override
        public void onFailed(int reason) {
            TextFontHelper.this.needsMeasure = true;
            Callback callback = (Callback) TextFontHelper.this.viewRef.get();
            if (callback != null) {
                callback.onFontUpdated();
            }
        }

        @Override
        public void onLoaded(Typeface typeface, boolean immediate) {
            // An immediate result needs no work here; only non-immediate results mark the width
            // stale and notify.
            if (!immediate) {
                TextFontHelper.this.needsMeasure = true;
                Callback callback = (Callback) TextFontHelper.this.viewRef.get();
                if (callback != null) {
                    callback.onFontUpdated();
                }
            }
        }
    };

    public final TextPaint paint;

    /**
     * Held weakly so the helper does not keep the view reachable, which is why every use checks
     * get() for null.
     */
    public WeakReference<Callback> viewRef;
    public TextStyle fontHolder ;
    /**
     * Set whenever the font may have changed; cleared only by getTextWidth after measuring or by
     * setNeedsMeasure(false).
     */
    public boolean needsMeasure ;
    /**
     * Valid only while needsMeasure is false.
     */
    public float measuredWidth ;
    public TextFontHelper(Callback viewCallback) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.paint = new TextPaint(1);
        this.needsMeasure = true;
        // Starts with an empty reference so viewRef is never null before attachView replaces it.
        viewRef = new WeakReference<>(null);

        attachView(viewCallback);
    }
    private float measureText(CharSequence charSequence) {
        if(charSequence == null){
            return 0.0f;
        }
        return this.paint.measureText(charSequence, 0, charSequence.length());
    }

    public TextStyle getFontHolder() {
        return this.fontHolder;
    }

    public TextPaint getPaint() {
        return this.paint;
    }
    /**
     * The cache depends only on needsMeasure, not on the string, so a different text is measured
     * only after the flag is set again. A null string measures as 0.
     */
    public float getTextWidth(String string) {
        if (!this.needsMeasure) {
            return this.measuredWidth;
        }
        this.measuredWidth = measureText(string);
        this.needsMeasure = false;
        return this.measuredWidth;
    }

    public void attachView(Callback view) {
        this.viewRef = new WeakReference<>(view);
    }

    public void applyFont(TextStyle fontHolder, Context context) {
        // Passing the same TextStyle instance again does nothing, not even a notification. Passing
        // null clears the style and only notifies.
        if (this.fontHolder != fontHolder) {
            this.fontHolder = fontHolder;
            if (fontHolder != null) {
                fontHolder.prepareForMeasure(context, this.paint, this.fontCallback);
                TextFontHelper.Callback callback = this.viewRef.get();
                if (callback != null) {
                    // The drawable state is set between prepareForMeasure and applyToPaint, so
                    // applyToPaint sees the view's current state.
                    this.paint.drawableState = callback.getState();
                }
                fontHolder.applyToPaint(context, this.paint, this.fontCallback);
                this.needsMeasure = true;
            }
            // Runs for a null style as well, so the view is told that the font was cleared.
            TextFontHelper.Callback callback2 = this.viewRef.get();
            if (callback2 != null) {
                callback2.onFontUpdated();
                callback2.onStateChange(callback2.getState());
            }
        }
    }

    public void setNeedsMeasure(boolean needsMeasure) {
        this.needsMeasure = needsMeasure;
    }
    public void applyFontToPaint(Context context) {
        // Needs a non-null style from applyFont first; with fontHolder still null this throws
        // NullPointerException.
        this.fontHolder.applyToPaint(context, this.paint, this.fontCallback);
    }
    public interface Callback {
        void onFontUpdated();

        int[] getState();

        boolean onStateChange(int[] state);
    }
}
