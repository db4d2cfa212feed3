package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

public class ViewOffsetHelper {

    public final View view;

    public int layoutTop;
    public int layoutLeft;
    public int offsetTop;
    public int offsetLeft;

    public boolean verticalEnabled = true;
    public boolean horizontalEnabled = true;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    /**
     * Passes the gap between the wanted offset and the current shift. For example, with layoutTop
     * 100, getTop 130 and offsetTop 50, it passes 20, so the top ends at 150.
     */
    public void applyOffsets() {
        // Now offset us correctly, taking into account any change in our top/left since
        // the last offset
        ViewCompat.offsetTopAndBottom(view, offsetTop - (view.getTop() - layoutTop));
        ViewCompat.offsetLeftAndRight(view, offsetLeft - (view.getLeft() - layoutLeft));
    }

    public int getLayoutTop() {
        return layoutTop;
    }

    public int getTopOffset() {
        return offsetTop;
    }

    /**
     * Call after layout and before setting offsets; otherwise the layout fields stay 0.
     */
    public void captureLayout() {
        layoutTop = view.getTop();
        layoutLeft = view.getLeft();
    }

    /**
     * @return true if the offset has changed
     */
    public boolean setLeftOffset(int offset) {
        // When an axis is disabled, the stored offset stays unchanged and false is returned.
        if (horizontalEnabled && offsetLeft != offset) {
            offsetLeft = offset;
            applyOffsets();
            return true;
        }
        return false;
    }

    /**
     * @return true if the offset has changed
     */
    public boolean setTopOffset(int offset) {
        if (verticalEnabled && offsetTop != offset) {
            offsetTop = offset;
            applyOffsets();
            return true;
        }
        return false;
    }

}
