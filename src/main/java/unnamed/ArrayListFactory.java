/*
 * Factory whose a() returns a new, empty ArrayList with initial capacity 2 on every call; the
 * constructor argument is ignored.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfuo;

import java.io.Serializable;
import java.util.ArrayList;

public final class ArrayListFactory implements Serializable, zzfuo {

    static final int INITIAL_CAPACITY = 2;

    public ArrayListFactory(int ignored) {
    }

    @Override
    public final Object a() {
        return new ArrayList(INITIAL_CAPACITY);
    }
}
