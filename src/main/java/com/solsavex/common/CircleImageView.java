/*
 * Draws a filled circle in place of the image content, since onDraw does not call super. The view
 * is measured as a square from the height spec, with the width as fallback. The fill comes from
 * the fillColor XML attribute (white by default) or setFillColor; a transparent color shows a
 * repeating checkerboard bitmap instead.
 */
package com.solsavex.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;

import unnamed.R;

public class CircleImageView extends AppCompatImageView {

    private Paint fillPaint;

    public CircleImageView(Context context) {
        super(context);
        initPaint();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
        loadAttributes(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
        loadAttributes(context, attrs);
    }

    private void initPaint() {
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        // Only the attribute constructors read XML, so views built in code keep the paint's
        // default color until setFillColor is called.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView);
        setFillColor(typedArray.getColor(R.styleable.CircleImageView_fillColor, Color.WHITE));
        // The TypedArray is recycled once the color is read so the shared array can be reused.
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // setting width/height to same value, resulting in circular layout
        int dimen = MeasureSpec.getSize(heightMeasureSpec);
        // fall back to the width when the height is zero
        if (dimen == 0) dimen = MeasureSpec.getSize(widthMeasureSpec);
        // The spec mode is ignored: a height spec of 0 with a width spec of 48 gives a 48 by 48
        // view.
        setMeasuredDimension(dimen, dimen);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // drawing a filled circle in the center
        final float radius = getHeight() / 2f;
        // Because onMeasure makes width equal height, a height of 40 gives radius 20 centered at
        // (20, 20), touching all four edges.
        canvas.drawCircle(radius, radius, radius, fillPaint);
    }

    public void setFillColor(int color) {
        // transparent fill is shown as a checkerboard pattern
        if (color == Color.TRANSPARENT) {
            // A shader takes precedence over the paint color, and REPEAT tiles the bitmap on both
            // axes to cover the circle.
            fillPaint.setShader(new BitmapShader(
                    BitmapFactory.decodeResource(getResources(), R.drawable.tile_checkers),
                    Shader.TileMode.REPEAT,
                    Shader.TileMode.REPEAT)
            );
        } else {
            fillPaint.setColor(color);
            // The shader is cleared so a previous checkerboard does not hide the new color.
            fillPaint.setShader(null);
        }
    }
}
