/*
 * Shows the background gradients in a three-column grid, built by GradientAdapter from the
 * single_gradient_flexible layout. A tap first pops this screen off the back stack. If the host is
 * a HomeActivity, it then has it open the editor on that gradient, and it logs the choice either
 * way. showIn adds the screen over the activity's content with a back-stack entry, the one the
 * close button and a tap later pop.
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
 * Full-screen grid of all background gradients, three per row; pick one to start the editor on
 * it, or close.
 */
public class SeeAllGradientsFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.see_all_gradients_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.close).setOnClickListener(v -> dismissParent());
        RecyclerView list = view.findViewById(R.id.gradients_list);
        list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        GradientAdapter gradients = new GradientAdapter(R.layout.single_gradient_flexible, 180, false);
        gradients.setOnItemActionListener(this::onGradientSelected);
        list.setAdapter(gradients);
    }

    /**
     * params[0] holds the chosen BackgroundGradient; action is not read.
     */
    public final void onGradientSelected(int position, PreviewAction action, Object[] params) {
        // The sheet closes before the editor opens.
        dismissParent();
        // Any other host still sees the screen close and the tap logged, but no editor opens.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).openEditorWithGradient((BackgroundGradient) params[0]);
        }
        AnalyticsEvents.logSelectBackgroundGradientSeeAll();
        AnalyticsEvents.logListItemTap("See_All_Gradients", position);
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
                .add(android.R.id.content, new SeeAllGradientsFragment())
                .addToBackStack(null)
                .commit();
    }
}
