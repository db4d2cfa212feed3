/*
 * Combines Holder and ValueSupplier and declares a no-argument get returning an Object.
 */
package unnamed;

public interface ValueProvider extends Holder, ValueSupplier {

    Object get();

}
