package com.solsavex.addtext.ui.home;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import unnamed.TextOverlay;

/**
 * Draws a text style's sample (a TextOverlay) scaled down to fit the view and centred.
 */
public class TextStylePreviewView extends View {
    public TextOverlay textOverlay;

    public TextStylePreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextOverlay(TextOverlay textOverlay) {
        this.textOverlay = textOverlay;
        invalidate();
    }

    /**
     * A sample smaller than the view keeps its size; a larger one shrinks to 90% of the view.
     */
    @Override
    public void onDraw(Canvas canvas) {
        // Bent (rich) text draws from its arc and has no layout.
        if (textOverlay == null || (textOverlay.getLayout() == null && !textOverlay.isRich())) {
            return;
        }
        float width = textOverlay.getWidth();
        float height = textOverlay.getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        float scale = Math.min(1f, 0.9f * Math.min(getWidth() / width, getHeight() / height));
        canvas.save();
        canvas.translate((getWidth() - width * scale) / 2f, (getHeight() - height * scale) / 2f);
        canvas.scale(scale, scale);
        textOverlay.drawContent(canvas);
        canvas.restore();
    }
}
