/*
 * Two outcomes; allVerdicts builds a new array of ACCEPT then REJECT on each call.
 */
package unnamed;

public enum Verdict {
    ACCEPT,
    REJECT
    ;

    public static Verdict[] allVerdicts() {
        return new Verdict[] {ACCEPT, REJECT};
    }
}
