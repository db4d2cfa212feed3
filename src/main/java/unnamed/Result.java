/*
 * Encodes a result as either the plain value itself or a Failure that wraps a Throwable. of
 * returns the value unchanged. isFailure and exceptionOrNull tell the two cases apart with an
 * instanceof check. Two Failures are equal when their exceptions are equal.
 */
package unnamed;

import java.io.Serializable;

public abstract class Result implements Serializable {

    public static final class Failure implements Serializable {
        public final Throwable exception;
        public Failure(Throwable exception) {
            Checks.checkNotNullParameter(exception, "exception");
            this.exception = exception;
        }
        @Override
        public boolean equals(Object other) {
            return other instanceof Failure && Checks.areEqual(this.exception, ((Failure)other).exception);
        }
        @Override
        public int hashCode() {
            return this.exception.hashCode();
        }
        @Override
        public String toString() {
            return "Failure(" + this.exception + ')';
        }
    }
    public static final Companion Companion = new Companion((DefaultArgs)null);

    public static Object of(Object value) {
        return value;
    }

    /**
     * Returns null for any value that is not a Failure, including a successful null.
     */
    public static final Throwable exceptionOrNull(Object result) {
        return result instanceof Failure ? ((Failure) result).exception : null;
    }

    public static final boolean isFailure(Object result) {
        return result instanceof Failure;
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultArgs marker) {
            this();
        }
    }
}
