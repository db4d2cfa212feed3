package unnamed;

/**
 * Saved state of type "VECTOR". No item loads it, so EditableItem.createItem drops it.
 */
public class VectorLayer extends Layer {
}
