/*
 * Implements zzeuy over a set of strings. a() returns the constant 8. b() copies the set into a
 * new list in the set's iteration order, wraps it in zzeph and passes it to zzgbb.h.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzeph;
import com.google.android.gms.internal.ads.zzeuy;
import com.google.android.gms.internal.ads.zzgbb;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class StringListSource implements zzeuy {
    public final Set<String> values;

    public StringListSource(Set<String> values) {
        this.values = values;
    }

    @Override
    public final int a() {
        return 8;
    }

    @Override
    public final ResultFuture b() {
        // Makes a fresh list on each call, so later changes to the set do not alter lists already
        // handed out.
        List arrayList = new ArrayList();
        for (String value : values) {
            arrayList.add(value);
        }
        return zzgbb.h(new zzeph(arrayList));
    }
}
