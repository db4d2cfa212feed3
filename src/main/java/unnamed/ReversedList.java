/*
 * A reversed view over another zzco list. Size and contains are passed straight to the wrapped
 * list, while get and the index searches convert positions through reverseIndex. o returns the
 * wrapped list, so calling o on this view gives back the original rather than another wrapper.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzbe;
import com.google.android.gms.internal.play_billing.zzco;

public final class ReversedList extends zzco {
    public final transient zzco original;

    public ReversedList(zzco original) {
        this.original = original;
    }

    /**
     * Maps a position to its mirror: with size 5, 0 maps to 4 and 1 maps to 3.
     */
    public final int reverseIndex(int i) {
        return (this.original.size() - 1) - i;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.original.contains(obj);
    }

    @Override
    public final Object get(int i) {
        zzbe.a(i, this.original.size(), "index");
        return this.original.get(reverseIndex(i));
    }

    @Override
    public final boolean m() {
        return this.original.m();
    }

    /**
     * The last match in the reversed view is the first match in the original. For example,
     * original [x, y, x, z] gives indexOf(x) = 0, mirrored to 3, which is x's last position in [z,
     * x, y, x]; a missing element still gives -1.
     */
    @Override
    public final int lastIndexOf(Object obj) {
        int indexOf = this.original.indexOf(obj);
        if (indexOf >= 0) {
            return reverseIndex(indexOf);
        }
        return -1;
    }

    @Override
    public final zzco o() {
        return this.original;
    }

    @Override
    public final zzco subList(int fromIndex, int toIndex) {
        zzbe.e(fromIndex, toIndex, this.original.size());
        zzco list = this.original;
        // Reversed positions [from, to) cover original positions [size - to, size - from). For
        // example, with size 5, subList(1, 3) takes original indices 2 and 3, and o is then called
        // on that slice.
        return list.subList(list.size() - toIndex, this.original.size() - fromIndex).o();
    }

    @Override
    public final int size() {
        return this.original.size();
    }

    /**
     * The first match in the reversed view is the last match in the original, mirrored through
     * reverseIndex.
     */
    @Override
    public final int indexOf(Object obj) {
        int lastIndexOf = this.original.lastIndexOf(obj);
        if (lastIndexOf >= 0) {
            return reverseIndex(lastIndexOf);
        }
        return -1;
    }
}
