/*
 * Declares list operations addressed by an object and a long offset: reading, making mutable and
 * merging. Two shared instances, an UnsafeFieldAccessor and a SafeFieldAccessor, are returned by
 * getUnsafe and getSafe.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgxj;

import java.util.List;

public abstract class FieldAccessor {
    /**
     * Both instances are created once at class initialization and are shared by every caller.
     */
    public static final FieldAccessor UNSAFE_INSTANCE = new UnsafeFieldAccessor(null);
    public static final FieldAccessor SAFE_INSTANCE = new SafeFieldAccessor(null);
    public static FieldAccessor getUnsafe() {
        return UNSAFE_INSTANCE;
    }

    public FieldAccessor(zzgxj marker) {
    }

    public static FieldAccessor getSafe() {
        return SAFE_INSTANCE;
    }

    public abstract List getList(Object obj, long offset);

    public abstract void makeListMutable(Object obj, long offset);

    public abstract void mergeList(Object obj, Object obj2, long offset);
}
