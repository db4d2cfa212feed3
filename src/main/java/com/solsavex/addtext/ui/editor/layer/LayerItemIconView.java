/*
 * Shows a copy of one editable item fitted into a square view as an icon. setOverlay copies the
 * item, and onSizeChanged builds an ImageTransform sized to the view minus the inset.
 * renderOverlay then wraps that transform in a PageMatrix, installs it on the copy and fits it
 * centered. onDraw draws the copy shifted by the inset. setOverlay and the first size change may
 * come in either order, because renderOverlay does nothing until both the renderer and the copy
 * exist.
 */
package com.solsavex.addtext.ui.editor.layer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.solsavex.addtext.transform.AbstractTransform;

import unnamed.BitmapOverlay;
import unnamed.DialogUtils;
import unnamed.EditableItem;
import unnamed.ImageTransform;
import unnamed.PageMatrix;
import unnamed.StrokeItem;
import unnamed.TextOverlay;

public class LayerItemIconView extends View {
    public Paint paint;
    public EditableItem overlay;
    /**
     * Margin in pixels on every side of the icon. createRenderer subtracts it twice from each
     * dimension and onDraw shifts the canvas by it, so at 0 dp the drawing area is the whole view.
     */
    public int inset = (int) DialogUtils.dpToPx(0);
    public ImageTransform renderer = null;

    public LayerItemIconView(Context context) {
        super(context);
    }

    public LayerItemIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public LayerItemIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void renderOverlay() {
        // Whichever of setOverlay and the first size change comes second does the fitting; the
        // first one returns here.
        if (renderer == null || overlay == null) {
            return;
        }

        PageMatrix pageMatrix = new PageMatrix(renderer);

        overlay.setTransform(pageMatrix);
        // The copy is fitted into the icon, whatever its place on the canvas.
        pageMatrix.setPageSize(overlay);
        pageMatrix.fit(AbstractTransform.Alignment.CENTER);

        invalidate();
    }

    public final void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setStyle(Paint.Style.FILL);
    }

    public final void createRenderer() {
        // Example: a 120 px view with a 10 px inset gives a 100 x 100 area for the renderer.
        int bmpW = getWidth() - inset * 2;
        int bmpH = getHeight() - inset * 2;

        renderer = new ImageTransform();
        renderer.setViewSize(bmpW, bmpH);
        renderer.setBounds(bmpW, bmpH);
        renderer.fit();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (overlay == null) {
            return;
        }

        canvas.save();
        canvas.translate(inset, inset);

        overlay.drawWithTransform(canvas);

        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = DialogUtils.measureSquare(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The renderer must exist before renderOverlay runs, or that call returns without fitting
        // anything.
        createRenderer();
        renderOverlay();
    }

    public void setOverlay(EditableItem item) {
        // The icon draws its own copy, so installing a new transform leaves the original item's
        // transform untouched; a stroke is duplicated through copy() and then filled again by
        // copyFrom.
        if (item instanceof TextOverlay) {
            overlay = new TextOverlay();
        } else if (item instanceof BitmapOverlay) {
            overlay = new BitmapOverlay();
        } else if (item instanceof StrokeItem) {
            overlay = item.copy();
        }
        overlay.copyFrom(item);
        overlay.setEnabled(false);

        renderOverlay();
    }
}
