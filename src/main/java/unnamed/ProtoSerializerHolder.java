/*
 * Keeps a zzgke and, on each createSerializer call, builds a new ProtoSerializer from it and its
 * g() value.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgcq;
import com.google.android.gms.internal.ads.zzgke;

public final class ProtoSerializerHolder {
    public final zzgke source;

    public ProtoSerializerHolder(zzgke source) {
        this.source = source;
    }

    public final zzgcq createSerializer()
    {
        return new ProtoSerializer(source, source.g());
    }
}
