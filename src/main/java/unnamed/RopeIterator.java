/*
 * Walks a tree of y nodes and returns its leaves one by one as LeafByteString. descendToLeaf
 * repeatedly replaces a node by y.P of it, pushing each y node on the stack, until it reaches a
 * non-y node. next returns the current leaf, then pops a node and descends from y.K of it,
 * skipping leaves whose l is 0. A root that is not a y is treated as the single leaf, with no
 * stack.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgve;
import com.google.android.gms.internal.ads.zzgyl;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class RopeIterator implements Iterator {
    public final ArrayDeque stack;
    public LeafByteString current;

    public RopeIterator(zzgve root, zzgyl marker) {
        if (root instanceof com.google.android.gms.internal.ads.y) {
            com.google.android.gms.internal.ads.y rope = (com.google.android.gms.internal.ads.y) root;
            // The deque is sized from the root's n, and the root is pushed here because
            // descendToLeaf starts below it.
            this.stack = new ArrayDeque(rope.n());
            this.stack.push(rope);
            this.current = descendToLeaf(com.google.android.gms.internal.ads.y.P(rope));
            return;
        }
        this.stack = null;
        // A non-y root is the only element; with the stack null, the first next call ends the
        // iteration.
        this.current = (LeafByteString) root;
    }

    @Override
    public final LeafByteString next() {
        LeafByteString result = this.current;
        if (result == null) {
            throw new NoSuchElementException();
        }
        LeafByteString leaf;
        // advance to the next non-empty leaf
        do {
            ArrayDeque pending = this.stack;
            leaf = null;
            // An empty or absent stack means no leaf is left; current becomes null and hasNext
            // turns false.
            if (pending == null || pending.isEmpty()) {
                break;
            }
            // Each popped node is explored from its K side; a leaf whose l is 0 makes the loop pop
            // again.
            leaf = descendToLeaf(
                    com.google.android.gms.internal.ads.y.K((com.google.android.gms.internal.ads.y) this.stack.pop()));
        } while (leaf.l() == 0);
        this.current = leaf;
        return result;
    }

    /**
     * Pushes every y node met on the way down so next can pop them later; the final node is cast
     * to LeafByteString.
     */
    public final LeafByteString descendToLeaf(zzgve node) {
        while (node instanceof com.google.android.gms.internal.ads.y) {
            com.google.android.gms.internal.ads.y rope = (com.google.android.gms.internal.ads.y) node;
            this.stack.push(rope);
            node = com.google.android.gms.internal.ads.y.P(rope);
        }
        return (LeafByteString) node;
    }

    @Override
    public final boolean hasNext() {
        return this.current != null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
