/*
 * A window onto another zzfwu, fixed by offset and length. get checks the index against length and
 * reads the delegate at index plus offset. i and g give the window's start and end, shifted by the
 * delegate's own i. n returns the delegate's array. subList converts its bounds and asks the
 * delegate, so nested windows point at the base list directly.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfty;
import com.google.android.gms.internal.ads.zzfwu;

public final class SubList extends zzfwu {
    public final transient int length;
    public final transient int offset;
    public final zzfwu delegate;

    public SubList(zzfwu right, int offset, int length) {
        this.delegate = right;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        zzfty.a(index, this.length, "index");
        return this.delegate.get(index + this.offset);
    }

    @Override
    public final int g() {
        // For example, a delegate whose i is 3, with offset 2 and length 4, gives a start of 5 and
        // an end of 9.
        return this.delegate.i() + this.offset + this.length;
    }

    @Override
    public final int i() {
        return this.delegate.i() + this.offset;
    }

    @Override
    public final Object[] n() {
        return this.delegate.n();
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final zzfwu subList(int fromIndex, int toIndex) {
        // The bounds are checked against this window's length, then shifted, e.g. offset 2 with
        // subList(1, 3) asks the delegate for 3 to 5.
        zzfty.h(fromIndex, toIndex, this.length);
        int from = this.offset + fromIndex;
        return this.delegate.subList(from, this.offset + toIndex);
    }

    @Override
    public final boolean m() {
        return true;
    }
}
