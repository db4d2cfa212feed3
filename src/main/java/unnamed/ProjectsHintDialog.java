package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Tells the user, once, that the work in the editor was kept as a draft project, shown first in
 * the home screen's projects list.
 */
public class ProjectsHintDialog extends DialogFragment {

    public static final String PREF_SHOWN = "projectsHintShown";

    public static boolean shouldShow() {
        return !AppPreferences.getPreferences().getBoolean(PREF_SHOWN, false);
    }

    public static void showIn(FragmentManager fragmentManager) {
        AppPreferences.getPreferences().edit().putBoolean(PREF_SHOWN, true).apply();
        new ProjectsHintDialog().show(fragmentManager, "projectsHintDialog");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(AppResources.LayoutIds.autosaved_project_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(AppResources.ViewId.hint_close).setOnClickListener(v -> dismiss());
    }
}
