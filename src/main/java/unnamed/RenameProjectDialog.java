/*
 * Dialog fragment that shows a project's current name in an edit box and renames its directory on
 * confirm. newInstance stores the name in the arguments, onCreate reads it back, and onViewCreated
 * fills the text and wires both buttons. On rename the input is trimmed and validated, the
 * directory is renamed through ProjectStorage, a toast reports the result, and the optional
 * listener hears the new name.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public class RenameProjectDialog extends BaseDialogFragment {

    public String projectName;
    public RenameProjectDialog.OnRenameListener renameListener;

    public static RenameProjectDialog newInstance(String projectName) {
        RenameProjectDialog fragment = new RenameProjectDialog();
        Bundle args = new Bundle();
        // The key must match the one read in onCreate.
        args.putString("projectNameKey", projectName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, as when built by the constructor alone, projectName stays null.
        if (getArguments() != null) {
            projectName = getArguments().getString("projectNameKey");
        }

        AppTheme.applyDialogTheme(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.project_rename_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The activity is captured now and later used for the toasts and their strings.
        final Activity activity = getActivity();
        EditText editName = view.findViewById(R.id.project_name);
        editName.setText(projectName);

        view.findViewById(R.id.project_rename_cancel_btn).setOnClickListener(this::onCancelClick);
        // The EditText itself is passed, so the click reads whatever text is current at that
        // moment.
        view.findViewById(R.id.project_rename_btn).setOnClickListener(v -> onRenameClick(editName, activity, v));
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    public final void onRenameClick(EditText editText, Activity activity, View v) {
        DialogUtils.hideKeyboard(v);
        // Trimming means "  Trip " becomes "Trip", and a change of only surrounding spaces counts
        // as unchanged.
        String newName = editText.getText().toString().trim();

        // An unchanged name skips validation, which would otherwise fail the project-exists check,
        // and skips the rename, so the dialog just closes.
        if (!newName.equals(projectName)) {
            // On invalid input the dialog stays open with the error shown on the text field's
            // layout.
            if (!validateName(newName)) {
                // name is invalid. bail out
                return;
            }

            if (ProjectStorage.renameProjectDir(projectName, newName)) {
                ToastUtils.show(activity, activity.getString(R.string.gen_success));
                AnalyticsEvents.logProjectRename();

                if (renameListener != null) {
                    renameListener.onRenamed(newName);
                }
            } else {
                ToastUtils.show(activity, activity.getString(R.string.gen_problem));
            }
        }

        // Reached after success, failure or no change; only invalid input returns early. The
        // state-loss variant dismisses without throwing even if the fragment's state was already
        // saved.
        dismissAllowingStateLoss();
    }

    /**
     * Checks run in order and the first failure sets the error and returns false: "" and ".hidden"
     * get the invalid-value message, and a name already taken gets the project-exists message.
     */
    public final boolean validateName(String name) {
        if (name.isEmpty()) {
            ((TextInputLayout) getView().findViewById(R.id.project_name_layout)).setError(
                    getString(R.string.gen_invalid_value));
            return false;
        } else if (name.startsWith(".")) {
            ((TextInputLayout) getView().findViewById(R.id.project_name_layout)).setError(
                    getString(R.string.gen_invalid_value));
            return false;
        } else if (ProjectStorage.projectExists(name)) {
            ((TextInputLayout) getView().findViewById(R.id.project_name_layout)).setError(
                    getString(R.string.project_exists));
            return false;
        }

        return true;
    }

    /**
     * The listener is optional; when it is null, a successful rename still toasts and logs but
     * calls nothing.
     */
    public void setRenameListener(RenameProjectDialog.OnRenameListener listener) {
        this.renameListener = listener;
    }

    public interface OnRenameListener {

        void onRenamed(String newName);

    }

}
