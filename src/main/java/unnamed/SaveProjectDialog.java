/*
 * Dialog that names and saves the editor's project. onViewCreated fills the name field and wires
 * the buttons. The save button validates the trimmed name, asks before replacing an existing
 * project, then calls saveProject. saveProject saves on a background AsyncTask while setSaving
 * swaps the buttons for a progress bar. On success the editor model is marked clean and takes the
 * new name, the dialog closes and savedCallback runs; in both outcomes an analytics event is
 * logged.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.solsavex.addtext.ui.editor.EditorActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SaveProjectDialog extends BaseDialogFragment {

    public Runnable savedCallback;

    public SaveProjectDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppTheme.applyDialogTheme(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        return inflater.inflate(R.layout.project_save_dialog, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstance) {

        // The host must be an EditorActivity, or this cast throws ClassCastException.
        final EditorActivity editor = (EditorActivity) getActivity();

        final EditText nameInput = view.findViewById(R.id.project_name);
        String projectName = editor.getEditorModel().getProjectName();
        // A user project keeps its name; otherwise a timestamp is offered. Its hh field uses a
        // 12-hour clock, so 3 AM and 3 PM both give 03.
        if (ProjectStorage.isUserProject(projectName)) {
            nameInput.setText(projectName);
        } else {
            nameInput.setText(new SimpleDateFormat("MM-dd-hh.mm.ss").format(new Date()));
        }

        view.findViewById(R.id.project_save_cancel_btn).setOnClickListener(this::onCancelClicked);
        view.findViewById(R.id.project_save_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.hideKeyboard(v);
                // Trimming first means a name of only spaces is rejected as empty.
                final String name = nameInput.getText().toString().trim();
                if (!isNameValid(name)) {
                    return;
                }
                final boolean overwrite = ProjectStorage.projectExists(name);
                // An existing name needs confirmation. Yes saves with newProject false; no closes
                // only the alert and leaves this dialog open.
                if (overwrite) {
                    new AlertDialogBuilder(getActivity())
                            .setTitle(R.string.gen_warning)
                            .setMessage(R.string.project_exists_replace_question)
                            .setPositiveButton(R.string.gen_yes, (dialog, which) -> onOverwriteConfirmed(name, dialog, which))
                            .setNegativeButton(R.string.gen_no, null)
                            .show();

                } else {
                    saveProject(name, true);
                }
            }

            public final void onOverwriteConfirmed(String name, DialogInterface dialog, int which) {
                saveProject(name, false);
            }
        });


    }

    private boolean isNameValid(String name) {
        // Both failures show the same error on the name's TextInputLayout and keep the dialog
        // open.
        if (name.isEmpty()) {
            ((TextInputLayout) getView().findViewById(R.id.project_name_layout)).setError(getString(R.string.gen_invalid_value));
            return false;
        }
        if (name.startsWith(".")) {
            ((TextInputLayout) getView().findViewById(R.id.project_name_layout)).setError(getString(R.string.gen_invalid_value));
            return false;
        }
        return true;
    }

    private void onCancelClicked(View v) {
        dismiss();
    }

    public void setSaving(boolean saving) {
        // The view can be gone by the time the save finishes, so this returns without doing
        // anything.
        if (null == getView()) {
            return;
        }
        getView().findViewById(R.id.project_save_cancel_btn).setVisibility(saving ? View.GONE : View.VISIBLE);
        getView().findViewById(R.id.project_save_btn).setVisibility(saving ? View.GONE : View.VISIBLE);
        getView().findViewById(R.id.project_save_progress_bar).setVisibility(saving ? View.VISIBLE : View.GONE);
    }

    public void saveProject(String name, boolean newProject) {
        // Without a view there is no progress UI to show, so nothing is saved.
        if (getView() == null) {
            return;
        }

        final String trimmed = name.trim();
        final EditorActivity editor = (EditorActivity) getActivity();

        new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... voids) {
                if (newProject) {
                    return ProjectStorage.saveNewProject(trimmed, editor.getEditorModel());
                } else {
                    return ProjectStorage.saveExistingProject(trimmed, editor.getEditorModel());
                }
            }

            @Override
            protected void onPostExecute(Boolean success) {
                // If the editor is closing, the result is dropped, including the toast, the
                // dismissal, the callback and the analytics.
                if (editor.isFinishing()) {
                    return;
                }
                setSaving(false);
                if (success) {
                    editor.getEditorModel().setDirty(false);
                    // The editor now stands for this project: later saves go to it.
                    editor.getEditorModel().setProjectName(trimmed);
                    ToastUtils.show(editor, R.string.project_saved);
                    // dismissAllowingStateLoss avoids the exception that a plain dismiss throws
                    // once the activity has saved its state.
                    dismissAllowingStateLoss();
                    // savedCallback runs only on success, after the dialog has been dismissed.
                    if (savedCallback != null) {
                        savedCallback.run();
                    }
                } else {
                    ToastUtils.show(editor, editor.getString(R.string.gen_not_saved));
                }
                // The event records which save path ran, whatever the outcome.
                if (newProject) {
                    AnalyticsEvents.logPreviewSaveProjectDoneNew();
                } else {
                    AnalyticsEvents.logPreviewSaveProjectDoneEdit();
                }
            }

            @Override
            protected void onPreExecute() {
                // Runs on the main thread before doInBackground and hides both buttons, so the
                // save cannot be started a second time from this dialog.
                setSaving(true);
            }
        }.execute();

    }

    public void setSavedCallback(Runnable savedCallback) {
        this.savedCallback = savedCallback;
    }
}
