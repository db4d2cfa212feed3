/*
 * Immutable value pairing a Context with optional zzif overrides. The context must be non-null, or
 * the constructor throws NullPointerException; the overrides may be null. Equality and hashing
 * cover both fields, and equals accepts any FlagsContextBase, comparing through its getters.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.measurement.zzif;

public final class FlagsContext extends FlagsContextBase {
    public final Context context;
    public final zzif flags;

    public FlagsContext(Context context, zzif overrides) {
        if (context != null) {
            this.context = context;
            this.flags = overrides;
            return;
        }
        throw new NullPointerException("Null context");
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    @Override
    public final zzif getHermeticFileOverrides() {
        return this.flags;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares against any FlagsContextBase through its getters, not only against this class.
        if (obj instanceof FlagsContextBase) {
            FlagsContextBase other = (FlagsContextBase) obj;
            if (this.context.equals(other.getContext())) {
                zzif overrides = this.flags;
                // Null overrides match only null overrides on the other object.
                if (overrides == null) {
                    if (other.getHermeticFileOverrides() == null) {
                        return true;
                    }
                } else if (overrides.equals(other.getHermeticFileOverrides())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For a context hash of 0 and null flags, the result is (0 ^ 1000003) * 1000003 ^ 0; null
        // flags count as 0, matching how equals treats two nulls as equal.
        int hashCode = ((this.context.hashCode() ^ 1000003) * 1000003) ^ (this.flags == null ? 0 : this.flags.hashCode());
        return hashCode;
    }

    @Override
    public final String toString() {
        String obj = this.context.toString();
        // String.valueOf turns null overrides into the text "null" rather than throwing.
        String valueOf = String.valueOf(this.flags);
        StringBuilder sb = new StringBuilder("FlagsContext{context=");
        sb.append(obj);
        sb.append(", hermeticFileOverrides=");
        sb.append(valueOf);
        sb.append("}");
        return sb.toString();
    }
}
