/*
 * Splits text into pieces of 4000 characters.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzful;

public final class SeparatorIterator extends SplitIterator {
    public final FixedLengthStrategy owner;
    public SeparatorIterator(FixedLengthStrategy owner, zzful splitter, CharSequence sequence) {
        super(splitter, sequence);
        this.owner = owner;
    }

    @Override
    public final int getStartIndex(int thisIteratorStartPosition) {
        return thisIteratorStartPosition;
    }

    @Override
    public final int getNextIndex(int thisIteratorStartPosition) {
        // Each boundary is 4000 past the start. For 9000 characters the boundaries are 4000 and
        // 8000; from 8000, 12000 is past the end, so the result is -1.
        int nextIndex = thisIteratorStartPosition + 4000;
        CharSequence toSplit = this.toSplit;
        return nextIndex < toSplit.length() ? nextIndex : -1;
    }
}
