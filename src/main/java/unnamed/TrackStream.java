/*
 * Binds one track index to a SampleStreamHost. Each interface method forwards to the host's
 * matching per-track call with the stored index: a to skipData, b to readData, d to isReady and g
 * to maybeThrowError. Because of this, several streams can share one host.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzib;
import com.google.android.gms.internal.ads.zzkv;
import com.google.android.gms.internal.ads.zzwa;

public final class TrackStream implements zzwa {
    public final int trackIndex;
    public final SampleStreamHost owner;

    public TrackStream(SampleStreamHost host, int trackIndex) {
        this.owner = host;
        this.trackIndex = trackIndex;
    }

    public static int getTrackIndex(TrackStream stream) {
        return stream.trackIndex;
    }

    @Override
    public final int a(long position) {
        return owner.skipData(trackIndex, position);
    }

    @Override
    public final int b(zzkv holder, zzib inputBuffer, int flags) {
        return owner.readData(trackIndex, holder, inputBuffer, flags);
    }

    @Override
    public final boolean d() {
        return owner.isReady(trackIndex);
    }

    @Override
    public final void g() {
        owner.maybeThrowError(trackIndex);
    }
}
