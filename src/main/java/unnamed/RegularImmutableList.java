/*
 * Immutable list backed by an array of which only the first length slots count.
 */
package unnamed;

import j$.util.Objects;

public class RegularImmutableList extends Rn {

    public final transient Object[] elements;
    public final transient int length;
    /**
     * Shared empty instance with a zero-length array.
     */
    public static final Rn EMPTY = new RegularImmutableList(new Object[0], 0);

    public RegularImmutableList(Object[] objArr, int i) {
        this.elements = objArr;
        this.length = i;
    }

    @Override
    public int f(Object[] objArr, int i) {
        // Example: length 3 copied at offset 2 fills slots 2 to 4 and returns 5, the next free
        // index.
        System.arraycopy(this.elements, 0, objArr, i, this.length);
        return i + this.length;
    }

    @Override
    public Object[] g() {
        // Returns the backing array itself, not a copy.
        return this.elements;
    }

    @Override
    public Object get(int i) {
        fy.e(i, this.length);
        Object obj = this.elements[i];
        // Null elements are rejected on read.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public int i() {
        return this.length;
    }

    @Override
    public int k() {
        return 0;
    }

    @Override
    public int size() {
        return this.length;
    }
}
