/*
 * Keeps a tag map and an insertion-ordered set of closeables that clear() closes when the holder
 * is torn down. Values in the tag map that are not Closeable are skipped. The cleared flag is set
 * first and onCleared runs last, after every item has been closed, as a hook for subclasses.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Holds tagged objects and closeables and closes them when cleared.
 */
public abstract class CloseableResourceHolder {
  public final Map tags = new HashMap<>();
  public final Set closeables = new LinkedHashSet<>();
  public volatile boolean cleared = false;

  public static void closeQuietly(Object closeable) {
    // Objects that are not Closeable are ignored. An IOException is rethrown unchecked, so it
    // leaves clear() early, skipping the items not yet closed and onCleared.
    if (closeable instanceof Closeable) {
      try {
        ((Closeable) closeable).close();
      } catch (IOException e) {
        throw new RuntimeException(e);
      }
    }
  }

  public final void clear() {
    cleared = true;
    Map tags = this.tags;
    if (tags != null) {
      synchronized (tags) {
        for (Object value : this.tags.values()) {
          closeQuietly(value);
        }
      }
    }
    Set closeables = this.closeables;
    if (closeables != null) {
      synchronized (closeables) {
        // The LinkedHashSet closes items in the order they were added.
        for (Closeable closeable : (Set<Closeable>) this.closeables) {
          closeQuietly(closeable);
        }
      }
    }
    onCleared();
  }

  public Object getTag(String key) {
    Map tags = this.tags;
    if (tags == null) {
      return null;
    }
    synchronized (tags) {
      return this.tags.get(key);
    }
  }

  public void onCleared() {}
}
