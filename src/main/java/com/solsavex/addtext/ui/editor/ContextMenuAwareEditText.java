/*
 * An edit text that runs the normal context-menu handling for every item and then, after a paste,
 * notifies an optional listener.
 */
package com.solsavex.addtext.ui.editor;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class ContextMenuAwareEditText extends AppCompatEditText {

    public PasteListener pasteListener;

    public ContextMenuAwareEditText(Context context) {
        super(context);
    }

    public ContextMenuAwareEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public ContextMenuAwareEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // super runs first, so by the time the listener is told of a paste, the pasted text is
        // already in the field.
        boolean r = super.onTextContextMenuItem(id);

        switch (id) {
            case android.R.id.paste:
                notifyPaste();
                break;
        }

        return r;
    }
    
    /**
     * Does nothing when no listener is set.
     */
    public final void notifyPaste() {
        if (pasteListener != null) {
            pasteListener.onPaste();
        }
    }

    /**
     * Replaces any earlier listener; passing null stops paste notifications.
     */
    public void setTextContextListener(PasteListener pasteListener) {
        this.pasteListener = pasteListener;
    }

    public interface PasteListener {
        void onPaste();
    }
    
}
