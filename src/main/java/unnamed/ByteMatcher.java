package unnamed;

public abstract class ByteMatcher {
    /**
     * Returns the state reached after the range; matches starts from state 0.
     */
    public abstract int compare(int state, byte[] bytes, int start, int end);

    // A result of 0 from the initial state means the whole range was accepted.
    public final boolean matches(byte[] bytes, int start, int end) {
        return compare(0, bytes, start, end) == 0;
    }
}
