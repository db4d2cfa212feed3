package unnamed;

/**
 * Callback base that CropFragment keeps an empty instance of; it has no members.
 */
public abstract class CropCallbackBase {
}
