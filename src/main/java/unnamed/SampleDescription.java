/*
 * Immutable record of one sample description, reporting a fixed chunk type. parse reads the fields
 * strictly by position from the zzfj: id; then, after h(12), a value it does not keep; channel
 * count; sample rate; after h(4), sample size and bitrate; and finally h(8). Reordering these
 * calls would shift every later field.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfj;

public final class SampleDescription implements TypedChunk {

    public final int id;
    public final int bitrate;
    public final int channelCount;
    public final int sampleRate;
    public final int sampleSize;

    public SampleDescription(int id, int unusedValue, int channelCount, int sampleRate, int sampleSize, int bitrate) {
        this.id = id;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.sampleSize = sampleSize;
        this.bitrate = bitrate;
    }

    @Override
    public final int getType() {
        return 1752331379;
    }

    public static SampleDescription parse(zzfj data) {
        int id = data.q();
        data.h(12);
        int unusedValue = data.q();
        int channelCount = data.q();
        int sampleRate = data.q();
        data.h(4);
        int sampleSize = data.q();
        int bitrate = data.q();
        data.h(8);
        return new SampleDescription(id, unusedValue, channelCount, sampleRate, sampleSize, bitrate);
    }
}
