/*
 * Walks a map's entries and wraps each entry whose value is a zzhw in a LazyMapEntry, passing all
 * other entries through unchanged; remove acts on the wrapped iterator.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzhw;

import java.util.Iterator;
import java.util.Map;

public final class LazyEntryIterator implements Iterator {
    public final Iterator iterator;

    public LazyEntryIterator(Iterator it) {
        this.iterator = it;
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        Map.Entry<Object, Object> entry = (Map.Entry) this.iterator.next();
        if (entry.getValue() instanceof zzhw) {
            // A new wrapper is built on each call, so two passes return different objects for the
            // same entry.
            return new LazyMapEntry(entry, null);
        }
        return entry;
    }

    @Override
    public final void remove() {
        this.iterator.remove();
    }
}
