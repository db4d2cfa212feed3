/*
 * Generic two-element holder with value-based equality, a hash that combines both elements, and a
 * (first, second) string form. Each element has two identical getters.
 */
package unnamed;

import java.io.Serializable;

/** A pair of objects. */
public final class Pair2<A, B> implements Serializable {

    /**
     * The references are final, but the objects they point to can still change, and serialization
     * succeeds only if both are Serializable.
     */
    public final A first;
    public final B second;

    /**
     * @param first The first object.
     * @param second The second object.
     */
    public Pair2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public final A getFirst() {
        return this.first;
    }

    public final B getSecond() {
        return this.second;
    }

    public final A getFirstItem() {
        return this.first;
    }

    public final B getSecondItem() {
        return this.second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Pair2)) {
            return false;
        } else {
            // Type arguments are not compared: any Pair2 with equal elements matches, whatever its
            // declared types.
            Pair2 otherPair = (Pair2) other;
            if (!Checks.areEqual(this.first, otherPair.first)) {
                return false;
            } else {
                return Checks.areEqual(this.second, otherPair.second);
            }
        }
    }

    @Override
    public int hashCode() {
        A firstValue = this.first;
        int secondHash = 0;
        int result;
        if (firstValue != null) {
            result = firstValue.hashCode();
        } else {
            result = 0;
        }

        // Computes 31*hash(first)+hash(second), with null counting as 0. Hashes 2 and 5 give 67,
        // and (null, null) gives 0.
        result *= 31;
        B secondValue = this.second;
        if (secondValue != null) {
            secondHash = secondValue.hashCode();
        }

        return result + secondHash;
    }

    @Override
    public String toString() {
        // Null elements print as null through string concatenation.
        return "(" + this.first + ", " + this.second + ")";
    }
}
