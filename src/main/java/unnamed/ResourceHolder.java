/*
 * Base for objects that own a ManagedResource. Subclasses supply the resource and its options, and
 * close closes whatever getResource returns at that moment. Factory creates holders, and
 * withContext returns a factory tied to a Context.
 */
package unnamed;

import android.content.Context;

import java.io.Closeable;
import java.io.IOException;

public abstract class ResourceHolder implements Closeable {

  public abstract ManagedResource getResource();

  public abstract ResourceOptions getOptions();

  @Override
  public void close() throws IOException {
    getResource().close();
  }

  /** A factory for creating new {@link ResourceHolder} instances. */
  public interface Factory {
    ResourceHolder create();

    Factory withContext(Context context);
  }
}
