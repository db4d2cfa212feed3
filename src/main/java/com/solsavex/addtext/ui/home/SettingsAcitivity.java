package com.solsavex.addtext.ui.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.solsavex.addtext.R;

import unnamed.SettingsFragment;
import unnamed.ThemeHelper;

public class SettingsAcitivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        // Called before setContentView so any theme it sets applies to the inflated layout.
        ThemeHelper.apply(SettingsAcitivity.this);
        setContentView(R.layout.activity_settings);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Also runs when restoring from b, swapping any restored fragment for a new one.
        transaction.replace(R.id.root_container, new SettingsFragment());
        transaction.commit();
    }
}
