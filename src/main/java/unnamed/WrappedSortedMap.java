/*
 * Presents a SortedMap through AbstractMapWrapper, forwarding ordering queries to the backing map.
 * Range views from headMap, subMap and tailMap are wrapped again with the same owner, so they keep
 * this wrapper's behaviour. keySet returns a KeySetView that is built once and cached.
 */
package unnamed;

import java.util.Comparator;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

/**
 * Sorted map wrapper that delegates to its backing sorted map and wraps sub-maps the same way.
 */
public class WrappedSortedMap extends AbstractMapWrapper implements SortedMap {

  /**
   * Null until keySet is first called; after that it is reused, so every later call returns the
   * same view object.
   */
  public SortedSet keySetCache;
  public final MapOwner owner;

  public WrappedSortedMap(MapOwner owner, SortedMap sortedMap) {
    super(owner, sortedMap);
    this.owner = owner;
  }

  public SortedMap getSortedMap() {
    return (SortedMap) backingMap;
  }

  @Override
  public final Comparator comparator() {
    return getSortedMap().comparator();
  }

  /**
   * Subclasses can override this to supply a different key set; getKeySet calls it only while the
   * cache is empty.
   */
  public SortedSet createKeySet() {
    return new KeySetView(owner, getSortedMap());
  }

  public SortedSet getKeySet() {
    if (keySetCache == null) {
      keySetCache = createKeySet();
    }
    return keySetCache;
  }

  @Override
  public final Object firstKey() {
    return getSortedMap().firstKey();
  }

  @Override
  public SortedMap headMap(Object toKey) {
    SortedMap sortedMap = getSortedMap().headMap(toKey);
    return new WrappedSortedMap(owner, sortedMap);
  }

  @Override
  public Set keySet() {
    return getKeySet();
  }

  @Override
  public final Object lastKey() {
    return getSortedMap().lastKey();
  }

  @Override
  public SortedMap subMap(Object fromKey, Object toKey) {
    SortedMap sortedMap = getSortedMap().subMap(fromKey, toKey);
    return new WrappedSortedMap(owner, sortedMap);
  }

  @Override
  public SortedMap tailMap(Object fromKey) {
    SortedMap sortedMap = getSortedMap().tailMap(fromKey);
    return new WrappedSortedMap(owner, sortedMap);
  }
}
