/*
 * EditText that keeps the keyboard's editor action available even when its input type would
 * normally suppress it.
 */
package com.solsavex.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public class WrapableEditText extends EditText {
    
    public WrapableEditText(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public WrapableEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapableEditText(final Context context) {
        super(context);
    }
    
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // clear the no-enter-action flag so the keyboard shows the editor action on a multi-line field
        InputConnection inputConnection = super.onCreateInputConnection(outAttrs);
        // Runs after super has filled outAttrs, and the AND with the complement clears only that
        // bit, leaving the other imeOptions intact.
        outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        return inputConnection;
    }
}
