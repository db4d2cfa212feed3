/*
 * Concrete subclass that passes its item to the EditAction constructor and adds nothing else.
 */
package unnamed;

public class ContextAwareBase extends EditAction {
    public ContextAwareBase(EditableItem item) {
        super(item);
    }

}
