/*
 * Key-set view that answers membership and size from the backing map, and iteration, array copying
 * and its key list from a separate list of keys. Both references are stored as given, so the view
 * stays consistent only while the list holds exactly the map's keys.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfwu;
import com.google.android.gms.internal.ads.zzfwx;
import com.google.android.gms.internal.ads.zzfwz;
import com.google.android.gms.internal.ads.zzfyu;

import java.util.Iterator;

public final class MapKeySet extends zzfwz {
  public final transient zzfwx map;
  public final transient zzfwu keyList;

  public MapKeySet(zzfwx map, zzfwu keys) {
    this.map = map;
    this.keyList = keys;
  }

  @Override
  public final zzfyu l_2() {
    return this.keyList.listIterator(0);
  }

  @Override
  public final boolean contains(Object key) {
    // A key whose map value is null counts as absent.
    return this.map.get(key) != null;
  }

  @Override
  public final int f(Object[] dst, int offset) {
    return this.keyList.f(dst, offset);
  }

  @Override
  public final Iterator iterator() {
    return this.keyList.listIterator(0);
  }

  @Override
  public final zzfwu k() {
    return this.keyList;
  }

  @Override
  public final int size() {
    return this.map.size();
  }
}
