/*
 * Combines a list of zzftz predicates with logical AND: a returns true only when every element
 * accepts the input, and stops at the first one that rejects it, so an empty list gives true.
 * equals and hashCode depend only on the list. toString renders the elements inside
 * Predicates.and(...).
 */
package unnamed;

import com.google.android.gms.internal.ads.zzftz;
import com.google.android.gms.internal.ads.zzfua;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public final class AndPredicate implements Serializable, zzftz {
    public final List predicates;

    public AndPredicate(List list, zzfua ignored) {
        // The list is stored by reference, so later changes to it change what this predicate
        // tests.
        this.predicates = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AndPredicate) {
            AndPredicate candidate = (AndPredicate) obj;
            return this.predicates.equals(candidate.predicates);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.predicates.hashCode() + 306654252;
    }

    @Override
    public final String toString() {
        StringBuilder string = new StringBuilder("Predicates.");
        string.append("and(");
        Iterator item = this.predicates.iterator();
        String str = "";
        while (item.hasNext()) {
            Object o = item.next();
            // str only marks that the first element has been written: the first element gets no
            // comma and each later one gets one, so [p, q] gives Predicates.and(p,q).
            if (str.length() == 0) {
                str = ",";
            } else {
                string.append(',');
            }
            string.append(o);
        }
        return string.append(')').toString();
    }

    @Override
    public final boolean a(Object input) {
        List<zzftz> predicates;
        int y = 0;
        while (true) {
            predicates = this.predicates;
            if (y >= predicates.size()) {
                return true;
            }
            // Elements are cast to zzftz here, so an element of another type throws
            // ClassCastException.
            if (!predicates.get(y).a(input)) {
                break;
            }
            y++;
        }
        return false;
    }
}
