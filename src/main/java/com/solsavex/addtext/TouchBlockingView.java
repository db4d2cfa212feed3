/*
 * A view that draws nothing and consumes every touch. Placed over other views, it stays invisible
 * while keeping touches from reaching the views beneath it.
 */
package com.solsavex.addtext;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class TouchBlockingView extends View {
    
    public TouchBlockingView(Context context) {
        super(context);
    }
    
    public TouchBlockingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public TouchBlockingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true claims every gesture, including the down event, so views underneath never
        // receive it.
        return true;
    }

    /**
     * super is not called, so not even the background is drawn.
     */
    @Override
    public void draw(Canvas canvas) {

    }
}
