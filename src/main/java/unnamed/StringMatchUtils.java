/*
 * charsEqual tests exact equality first and, only with ignoreCase, compares upper-case forms and
 * then the lower-case forms of those.
 */
package unnamed;

public abstract class StringMatchUtils extends z7 {

    public static final boolean charsEqual(char a, char b, boolean ignoreCase) {
        if (a == b) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        a = Character.toUpperCase(a);
        b = Character.toUpperCase(b);
        return a == b || Character.toLowerCase(a) == Character.toLowerCase(b);
    }
}
