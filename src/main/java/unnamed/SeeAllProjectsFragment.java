/*
 * Shows the saved projects in a two-column grid and routes each adapter action to the HomeActivity
 * host. Opening a project or the draft pops this screen first and then starts the editor. Delete
 * and rename leave the screen open and hand the entry, together with this screen's adapter, to
 * HomeActivity, so it can change this list as well as its own. showIn adds the screen over the
 * activity's content with the back-stack entry that dismissParent pops.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solsavex.addtext.ui.home.HomeActivity;

/**
 * Full-screen grid of all saved projects, two per row: reopen one or the draft, rename or delete
 * one (through the home screen, which updates its own list too), or close.
 */
public class SeeAllProjectsFragment extends Fragment {

    /**
     * Created in onViewCreated before the listener is set, so it exists by the time an action
     * arrives.
     */
    public ProjectListAdapter projects;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.see_all_projects_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.close).setOnClickListener(v -> dismissParent());
        RecyclerView list = view.findViewById(R.id.projects_list);
        list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        projects = new ProjectListAdapter(false);
        projects.setOnItemActionListener(this::onProjectAction);
        list.setAdapter(projects);
    }

    public final void onProjectAction(int position, PreviewAction action, Object[] params) {
        // Under any other host each action is ignored, and the screen does not close either.
        if (!(getActivity() instanceof HomeActivity)) {
            return;
        }
        HomeActivity home = (HomeActivity) getActivity();
        switch (action) {
            case IMAGE:
                // params[0] is the project name.
                dismissParent();
                home.openEditorWithPhoto((String) params[0]);
                AnalyticsEvents.logListItemTap("See_All_Projects", position);
                break;
            // Unlike IMAGE, opening the draft logs no list tap.
            case NO_IMAGE:
                dismissParent();
                home.openEditorBlank();
                break;
            case DELETE:
                home.confirmDeleteProject((ProjectStorage.ProjectEntry) params[0], projects);
                break;
            case EDIT:
                home.showRenameDialog((ProjectStorage.ProjectEntry) params[0], projects, position);
                break;
            default:
                break;
        }
    }

    private void dismissParent() {
        // Nothing is popped when the fragment is detached or its activity is finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getParentFragmentManager().popBackStack();
        }
    }

    /**
     * slide_up plays on add and slide_down on pop; the zeros leave the views beneath unanimated.
     */
    public static void showIn(FragmentManager fragmentManager) {
        // Shown over android.R.id.content like SeeAllPhotosFragment.
        fragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_up, 0, 0, R.anim.slide_down)
                .add(android.R.id.content, new SeeAllProjectsFragment())
                .addToBackStack(null)
                .commit();
    }
}
