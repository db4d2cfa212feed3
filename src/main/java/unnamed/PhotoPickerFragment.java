package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solsavex.addtext.ui.editor.EditorActivity;

/**
 * Shows photos in a 4-column grid; picking a photo, opening the gallery or tapping the empty space
 * closes the picker.
 */
public class PhotoPickerFragment extends Fragment {
    public CursorLoaderCallbacks photoLoader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_photo_picker, container, false);

    }

    private void finishPicker() {
        // Does nothing once the activity is gone or finishing.
        if (getActivity()!=null && !getActivity().isFinishing()) {
            getParentFragmentManager().popBackStack();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are wired only when both getView() and getActivity() are non-null; otherwise the list gets no
        // adapter and photoLoader stays null.
        View view = PhotoPickerFragment.this.getView();

        FragmentActivity activity = getActivity();
        if (view != null && activity != null) {

            view.findViewById(R.id.photo_empty_space).setOnClickListener((View v) -> onEmptySpaceClick(v));

            RecyclerView list = (RecyclerView) view.findViewById(R.id.photos_list);
            list.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            BaseGridAdapter adapter = new GalleryAdapter();
            adapter.setOnItemActionListener((position, previewAction, choiceID) -> onPhotoPicked(position, previewAction, choiceID));

            photoLoader = new CursorLoaderCallbacks(adapter);
            // Uses loader id 1; the same photoLoader is cancelled and loader 1 destroyed in onDestroyView.
            androidx.loader.app.LoaderManager.getInstance(getActivity()).initLoader(1, null, photoLoader);
            list.setAdapter(adapter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers setup being skipped in onActivityCreated.
        if (photoLoader != null) {
            photoLoader.cancelLoad();
            androidx.loader.app.LoaderManager.getInstance(getActivity()).destroyLoader(1);
        }
    }

    public final void onEmptySpaceClick(View v) {
        finishPicker();
    }

    public final void onPhotoPicked(int position, PreviewAction previewAction, Object[] choiceID) {
        switch (previewAction) {
            case GALLERY:
                GalleryPicker.open(getActivity(), 4);
                finishPicker();
                break;
            default:
                // choiceID[0] must be a String and getActivity() an EditorActivity, or a ClassCastException
                // is thrown before the picker closes.
                String uri = (String) choiceID[0];
                ((EditorActivity) getActivity()).getEditorModel().addPhoto(uri);
                AnalyticsEvents.logAddedOverlay(AnalyticsEvents.OverlayType.OVERLAY_TYPE_PHOTO);
                AnalyticsEvents.logListItemTap("Photo_Picker", position);
                finishPicker();
                break;
        }
    }
}
