/*
 * Immutable pair of an int code and a message, both set in the constructor and exposed through
 * getters.
 */
package unnamed;

public class ConsentResult {
    public final int code;
    public final String message;

    public ConsentResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
