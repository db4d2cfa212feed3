/*
 * Hands a density-specific resource lookup straight to Resources.getValueForDensity, which fills
 * outValue in place.
 */
package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

public abstract class ResourcesCompatHelper {
    public static void getValueForDensity(Resources source, int id, int density, TypedValue outValue, boolean resolveRefs) {
        source.getValueForDensity(id, density, outValue, resolveRefs);
    }
}
