/*
 * asSequence exposes an iterator as an xE that returns that same iterator each time, and
 * ensureConstrained wraps any non-fa sequence in fa exactly once.
 */
package unnamed;

import java.util.Iterator;

public abstract class SequenceUtils extends zE {

    public static xE asSequence(Iterator iterator) {
        No.e(iterator, "<this>");
        xE asSequence = new xE() {
            @Override
            public Iterator iterator() {
                return iterator;
            }
        };
        return ensureConstrained(asSequence);
    }

    public static final xE ensureConstrained(xE sequence) {
        No.e(sequence, "<this>");
        return sequence instanceof fa ? sequence : new fa(sequence);
    }
}
