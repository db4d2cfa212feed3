package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Node that keeps leaf and container children in separate lists, each in insertion order.
 */
public final class ContainerAtom extends Atom {

    /**
     * Stored as given and never checked against the children.
     */
    public final long size;
    public final List<LeafAtom> leaves;
    public final List<ContainerAtom> containers;

    public ContainerAtom(int type, long size) {
        super(type);
        this.size = size;
        this.leaves = new ArrayList<>();
        this.containers = new ArrayList<>();
    }

    /**
     * Iterate through the list of child containers
     * Return the child container with a defined {@param type}
     * If equals null, no container matches the given {@param type}
     * @param type
     * @return container with matching type or null if not found
     */
    public final ContainerAtom findContainer(int type) {
        int containerCount = containers.size();
        for (int i = 0; i < containerCount; i++) {
            ContainerAtom child = containers.get(i);
            // The first match wins; later children of the same type are reachable only through the
            // containers list.
            if (child.type == type) {
                return child;
            }
        }
        return null;
    }

    /**
     * Return the leaf with a defined {@param type}
     * If equals null, no leaf matches the given {@param type}
     * @param type
     * @return A leaf containing the given {@param type}, or null otherwise.
     */
    public final LeafAtom findLeaf(int type) {
        int leavesSize = leaves.size();
        for (int i = 0; i < leavesSize; i++) {
            LeafAtom child = leaves.get(i);
            // The first match wins here too, so duplicate leaf types hide all but the earliest.
            if (child.type == type) {
                return child;
            }
        }
        return null;
    }

    public final void addContainer(ContainerAtom container) {
        // Duplicates are kept, so the same child can appear twice.
        containers.add(container);
    }

    public final void addLeaf(LeafAtom leaf) {
        leaves.add(leaf);
    }

    @Override
    public final String toString() {
        // Child containers print through their own toString, so the output covers the whole
        // subtree.
        return typeToString(type) + " leaves: " + Arrays.toString(leaves.toArray()) + " containers: "
                + Arrays.toString(containers.toArray());
    }
}
