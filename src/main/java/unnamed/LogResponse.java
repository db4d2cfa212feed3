/*
 * Immutable value giving how long to wait before the next request, with equality based only on
 * that wait.
 */
package unnamed;

public final class LogResponse extends AbstractLogResponse {

    public final long nextRequestWaitMillis;

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public long getNextRequestWaitMillis() {
        return nextRequestWaitMillis;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any AbstractLogResponse with the same wait counts as equal, not only LogResponse
        // instances.
        if (o instanceof AbstractLogResponse) {
            AbstractLogResponse that = (AbstractLogResponse) o;
            return this.nextRequestWaitMillis == that.getNextRequestWaitMillis();
        }
        return false;
    }

    @Override
    public int hashCode() {
        long next = this.nextRequestWaitMillis;
        // Folds the long into an int, then XORs with 1000003. For example, a wait of 1 gives 1 ^
        // 1000003 = 1000002.
        return ((int) (next ^ (next >>> 32))) ^ 1000003;
    }

    @Override
    public String toString() {
        return "LogResponse{nextRequestWaitMillis=" + nextRequestWaitMillis + "}";
    }

}
