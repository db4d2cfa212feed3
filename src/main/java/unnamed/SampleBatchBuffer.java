/*
 * Merges several input buffers into this one until a sample-count cap (32 by default, changed with
 * setMaxSamples) or a 3072000-byte cap would be exceeded. append copies each input's data into
 * this buffer's ByteBuffer and takes the f time and flag 1 from the first sample. It records the
 * last sample's f in lastTimeUs, and b() resets the count.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzef;
import com.google.android.gms.internal.ads.zzib;

import java.nio.ByteBuffer;

public final class SampleBatchBuffer extends zzib {
    public long lastTimeUs;
    public int sampleCount;
    public int maxSamples = 32;

    public SampleBatchBuffer() {
        super(2, 0);
    }

    @Override
    public final void b() {
        super.b();
        this.sampleCount = 0;
    }

    public final int getSampleCount() {
        return this.sampleCount;
    }

    public final long getLastTimeUs() {
        return this.lastTimeUs;
    }

    public final void setMaxSamples(int max) {
        this.maxSamples = max;
    }

    public final boolean append(zzib buffer) {
        zzef.d(!buffer.d(1073741824));
        zzef.d(!buffer.d(268435456));
        zzef.d(!buffer.d(4));
        // The limits apply only once a sample is held, so the first append always succeeds
        // whatever its size.
        if (hasSamples()) {
            if (this.sampleCount >= this.maxSamples) {
                return false;
            }
            ByteBuffer byteBuffer = buffer.d;
            if (byteBuffer != null) {
                ByteBuffer ownBuffer = this.d;
                // Example: with 3,000,000 bytes written and 80,000 remaining in the input,
                // 3,080,000 exceeds 3072000, so the input is refused.
                if (ownBuffer != null && ownBuffer.position() + byteBuffer.remaining() > 3072000) {
                    return false;
                }
            }
        }
        int previousCount = this.sampleCount;
        this.sampleCount = previousCount + 1;
        // Only the first sample sets this buffer's f and flag 1, so later samples cannot change
        // them.
        if (previousCount == 0) {
            this.f = buffer.f;
            if (buffer.d(1)) {
                c(1);
            }
        }
        ByteBuffer data = buffer.d;
        if (data != null) {
            i(data.remaining());
            // put drains the input's ByteBuffer, leaving its remaining count at zero.
            this.d.put(data);
        }
        this.lastTimeUs = buffer.f;
        return true;
    }

    public final boolean hasSamples() {
        return this.sampleCount > 0;
    }
}
