/*
 * Shows the saved images in a three-column grid and passes each adapter action to the HomeActivity
 * host. Tapping an image leaves this screen open and asks HomeActivity for a menu anchored on the
 * tapped view. Deleting hands the string and this screen's adapter to HomeActivity, so it can
 * update this list as well as its own. Only the close button pops the screen, through the
 * back-stack entry added by showIn.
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
 * Full-screen grid of all saved images, three per row: open one (in the editor or another app) or
 * delete it, through the home screen, which updates its own lists too; or close.
 */
public class SeeAllSavedPhotosFragment extends Fragment {

    /**
     * Created in onViewCreated before the listener is set, so it exists by the time an action
     * arrives.
     */
    public SavedImagesAdapter savedImages;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.see_all_saved_photos_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.close).setOnClickListener(v -> dismissParent());
        RecyclerView list = view.findViewById(R.id.photos_list);
        list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        savedImages = new SavedImagesAdapter(false, null);
        savedImages.setOnItemActionListener(this::onSavedPhotoAction);
        list.setAdapter(savedImages);
    }

    public final void onSavedPhotoAction(int position, PreviewAction action, Object[] params) {
        // Under any other host each action is ignored.
        if (!(getActivity() instanceof HomeActivity)) {
            return;
        }
        HomeActivity home = (HomeActivity) getActivity();
        switch (action) {
            // No dismissParent here: the menu opens over this screen.
            case IMAGE:
                // params[1] is the tapped view, the menu's anchor.
                home.showSavedImageMenu((View) params[1], (String) params[0]);
                AnalyticsEvents.logListItemTap("See_All_Saved_Photos", position);
                break;
            case DELETE:
                home.confirmDeleteSavedPhoto((String) params[0], savedImages);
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
                .add(android.R.id.content, new SeeAllSavedPhotosFragment())
                .addToBackStack(null)
                .commit();
    }
}
