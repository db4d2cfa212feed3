package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;

/**
 * Null-safe checks on strings, collections and arrays. A null argument always counts as empty.
 */
public abstract class StringUtils {

    /**
     * Line separator inside a text; CurvedText replaces it with a space to draw on one line.
     */
    public static final String SEPARATOR = "\n";

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /**
     * A count that is missing or 0, such as the free-trial days of a plan without a trial.
     */
    public static boolean isEmpty(Integer count) {
        return count == null || count == 0;
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return isEmpty(text);
    }

    public static boolean isNullOrEmpty(Object[] array) {
        return isEmpty(array);
    }

    public static boolean isEmptyList(Collection<?> collection) {
        return isEmpty(collection);
    }

    public static boolean isEmptyArray(Object[] array) {
        return isEmpty(array);
    }

    /**
     * Counts the lines of a text: an empty or null text has 0 lines, any other text one more
     * than its separators ("a\nb" has 2).
     */
    public static int countLines(String text) {
        if (isEmpty(text)) {
            return 0;
        }
        int lines = 1;
        int index = text.indexOf(SEPARATOR);
        while (index != -1) {
            lines++;
            index = text.indexOf(SEPARATOR, index + 1);
        }
        return lines;
    }

    public static boolean arraysEqual(Object[] first, Object[] second) {
        return Arrays.equals(first, second);
    }

    public static boolean objectsEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /**
     * Puts the value only when the key has no entry yet, so an existing list is kept.
     */
    public static <K, V> void putIfAbsent(Map<K, V> map, K key, V value) {
        if (!map.containsKey(key)) {
            map.put(key, value);
        }
    }
}
