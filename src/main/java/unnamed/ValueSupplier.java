/*
 * Listener2 subtype that adds get2, returning an Object.
 */
package unnamed;

public interface ValueSupplier extends Listener2 {
    Object get2();
}
