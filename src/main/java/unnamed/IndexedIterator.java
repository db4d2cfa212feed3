/*
 * Bidirectional list iterator that keeps only a cursor and gets each element from subclasses by
 * index through get(int).
 */
package unnamed;

import com.google.android.gms.internal.location.zzbm;
import com.google.android.gms.internal.location.zzbv;

import java.util.NoSuchElementException;

/**
 * List iterator over the indices 0 to size, fetching each element through {@link #get(int)}.
 */
public abstract class IndexedIterator extends zzbv {
    public final int size;
    /**
     * cursor is the index that the next call to next() reads; previous() reads cursor - 1.
     */
    public int cursor;

    public IndexedIterator(int size, int position) {
        zzbm.b(position, size, "index");
        this.size = size;
        this.cursor = position;
    }

    /** Returns the element with the specified index. */
    public abstract Object get(int index);

    @Override
    public final boolean hasNext() {
        return cursor < size;
    }

    @Override
    public final boolean hasPrevious() {
        return cursor > 0;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Post-increment reads first and then advances. With size 3 and cursor 2, next returns
        // get(2), cursor becomes 3, and hasNext turns false.
        return get(cursor++);
    }

    @Override
    public final int nextIndex() {
        return cursor;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Pre-decrement steps back first, so calling previous right after that next returns get(2)
        // again.
        return get(--cursor);
    }

    @Override
    public final int previousIndex() {
        // Returns -1 when the cursor is at 0.
        return cursor - 1;
    }
}
