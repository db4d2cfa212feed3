/*
 * BitmapDrawable that reaches its BitmapTarget only through a weak reference, so the drawable
 * alone does not keep the target reachable. getTarget returns null once the target has been
 * collected.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

public class WeakBitmapDrawable extends BitmapDrawable {

    public final WeakReference bitmapRef;

    public WeakBitmapDrawable(Resources res, Bitmap bitmap, BitmapTarget bitmapTarget) {
        super(res, bitmap);
        bitmapRef = new WeakReference(bitmapTarget);
    }

    public BitmapTarget getTarget() {
        return (BitmapTarget) bitmapRef.get();
    }
}
