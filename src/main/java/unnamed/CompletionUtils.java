/*
 * Turns a raw result object into a completion value. If ResultUtils.exceptionOrNull finds a
 * throwable in it, the result is replaced by a FailedCompletion that carries that throwable. A
 * successful result is returned as it is, or wrapped in CompletedWithTransformer when a
 * transformer is given.
 */
package unnamed;

public abstract class CompletionUtils {
    public static final Object wrapResult(Object obj, ResultCaller caller) {
        Throwable exception = ResultUtils.exceptionOrNull(obj);
        if (exception != null) {
            obj = new FailedCompletion(exception, false, 2, null);
        }
        return obj;
    }

    public static final Object wrapResultWithTransformer(Object obj, Transformer transformer) {
        Throwable exception = ResultUtils.exceptionOrNull(obj);
        if (exception != null) {
            obj = new FailedCompletion(exception, false, 2, null);
        } else if (transformer != null) {
            // This path is reached only when the result is a success and a transformer is present.
            obj = new CompletedWithTransformer(obj, transformer);
        }
        return obj;
    }

    // Bit 0 of the mask drops the given transformer
    public static Object wrapResultDefault(Object obj, Transformer transformer, int mask, Object marker) {
        if ((mask & 1) != 0) {
            transformer = null;
        }
        return wrapResultWithTransformer(obj, transformer);
    }
}
