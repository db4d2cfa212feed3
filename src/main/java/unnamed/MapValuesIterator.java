/*
 * Iterates every value of a map whose values are collections, flattening them in entry order. It
 * walks the owner's entry iterator and moves to the next entry's collection each time the current
 * one is exhausted. Removal goes through the value iterator, drops emptied entries from the map
 * and decrements the owner's size count.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public abstract class MapValuesIterator implements Iterator {
    public final Iterator entryIterator;
    public Object currentKey = null;
    public Collection currentCollection = null;
    /**
     * Starts as an empty iterator so that the first call to next loads the first entry's
     * collection.
     */
    public Iterator valueIterator = EmptyIterator.INSTANCE;
    public final MapOwner owner;

    public MapValuesIterator(MapOwner owner) {
        this.owner = owner;
        this.entryIterator = MapOwner.getMap(owner).entrySet().iterator();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.entryIterator.hasNext() || this.valueIterator.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (!this.valueIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) this.entryIterator.next();
            this.currentKey = entry.getKey();
            Collection collection = (Collection) entry.getValue();
            this.currentCollection = collection;
            this.valueIterator = collection.iterator();
        }
        return this.valueIterator.next();
    }

    @Override // java.util.Iterator
    public final void remove() {
        this.valueIterator.remove();
        Collection collection = this.currentCollection;
        // An entry whose collection becomes empty is removed from the map, so removal through this
        // iterator leaves no key mapped to an empty collection.
        if (collection.isEmpty()) {
            this.entryIterator.remove();
        }
        MapOwner owner = this.owner;
        // The owner keeps a total value count, which drops by one for each removed value.
        MapOwner.setSize(owner, MapOwner.getSize(owner) - 1);
    }
}
