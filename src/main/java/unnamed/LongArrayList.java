/*
 * Growable list of primitive longs that keeps values in a raw array and boxes only at the
 * Object-based List methods. Only the first size slots of values are in use, and capacity may
 * exceed size. Every mutator calls ensureMutable from MutableAbstractList first, so EMPTY, built
 * with mutable false, goes through that check. Adding another LongArrayList copies arrays
 * directly, and e(int) makes a mutable copy with a larger backing array.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgwu;
import com.google.android.gms.internal.ads.zzgww;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class LongArrayList
        extends MutableAbstractList
        implements RandomAccess,
        zzgwu,
        GrowableList {

    /**
     * Shared empty instance built with mutable false and a zero-length array.
     */
    public static final LongArrayList EMPTY = new LongArrayList(new long[0], 0, false);

    /**
     * Public backing store; slots from size up to values.length hold stale data and are never read
     * by get, equals or hashCode.
     */
    public long values[];
    public int size;

    public LongArrayList(long[] values, int size, boolean mutable) {
        super(mutable);
        this.values = values;
        this.size = size;
    }

    public static LongArrayList empty() {
        return EMPTY;
    }

    /**
     * The argument is unboxed before ensureMutable, so a null element throws NullPointerException
     * before the mutability or index checks run.
     */
    @Override
    public final void add(int i, Object o) {
        long longValue = (Long) o;
        ensureMutable();
        if (i < 0 || i > size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
        int j = i + 1;
        if (size < values.length) {
            System.arraycopy(values, i, values, j, size - i);
        } else {
            // Grows by about half, plus one so that an empty array can still grow: size 4 becomes
            // 7 and size 0 becomes 1. Elements before i and from i onward are copied into place,
            // leaving slot i free.
            long[] a = new long[size * 3 / 2 + 1];
            System.arraycopy(values, 0, a, 0, i);
            System.arraycopy(values, i, a, j, size - i);
            values = a;
        }
        values[i] = longValue;
        size++;
        modCount++;
    }

    @Override
    public final boolean add(Object o) {
        addLong((Long) o);
        return true;
    }

    /**
     * A null collection throws before anything changes; any other non-LongArrayList collection
     * goes through the superclass one element at a time.
     */
    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Charset charset = zzgww.a;
        if (collection == null) {
            throw new NullPointerException();
        }
        // We specialize when adding another LongArrayList to avoid boxing elements.
        if (!(collection instanceof LongArrayList)) {
            return super.addAll(collection);
        }
        LongArrayList list = (LongArrayList) collection;
        int size2 = list.size;
        if (size2 == 0) {
            return false;
        }
        int i = size;
        if (Integer.MAX_VALUE - i < size2) {
            // The combined size would overflow an int.
            throw new OutOfMemoryError();
        }
        int newSize = i + size2;
        long[] longs = values;
        // Grows to exactly the combined size rather than by half, so a list of 3 joined with one
        // of 5 gets an array of length 8.
        if (newSize > longs.length) {
            values = Arrays.copyOf(longs, newSize);
        }
        System.arraycopy(list.values, 0, values, size, list.size);
        size = newSize;
        modCount++;
        return true;
    }

    @Override
    public final boolean contains(Object o) {
        return indexOf(o) != -1;
    }

    /**
     * Another LongArrayList is compared slot by slot over its used length, with no boxing; any
     * other List is left to the superclass.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LongArrayList)) {
            return super.equals(o);
        }
        LongArrayList list = (LongArrayList) o;
        int size = this.size;
        if (size != list.size) {
            return false;
        }
        long[] a = list.values;
        for (int i = 0; i < size; i++) {
            if (values[i] != a[i]){
                return false;
            }
        }
        return true;
    }

    public final long getLong(int i) {
        checkIndex(i);
        return values[i];
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return values[i];
    }

    /**
     * Uses the same per-element hash as Long.hashCode, folded with 31, so the result matches any
     * List holding the same boxed values.
     */
    @Override
    public final int hashCode() {
        int j = 1;
        for (int i = 0; i < size; i++) {
            long l = values[i];
            Charset charset = zzgww.a;
            j = j * 31 + (int) (l ^ l >>> 32);
        }
        return j;
    }

    /**
     * Only Long arguments can match; an Integer 5 returns -1 even when 5L is stored.
     */
    @Override
    public final int indexOf(Object o) {
        if (!(o instanceof Long)) {
            return -1;
        }
        long longValue = (Long) o;
        int size = this.size;
        for (int i = 0; i < size; i++) {
            if (values[i] == longValue){
                return i;
            }
        }
        return -1;
    }

    /**
     * Appends without boxing, growing the array by the same half-plus-one rule as add(int, Object)
     * when it is full.
     */
    public final void addLong(long j) {
        ensureMutable();
        int i = size;
        long[] values = this.values;
        if (i == values.length) {
            int i2 = values.length;
            long[] a = new long[i2 * 3 / 2 + 1];
            System.arraycopy(values, 0, a, 0, i2);
            this.values = a;
        }
        long[] a = this.values;
        int i3 = size;
        size = i3 + 1;
        a[i3] = j;
    }

    public final String outOfBoundsMessage(int i) {
        return "Index:" + i + ", Size:" + size;
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= size){
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
    }

    /**
     * Shifts later elements left by one; removing the last element needs no copy. The removed
     * value is returned boxed.
     */
    @Override
    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        long[] values = this.values;
        long l = values[i];
        int i2 = size;
        if (i < i2 - 1) {
            System.arraycopy(values, i + 1, values, i, i2 - i - 1);
        }
        size--;
        modCount++;
        return l;
    }

    /**
     * Removes the slots from i up to but not including i2 by moving the tail down: with size 5,
     * removeRange(1, 3) copies slots 3 and 4 to 1 and 2, leaving size 3.
     */
    @Override
    public final void removeRange(int i, int i2) {
        ensureMutable();
        if (i2 < i) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        long[] values = this.values;
        System.arraycopy(values, i2, values, i, size - i2);
        size -= i2 - i;
        modCount++;
    }

    /**
     * Replaces a value in place and returns the old one; the size stays the same.
     */
    @Override
    public final Object set(int i, Object o) {
        long longValue = (Long) o;
        ensureMutable();
        checkIndex(i);
        long[] values = this.values;
        long l = values[i];
        values[i] = longValue;
        return l;
    }

    @Override
    public final int size() {
        return size;
    }

    /**
     * Throws if i is below the current size; otherwise returns a new mutable list whose backing
     * array is a copy of values resized to length i, keeping the same size.
     */
    @Override
    public final zzgwu e(int i) {
        if (i < size) {
            throw new IllegalArgumentException();
        }
        return new LongArrayList(Arrays.copyOf(values, i), size, true);
    }
}
