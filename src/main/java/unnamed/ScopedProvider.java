/*
 * A subtype of Provider that adds no members of its own.
 */
package unnamed;

public interface ScopedProvider extends Provider {}
