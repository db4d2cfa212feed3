/*
 * Abstract Closeable base that adds no members; subclasses must implement close().
 */
package unnamed;

import java.io.Closeable;

public abstract class AbstractCloseable implements Closeable {
}
