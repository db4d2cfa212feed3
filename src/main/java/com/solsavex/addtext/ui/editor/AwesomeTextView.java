/*
 * A text view whose selection can be extended to the whole text. getSelectedText returns the
 * selected span, or the entire text when nothing is selected. Paste and cut in the context menu
 * are refused, while other menu actions go to the default handling. Every selection change is
 * passed to an optional listener.
 */
package com.solsavex.addtext.ui.editor;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class AwesomeTextView extends AppCompatTextView {

    public TextSelectionListener textSelectionListener;
    
    public AwesomeTextView(Context context) {
        super(context);
    }

    public AwesomeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public AwesomeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * A collapsed selection counts as empty, including start and end both being -1 when there is
     * no selection.
     */
    public void selectAllIfEmpty() {
        if (getSelectionStart() == getSelectionEnd()) {
            selectAll();
        }
    }

    /**
     * Tries the displayed text first when it is Spannable, then the editable text. If neither
     * applies, the selection is left unchanged.
     */
    public void selectAll() {
        if (getText() instanceof Spannable) {
            Selection.selectAll((Spannable) getText());
        } else {
            Editable editableText = getEditableText();
            if (editableText != null) {
                Selection.selectAll(editableText);
            }
        }
    }
    
    /**
     * This may change the visible selection. For example, with text "Hello" and no selection it
     * first selects all and then returns "Hello".
     */
    public String getSelectedText() {
        selectAllIfEmpty();
        return getText().subSequence(getSelectionStart(), getSelectionEnd()).toString();
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        switch (id) {
            // Returning false without calling super leaves paste and cut unhandled, so they have
            // no effect on this view.
            case android.R.id.paste:
                return false;

            case android.R.id.cut:
                return false;
        }

        return super.onTextContextMenuItem(id);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        // super runs first, then the listener, which may be null, receives the new bounds.
        super.onSelectionChanged(selStart, selEnd);

        if (textSelectionListener != null) {
            textSelectionListener.onTextSelectionChanged(selStart, selEnd);
        }
    }

    public void setTextSelectionListener(TextSelectionListener textSelectionListener) {
        this.textSelectionListener = textSelectionListener;
    }

    public interface TextSelectionListener {
        void onTextSelectionChanged(int selStart, int selEnd);
    }
}
