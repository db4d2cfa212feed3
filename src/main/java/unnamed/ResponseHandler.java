/*
 * Extends Operation.Listener with hooks to create a result for an operation and to receive an
 * operation with a result object.
 */
package unnamed;

public interface ResponseHandler extends Operation.Listener {
    Object createResult(Operation operation);

    void onResult(Operation operation, Object obj);
}
