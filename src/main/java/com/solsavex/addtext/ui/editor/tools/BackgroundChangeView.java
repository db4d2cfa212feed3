/*
 * Passes touches on to the editor view only while it is picking a color, so touches on this area
 * can reach the editor's picker; at other times this view consumes nothing.
 */
package com.solsavex.addtext.ui.editor.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solsavex.addtext.ui.editor.EditorView;

public class BackgroundChangeView extends View {
    public EditorView editorView;

    public BackgroundChangeView(Context context) {
        this(context, null);
    }

    public BackgroundChangeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackgroundChangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(editorView != null && editorView.isPickingColor()){
            return editorView.dispatchTouchEvent(event);
        }
        // Returning false leaves the gesture to the views behind it or to the parent.
        return false;
    }

    public void setEditorView(EditorView editorView) {
        this.editorView = editorView;
    }
}
