package unnamed;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;

/**
 * The blend modes a layer can be drawn with, by the index that the styles store; -1 is none.
 */
public abstract class BlendModes {

    public static final PorterDuff.Mode[] modes = {PorterDuff.Mode.MULTIPLY, PorterDuff.Mode.SCREEN, PorterDuff.Mode.OVERLAY,
            PorterDuff.Mode.DARKEN, PorterDuff.Mode.LIGHTEN};

    /**
     * Null (normal drawing) for -1 or an unknown index.
     */
    public static Xfermode toXfermode(int blendMode) {
        return blendMode >= 0 && blendMode < modes.length ? new PorterDuffXfermode(modes[blendMode]) : null;
    }
}
