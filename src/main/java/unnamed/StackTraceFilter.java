/*
 * Maps one stack trace array to another; implementations decide which elements survive and whether
 * a new array is returned.
 */
package unnamed;

public interface StackTraceFilter {
   StackTraceElement[] filterStackTrace(StackTraceElement[] elements);
}
