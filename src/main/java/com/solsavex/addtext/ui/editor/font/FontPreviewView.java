/*
 * Draws one line of preview text in a given typeface, scaled to fill the padded area of the view.
 * setPreviewTypeface puts the typeface on the shared Paint, measures the text into textRect and
 * invalidates. onDraw then maps textRect onto the padded view rectangle with a centred,
 * aspect-preserving matrix. Until a typeface is set, nothing but the edit-mode background is
 * drawn.
 */
package com.solsavex.addtext.ui.editor.font;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.lang.ref.WeakReference;

import unnamed.Attrs;
import unnamed.ColorUtils;
import unnamed.FontPreviewable;
import unnamed.TypefaceLoader;

/**
 * A view that draws text to fit its bounds.
 */
public class FontPreviewView extends View implements FontPreviewable {
    public String fontFullName;
    /**
     * Bounds are measured relative to the baseline origin, so their top is negative for most text.
     */
    public Rect textBounds = new Rect();    // saves bounds
    public RectF textRect = new RectF();    // reused to save instantiate
    public RectF viewRect = new RectF();    // reused to save instantiate
    public Paint paint;
    public Matrix matrix = new Matrix();
    public String previewText = "";
    public int themeColor;
    public WeakReference<TypefaceLoader> workerTaskRef;


    public FontPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        themeColor = resolveThemeColor(context);
        initPaint();
        updateTextBounds();
    }

    public FontPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        themeColor = resolveThemeColor(context);
        initPaint();
        updateTextBounds();
    }

    private void setPreviewText(String previewText) {
        this.previewText = previewText;
    }
    public void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Size 80 only sets the measuring scale, because onDraw rescales the text to the view. The
        // size on screen depends on the view's size, not on this value.
        paint.setTextSize(80);
        // -1 means no theme color resource was resolved
        paint.setColor(themeColor != -1 ? ColorUtils.getColor(getContext(), themeColor) : Color.WHITE);
    }

    /**
     * Returns the resource id behind the theme attribute, not a colour value. It returns -1 when
     * the attribute does not resolve, and initPaint then uses white.
     */
    public final int resolveThemeColor(Context context) {
        final int color;
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        if (theme.resolveAttribute(Attrs.themeElementColor,typedValue,true)){
            color = typedValue.resourceId;
        }
        else {
            color = -1;
        }
        return color;
    }

    public final void updateTextBounds() {
        paint.getTextBounds(previewText, 0, previewText.length(), textBounds);
        // textRect is replaced with a new RectF here rather than being filled in place.
        textRect = new RectF(textBounds);
    }

    @Override
    public String getFontFullNameUnique() {
        return fontFullName;
    }

    @Override
    public void setFontFullNameUnique(String fontFullName) {
        this.fontFullName = fontFullName;
    }

    @Override
    public Typeface getPreviewTypeface(){
        return paint.getTypeface();
    }

    @Override
    public void setPreviewTypeface(Typeface typeface, String text) {
        // A null text keeps the previous preview text, and only the typeface changes.
        if (text != null) {
            setPreviewText(text);
        }
        paint.setTypeface(typeface);
        updateTextBounds();
        invalidate();
    }

    @Override
    public TypefaceLoader getTypefaceWorkerTask() {
        return workerTaskRef == null ? null : workerTaskRef.get();
    }

    @Override
    public void setTypefaceWorkerTask(TypefaceLoader typefaceWorkerTask) {
        this.workerTaskRef = new WeakReference<>(typefaceWorkerTask);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (isInEditMode()) {
            canvas.drawColor(Color.GRAY);
        }
        if (paint.getTypeface() == null) {
            return;
        }

        float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        viewRect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + viewWidth, getPaddingTop() + viewHeight);
        // Example: text bounds of 400x100 in a 200x200 content area. CENTER scales by min(200/400,
        // 200/100) = 0.5, giving 200x50, which is centred with 75 px above and below.
        matrix.setRectToRect(textRect, viewRect, Matrix.ScaleToFit.CENTER);
        canvas.save();
        canvas.concat(matrix);

        // Drawing at the origin (0,0) matches the space in which textBounds was measured, so the
        // mapping places the glyphs, including the parts above the baseline, inside viewRect.
        canvas.drawText(previewText, 0, previewText.length(), 0, 0, paint);
        canvas.restore();
    }
}
