package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Tells how to add one's own font files (My fonts): share them to the app, or pick them with the
 * add button. Shown over the editor; Close or Back goes back to the font picker.
 */
public class HowToAddFontsFragment extends Fragment {

    public static void show(FragmentManager fragmentManager, String tag) {
        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_up, R.anim.slide_down)
                .add(R.id.fullscreen_container, new HowToAddFontsFragment(), tag)
                .addToBackStack(tag)
                .commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.font_how_to_add_fragment, container, false);
        view.findViewById(R.id.close_btn).setOnClickListener(v -> getParentFragmentManager().popBackStack());
        return view;
    }
}
