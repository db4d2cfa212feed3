/*
 * Holds the editor layout and, on systems below Android R, fits itself to the window's visible
 * frame during layout when that frame's height differs from the view's measured height by more
 * than keyboardThreshold. In that case it measures itself again to the visible height and lays out
 * its children down to the frame's bottom. In every other case layout runs unchanged.
 */
package com.solsavex.addtext.ui.editor;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import unnamed.DeviceSupport;
import unnamed.DialogUtils;

public class EditorContainerView extends RelativeLayout {

    /**
     * 80 dp converted to pixels when the view is created; smaller height gaps are ignored.
     */
    public int keyboardThreshold = DialogUtils.dpToPxInt(80.0F);
    public Rect windowRect;

    public EditorContainerView(Context context) {
        this(context, null);
    }

    public EditorContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public EditorContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        windowRect = new Rect();
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Passes the key event through unchanged.
        return super.dispatchKeyEventPreIme(event);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Skipped when windowRect is null or DeviceSupport.isAtLeastR() returns true.
        if (!(null == windowRect || DeviceSupport.isAtLeastR())) {
            getWindowVisibleDisplayFrame(windowRect);
            int bottom = windowRect.bottom;
            int top = windowRect.top;
            // Visible frame differs a lot from our height: fit the layout to the visible area
            if (getMeasuredHeight() > 0 && Math.abs((bottom - top) - getMeasuredHeight()) > keyboardThreshold) {
                measure(MeasureSpec.makeMeasureSpec(r - l, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.EXACTLY));
                super.onLayout(true, l, t, r, bottom);
                return;
            }
            Log.d("$tim", "rect is " + windowRect.bottom + "    t = " + t + " b = " + b);
        }
        super.onLayout(changed, l, t, r, b);
    }
}
