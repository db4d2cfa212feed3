/*
 * Snapshot of a Throwable's localized message, class name and stack trace as filtered by the
 * StackTraceFilter. The constructor recurses on the cause, so the cause chain becomes a chain of
 * ThrowableInfo objects ending in null.
 */
package unnamed;

public class ThrowableInfo {
    public final String message;
    public final String className;
    public final StackTraceElement[] stackTrace;
    public final ThrowableInfo cause;

    public ThrowableInfo(Throwable throwable, StackTraceFilter stackTraceFilter) {
        this.message = throwable.getLocalizedMessage();
        this.className = throwable.getClass().getName();
        this.stackTrace = stackTraceFilter.filterStackTrace(throwable.getStackTrace());
        Throwable cause = throwable.getCause();
        this.cause = (cause != null) ? new ThrowableInfo(cause, stackTraceFilter) : null;
    }

}
