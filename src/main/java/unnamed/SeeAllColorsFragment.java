/*
 * Shows the colours of R.array.rainbow in a five-column grid. A tap first pops this screen off the
 * back stack. If the host is a HomeActivity, it then has it open the editor on that colour, and it
 * logs the choice either way. showIn adds the screen over the activity's content with a back-stack
 * entry, which is the entry that the close button and a tap later pop.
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
 * Full-screen grid of all background colours, five per row; pick one to start the editor on it,
 * or close.
 */
public class SeeAllColorsFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.see_all_colors_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.close).setOnClickListener(v -> dismissParent());
        RecyclerView list = view.findViewById(R.id.colors_list);
        list.setLayoutManager(new GridLayoutManager(getContext(), 5));
        BackgroundColorAdapter colors = new BackgroundColorAdapter(R.array.rainbow, R.layout.single_color_flexible);
        colors.setOnItemActionListener(this::onColorSelected);
        list.setAdapter(colors);
    }

    /**
     * params[0] holds the chosen colour as an Integer; action is not read.
     */
    public final void onColorSelected(int position, PreviewAction action, Object[] params) {
        // The sheet closes before the editor opens.
        dismissParent();
        // Any other host still sees the screen close and the tap logged, but no editor opens.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).openEditorWithColor((Integer) params[0]);
        }
        AnalyticsEvents.logSelectBackgroundColorPredefinedSeeAll();
        AnalyticsEvents.logListItemTap("See_All_Colors", position);
    }

    private void dismissParent() {
        // A null activity means the fragment is detached, and a finishing one is going away, so
        // nothing is popped in either case.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getParentFragmentManager().popBackStack();
        }
    }

    /**
     * slide_up plays when the screen is added and slide_down when it is popped; the zeros leave
     * the views beneath unanimated.
     */
    public static void showIn(FragmentManager fragmentManager) {
        // Shown over android.R.id.content like SeeAllPhotosFragment.
        fragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_up, 0, 0, R.anim.slide_down)
                .add(android.R.id.content, new SeeAllColorsFragment())
                .addToBackStack(null)
                .commit();
    }
}
