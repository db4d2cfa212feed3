package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solsavex.addtext.ui.home.HomeActivity;

/**
 * Full-screen grid of recent photos, three per row; pick a photo, open the gallery, use the camera
 * or close.
 */
public class SeeAllPhotosFragment extends Fragment {

    public CursorLoaderCallbacks loader;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.see_all_recent_photos_fragment, container, false);
    }

    /**
     * Cancels any cursor load still running so it cannot fill the adapter afterwards. loader stays
     * null if onViewCreated returned before creating it.
     */
    @Override
    public void L0() {
        super.L0();
        if (loader != null)
            loader.cancelLoad();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without s() nothing is wired up and loader stays null.
        if (s() == null)
            return;
        view.findViewById(R.id.btn_camera).setOnClickListener(this::onCameraClicked);
        view.findViewById(R.id.close).setOnClickListener(this::onCloseClicked);
        RecyclerView list = view.findViewById(R.id.photos_list);
        list.setLayoutManager(new GridLayoutManager(z(), 3));
        BaseGridAdapter gallery = new GalleryAdapter();
        gallery.setOnItemClickListener(this::onPhotoSelected);
        // Assigned before initLoader so that L0 can cancel this exact callback.
        loader = new CursorLoaderCallbacks(gallery);
        // Loader id 1. The adapter is attached after loading starts and fills as the cursor
        // arrives.
        LoaderHost.of(s()).initLoader(1,null,loader);
        list.setAdapter(gallery);

    }

    private void onCloseClicked(View view) {
        dismissParent();
    }

    public final void onPhotoSelected(int position, PreviewAction preview, Object[] params) {
        // GALLERY opens the picker with request code 4 and returns no path. Every other entry
        // treats params[0] as an image path string.
        switch (preview) {
            case GALLERY:
                GalleryLauncher.open(s(), 4);
                break;
            default:
                // The sheet closes before the editor opens, even if the host cannot open it.
                dismissParent();
                String imagePath = (String) params[0];
                // Only a HomeActivity host opens the editor. Other hosts just close the sheet, and
                // the analytics below still run.
                if (s() instanceof HomeActivity) {
                    ((HomeActivity) s()).openEditorWithImage(imagePath);
                }
                AnalyticsEvents.logSelectBackgroundRecentPhotoSeeAll();
                AnalyticsEvents.logListItemTap("See_All_Photos", position);
        }
    }

    /**
     * Does nothing when s() is null or already finishing, so a late tap cannot act on a closing
     * host.
     */
    private void dismissParent() {
        if (s() != null && !s().isFinishing())
            if (H() != null) {
                H().U0();
            }
    }

    private void onCameraClicked(View view) {
        // Camera request code 2; the output location comes from AppPreferences.
        ImagePathResolver.openCamera(s(), 2, AppPreferences.getCameraOutput());
    }

    public static void showIn(androidx.fragment.app.f activity) {
        // A new fragment every call, shown over android.R.id.content with slide_up and slide_down
        // animations.
        SeeAllPhotosFragment fragment = new SeeAllPhotosFragment();
        activity.m().r(R.anim.slide_up, 0, 0, R.anim.slide_down)
                .b(android.R.id.content, fragment)
                .g(null)
                .i();
    }
}
