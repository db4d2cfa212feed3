/*
 * Static helpers that create arrays with the same runtime element type as a given array, either by
 * copying a range or by allocating an empty array of a given size.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Arrays;

public abstract class ArrayHelper {

    public static Object[] copyOfRange(Object[] src, int fromIndex, int toIndex, Object[] buffer) {
        return Arrays.copyOfRange(src, fromIndex, toIndex, buffer.getClass());
    }

    public static Object[] newArray(Object[] list, int size) {
        return (Object[]) Array.newInstance(list.getClass().getComponentType(), size);
    }

}
