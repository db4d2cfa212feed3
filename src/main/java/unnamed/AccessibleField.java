/*
 * Holds one reflective Field, passing it to Checks2.checkNotNull before storing it.
 */
package unnamed;

import java.lang.reflect.Field;

public final class AccessibleField {
    public final Field field;

    public AccessibleField(Field field) {
        Checks2.checkNotNull(field);
        this.field = field;
    }
}
