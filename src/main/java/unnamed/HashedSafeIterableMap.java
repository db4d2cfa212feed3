/*
 * Adds a HashMap from each key to its linked Entry on top of SafeIterableMap, so get, contains and
 * ceil do not walk the list. putIfAbsent and remove keep both structures in step.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class HashedSafeIterableMap extends SafeIterableMap {
    public HashMap mHashMap = new HashMap();

    @Override // unnamed.SafeIterableMap
    public Entry get(Object obj) {
        return (Entry) this.mHashMap.get(obj);
    }

    @Override // unnamed.SafeIterableMap
    public Object putIfAbsent(Object obj, Object obj2) {
        // An existing key keeps its old value; the new value is dropped and the old one returned.
        Entry node = get(obj);
        if (node != null) {
            return node.mValue;
        }
        this.mHashMap.put(obj, put(obj, obj2));
        return null;
    }

    @Override // unnamed.SafeIterableMap
    public Object remove(Object obj) {
        Object r1 = super.remove(obj);
        this.mHashMap.remove(obj);
        return r1;
    }

    public boolean contains(Object obj) {
        return this.mHashMap.containsKey(obj);
    }

    public Map.Entry ceil(Object obj) {
        if (contains(obj)) {
            // Returns the entry linked before this key's node, or null when the key is absent.
            return ((Entry) this.mHashMap.get(obj)).mPrevious;
        }
        return null;
    }
}
