package unnamed;

/**
 * A node of a singly linked list.
 */
public final class ListNode {
    /**
     * The successor in the list.
     */
    public ListNode next;

    /**
     * The value.
     */
    public Object value;

}
