package unnamed;

/**
 * Adds no members of its own, so subclasses get only what Fragment provides.
 */
public class BaseFragment extends androidx.fragment.app.Fragment {
}
