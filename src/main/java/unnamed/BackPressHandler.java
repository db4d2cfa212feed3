package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Gives a back press to the screen shown over the activity (a see-all list or the Pro screen,
 * which are added to the back stack) before the activity handles it.
 */
public class BackPressHandler {

    /**
     * Closes the top back-stack entry and returns true; false when there is none.
     */
    public static boolean handle(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return true;
        }
        return false;
    }
}
