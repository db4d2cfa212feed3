package unnamed;

/**
 * Helpers for the range lists read back from a project.
 */
public abstract class RangeListUtils {

    /**
     * Runs whose fonts are equal get one shared Font object, since RunLengthValues compares its
     * values by reference.
     */
    public static void normalize(Run[] runs) {
        if (runs == null) {
            return;
        }
        for (int i = 0; i < runs.length; i++) {
            for (int j = 0; j < i; j++) {
                if (runs[i].getFont() != null && runs[i].getFont().equals(runs[j].getFont())) {
                    runs[i].setFont(runs[j].getFont());
                    break;
                }
            }
        }
    }
}
