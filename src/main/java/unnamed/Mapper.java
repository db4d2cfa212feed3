/*
 * Single-method contract turning a u9 container into an arbitrary result object.
 */
package unnamed;

public interface Mapper {
    Object map(u9 container);
}
