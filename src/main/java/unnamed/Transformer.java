/*
 * A Listener2 that maps one object to another through transform.
 */
package unnamed;

public interface Transformer extends Listener2 {

  Object transform(Object from);
}
