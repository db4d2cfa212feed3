/*
 * A seek bar that ignores a press unless it lands near the thumb, so a touch elsewhere on the
 * track neither jumps the value nor starts a drag.
 */
package com.solsavex.addtext.ui.editor.tools;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class ProtectedSeekBar extends AppCompatSeekBar {
    public RectF thumbBounds = new RectF();
    public ProtectedSeekBar(Context context) {
        super(context);
    }

    public ProtectedSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProtectedSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A drag may only start near the thumb
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            thumbBounds.set(getThumb().getBounds());
            // Negative insets grow the rectangle by one thumb size on each side. Example: a 40 x
            // 40 thumb gives a 120 x 120 touch area.
            thumbBounds.inset(-thumbBounds.width(), -thumbBounds.height());
            if(!thumbBounds.contains(event.getX(), event.getY())){
                // Refusing the down event means the rest of this gesture is not delivered to this
                // view.
                return false;
            }
        }
        return super.onTouchEvent(event);
    }
}
