/*
 * Holds a zzgvy input, rejected if null by getClass(), plus mutable tag, offset and value fields.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgvy;

public final class ProtoReader {
    public int tag;

    public long offset;

    public Object value;

    public final zzgvy input;

    public ProtoReader(zzgvy input) {
        input.getClass();
        this.input = input;
    }
}
