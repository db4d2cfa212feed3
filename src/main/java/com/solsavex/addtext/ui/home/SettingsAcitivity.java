/*
 * Hosts the settings screen: it applies the app theme, places a settings fragment in the root
 * container, and passes folder-picker results on to any attached export or import dialog
 * fragments.
 */
package com.solsavex.addtext.ui.home;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.solsavex.addtext.R;

import unnamed.DataImporter;
import unnamed.ExportDialog;
import unnamed.SettingsFragment;
import unnamed.AppTheme;

public class SettingsAcitivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        // The theme is set before setContentView so that the inflated layout is styled with it.
        AppTheme.applyTheme(SettingsAcitivity.this);
        setContentView(R.layout.settings_activity);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Replace swaps out any fragment already in the container, so a recreated activity still
        // ends up with a single settings fragment there.
        transaction.replace(R.id.root_container, new SettingsFragment());
        transaction.commit();
    }

    /**
     * The export and import dialogs start the folder picker from this activity, so its result is
     * handed on to them here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every attached fragment of either dialog type gets the same result, other fragments are
        // skipped, and an empty list does nothing.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ExportDialog) {
                ((ExportDialog) fragment).handleFolderResult(requestCode, resultCode, data, this);
            } else if (fragment instanceof DataImporter) {
                ((DataImporter) fragment).handleFolderResult(requestCode, resultCode, data, this);
            }
        }
    }
}
