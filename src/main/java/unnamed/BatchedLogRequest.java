/*
 * Holds a required list of log requests, exposed as an ItemList, with equality and hashing based
 * on that list.
 */
package unnamed;

import java.util.List;

public final class BatchedLogRequest extends ItemList {

    public final List logRequests;

    public BatchedLogRequest(List list) {
        if (list == null) {
            throw new NullPointerException("Null logRequests");
        } else {
            this.logRequests = list;
        }
    }

    @Override
    public List getItems() {
        return this.logRequests;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ItemList)) {
            return false;
        }
        // Matches any ItemList whose getItems() equals this list, not only another
        // BatchedLogRequest.
        return this.logRequests.equals(((ItemList) obj).getItems());
    }

    @Override
    public int hashCode() {
        // XORs the list's hash with 1000003, so equal lists give equal hashes, as equals requires.
        return this.logRequests.hashCode() ^ 1000003;
    }

    public String toString() {
        return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
    }
}
