package unnamed;

import java.io.IOException;

public abstract class IterationUtils {

    /**
     * Applies the function up to {@code repeats} times (at least once), each time to the value
     * returned by the accumulator; stops early when the accumulator returns null.
     *
     * @param repeats      repeats count
     * @param initialValue value to function apply to
     * @param function     function to iterate on
     * @param accumulator  combines the previous value with the function result, can break loop with null value
     * @return last result of the function
     * @throws IOException if the function fails
     */
    public static Object iterate(int repeats, Object initialValue, Function function, Accumulator accumulator) throws IOException {
        // With repeats below 1 the function still runs once, and its result returns without the
        // accumulator.
        if (repeats < 1) return function.apply(initialValue);

        Object value;
        Object result = initialValue;
        do {
            value = function.apply(result);
            result = accumulator.combine(result, value);
            if (result == null) break;
        } while (--repeats >= 1);

        // Returns the last function result, not the accumulator's value. Example: repeats 3 means
        // at most three calls.
        return value;
    }
}
