/*
 * An abstract result of a backend call, created through four static factories that build
 * BackendResponseImpl. Only createOk takes a caller-supplied wait time, and the three error
 * factories pass -1 in its place.
 */
package unnamed;

public abstract class BackendResponse {

    public static BackendResponse createFatalError() {
        return new BackendResponseImpl(ResponseCode.FATAL_ERROR, -1);
    }

    public static BackendResponse createInvalidPayload() {
        return new BackendResponseImpl(ResponseCode.INVALID_PAYLOAD, -1);
    }

    public static BackendResponse createOk(long nextRequestTime) {
        return new BackendResponseImpl(ResponseCode.OK, nextRequestTime);
    }

    public static BackendResponse createTransientError() {
        return new BackendResponseImpl(ResponseCode.TRANSIENT_ERROR, -1);
    }

    public abstract long getNextRequestWaitMillis();

    public abstract ResponseCode getResponseCode();

    /**
     * Four outcomes, each made by exactly one factory above.
     */
    public enum ResponseCode {

        OK,
        TRANSIENT_ERROR,
        FATAL_ERROR,
        INVALID_PAYLOAD,
    }
}
