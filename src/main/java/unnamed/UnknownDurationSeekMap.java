/*
 * Seeker built on zzabt from the first frame position, the start position and fields f and c of
 * the given zzacy, with false as the last argument; getDataEndPosition reports -1 and getTimeUs
 * defers to e.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzabt;
import com.google.android.gms.internal.ads.zzacy;

/**
 * A seeker whose data end position is unknown.
 */
public final class UnknownDurationSeekMap extends zzabt implements PositionSeeker {

    public UnknownDurationSeekMap(long firstFrameBytePosition, long startPosition,
                                  zzacy sampleDescription, boolean isMediaIntervalSpecified) {
        super(firstFrameBytePosition, startPosition, sampleDescription.f,
                sampleDescription.c, false);
    }

    @Override
    public final long getDataEndPosition() {
        return -1;
    }

    @Override
    public final long getTimeUs(long timeUs) {
        return e(timeUs);
    }
}
