/*
 * Shows a flip-and-rotate editor for the editor's background bitmap inside an EditorActivity.
 * onViewCreated loads the bitmap into editorView and wires six buttons. Four of them forward
 * transforms to the view, Done runs applyChanges and Cancel runs confirmDiscard. Both exits remove
 * this fragment and pop the back stack. When hasChanges is true, Done first writes the transformed
 * bitmap into the model and records the change in history.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.solsavex.addtext.ui.editor.EditorActivity;
import com.solsavex.addtext.ui.editor.tools.FlipRotateEditorView;

public class FlipRotateFragment extends Fragment {
    /**
     * Set in onViewCreated and read by every handler and by hasChanges, so none of them may run
     * before the view exists.
     */
    public FlipRotateEditorView editorView;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_flip_rotate, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires an EditorActivity host; any other host throws ClassCastException.
        final EditorActivity editorActivity = (EditorActivity) getActivity();
        final Bitmap source = editorActivity.getEditorModel().getBackgroundBitmap();
        editorView = view.findViewById(R.id.editor);
        editorView.setImage(source);
        view.findViewById(R.id.btn_cancel_flip_rotate).setOnClickListener(this::onCancelClicked);
        view.findViewById(R.id.btn_done_flip_rotate).setOnClickListener(this::onDoneClicked);
        view.findViewById(R.id.btn_flipHorizontal).setOnClickListener(this::onFlipHorizontal);
        view.findViewById(R.id.btn_flipVertical).setOnClickListener(this::onFlipVertical);
        view.findViewById(R.id.btn_rotate_cw).setOnClickListener(this::onRotateCw);
        view.findViewById(R.id.btn_rotate_ccw).setOnClickListener(this::onRotateCcw);
    }

    private void onCancelClicked(View view) {
        // May close only after the confirmation dialog, not right away.
        confirmDiscard();
    }

    private void onDoneClicked(View view) {
        applyChanges();
    }

    private void onFlipHorizontal(View view) {
        editorView.flipHorizontal();
    }

    private void onFlipVertical(View view) {
        editorView.flipVertical();
    }

    private void onRotateCw(View view) {
        editorView.rotateRight();
    }

    public final void onRotateCcw(View view) {
        editorView.rotateLeft();
    }

    /**
     * Unlike commit, commitAllowingStateLoss does not throw when the host has already saved its
     * state, so a dialog callback that arrives late can still close the fragment.
     */
    private void removeFragment(EditorActivity editorActivity) {
        androidx.fragment.app.FragmentManager fragmentManager = editorActivity.getSupportFragmentManager();
        fragmentManager
                .beginTransaction()
                .remove(this)
                .commitAllowingStateLoss();
        fragmentManager.popBackStack();
    }

    /**
     * Passed as the callback to DialogHelper.confirmDiscard; it closes the fragment without
     * writing any transform to the model.
     */
    public final void closeFromDialog(EditorActivity editorActivity) {
        removeFragment(editorActivity);
    }

    private void applyChanges() {
        // Without a host there is no model to write to, so the tap is ignored.
        if (getActivity() == null) return;
        final EditorActivity editorActivity = (EditorActivity) getActivity();
        // An untouched image skips both the model and the history, so no step is recorded.
        if (!hasChanges()) {
            removeFragment(editorActivity);
            return;
        } else {
             // The current state's id is read before setBitmapBackground and again after it. Both ids go to
             // recordBackgroundRasterChange in that order, so the reads must stay on either side of setBitmapBackground.
             String childUUID = editorActivity.getEditorModel().getBackgroundState().getPath();
             editorActivity.getEditorModel().setBitmapBackground(editorView.getTransformedBitmap());
             String parentUUID = editorActivity.getEditorModel().getBackgroundState().getPath();
             editorActivity.getHistory().recordBackgroundRasterChange(childUUID, parentUUID);
        }
        // Unlike removeFragment, this path uses commit, which throws IllegalStateException if the
        // activity's state has already been saved.
        androidx.fragment.app.FragmentManager fragmentManager = editorActivity.getSupportFragmentManager();
        fragmentManager
                .beginTransaction()
                .remove(this)
                .commit();
        fragmentManager.popBackStack();
    }

    /**
     * Does nothing with no host. Otherwise the confirmation gets the change flag and a callback that
     * removes this fragment.
     */
    public void confirmDiscard() {
        if (getActivity() == null) return;
        final EditorActivity editorActivity = (EditorActivity) getActivity();
        DialogHelper.confirmDiscard(editorActivity, hasChanges(), () -> closeFromDialog(editorActivity));
    }

    /**
     * Done uses this to decide whether to write back, and Cancel passes it to the discard
     * confirmation as the change flag.
     */
    public boolean hasChanges() {
        return editorView.hasTransform();
    }
}
