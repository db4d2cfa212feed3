/*
 * Walks the keys of a multimap key set through a delegate iterator over its entries, keeping the
 * last entry returned. remove drops that entry from the delegate, lowers the multimap's shared
 * total size by that entry's collection size, then empties the collection.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfty;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MultimapKeyIterator implements Iterator {
    public final MultimapKeySet owner;
    public final Iterator delegate;
    public Map.Entry currentEntry;


    public MultimapKeyIterator(MultimapKeySet keySet, Iterator iterator) {
        this.owner = keySet;
        this.delegate = iterator;
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        this.currentEntry = (Map.Entry) this.delegate.next();
        return this.currentEntry.getKey();
    }

    @Override
    public final void remove() {
        // A remove right after another remove, or before any next, fails this check.
        zzfty.j(this.currentEntry != null, "no calls to next() since the last call to remove()");
        Collection collection = (Collection) this.currentEntry.getValue();
        this.delegate.remove();
        MapOwner map = this.owner.multimap;
        MapOwner.setTotalSize(map, MapOwner.getTotalSize(map) - collection.size());
        // Cleared only after its size was subtracted; clearing first would subtract 0. Example:
        // total 5, collection of 2, so the new total is 3.
        collection.clear();
        this.currentEntry = null;
    }
}
