/*
 * A dialog fragment that lets the user pick a document-tree folder and copies the chosen backup
 * subfolders into it. onViewCreated binds three checkboxes and the folder text; tapping the text
 * or the browse button launches ACTION_OPEN_DOCUMENT_TREE with request code 2345, and the host
 * activity must pass the result to handleFolderResult, which validates the tree and stores
 * exportUri. The export button calls startExport, which requires a folder and at least one checked
 * box, then runs exportBackup on an AsyncTask background thread behind a progress dialog and
 * finally dismisses itself and shows a success alert.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.textfield.TextInputLayout;
import com.solsavex.addtext.AddTextApplication;

import java.io.File;

public class ExportDialog extends BaseDialogFragment {

    public CheckBox projectsCheckBox;
    public CheckBox stylesCheckBox;
    public CheckBox fontsCheckBox;
    public EditText exportDirText;
    public Uri exportUri;

    /**
     * Static hook called from the task's onPostExecute on the main thread once copying has
     * returned.
     */
    public static void onExportFinished(ExportDialog exportDialog, Activity activity) {
        exportDialog.showSuccessDialog(activity);
    }

    /**
     * DocumentFile.fromTreeUri can return null, so the folder counts as valid only when a document
     * exists, is a directory and reports it can be written.
     */
    public static boolean isValidExportFolder(Uri uri, Context context) {
        DocumentFile documentFile = DocumentFile.fromTreeUri(context, uri);
        return documentFile != null && documentFile.isDirectory() && documentFile.canWrite();
    }


    private void onDirTextClicked(View view) {
        openFolderPicker(getActivity());
    }

    private void onBrowseClicked(View view) {
        openFolderPicker(getActivity());
    }

    /**
     * Each call creates a fresh dialog instance, so none of the earlier choices carry over.
     */
    public static void showDialog(FragmentManager fragmentManager) {
        BaseDialogFragment dialog = new ExportDialog();
        try {
            // If show throws IllegalStateException, the dialog is added through the transaction
            // below instead, with a null tag.
            dialog.show(fragmentManager, "exportDialog_tag");
        } catch (IllegalStateException e) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(dialog, null);
            transaction.commit();
        }
    }

    /**
     * A null activity, such as from a detached fragment, does nothing. The result goes to the
     * activity's onActivityResult, not to this fragment, which is why handleFolderResult takes the
     * request code and activity as arguments.
     */
    public static void openFolderPicker(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        activity.startActivityForResult(intent, 2345);
    }

    /**
     * Runs on the background thread; copies into an "AddTextBackupByApp" subfolder of the chosen
     * tree, reusing it if it already exists.
     */
    public void exportBackup(Uri uri, Context context) {
        DocumentFile targetRoot = DocumentFile.fromTreeUri(context, uri);
        File src = BackupPaths.getRootDir();
        DocumentFile targetDir = findOrCreateDirectory(targetRoot, "AddTextBackupByApp");

        exportSelectedFolders(src, targetDir, context);
    }

    /**
     * listFiles returns null when the root is not a readable directory, and then nothing is
     * copied. A subfolder is copied only if it is a directory, is listed in BackupPaths.FOLDERS
     * and matches one of the three cases: ".system2" follows the projects box, ".system3" the
     * styles box and "Fonts" the fonts box.
     */
    public final void exportSelectedFolders(File srcRoot, DocumentFile targetRoot, Context context) {
        File[] files = srcRoot.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            if (file.isDirectory() && BackupPaths.FOLDERS.contains(name)) {
                switch (name) {
                    case ".system2":
                        if (projectsCheckBox.isChecked()) {
                            DocumentFile targetDir = findOrCreateDirectory(targetRoot, name);
                            FileUtils.copyDirectoryToDocument(new File(srcRoot, name), targetDir, context);
                        }
                        break;
                    case ".system3":
                        if (stylesCheckBox.isChecked()) {
                            DocumentFile targetDir = findOrCreateDirectory(targetRoot, name);
                            FileUtils.copyDirectoryToDocument(new File(srcRoot, name), targetDir, context);
                        }
                        break;
                    case "Fonts":
                        if (fontsCheckBox.isChecked()) {
                            DocumentFile targetDir = findOrCreateDirectory(targetRoot, name);
                            FileUtils.copyDirectoryToDocument(new File(srcRoot, name), targetDir, context);
                        }
                        break;
                }
            }
        }
    }

    /**
     * An existing child is reused only if it is a directory; otherwise the parent is asked to
     * create one, and DocumentFile.createDirectory returns null when that fails.
     */
    public static DocumentFile findOrCreateDirectory(DocumentFile parent, String name) {
        DocumentFile dir = parent.findFile(name);
        return dir != null && dir.isDirectory() ? dir : parent.createDirectory(name);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Called after super.onCreate so the base fragment is set up before the theme is applied.
        AppTheme.applyDialogTheme(this);
    }

    public final void startExport(Activity activity, Uri uri) {
        // Both checks are needed: the text is filled only by a valid folder pick, and uri is
        // exportUri, which stays null until then.
        if (StringUtils.isEmpty(exportDirText.getText().toString()) || uri == null) {
            ((TextInputLayout) getView().findViewById(R.id.export_dir_layout)).setError(getString(R.string.please_select_export_folder));
            return;
        }

        // Warns and stops when no box is checked, so an export never runs with nothing selected.
        if (!projectsCheckBox.isChecked() && !stylesCheckBox.isChecked() && !fontsCheckBox.isChecked()) {
            new AlertDialogBuilder(activity)
                    .setTitle(R.string.gen_warning)
                    .setMessage(getString(R.string.please_select_what_to_export))
                    .setPositiveButton(R.string.gen_ok, null)
                    .show();
            return;
        }

        AnalyticsEvents.logEvent("a_data_export");
        new AsyncTask<Void, Void, Void>() {

            private ProgressDialog progressDialog;

            @Override
            protected void onPreExecute() {
                progressDialog = DialogUtils.showProgressDialog(activity, R.string.gen_loading_please_wait);
            }

            @Override
            protected Void doInBackground(Void... params) {
                // Uses the application context rather than the activity for the background copy.
                exportBackup(uri, AddTextApplication.getInstance());
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                // The progress dialog is closed before the dialog is dismissed and the success
                // alert appears.
                DialogUtils.dismissDialog(progressDialog);
                onExportFinished(ExportDialog.this, activity);
            }
        }.execute();
    }

    public final void showSuccessDialog(Activity activity) {
        // dismissAllowingStateLoss avoids the exception plain dismiss throws if the host has
        // already saved its state while the export ran.
        dismissAllowingStateLoss();
        new AlertDialogBuilder(activity)
                .setTitle(R.string.gen_information)
                .setMessage(R.string.gen_success)
                .setPositiveButton(R.string.gen_ok, null)
                .show();
    }

    /**
     * Ignores other request codes and cancelled picks. A valid folder is stored, its path shown
     * and the field error cleared; each failure case leaves exportUri unchanged and shows its
     * message in a long toast.
     */
    public void handleFolderResult(int requestCode, int resultCode, Intent data, Activity activity) {
        if (requestCode == 2345 && resultCode == Activity.RESULT_OK) {
            String errorMessage = null;

            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    if (isValidExportFolder(uri, AddTextApplication.getInstance())) {
                        this.exportUri = uri;
                        exportDirText.setText(uri.getPath());
                        ((TextInputLayout) getView().findViewById(R.id.export_dir_layout)).setError(null);
                    } else {
                        errorMessage = "Invalid folder URI or folder does not exist";
                    }
                } else {
                    errorMessage = "uri is null";
                }
            } else {
                errorMessage = "data is null";
            }

            if (errorMessage != null) {
                Toast.makeText(activity, "Error: " + errorMessage, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            Bundle bundle
    ) {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        return layoutInflater.inflate(R.layout.export_dialog, viewGroup, false);
    }

    public final void onCancelClicked(View view) {
        dismiss();
    }

    public final void onExportClicked(View view) {
        startExport(getActivity(), exportUri);
    }
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // The checkbox and text fields stay null until this runs, and both startExport and
        // exportSelectedFolders read them.
        projectsCheckBox = view.findViewById(R.id.projects_checkbox);
        stylesCheckBox = view.findViewById(R.id.styles_checkbox);
        fontsCheckBox = view.findViewById(R.id.fonts_checkbox);
        exportDirText = view.findViewById(R.id.export_dir_text);
        exportDirText.setOnClickListener(view1 -> onDirTextClicked(view1));
        view.findViewById(R.id.browse_dir_btn).setOnClickListener(view1 -> onBrowseClicked(view1));
        view.findViewById(R.id.export_cancel_btn).setOnClickListener(view1 -> onCancelClicked(view1));
        view.findViewById(R.id.export_btn).setOnClickListener(view1 -> onExportClicked(view1));
    }
}
