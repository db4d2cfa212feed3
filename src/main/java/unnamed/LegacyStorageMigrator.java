/*
 * Moves user data from a legacy storage folder into the app's current root directory through a
 * Storage Access Framework folder pick. migrateIfNeeded shows a prompt, and requestFolderAccess
 * starts the picker with request code 234. The activity must forward its result to
 * handleFolderPickResult, which validates the tree and starts migrateInBackground. That copies on
 * a worker thread, then on the UI thread finishMigration records completion in the preference
 * migrateFromLegacyToScopedDirDone and asks for a restart. The same preference gates later calls
 * to migrateIfNeeded.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.DocumentsContract;
import android.widget.Toast;

import androidx.documentfile.provider.DocumentFile;

import com.solsavex.addtext.AddTextApplication;
import com.solsavex.addtext.ui.home.HomeActivity;

import java.io.File;

public abstract class LegacyStorageMigrator {

    /**
     * Defaults to false, so a fresh install or cleared preferences count as not migrated.
     */
    public static boolean isMigrationDone() {
        return AppPreferences.getPreferences().getBoolean("migrateFromLegacyToScopedDirDone", false);
    }

    /**
     * Shows the migration prompt when legacy data exists and the migration has not been done yet.
     */
    public static void migrateIfNeeded(HomeActivity activity) {
        // All three must hold: the flag is unset, legacy storage is in use, and the legacy root
        // folder is present on disk. LegacyDirMigrationDialog can still suppress the prompt.
        if (!isMigrationDone() && BackupPaths.usesLegacyStorage() && BackupPaths.getLegacyRootDir().exists()) {
            if (LegacyDirMigrationDialog.shouldShowPrompt()) {
                LegacyDirMigrationDialog.showPrompt(activity.getSupportFragmentManager());
            }
        }
    }

    public static void notifyMigrationComplete(Activity activity) {
        finishMigration(activity);
    }

    public static void finishMigration(Activity activity) {
        // Written with apply(), so the flag is saved asynchronously; once it is set,
        // migrateIfNeeded no longer prompts.
        AppPreferences.getPreferences().edit().putBoolean("migrateFromLegacyToScopedDirDone", true).apply();

        new AlertDialogBuilder(activity)
                .setTitle(AppResources.StringIds.gen_success)
                .setMessage(AppResources.StringIds.gen_please_restart_app)
                .setPositiveButton(AppResources.StringIds.gen_ok, null)
                .show();
    }

    public static void requestFolderAccess(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        // Open the picker in the app's folder on the primary storage
        Uri init = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3A" + AddTextApplication.getInstance().getResources().getString(AppResources.StringIds.app_dir));
        // The picker takes its starting location as a document URI, so the tree URI is converted
        // using its own tree document id.
        intent.putExtra("android.provider.extra.INITIAL_URI", DocumentsContract.buildDocumentUriUsingTree(init, DocumentsContract.getTreeDocumentId(init)));
        // The value 234 must match the check in handleFolderPickResult.
        activity.startActivityForResult(intent, 234);
    }



    public static void handleFolderPickResult(int requestCode, int resultCode, Intent data, Activity activity) {
        if (requestCode == 234) {
            String errorReason = null;
            // A cancelled pick, where the result is not OK, leaves errorReason null, so nothing is
            // logged or shown.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        if (isValidFolder(uri, AddTextApplication.getInstance())) {
                            // The copy runs asynchronously, so the folder name below is logged
                            // right away, before copying finishes.
                            migrateInBackground(activity, uri);
                            DocumentFile file = DocumentFile.fromTreeUri(activity, uri);

                            AnalyticsEvents.logMigrateLegacyDirName(file == null ? "null" : file.getName());
                        } else {
                            errorReason = "Invalid folder URI or folder does not exist";
                        }
                    } else {
                        errorReason = "uri is null";
                    }
                } else {
                    errorReason = "data is null";
                }
            }
            if(errorReason != null){
                AnalyticsEvents.logMigrateLegacyDirError(errorReason);
                Toast.makeText(activity, "Error: " + errorReason, Toast.LENGTH_LONG).show();
            }
        }
    }

    public static boolean isValidFolder(Uri uri, Context context) {
        DocumentFile folder = DocumentFile.fromTreeUri(context, uri);
        // A null from fromTreeUri, a missing target or a plain file all count as invalid.
        return folder != null && folder.exists() && folder.isDirectory();
    }

    public static void migrateInBackground(Activity activity, Uri uri) {
        new AsyncTask<Void, Void, Void>() {
            // Set in onPreExecute and dismissed in onPostExecute, both of which run on the UI
            // thread.
            ProgressDialog progressDialog;

            @Override
            protected void onPreExecute() {
                progressDialog = DialogUtils.showProgressDialog(activity, AppResources.StringIds.gen_loading_please_wait);
            }

            @Override
            protected Void doInBackground(Void... voids) {
                // The file work on the background thread uses the application context rather than
                // the activity.
                migrateFromUri(uri, AddTextApplication.getInstance());
                return null;
            }


            @Override
            protected void onPostExecute(Void result) {
                DialogUtils.dismissDialog(progressDialog);
                // Runs on the UI thread after the copy returns, so the success dialog appears
                // after the progress dialog is dismissed.
                notifyMigrationComplete(activity);
            }
        }.execute();
    }

    public static void migrateFromUri(Uri uri, Context context) {
        DocumentFile folder = DocumentFile.fromTreeUri(context, uri);
        File destination = BackupPaths.getRootDir();
        if (!destination.exists()) {
            destination.mkdirs();
        }
        migrateFolderTree(folder, destination, context);
    }

    public static void migrateFolderTree(DocumentFile folder, File destination, Context context) {
        DocumentFile[] files = folder.listFiles();
        if (files != null) {
            // Only direct children are inspected here; the per-folder copy helpers decide how deep
            // to go.
            for (DocumentFile file : files) {
                // Only subfolders named in BackupPaths.FOLDERS are handled. A listed name with
                // no case below gets an empty folder and no copy.
                if (file.isDirectory() && BackupPaths.FOLDERS.contains(file.getName())) {
                    File targetDir = new File(destination, file.getName());
                    targetDir.mkdirs();

                    // Each known folder has its own merge rule. .system2 skips its .draft entry
                    // and renames clashes, .system3 renames clashes, and Fonts keeps existing
                    // files.
                    switch (file.getName()) {
                        case ".system2":
                            copyUniqueNonDraft(file, targetDir, context);
                            break;
                        case ".system3":
                            copyUniqueEntries(file, targetDir, context);
                            break;
                        case "Fonts":
                            copyMissingFiles(file, targetDir, context);
                            break;
                    }
                }
            }
        }
    }

    public static void copyMissingFiles(DocumentFile folder, File targetDir, Context context) {
        DocumentFile[] documentFiles = folder.listFiles();
        if (documentFiles != null) {
            for (DocumentFile file : documentFiles) {
                if (!file.isDirectory()) {
                    File targetFile = new File(targetDir, file.getName());
                    // A font already present under the same name is kept, not overwritten;
                    // subfolders of Fonts are not copied.
                    if (!targetFile.exists()) {
                        FileUtils.copyUriToFile(file, targetFile, context);
                    }
                }
            }
        }
    }

    public static void copyUniqueNonDraft(DocumentFile file, File targetDir, Context context) {
        DocumentFile[] documentFiles = file.listFiles();
        if (documentFiles != null) {
            for (DocumentFile document : documentFiles) {
                // The .draft entry is excluded, and plain files at this level are ignored, so only
                // subfolders are copied.
                if (document.isDirectory() && !".draft".equals(document.getName())) {
                    File uniqueDir = new File(targetDir, document.getName());
                    int count = 1;
                    // Finds a free name by adding the suffixes -1, -2 and so on. With abc and
                    // abc-1 already present, the entry is copied into abc-2, so nothing is copied
                    // into an existing folder.
                    while (uniqueDir.exists()) {
                        uniqueDir = new File(targetDir, document.getName() + "-" + count);
                        count++;
                    }
                    uniqueDir.mkdirs();
                    FileUtils.copyDocumentToDirectory(document, uniqueDir, context);
                }
            }
        }
    }

    public static void copyUniqueEntries(DocumentFile file, File targetDir, Context context) {
        DocumentFile[] documentFiles = file.listFiles();
        if (documentFiles != null) {
            for (DocumentFile document : documentFiles) {
                // Uses the same collision rule as copyUniqueNonDraft, but with no .draft
                // exclusion.
                if (document.isDirectory()) {
                    File uniqueDir = new File(targetDir, document.getName());
                    int count = 1;
                    while (uniqueDir.exists()) {
                        uniqueDir = new File(targetDir, document.getName() + "-" + count);
                        count++;
                    }
                    uniqueDir.mkdirs();
                    FileUtils.copyDocumentToDirectory(document, uniqueDir, context);
                }
            }
        }
    }
}
