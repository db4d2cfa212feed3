/*
 * Tracks per-frame state while a video stream is parsed and emits sample metadata to a zzadk
 * output. onFrameStart records the new unit's type, times and flags, and flushes a pending sample
 * when a qualifying type arrives. parseSliceHeader reads one header bit once its byte is
 * available. onSampleEnd decides whether the frame begins a new sample and, if so, flushes the
 * previous one. outputSample writes the time, the keyframe flag, a size derived from two stored
 * values and the caller's flags.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzadk;

public final class SampleMetadataTracker {

    public final zzadk output;
    public long cachedTime;
    public boolean hasPendingSample;
    public boolean isIdr;
    public boolean lastKeyframe;
    public long lastTimeUs;
    public int offset;
    public boolean pendingFlag;
    public boolean pendingRecovery;
    public boolean seenPrimary;
    public boolean sliceFlag;
    public long startTimeUs;
    public long timeUs;

    public SampleMetadataTracker(zzadk output) {
        this.output = output;
    }

    public final void outputSample(int flags) {
        long sampleTimeUs = this.lastTimeUs;
        // -9223372036854775807L marks an unset time.
        if (sampleTimeUs == -9223372036854775807L) {
            return;
        }
        boolean keyframe = this.lastKeyframe;
        // The third argument is startTimeUs − timeUs narrowed to int, and the caller's value is
        // passed fourth.
        this.output.d(sampleTimeUs, keyframe ? 1 : 0, (int) (this.startTimeUs - this.timeUs), flags, null);
    }

    /**
     * Clears the five parsing flags, including hasPendingSample, so any pending sample is dropped
     * without output. The times, isIdr and lastKeyframe are kept.
     */
    public final void resetFlags() {
        this.pendingFlag = false;
        this.sliceFlag = false;
        this.pendingRecovery = false;
        this.hasPendingSample = false;
        this.seenPrimary = false;
    }

    /**
     * Closes the last sample. After outputSample(0), hasPendingSample is false, so a later
     * onFrameStart will not flush the same sample again.
     */
    public final void resetTimes(long timeUs) {
        this.startTimeUs = timeUs;
        outputSample(0);
        this.hasPendingSample = false;
    }

    public final void parseSliceHeader(byte[] sliceBuffer, int frameStart, int offset) {
        // pendingFlag means the byte two positions after the frame start has not been seen yet.
        // With frameStart 10, a stored offset of 0 and a chunk end of 20, index is 12, and bit
        // 0x80 of that byte sets sliceFlag. With a chunk end of 11, the stored offset becomes 1,
        // so a next chunk starting at 0 reads index 1.
        if (this.pendingFlag) {
            int i = this.offset;
            int index = (frameStart + 2) - i;
            if (index < offset) {
                this.sliceFlag = (sliceBuffer[index] & 128) != 0;
                this.pendingFlag = false;
            } else {
                this.offset = i + (offset - frameStart);
            }
        }
    }

    public final void onSampleEnd(long timeUs, int sampleSize, boolean isNewSample) {
        // A set header bit after a primary unit only updates the keyframe flag. Otherwise a set
        // bit or pending recovery starts a new sample, and the previous sample is flushed only
        // when isNewSample is true and one is pending, using sampleSize + (timeUs − startTimeUs)
        // as the last argument.
        if (this.seenPrimary && this.sliceFlag) {
            this.lastKeyframe = this.isIdr;
            this.seenPrimary = false;
        } else if (this.pendingRecovery || this.sliceFlag) {
            if (isNewSample && this.hasPendingSample) {
                outputSample(sampleSize + ((int) (timeUs - this.startTimeUs)));
            }
            // The current start becomes the new sample's origin, and lastTimeUs takes the time
            // cached in onFrameStart.
            this.timeUs = this.startTimeUs;
            this.lastTimeUs = this.cachedTime;
            this.lastKeyframe = this.isIdr;
            this.hasPendingSample = true;
        }
    }

    public final void onFrameStart(long timeUs, int sampleSize, int sliceType, long cachedTimeUs, boolean markerPresent) {
        this.sliceFlag = false;
        this.pendingRecovery = false;
        this.cachedTime = cachedTimeUs;
        this.offset = 0;
        this.startTimeUs = timeUs;
        // Types 32 and above, except 40, flush a pending sample when no primary unit has been
        // seen, but write it only if markerPresent. Types 32 to 35 and 39 then set seenPrimary,
        // and pendingRecovery is true only for the first of such a run.
        if (sliceType >= 32 && sliceType != 40) {
            if (this.hasPendingSample && !this.seenPrimary) {
                if (markerPresent) {
                    outputSample(sampleSize);
                }
                this.hasPendingSample = false;
            }
            if (sliceType <= 35 || sliceType == 39) {
                this.pendingRecovery = !this.seenPrimary;
                this.seenPrimary = true;
            }
        }
        // isIdr covers types 16 to 21. A header byte is awaited for those and for every type up to
        // 9, so type 5 sets pendingFlag but not isIdr, and type 19 sets both.
        this.isIdr = sliceType >= 16 && sliceType <= 21;
        this.pendingFlag = this.isIdr || sliceType <= 9;
    }
}
