/*
 * Full-screen photo grid placed over the host's content. showIn adds it with slide animations and
 * a back-stack entry. onViewCreated wires the camera and close buttons, builds a three-column grid
 * and starts loader 1, whose callbacks fill the gallery adapter. Choosing a photo pops this screen
 * and passes the image path to the home activity; the GALLERY action opens a picker instead and
 * leaves the screen open. onDestroyView cancels the load and destroys loader 1, so each new view
 * starts its own loader.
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

public class SeeAllPhotosFragment extends Fragment {

    public CursorLoaderCallbacks loader;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching it; the fragment manager adds it to the container
        // itself.
        return inflater.inflate(R.layout.see_all_recent_photos_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // loader stays null when onViewCreated returned early, and then there is no load to cancel
        // or loader to destroy.
        if (loader != null) {
            loader.cancelLoad();
            // The id 1 must match the one given to initLoader in onViewCreated. The LoaderManager
            // belongs to the activity, so the loader would outlive this view unless it is
            // destroyed here.
            androidx.loader.app.LoaderManager.getInstance(getActivity()).destroyLoader(1);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without an activity nothing is wired up and loader stays null.
        if (getActivity() == null)
            return;
        view.findViewById(R.id.btn_camera).setOnClickListener(this::onCameraClicked);
        view.findViewById(R.id.close).setOnClickListener(this::onCloseClicked);
        RecyclerView list = view.findViewById(R.id.photos_list);
        // Three photos per row.
        list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        BaseGridAdapter gallery = new GalleryAdapter();
        // Grid taps arrive in onPhotoSelected with the position, the action type and the item's
        // parameters.
        gallery.setOnItemActionListener(this::onPhotoSelected);
        // Assigned before initLoader so that onDestroyView can cancel this exact callback.
        loader = new CursorLoaderCallbacks(gallery);
        // The activity's LoaderManager is used, not the fragment's, which is why onDestroyView
        // destroys id 1 explicitly.
        androidx.loader.app.LoaderManager.getInstance(getActivity()).initLoader(1,null,loader);
        list.setAdapter(gallery);

    }

    private void onCloseClicked(View view) {
        dismissParent();
    }

    /**
     * GALLERY opens GalleryPicker with 4 and keeps this screen. Any other action pops this screen
     * first, then reads params[0] as the image path, opens the editor only when the host is a
     * HomeActivity, and logs the tap.
     */
    public final void onPhotoSelected(int position, PreviewAction preview, Object[] params) {
        switch (preview) {
            case GALLERY:
                GalleryPicker.open(getActivity(), 4);
                break;
            default:
                dismissParent();
                // The cast throws ClassCastException if the adapter's first parameter is not a
                // String.
                String imagePath = (String) params[0];
                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).openEditorWithImage(imagePath);
                }
                // These events are logged for every non-gallery selection, including when the host
                // is not a HomeActivity.
                AnalyticsEvents.logSelectBackgroundRecentPhotoSeeAll();
                AnalyticsEvents.logListItemTap("See_All_Photos", position);
        }
    }

    /**
     * Does nothing when the activity is null or already finishing, so a late tap cannot act on a
     * closing host.
     */
    private void dismissParent() {
        if (getActivity() != null && !getActivity().isFinishing())
            if (getParentFragmentManager() != null) {
                getParentFragmentManager().popBackStack();
            }
    }

    private void onCameraClicked(View view) {
        // Opens the camera through ImagePathResolver with 2 and the camera output value from
        // AppPreferences.
        ImagePathResolver.openCamera(getActivity(), 2, AppPreferences.getCameraOutput());
    }

    public static void showIn(FragmentManager activity) {
        SeeAllPhotosFragment fragment = new SeeAllPhotosFragment();
        // Enters with slide_up and leaves with slide_down when popped. addToBackStack is what lets
        // dismissParent remove the fragment with popBackStack.
        activity.beginTransaction().setCustomAnimations(R.anim.slide_up, 0, 0, R.anim.slide_down)
                .add(android.R.id.content, fragment)
                .addToBackStack(null)
                .commit();
    }
}
