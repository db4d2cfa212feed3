/*
 * Wraps the values collection stored under one key in an owner's map and keeps the owner's map
 * entry and running total size in step with every change. Reads refresh first: a root wrapper
 * whose delegate has gone empty picks up whatever collection the map now holds for the key, while
 * a nested wrapper checks that its ancestor's delegate is still the one it saw at construction.
 * Writes adjust the total by the exact change in size, put the root's delegate back into the map
 * when it goes from empty to non-empty, and remove the key once the root delegate is empty.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Objects;

/**
 * Collection decorator that stays in sync with the multimap values for a key. To one degree or
 * another, the {@link #delegate} might become inconsistent with the map (for example, empty when
 * it's time to add a value to it). This class handles such cases.
 */
public abstract class WrappedCollection extends AbstractCollection {
      /** The key corresponding to this collection. */
      public final Object key;
      /** Current contents of the collection. */
      public Collection delegate;
      /** Ancestor of this subcollection, or null if none. */
      public final WrappedCollection ancestor;
      /** Value of {@code ancestor.delegate}. */
      public final Collection ancestorDelegate;
      /**
       * Owner whose map and total-size counter are read and written through MapOwner's static
       * accessors.
       */
      public final MapOwner owner;

      public WrappedCollection(MapOwner mapOwner, Object key, Collection delegate, WrappedCollection ancestor) {
            super();
            this.owner = mapOwner;
            this.key = key;
            this.delegate = delegate;
            this.ancestor = ancestor;
            // Snapshot of the ancestor's delegate at construction, which refreshIfEmpty compares
            // against later.
            this.ancestorDelegate = ancestor == null ? null : ancestor.delegate;
      }

      /**
       * If the data in the key collection for the key previously associated with this collection has
       * changed, it should be replaced with the new key's collection.
       */
      public final void refreshIfEmpty() {
            if (this.ancestor != null) {
                  // The ancestor refreshes first, so a root that has picked up a new collection
                  // makes its descendants throw instead of working on the old one.
                  this.ancestor.refreshIfEmpty();
                  if (this.ancestor.delegate != this.ancestorDelegate) {
                        throw new ConcurrentModificationException();
                    }
            } else if (this.delegate.isEmpty()) {
                  // Only an empty root looks the key up again; a null lookup keeps the old empty
                  // delegate.
                  Collection newDelegate = (Collection) MapOwner.getMap(this.owner).get(this.key);
                  if (newDelegate != null) {
                        this.delegate = newDelegate;
                    }
                }
        }

      /**
       * Only the root removes the map entry, and only when its own delegate is empty; a nested
       * wrapper defers to its ancestor.
       */
      public final void removeIfEmpty() {
            if (this.ancestor != null) {
                  this.ancestor.removeIfEmpty();
            } else if (this.delegate.isEmpty()) {
                  MapOwner.getMap(this.owner).remove(this.key);
                }
        }

      @Override
      public final Iterator iterator() {
            refreshIfEmpty();
            return new WrappedIterator(this);
        }

      @Override
      public final int size() {
            refreshIfEmpty();
            return this.delegate.size();
        }

      @Override
      public final boolean equals(Object object) {
            if (object == this) {
                  return true;
            }
            refreshIfEmpty();
            return this.delegate.equals(object);
        }

      @Override
      public final int hashCode() {
            refreshIfEmpty();
            return this.delegate.hashCode();
        }

      @Override
      public final String toString() {
            refreshIfEmpty();
            return this.delegate.toString();
        }

      @Override // java.util.AbstractCollection, java.util.Collection
      public final boolean add(Object value) {
            refreshIfEmpty();
            // Emptiness is checked before adding, so the entry is put back in the map exactly when
            // this add makes the collection non-empty.
            boolean wasEmpty = this.delegate.isEmpty();
            boolean changed = this.delegate.add(value);
            if (changed) {
                  // The total rises by one only when the delegate reports a change, so a duplicate
                  // rejected by a set-like delegate leaves the total untouched.
                  MapOwner.setTotalSize(this.owner, MapOwner.getTotalSize(this.owner) + 1);
                  if (wasEmpty) {
                        addToMap();
                    }
                }
            return changed;
        }

      public final void addToMap() {
            if (this.ancestor != null) {
                  this.ancestor.addToMap();
            } else {
                  MapOwner.getMap(this.owner).put(this.key, this.delegate);
                }
        }

      @Override // java.util.AbstractCollection, java.util.Collection
      public final boolean containsAll(Collection collection) {
            refreshIfEmpty();
            return this.delegate.containsAll(collection);
        }

      @Override // java.util.AbstractCollection, java.util.Collection
      public final boolean addAll(Collection collection) {
            // An empty argument returns false before size() refreshes anything, leaving the map
            // and the total untouched.
            if (collection.isEmpty()) {
                  return false;
            }
            int oldSize = size();
            boolean changed = this.delegate.addAll(collection);
            if (!changed) {
                  return changed;
            }
            int newSize = this.delegate.size();
            // Adds the actual growth: e.g. a set holding 2 elements that is given 3 values, 1
            // already present, ends at 4, so the total rises by 2.
            MapOwner.setTotalSize(this.owner, MapOwner.getTotalSize(this.owner) + (newSize - oldSize));
            // An old size of 0 means the key may be missing from the map, so the delegate is put
            // back.
            if (oldSize == 0) {
                  addToMap();
            }
            return changed;
        }

      @Override // java.util.AbstractCollection, java.util.Collection
      public final boolean contains(Object object) {
            refreshIfEmpty();
            return this.delegate.contains(object);
        }

      @Override // java.util.AbstractCollection, java.util.Collection
      public final boolean remove(Object object) {
            refreshIfEmpty();
            boolean changed = this.delegate.remove(object);
            if (!changed) {
                  return changed;
            }
            MapOwner.setTotalSize(this.owner, MapOwner.getTotalSize(this.owner) - 1);
            removeIfEmpty();
            return changed;
        }

      @Override // java.util.AbstractCollection, java.util.Collection
      public final boolean removeAll(Collection collection) {
            if (collection.isEmpty()) {
                  return false;
            }
            int oldSize = size();
            boolean changed = this.delegate.removeAll(collection);
            if (!changed) {
                  return changed;
            }
            int newSize = this.delegate.size();
            // Applying the real shrink counts each removed element once, even when the argument
            // names it twice.
            MapOwner.setTotalSize(this.owner, MapOwner.getTotalSize(this.owner) + (newSize - oldSize));
            removeIfEmpty();
            return changed;
        }

      @Override // java.util.AbstractCollection, java.util.Collection
      public final boolean retainAll(Collection collection) {
            // There is no empty-argument shortcut here because retaining nothing can empty the
            // collection; a null argument throws before anything changes.
            Objects.requireNonNull(collection);
            int oldSize = size();
            boolean changed = this.delegate.retainAll(collection);
            if (!changed) {
                  return changed;
            }
            int newSize = this.delegate.size();
            MapOwner.setTotalSize(this.owner, MapOwner.getTotalSize(this.owner) + (newSize - oldSize));
            removeIfEmpty();
            return changed;
        }

      @Override // java.util.AbstractCollection, java.util.Collection
      public final void clear() {
            int oldSize = size();
            // Clearing an already empty collection returns without touching the map or the total.
            if (oldSize == 0) {
                  return;
            }
            this.delegate.clear();
            MapOwner.setTotalSize(this.owner, MapOwner.getTotalSize(this.owner) - oldSize);
            removeIfEmpty();
        }
}
