/*
 * Subclass of zzca built with a null superclass argument; a() returns the stored index, and b
 * returns this object whatever its arguments.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzca;

public final class IndexCut extends zzca {
    public final int index;

    public IndexCut(int index) {
        super(null);
        this.index = index;
    }

    @Override
    public final int a() {
        return index;
    }

    @Override
    public final zzca b(Comparable comparable, Comparable comparable2) {
        return this;
    }
}
