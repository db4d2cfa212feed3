/*
 * Forwards a typeface load result to a callback. Success delivers the loaded typeface and failure
 * delivers the one given at construction, unless cancel has already been called.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceRequest extends TypefaceLoadCallback {
    public final TypefaceResultCallback callback;
    /**
     * Once set by cancel, every later delivery is dropped; it is never reset.
     */
    public boolean cancelled;
    public final Typeface typeface;

    /**
     * The reason code is not examined; every failure falls back to the constructor's typeface.
     */
    @Override
    public void onLoadFailed(int reason) {
        deliverTypeface(this.typeface);
    }

    @Override
    public void onTypefaceLoaded(Typeface typeface, boolean preloadFailed) {
        deliverTypeface(typeface);
    }

    public void cancel() {
        this.cancelled = true;
    }

    /**
     * The single point where the callback is reached, so the cancelled check covers both the
     * success and failure paths.
     */
    public final void deliverTypeface(Typeface typeface) {
        if (!this.cancelled) {
            this.callback.onTypefaceResolved(typeface);
        }
    }

    public TypefaceRequest(TypefaceResultCallback callback, Typeface currentTypeface) {
        this.typeface = currentTypeface;
        this.callback = callback;
    }

    public interface TypefaceResultCallback {
        void onTypefaceResolved(Typeface typeface);
    }
}
