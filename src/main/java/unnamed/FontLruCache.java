package unnamed;

import android.util.LruCache;

/**
 * The typeface cache of FontCache: an LruCache keyed by font name, whose sizeOf and entryRemoved
 * FontCache overrides.
 */
public class FontLruCache extends LruCache<Object, Object> {

    public FontLruCache(int maxSize) {
        super(maxSize);
    }
}
