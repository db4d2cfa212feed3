package unnamed;

/**
 * Adds no members of its own, so subclasses get only what f provides.
 */
public class BaseFragment extends androidx.fragment.app.f {
}
