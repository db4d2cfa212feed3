/*
 * Declares a check for an active state and a getter for a SourceNode.
 */
package unnamed;

public interface ActivatableSource {
    boolean isActive();

    SourceNode getSource();
}
