package unnamed;

/**
 * Told when a background load finishes. Both outcomes do nothing unless a caller overrides them.
 */
public class EditorCallback {

    public void onSuccess() {
    }

    public void onFailure() {
    }
}
