/*
 * A dialog started with start lets the user choose a folder and run the import. The folder field
 * and browse button open the system tree picker; handleFolderResult takes the activity's result
 * and, for a valid folder, stores it in importUri and shows its path. The import button hands
 * importUri to startImport, which runs importBackup off the main thread behind a progress dialog,
 * then closes this dialog and tells the user whether a backup was found. importUri is the only
 * state the picker result and the import share.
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
import android.widget.EditText;
import android.widget.Toast;

import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputLayout;
import com.solsavex.addtext.AddTextApplication;

/**
 * Imports a data backup that ExportDialog made: the user picks the backup folder (or the folder
 * that holds AddTextBackupByApp), and its projects, styles and fonts are copied into the app's
 * folder as the legacy migration copies them, without replacing what is already there.
 */
public class DataImporter extends BaseDialogFragment {

    public EditText importDirText;
    /**
     * Stays null until a valid folder is picked, and startImport then shows a field error instead
     * of importing.
     */
    public Uri importUri;

    public static void start(FragmentManager fragmentManager) {
        new DataImporter().show(fragmentManager, "importDialog_tag");
    }

    public static void openFolderPicker(Activity activity) {
        if (activity == null) {
            return;
        }
        // The request code must match the 2346 checked in handleFolderResult.
        activity.startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), 2346);
    }

    /**
     * False when the folder holds none of the backup's folders, so nothing was imported.
     */
    public static boolean importBackup(Uri uri, Context context) {
        DocumentFile folder = DocumentFile.fromTreeUri(context, uri);
        // Using a subfolder of this name when present lets the user pick either the backup folder
        // itself or the folder that holds it.
        DocumentFile backup = folder.findFile("AddTextBackupByApp");
        DocumentFile from = backup != null ? backup : folder;
        // The copy runs before the check below, so the result only reports whether backup folders
        // were there, not whether copying worked.
        LegacyStorageMigrator.migrateFolderTree(from, BackupPaths.getRootDir(), context);
        // Returns true as soon as any one of the known folders is present in the source.
        for (String name : BackupPaths.FOLDERS) {
            if (from.findFile(name) != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppTheme.applyDialogTheme(this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.import_dialog, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        importDirText = view.findViewById(R.id.import_dir_text);
        // The text field opens the picker like the browse button, so tapping it stands in for
        // typing a path.
        importDirText.setOnClickListener(v -> openFolderPicker(getActivity()));
        view.findViewById(R.id.browse_dir_btn).setOnClickListener(v -> openFolderPicker(getActivity()));
        view.findViewById(R.id.import_cancel_btn).setOnClickListener(v -> dismiss());
        // importUri is read when the button is tapped, not when the view is built, so a folder
        // picked later is the one imported.
        view.findViewById(R.id.import_btn).setOnClickListener(v -> startImport(getActivity(), importUri));
    }

    public void handleFolderResult(int requestCode, int resultCode, Intent data, Activity activity) {
        // Other request codes and cancelled picks are ignored, so the earlier selection stays.
        if (requestCode == 2346 && resultCode == Activity.RESULT_OK) {
            Uri uri = data == null ? null : data.getData();
            // The folder is checked before it is stored, so importUri only ever holds a folder
            // that passed isValidFolder; a failed check leaves the earlier selection in place.
            if (uri != null && LegacyStorageMigrator.isValidFolder(uri, AddTextApplication.getInstance())) {
                importUri = uri;
                importDirText.setText(uri.getPath());
                ((TextInputLayout) getView().findViewById(R.id.import_dir_layout)).setError(null);
            } else {
                Toast.makeText(activity, "Error: Invalid folder URI or folder does not exist", Toast.LENGTH_LONG).show();
            }
        }
    }

    public final void startImport(Activity activity, Uri uri) {
        if (uri == null) {
            ((TextInputLayout) getView().findViewById(R.id.import_dir_layout)).setError(getString(R.string.please_select_import_folder));
            return;
        }

        AnalyticsEvents.logEvent("a_data_import");
        new AsyncTask<Void, Void, Boolean>() {

            private ProgressDialog progressDialog;

            @Override
            protected void onPreExecute() {
                // Shown on the main thread before the background copy starts, and dismissed in
                // onPostExecute.
                progressDialog = DialogUtils.showProgressDialog(activity, R.string.gen_loading_please_wait);
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                // The copy runs on the background thread with the application context, not the
                // dialog's activity.
                return importBackup(uri, AddTextApplication.getInstance());
            }

            @Override
            protected void onPostExecute(Boolean found) {
                DialogUtils.dismissDialog(progressDialog);
                // The state-loss variant is used because the copy can end after the activity has
                // saved its state, where a plain dismiss would throw; the success title is shown
                // either way, and only the message depends on found.
                dismissAllowingStateLoss();
                // The home lists are read when the app starts.
                new AlertDialogBuilder(activity)
                        .setTitle(R.string.gen_success)
                        .setMessage(found ? R.string.gen_please_restart_app : R.string.gen_no_results_found)
                        .setPositiveButton(R.string.gen_ok, null)
                        .show();
            }
        }.execute();
    }
}
