/*
 * Map with Comparable keys that keeps up to maxSize entries in an ArrayList of FieldEntry sorted
 * by key and the rest in a TreeMap, so the smallest keys are reached by binary search and index.
 * Lookups try the list first and then the overflow map. putEntry and removeEntryAt shift entries
 * between the two so every list key sorts before every overflow key, and the overflow map stays
 * empty while the list has room. makeImmutable freezes the map, after which put, remove and clear
 * throw UnsupportedOperationException through checkMutable.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzmg;

import j$.util.DesugarCollections;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public abstract class FieldSortedMap extends AbstractMap {
   /**
    * Capacity of the sorted list; a key whose insertion point would be at or past this index goes
    * to the overflow map instead.
    */
   public final int maxSize;
   /**
    * Starts as an immutable empty list and becomes an ArrayList sized to maxSize on the first new
    * key.
    */
   public List entryList;
   /**
    * Holds the keys beyond the first maxSize, in ascending order once a TreeMap replaces the empty
    * placeholder; wrapped unmodifiable by makeImmutable.
    */
   public Map overflowEntries;
   public boolean isImmutable;
   /**
    * Created lazily by entrySet and then reused.
    */
   public volatile EntrySetView entrySetView;
   /**
    * Descending view of the same TreeMap as overflowEntries, replaced whenever that map is.
    */
   public Map descendingOverflow;

   public FieldSortedMap(int maxSize, zzmg unused) {
      this.maxSize = maxSize;
      this.entryList = Collections.emptyList();
      this.overflowEntries = Collections.emptyMap();
      this.descendingOverflow = Collections.emptyMap();
   }

   public static List getEntryList(FieldSortedMap map) {
      return map.entryList;
   }

   public static Map getOverflowEntries(FieldSortedMap map) {
      return map.overflowEntries;
   }

   public static void ensureMutable(FieldSortedMap map) {
      map.checkMutable();
   }

   public static Object removeEntry(FieldSortedMap map, int index) {
      return map.removeEntryAt(index);
   }

   /**
    * Both overflow maps are wrapped, or reset to the shared empty map when empty; a second call
    * finds the flag set and does nothing.
    */
   public void makeImmutable() {
      if (!this.isImmutable) {
         this.overflowEntries = this.overflowEntries.isEmpty() ? Collections.emptyMap() : DesugarCollections.unmodifiableMap(this.overflowEntries);
         this.descendingOverflow = this.descendingOverflow.isEmpty() ? Collections.emptyMap() : DesugarCollections.unmodifiableMap(this.descendingOverflow);
         this.isImmutable = true;
      }

   }

   public final boolean isImmutable() {
      return this.isImmutable;
   }

   @Override
   public final int size() {
      return this.entryList.size() + this.overflowEntries.size();
   }

   @Override
   public final boolean containsKey(Object key) {
      // A key that is not Comparable fails here with ClassCastException.
      Comparable comparableKey = (Comparable)key;
      return this.binarySearchEntry(comparableKey) >= 0 || this.overflowEntries.containsKey(comparableKey);
   }

   @Override
   public final Object get(Object key) {
      Comparable comparableKey = (Comparable)key;
      int index = this.binarySearchEntry(comparableKey);
      // A list hit is returned directly; a miss falls through to the overflow map, which gives
      // null for an absent key.
      return index >= 0 ? ((FieldEntry)this.entryList.get(index)).getValue() : this.overflowEntries.get(comparableKey);
   }

   @Override
   public final Object put(Object key, Object value) {
      return this.putEntry((Comparable)key, value);
   }

   @Override
   public final Object remove(Object key) {
      this.checkMutable();
      Comparable comparableKey = (Comparable)key;
      int index = this.binarySearchEntry(comparableKey);
      // Removing a list entry pulls the smallest overflow entry into the list; an overflow key is
      // removed from the TreeMap directly.
      return index >= 0 ? this.removeEntryAt(index) : (this.overflowEntries.isEmpty() ? null : this.overflowEntries.remove(comparableKey));
   }

   @Override
   public final void clear() {
      this.checkMutable();
      if (!this.entryList.isEmpty()) {
         this.entryList.clear();
      }

      if (!this.overflowEntries.isEmpty()) {
         this.overflowEntries.clear();
      }

   }

   @Override
   public final Set entrySet() {
      if (this.entrySetView == null) {
         this.entrySetView = new EntrySetView(this, null);
      }

      return this.entrySetView;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FieldSortedMap)) {
         // Any other Map is compared by AbstractMap's entry-by-entry rule.
         return super.equals(other);
      } else {
         FieldSortedMap otherMap = (FieldSortedMap)other;
         int size = this.size();
         if (size != otherMap.size()) {
            return false;
         } else {
            // With equal list sizes the entries are compared position by position, then the
            // overflow maps only if there is overflow. Otherwise, for example three entries with
            // maxSize 2 against the same three with maxSize 3 (list sizes 2 and 3), the entry sets
            // are compared.
            int listSize = this.getEntryListSize();
            if (listSize == otherMap.getEntryListSize()) {
               for(int i = 0; i < listSize; ++i) {
                  if (!this.getEntryAtIndex(i).equals(otherMap.getEntryAtIndex(i))) {
                     return false;
                  }
               }

               if (listSize != size) {
                  return this.overflowEntries.equals(otherMap.overflowEntries);
               } else {
                  return true;
               }
            } else {
               return this.entrySet().equals(otherMap.entrySet());
            }
         }
      }
   }

   @Override
   public final int hashCode() {
      // Sums the list entry hashes and adds the overflow map's hash, which by the Map contract is
      // the sum of its entry hashes, so the total is the sum over all entries.
      int hash = 0;
      int listSize = this.getEntryListSize();

      for(int i = 0; i < listSize; ++i) {
         hash += ((FieldEntry)this.entryList.get(i)).hashCode();
      }

      if (this.overflowEntries.size() > 0) {
         hash += this.overflowEntries.hashCode();
      }

      return hash;
   }

   public final int getEntryListSize() {
      return this.entryList.size();
   }

   // Overflow entries, or an empty iterable when there are none
   public final Iterable getOverflowEntriesIterable() {
      return this.overflowEntries.isEmpty() ? EmptyEntries.iterable() : this.overflowEntries.entrySet();
   }

   public final Map.Entry getEntryAtIndex(int index) {
      return (Map.Entry)this.entryList.get(index);
   }

   /**
    * Returns the index of key, or -(insertionPoint + 1) when absent. The last element is checked
    * first, so a key above all is answered at once: with keys [1, 3, 5], key 7 returns -4
    * (insertion point 3); key 4 ends the loop with low 2 and returns -3 (insertion point 2).
    */
   public final int binarySearchEntry(Comparable key) {
      int low = 0;
      int high = this.entryList.size() - 1;
      if (high >= 0) {
         int lastCmp = key.compareTo(((FieldEntry)this.entryList.get(high)).getComparableKey());
         if (lastCmp > 0) {
            return -(high + 2);
         }

         if (lastCmp == 0) {
            return high;
         }
      }

      while(low <= high) {
         int mid = (low + high) / 2;
         int cmp = key.compareTo(((FieldEntry)this.entryList.get(mid)).getComparableKey());
         if (cmp < 0) {
            high = mid - 1;
         } else {
            // In this branch cmp is zero or positive, so this test means equal.
            if (cmp <= 0) {
               return mid;
            }

            low = mid + 1;
         }
      }

      return -(low + 1);
   }

   /**
    * An existing list key gets its value replaced and the old value returned. A new key whose
    * insertion point is maxSize or more goes to the overflow map, which also covers a key already
    * stored there. With maxSize 2 and list [1, 3], putting 5 sends it to overflow; putting 2 then
    * moves 3 to overflow and leaves the list [1, 2].
    */
   public final Object putEntry(Comparable key, Object value) {
      this.checkMutable();
      int index = this.binarySearchEntry(key);
      if (index >= 0) {
         return ((FieldEntry)this.entryList.get(index)).setValue(value);
      } else {
         this.checkMutable();
         // The shared empty list cannot be added to, so it is replaced before the first insert.
         if (this.entryList.isEmpty() && !(this.entryList instanceof ArrayList)) {
            this.entryList = new ArrayList(this.maxSize);
         }

         int insertionPoint = -(index + 1);
         if (insertionPoint >= this.maxSize) {
            return this.getOverflowMapForWrite().put(key, value);
         } else {
            if (this.entryList.size() == this.maxSize) {
               FieldEntry lastEntry = (FieldEntry)this.entryList.remove(this.maxSize - 1);
               this.getOverflowMapForWrite().put(lastEntry.getComparableKey(), lastEntry.getValue());
            }

            this.entryList.add(insertionPoint, new FieldEntry(this, key, value));
            // A key newly placed in the list always returns null.
            return null;
         }
      }
   }

   /**
    * After the list shrinks, the smallest overflow entry is appended at the end; since every
    * overflow key sorts after every list key, this keeps the list sorted and full while overflow
    * remains.
    */
   public final Object removeEntryAt(int index) {
      this.checkMutable();
      Object removedValue = ((FieldEntry)this.entryList.remove(index)).getValue();
      if (!this.overflowEntries.isEmpty()) {
         Iterator iterator = this.getOverflowMapForWrite().entrySet().iterator();
         Map.Entry entry = (Map.Entry)iterator.next();
         this.entryList.add(new FieldEntry(this, (Comparable)entry.getKey(), entry.getValue()));
         iterator.remove();
      }

      return removedValue;
   }

   /**
    * Replaces the empty placeholder with a TreeMap once and keeps the descending view in step;
    * later calls return that same TreeMap. Throws once the map is frozen.
    */
   public final SortedMap getOverflowMapForWrite() {
      this.checkMutable();
      if (this.overflowEntries.isEmpty() && !(this.overflowEntries instanceof TreeMap)) {
         TreeMap treeMap = new TreeMap();
         this.overflowEntries = treeMap;
         this.descendingOverflow = treeMap.descendingMap();
      }

      return (SortedMap)this.overflowEntries;
   }

   public final void checkMutable() {
      if (this.isImmutable) {
         throw new UnsupportedOperationException();
      }
   }
}
