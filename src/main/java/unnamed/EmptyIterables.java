/*
 * Hands out two shared instances, an EmptyIteratorImpl and an EmptyIterableImpl, each built once
 * at class load, so every call returns the same object.
 */
package unnamed;

import java.util.Iterator;

public abstract class EmptyIterables {
    public static final Iterator EMPTY_ITERATOR_HOLDER = new EmptyIteratorImpl();
    public static final Iterable EMPTY_ITERABLE_HOLDER = new EmptyIterableImpl();

    public static Iterable getEmptyIterable() {
        return EMPTY_ITERABLE_HOLDER;
    }

    public static Iterator getEmptyIterator() {
        return EMPTY_ITERATOR_HOLDER;
    }
}
