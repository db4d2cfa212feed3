/*
 * Orders ActivityTransition objects ascending by X(), and by Y() when the X() values are equal.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.ActivityTransition;

import java.util.Comparator;

public final class ActivityTransitionComparator
        implements Comparator<ActivityTransition> {
    @Override
    public final int compare(ActivityTransition paramActivityTransition1,
                             ActivityTransition paramActivityTransition2) {
        // Both arguments go through Preconditions.m before either accessor is read.
        Preconditions.m(paramActivityTransition1);
        Preconditions.m(paramActivityTransition2);
        // The comparison uses == and < and never subtraction, and it returns only -1, 0 or 1. For
        // equal X() with Y() 3 against Y() 0 the result is 1, and 0 comes back only when both
        // values match.
        if (paramActivityTransition1.X() == paramActivityTransition2.X()) {
            if (paramActivityTransition1.Y() ==
                    paramActivityTransition2.Y()) {
                return 0;
            } else if (paramActivityTransition1.Y() <
                    paramActivityTransition2.Y()) {
                return -1;
            } else {
                return 1;
            }
        } else if (paramActivityTransition1.X() <
                paramActivityTransition2.X()) {
            return -1;
        } else {
            return 1;
        }
    }
}
