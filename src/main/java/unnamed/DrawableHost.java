/*
 * Contract for an object that takes a drawable and its bounds as four ints, and reports whether it
 * is attached.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableHost {
    public void setDrawable(Drawable drawable);

    public void setBounds(int l, int t, int r, int b);

    public boolean isAttached();
}
