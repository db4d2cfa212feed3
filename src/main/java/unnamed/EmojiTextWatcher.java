/*
 * Runs emoji processing on an EditText's text as the user types, through the shared instance
 * returned by androidx.emoji2.text.c.b(). onTextChanged either passes just the inserted range to
 * that instance's r call or, when its d() value is 0 or 3, registers a callback to run later. That
 * callback holds the view weakly and calls processEditText, which reprocesses the whole editable
 * only when the state is 1 and the view is attached. The enabled flag and the static c.h() check
 * can switch processing off, and setEnabled reprocesses everything when it is switched back on.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class EmojiTextWatcher implements TextWatcher {
    public final EditText editText;
    /**
     * Passed unchanged, together with replaceStrategy, to every in-range r call; nothing in this
     * class changes either value.
     */
    public int maxEmojiCount = Integer.MAX_VALUE;
    public boolean enabled;
    /**
     * When true, isEmojiDisabled ignores the static c.h() result and looks only at enabled.
     */
    public final boolean skipEmojiCheck;
    public int replaceStrategy = 0;
    /**
     * Created lazily by getInitCallback and then reused, so repeated registrations and the t()
     * call in setEnabled all see the same object.
     */
    public androidx.emoji2.text.c.e spanWatcher;

    /**
     * Holds the EditText through a WeakReference, so the callback kept by the shared instance does
     * not keep the view alive; a cleared reference yields null, which processEditText ignores.
     */
    public static class WeakEditTextCallback extends androidx.emoji2.text.c.e {

        public final Reference<EditText> mEditTextRef;

        public WeakEditTextCallback(EditText editText) {
            mEditTextRef = new WeakReference<>(editText);
        }

        @Override
        public void b() {
            super.b();
            // Passes state 1 directly, so the whole text is processed as long as the view still
            // exists and is attached.
            processEditText(mEditTextRef.get(), 1);
        }
    }

    /**
     * @param editText The EditText instance
     * @param skipEmojiCheck if true, text is processed without the global emoji check
     */
    public EmojiTextWatcher(final EditText editText, final boolean skipEmojiCheck) {
        this.editText = editText;
        this.skipEmojiCheck = skipEmojiCheck;
        this.enabled = true;
    }

    public final androidx.emoji2.text.c.e getInitCallback() {
        if (spanWatcher == null) {
            spanWatcher = new WeakEditTextCallback(editText);
        }
        return spanWatcher;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Changes that remove more characters than they insert are skipped, for example replacing
        // 3 selected characters with 1 typed one (before=3, count=1); edit mode is the
        // layout-preview case.
        if (editText.isInEditMode() || isEmojiDisabled() || before > count) {
            return;
        }

        if (!(s instanceof Spannable)) {
            return;
        }

        Spannable spannable = (Spannable) s;
        switch (androidx.emoji2.text.c.b().d()) {
            // states 0 and 3: wait for the init callback
            case 0:
            case 3:
                androidx.emoji2.text.c.b().s(getInitCallback());
                break;
            // state 1: process the changed range right away
            case 1:
                // Exclusive end of the inserted text, for example typing 2 characters at index 5
                // gives start=5, count=2, end=7.
                final int start2 = start + count;
                androidx.emoji2.text.c.b().r(spannable, start, start2, maxEmojiCount, replaceStrategy);
                break;
            default:
                // nothing to do
        }
    }

    /**
     * Enables or disables emoji processing; when enabled again, the whole text is processed.
     *
     * @param enabled true if processing should be enabled
     */
    public void setEnabled(final boolean enabled) {
        if (this.enabled != enabled) {
            if (spanWatcher != null) {
                androidx.emoji2.text.c.b().t(spanWatcher);
            }
            this.enabled = enabled;
            if (enabled) {
                // Passes the current d() value, so the full-text pass happens only when that value
                // is 1 and otherwise does nothing.
                processEditText(editText, androidx.emoji2.text.c.b().d());
            }
        }
    }

    public final boolean isEmojiDisabled() {
        return !enabled
                || (!skipEmojiCheck && !androidx.emoji2.text.c.h());
    }

    public static void processEditText(EditText editText, int state) {
        if (state != 1 || editText == null || !editText.isAttachedToWindow()) {
            return;
        }

        final Editable editable = editText.getEditableText();
        // The selection is read before the o call runs on the editable and is then handed to ff.b
        // afterwards.
        final int selectionStart = Selection.getSelectionStart(editable);
        final int selectionEnd = Selection.getSelectionEnd(editable);
        androidx.emoji2.text.c.b().o(editable);
        ff.b(editable, selectionStart, selectionEnd);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
