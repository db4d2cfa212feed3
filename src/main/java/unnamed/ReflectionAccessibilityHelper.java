/*
 * AccessibilityHelper that grants access by calling setAccessible(true) on the given field, method
 * or constructor.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;

public final class ReflectionAccessibilityHelper extends AccessibilityHelper {

    @Override
    public void makeAccessible(AccessibleObject o) {
        o.setAccessible(true);
    }
    
}
