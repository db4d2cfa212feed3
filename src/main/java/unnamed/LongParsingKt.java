/*
 * Parses a string into a Long in a given radix, returning null rather than throwing on empty
 * input, a lone or unknown sign, a bad digit or overflow. parseLongOrNull delegates to it with
 * radix 10. Digits accumulate as a negative number so that Long.MIN_VALUE is reachable, and the
 * sign is applied at the end.
 */
package unnamed;

public abstract class LongParsingKt extends AbstractSharedBase {
    public static Long parseLongOrNull(String str) {
        Checks.checkNotNullParameter(str, "<this>");
        return parseLongOrNullRadix(str, 10);
    }

    public static final Long parseLongOrNullRadix(String $this$parseLongOrNullRadix, int radix) {
        Checks.checkNotNullParameter($this$parseLongOrNullRadix, "<this>");
        Digits.checkRadix(radix);
        int length = $this$parseLongOrNullRadix.length();
        if (length == 0) {
            return null;
        }
        char first = $this$parseLongOrNullRadix.charAt(0);
        boolean negative = false;
        int index = 0;
        // Lowest allowed running total: -Long.MAX_VALUE for positive input, widened to
        // Long.MIN_VALUE once a minus sign is seen.
        long limit = -9223372036854775807L;
        if (Checks.compare(first, 48) < 0) {
            if (length == 1) {
                return null;
            }
            index = 1;
            if (first == '-') {
                negative = true;
                limit = Long.MIN_VALUE;
            } else if (first != '+') {
                return null;
            }
        }
        // Starting threshold. The first time result falls below it, it is replaced once by limit /
        // radix, and falling below that value means the next multiply would overflow.
        long multmin = -256204778801521550L;
        int i = index;
        long result = 0;
        while (i < length) {
            int digit = Digits.digitOf($this$parseLongOrNullRadix.charAt(i), radix);
            if (digit < 0) {
                return null;
            }
            if (result < multmin) {
                if (multmin == -256204778801521550L) {
                    multmin = limit / radix;
                    if (result < multmin) {
                        return null;
                    }
                } else {
                    return null;
                }
            }
            result *= radix;
            if (result < limit + ((long) digit)) {
                return null;
            }
            result -= (long) digit;
            i++;
        }
        // For example, "-5" gives 0 * 10 - 5 = -5, which is returned as is, while "5" ends at -5
        // and is negated to 5.
        return negative ? Long.valueOf(result) : Long.valueOf(-result);
    }
}
