package com.solsavex.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import unnamed.StateSubject;

/**
 * A dot under a tool button: in the tool's color when it has one, grey when the tool only marks a
 * change, hidden otherwise.
 */
public class IndicatorView extends View {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicator(StateSubject state) {
        setVisibility(state.getValue() != null || state.isFlag() ? VISIBLE : INVISIBLE);
        paint.setColor(state.getValue() != null ? state.getValue() : Color.GRAY);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }
}
