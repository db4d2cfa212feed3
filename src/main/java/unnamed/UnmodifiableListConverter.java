/*
 * ListConverterBase variant that turns a list of ValueHolder entries into an unmodifiable list of
 * their values.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfwp;
import com.google.android.gms.internal.ads.zzfxi;

import j$.util.DesugarCollections;

import java.util.Iterator;
import java.util.List;

public final class UnmodifiableListConverter extends ListConverterBase {
    public UnmodifiableListConverter(zzfwp source, boolean flag) {
        super(source, flag);
        // S is called as the last step of construction, after the superclass constructor has
        // received source and flag.
        S();
    }

    // Collects each holder's value, or null for a missing holder, into an unmodifiable list.
    @Override
    public final Object W(List list) {
        // zzfxi.a receives the input size. Each input position maps to one output position, so the
        // output keeps the input's order and length.
        List results = zzfxi.a(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ValueHolder holder = (ValueHolder) it.next();
            results.add(holder != null ? holder.value : null);
        }
        // The returned list rejects modification through the desugared
        // Collections.unmodifiableList.
        return DesugarCollections.unmodifiableList(results);
    }
}
