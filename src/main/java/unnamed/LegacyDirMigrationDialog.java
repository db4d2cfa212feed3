package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

/**
 * The prompt to move the data of the legacy storage folder into the app: the user selects that
 * folder (LegacyStorageMigrator.requestFolderAccess) or closes the prompt. It is shown once per
 * app start until the migration is done.
 */
public class LegacyDirMigrationDialog extends BaseDialogFragment {

    public static boolean promptShown = false;

    public static boolean shouldShowPrompt() {
        return !promptShown;
    }

    public static void showPrompt(FragmentManager fragmentManager) {
        promptShown = true;
        new LegacyDirMigrationDialog().show(fragmentManager, "legacyDirMigration_tag");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppTheme.applyDialogTheme(this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.legacy_dir_migration_dialog, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        ((TextView) view.findViewById(R.id.top_title)).setText(getString(R.string.legacy_dir_migration_msg, BackupPaths.getLegacyRootDir().getPath()));
        view.findViewById(R.id.browse_dir_btn).setOnClickListener(v -> onSelectClicked());
        view.findViewById(R.id.close_btn).setOnClickListener(v -> onCloseClicked());
    }

    public final void onSelectClicked() {
        LegacyStorageMigrator.requestFolderAccess(getActivity());
        dismiss();
    }

    public final void onCloseClicked() {
        AnalyticsEvents.logMigrateLegacyDirDialogClose("close");
        dismiss();
    }
}
