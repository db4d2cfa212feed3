package unnamed;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Holds a set of objects compared by identity.
 */
public class IdentityTracker {

    public final ObjectFactory factory;
    /**
     * Membership uses ==, so distinct objects that are equals() to each other are all kept.
     */
    public final Set identitySet = Collections.newSetFromMap(new IdentityHashMap());

    public IdentityTracker(ObjectFactory factory) {
        this.factory = factory;
    }

}
