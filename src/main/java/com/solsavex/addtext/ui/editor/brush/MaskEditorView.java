package com.solsavex.addtext.ui.editor.brush;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws and routes touches through the attached MaskEditor; until one is set, onDraw only draws
 * the base view and touches are not consumed.
 */
public class MaskEditorView extends View {
    public MaskEditor maskEditor;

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
        if (maskEditor != null && maskEditor.getActiveTool() != null) {
            maskEditor.getActiveTool().draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (maskEditor == null) return false;
        // Touches go to the tools first, and reach the editor view only when no tool consumes them.
        if (maskEditor.getToolPipeline() != null && maskEditor.getToolPipeline().onTouchEvent(event)) {
            return true;
        }
        return maskEditor.getView() != null && maskEditor.getView().dispatchTouchEvent(event);
    }

    public void setMaskEditor(MaskEditor maskEditor) {
        this.maskEditor = maskEditor;
    }
}
