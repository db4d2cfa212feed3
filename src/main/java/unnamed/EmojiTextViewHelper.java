/*
 * Picks, from the boolean flag, one of two HelperBase strategies for adding or removing emoji
 * processing on a TextView, and the outer class only forwards to it. EnabledHelper keeps an
 * enabled flag and, from it, either appends its own EmojiInputFilter to a filter array or strips
 * every EmojiInputFilter out, and either wraps the transformation method in a
 * TransformationMethodWrapper or unwraps it. DisabledHelper owns its own EnabledHelper and passes
 * calls through only while androidx.emoji2.text.c.h() returns true; otherwise it returns inputs
 * unchanged, though setEnabled still records the flag. Callers pass the view's current filters or
 * transformation method in and set the returned value back on the view.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class EmojiTextViewHelper {
    public final HelperBase mHelper;

    /**
     * A true flag selects EnabledHelper and false selects DisabledHelper; textView is checked for
     * null before either helper is built.
     */
    public EmojiTextViewHelper(TextView textView, boolean z) {
        Preconditions4.checkNotNull(textView, "textView cannot be null");
        if (!z) {
            this.mHelper = new DisabledHelper(textView);
        } else {
            this.mHelper = new EnabledHelper(textView);
        }
    }

    public InputFilter[] getFilters(InputFilter[] inputFilterArr) {
        return this.mHelper.getFilters(inputFilterArr);
    }

    public boolean isEnabled() {
        return this.mHelper.isEnabled();
    }

    public void setAllCaps(boolean z) {
        this.mHelper.setAllCaps(z);
    }

    public void setEnabled(boolean z) {
        this.mHelper.setEnabled(z);
    }

    public TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        return this.mHelper.wrapTransformationMethod(transformationMethod);
    }

    public static class DisabledHelper extends HelperBase {
        public final EnabledHelper mEnabledHelper;

        public DisabledHelper(TextView textView) {
            this.mEnabledHelper = new EnabledHelper(textView);
        }

        /**
         * Evaluated afresh on every DisabledHelper call, so the same helper can switch from
         * passing inputs through unchanged to forwarding them once c.h() starts returning true.
         */
        public final boolean isEmojiUnavailable() {
            return !androidx.emoji2.text.c.h();
        }

        @Override
        public InputFilter[] getFilters(InputFilter[] inputFilterArr) {
            return isEmojiUnavailable() ? inputFilterArr : this.mEnabledHelper.getFilters(inputFilterArr);
        }

        @Override
        public boolean isEnabled() {
            return this.mEnabledHelper.isEnabled();
        }

        @Override
        public void setAllCaps(boolean z) {
            if (isEmojiUnavailable()) {
                return;
            }
            this.mEnabledHelper.setAllCaps(z);
        }

        @Override
        public void setEnabled(boolean z) {
            // While unavailable, only the flag is stored and the view's filters and transformation
            // method stay as they are; later getFilters or wrapTransformationMethod calls that are
            // forwarded read the stored flag.
            if (isEmojiUnavailable()) {
                this.mEnabledHelper.setEnabledInternal(z);
            } else {
                this.mEnabledHelper.setEnabled(z);
            }
        }

        @Override
        public TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
            return isEmojiUnavailable() ? transformationMethod : this.mEnabledHelper.wrapTransformationMethod(transformationMethod);
        }
    }

    public static class EnabledHelper extends HelperBase {
        public final EmojiInputFilter mEmojiInputFilter;
        public boolean mEnabled;
        public final TextView mTextView;

        public EnabledHelper(TextView textView) {
            this.mTextView = textView;
            // Starts enabled, so a fresh helper adds its filter and wraps the transformation
            // method until setEnabled(false) is called.
            this.mEnabled = true;
            this.mEmojiInputFilter = new EmojiInputFilter(textView);
        }

        /**
         * The presence check compares by identity against this helper's own filter, so repeated
         * calls never stack it twice but a filter from another helper does not count. Example: [A,
         * B] becomes a new array [A, B, E] with E appended last; [A, E] is returned as the same
         * array.
         */
        public final InputFilter[] addEmojiFilter(InputFilter[] inputFilterArr) {
            int length = inputFilterArr.length;
            for (InputFilter inputFilter : inputFilterArr) {
                if (inputFilter == this.mEmojiInputFilter) {
                    return inputFilterArr;
                }
            }
            InputFilter[] inputFilterArr2 = new InputFilter[inputFilterArr.length + 1];
            System.arraycopy(inputFilterArr, 0, inputFilterArr2, 0, length);
            inputFilterArr2[length] = this.mEmojiInputFilter;
            return inputFilterArr2;
        }

        /**
         * Keys are the array indexes of every EmojiInputFilter instance, including ones added by
         * other helpers; removeEmojiFilters uses the keys to skip those slots.
         */
        public final SparseArray<InputFilter> findEmojiFilters(InputFilter[] inputFilterArr) {
            SparseArray<InputFilter> sparseArray = new SparseArray<>(1);
            for (int i = 0; i < inputFilterArr.length; i++) {
                InputFilter inputFilter = inputFilterArr[i];
                if (inputFilter instanceof EmojiInputFilter) {
                    sparseArray.put(i, inputFilter);
                }
            }
            return sparseArray;
        }

        /**
         * Example: [A, E, B] finds E at index 1, allocates a length-2 array and copies A then B,
         * keeping their order; with no match the input array itself is returned.
         */
        public final InputFilter[] removeEmojiFilters(InputFilter[] inputFilterArr) {
            SparseArray<InputFilter> sparseArrayFindEmojiFilters = findEmojiFilters(inputFilterArr);
            if (sparseArrayFindEmojiFilters.size() == 0) {
                return inputFilterArr;
            }
            int length = inputFilterArr.length;
            InputFilter[] inputFilterArr2 = new InputFilter[inputFilterArr.length - sparseArrayFindEmojiFilters.size()];
            int i = 0;
            for (int i2 = 0; i2 < length; i2++) {
                if (sparseArrayFindEmojiFilters.indexOfKey(i2) < 0) {
                    // The write index i advances only for kept filters, so the result has no gaps.
                    int i3 = i + 1;
                    inputFilterArr2[i] = inputFilterArr[i2];
                    i = i3;
                }
            }
            return inputFilterArr2;
        }

        public final TransformationMethod unwrapTransformationMethod(TransformationMethod transformationMethod) {
            return transformationMethod instanceof TransformationMethodWrapper ? ((TransformationMethodWrapper) transformationMethod).getWrappedMethod() : transformationMethod;
        }

        public final void updateFilters() {
            this.mTextView.setFilters(getFilters(this.mTextView.getFilters()));
        }

        public final TransformationMethod wrapWithEmojiMethod(TransformationMethod transformationMethod) {
            // Already-wrapped methods are returned as they are, so repeated calls never nest
            // wrappers, and a PasswordTransformationMethod is never wrapped.
            return transformationMethod instanceof TransformationMethodWrapper ? transformationMethod : transformationMethod instanceof PasswordTransformationMethod ? transformationMethod : new TransformationMethodWrapper(transformationMethod);
        }

        @Override
        public InputFilter[] getFilters(InputFilter[] inputFilterArr) {
            return !this.mEnabled ? removeEmojiFilters(inputFilterArr) : addEmojiFilter(inputFilterArr);
        }

        @Override
        public boolean isEnabled() {
            return this.mEnabled;
        }

        @Override
        public void setAllCaps(boolean z) {
            // Passing false leaves the transformation method untouched.
            if (z) {
                updateTransformationMethod();
            }
        }

        @Override
        public void setEnabled(boolean z) {
            // The flag is set first because both update calls read mEnabled to choose between
            // adding and removing.
            this.mEnabled = z;
            updateTransformationMethod();
            updateFilters();
        }

        public void setEnabledInternal(boolean z) {
            this.mEnabled = z;
        }

        @Override
        public TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
            if (this.mEnabled) {
                return wrapWithEmojiMethod(transformationMethod);
            }
            return unwrapTransformationMethod(transformationMethod);
        }

        /**
         * Reads the view's current transformation method and writes back the wrapped or unwrapped
         * result.
         */
        public void updateTransformationMethod() {
            this.mTextView.setTransformationMethod(wrapTransformationMethod(this.mTextView.getTransformationMethod()));
        }
    }

    public static abstract class HelperBase {
        public HelperBase() {
        }

        public abstract InputFilter[] getFilters(InputFilter[] inputFilterArr);

        public abstract boolean isEnabled();

        public abstract void setAllCaps(boolean z);

        public abstract void setEnabled(boolean z);

        public abstract TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod);
    }
}
