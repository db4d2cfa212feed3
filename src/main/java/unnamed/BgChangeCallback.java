package unnamed;

/**
 * Passed to loadBackgroundFromPath; completion needs no further action here.
 */
public class BgChangeCallback extends EditorCallback {
    public final BackgroundChangeFragment fragment;

    public BgChangeCallback(BackgroundChangeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
    }
}
