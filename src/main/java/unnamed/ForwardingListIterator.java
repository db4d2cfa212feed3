/*
 * Presents a delegate ListIterator read-only: position queries pass straight through, previous()
 * passes the element through the inherited wrap, and add and set always throw
 * UnsupportedOperationException. The casts of delegate to ListIterator rely on the constructor
 * accepting only a ListIterator.
 */
package unnamed;

import java.util.ListIterator;

public abstract class ForwardingListIterator<E> extends ForwardingIterator<E> implements ListIterator<E> {
    public ForwardingListIterator(ListIterator<E> delegate) {
        super(delegate);
    }

    @Override
    public final void add(E e2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasPrevious() {
        return ((ListIterator) this.delegate).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        return ((ListIterator) this.delegate).nextIndex();
    }

    @Override
    public final E previous() {
        return (E) wrap(((ListIterator) this.delegate).previous());
    }

    @Override
    public final int previousIndex() {
        return ((ListIterator) this.delegate).previousIndex();
    }

    @Override
    public final void set(E e2) {
        throw new UnsupportedOperationException();
    }
}
