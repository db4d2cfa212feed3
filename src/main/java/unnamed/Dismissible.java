/*
 * Contract for objects that can be reset and dismissed.
 */
package unnamed;

public interface Dismissible {

	void reset();

	void dismiss();
}
