package unnamed;

import androidx.appcompat.app.AppCompatDialogFragment;

/**
 * The base of the app's dialogs, each of which inflates its own layout in onCreateView.
 */
public abstract class BaseDialogFragment extends AppCompatDialogFragment {
}
