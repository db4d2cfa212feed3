/*
 * Listener with three notifications: an error message, completion, and a Result2 on success.
 */
package unnamed;

public interface Callback {
    void onError(String message);

    void onComplete();

    void onSuccess(Result2 result);
}
