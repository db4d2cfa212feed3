/*
 * Draws the image with rounded corners of 4 dp converted to pixels, over a rectangle that
 * onSizeChanged sets to the view bounds. Where path clipping is available, onDraw clips the canvas
 * to that rounded rectangle and lets the parent draw. Otherwise setImageDrawable builds a paint
 * from a bitmap or color drawable, and onDraw fills the rounded rectangle with it instead.
 */
package com.solsavex.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import unnamed.DisplayUtils;

public class RoundedSquareImageView extends SquareImageView {

    /**
     * Empty until onSizeChanged fills it, so nothing is visible through the clip before the first
     * size change.
     */
    public RectF contentRect = new RectF();
    public Path clipPath = new Path();
    public float cornerRadius = DisplayUtils.dpToPx(4.0F);
    public Paint shaderPaint;

    // On older platforms the rounded shape is drawn with a paint instead of clipping.
    public boolean canClipPath = Build.VERSION.SDK_INT > 18;

    public RoundedSquareImageView(Context context) {
        this(context, null);
    }

    public RoundedSquareImageView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public RoundedSquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (canClipPath) {
            // Reset on each draw so rounded rectangles from earlier frames don't pile up in the
            // path.
            clipPath.reset();
            clipPath.addRoundRect(contentRect, cornerRadius, cornerRadius, Path.Direction.CW);
            canvas.clipPath(clipPath);
        } else if (shaderPaint != null) {
            canvas.drawRoundRect(contentRect, cornerRadius, cornerRadius, shaderPaint);
            // Returning here keeps the parent from drawing the square-cornered image over the
            // rounded fill.
            return;
        }
        // Also reached on older platforms before any paint exists, which draws square corners.
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        contentRect.set(0, 0, w, h);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (canClipPath) {
            return;
        }

        if (drawable != null) {
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) getDrawable()).getBitmap();
                // The shader has no matrix, so the bitmap is drawn at its own pixel size from the
                // view's origin. CLAMP repeats its edge pixels wherever the rectangle is larger.
                Shader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                shaderPaint = new Paint();
                shaderPaint.setAntiAlias(true);
                shaderPaint.setShader(shader);
            } else if (drawable instanceof ColorDrawable) {
                int color = ((ColorDrawable) drawable).getColor();
                shaderPaint = new Paint();
                shaderPaint.setColor(color);
                shaderPaint.setAntiAlias(true);
            }
        }
    }
}
