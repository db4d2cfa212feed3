/*
 * Exposes a Drawable's alpha as an android.util.Property named "drawableAlphaCompat", so generic
 * property code can read and write it; get and set go through getAlpha and setAlpha, which call
 * the drawable directly.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Property;

import java.util.WeakHashMap;

public class DrawableAlphaProperty extends Property<Drawable, Integer> {
    /**
     * Shared instance for callers that need the property without building a new one.
     */
    public static final Property<Drawable, Integer> ALPHA = new DrawableAlphaProperty();
    public final WeakHashMap<Drawable, Integer> cache;

    public DrawableAlphaProperty() {
        super(Integer.class, "drawableAlphaCompat");
        this.cache = new WeakHashMap<>();
    }

    @Override
    public Integer get(Drawable drawable) {
        return getAlpha(drawable);
    }

    public Integer getAlpha(Drawable drawable) {
        return drawable.getAlpha();
    }

    @Override
    public void set(Drawable drawable, Integer alpha) {
        setAlpha(drawable, alpha);
    }

    public void setAlpha(Drawable drawable, Integer alpha) {
        // Unboxing means a null alpha throws NullPointerException before the drawable is touched.
        drawable.setAlpha(alpha.intValue());
    }
}
