/*
 * Holds one final string, which the static getValue reads from a given instance.
 */
package unnamed;

public final class NamedValue {
    public final String value;

    public NamedValue(String value) {
        this.value = value;
    }

    public static String getValue(NamedValue namedValue) {
        return namedValue.value;
    }

}
