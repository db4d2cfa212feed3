package unnamed;

import androidx.transition.AutoTransition;
import androidx.transition.Fade;
import androidx.transition.Transition;

/**
 * Transitions of the tool panels: panelToggle when a panel shows or hides, pageChange when one
 * tool page replaces another.
 */
public abstract class PanelTransitions {

    public static final Transition panelToggle = new AutoTransition().setDuration(200);

    public static final Transition pageChange = new Fade().setDuration(150);
}
