package com.solsavex.addtext.ui.editor.brush;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.ImageEditor;

/**
 * Draws and routes touches through the attached ImageEditor; until one is set, onDraw only draws
 * the base view and touches are not consumed.
 */
public class MaskEditorView extends View {
    public ImageEditor maskEditor;

    public MaskEditorView(Context c) {
        this(c, null);
    }

    public MaskEditorView(Context c, AttributeSet as) {
        this(c, as, 0);
    }

    public MaskEditorView(Context c, AttributeSet as, int i) {
        super(c, as, i);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (maskEditor != null && maskEditor.g() != null) {
            maskEditor.g().f(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (maskEditor == null) return false;
        // Touches go to j() first, and reach i() only when j() does not consume them.
        if (maskEditor.j() != null && maskEditor.j().d(event)) {
            return true;
        }
        return maskEditor.i() != null && maskEditor.i().dispatchTouchEvent(event);
    }

    public void setMaskEditor(ImageEditor maskEditor) {
        this.maskEditor = maskEditor;
    }
}
