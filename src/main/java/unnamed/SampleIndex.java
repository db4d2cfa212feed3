package unnamed;

import com.google.android.gms.internal.ads.zzacf;
import com.google.android.gms.internal.ads.zzadc;
import com.google.android.gms.internal.ads.zzadf;
import com.google.android.gms.internal.ads.zzadk;
import com.google.android.gms.internal.ads.zzfs;

import java.io.IOException;
import java.util.Arrays;

/**
 * Keeps the indexed positions of one stream and writes the stream's chunks to a track output.
 */
public final class SampleIndex {
    /**
     * timestamps[i] and sampleIndices[i] describe one entry; both arrays grow and trim together,
     * and only the first size entries are meaningful.
     */
    public int[] sampleIndices;
    public final int typeTagA;
    public final int typeTagB;
    public final int timescale;
    public final long duration;
    public final zzadk trackOutput;

    public int sampleIndex; // Index stored with the next added position.

    public int runSampleCount; // Size of the current chunk.
    public long[] timestamps;
    public int size; // Number of stored positions.
    public int runRemaining; // Bytes of the current chunk still to be read.
    public int currentSample; // Index of the chunk currently being read.

    /**
     * Constructs an index for the stream with the given id.
     *
     * @param streamId    The stream number used to build the chunk tags.
     * @param streamType  1 for one chunk tag; any other value selects the two-tag variant.
     * @param duration    Time units per sample scale.
     * @param timescale   Divisor converting sample counts to time.
     * @param trackOutput The output that receives the samples.
     */
    public SampleIndex(
            int streamId,
            int streamType,
            long duration,
            int timescale,
            zzadk trackOutput) {
        // Normalised so streamType is always 1 or 2 from here on.
        if (streamType != 1) {
            streamType = 2;
        }
        this.duration = duration;
        this.timescale = timescale;
        this.trackOutput = trackOutput;

        // The base tag depends on whether the stream uses one tag or two.
        typeTagA = makeTypeTag(
                streamId,
                streamType == 2
                        ? 1667497984
                        : 1651965952
        );

        // the two-tag variant accepts a second chunk tag
        typeTagB = streamType == 2 ? makeTypeTag(streamId, 1650720768) : -1;
        // Both tables start with room for 512 entries.
        timestamps = new long[512];
        sampleIndices = new int[512];
    }

    /**
     * Builds a chunk tag from the two decimal digits of the stream id, written as ASCII
     * characters into the low two bytes, combined with the given base tag.
     * @param streamId the stream number
     * @param baseTag the tag bits for the chunk kind
     * @return typeTag value
     */
    public static int makeTypeTag(int streamId, int baseTag) {
        int tens = streamId / 10;
        // Example: stream 12 gives ('2' << 8) | '1' = 0x3231 before the base tag. Only ids 0 to 99
        // fit, because a tens value above 9 no longer makes one digit character.
        return ((streamId % 10) + '0') << 8 | (tens + '0') | baseTag;
    }

    /**
     * Return whether the given {@param type} is either {@link #typeTagA} or {@link #typeTagB}
     * @param type Type tag of the chunk
     * @return true if {@param type} == {@link #typeTagA} or {@param type} == {@link #typeTagB}; false o.w.
     */
    public final boolean isTypeTag(int type) {
        return typeTagA == type || typeTagB == type;
    }

    /** Retrieves the seek points. */
    public final zzadc seekPoints(long timeUs) {
        // This needs duration >= timescale; otherwise sampleToTimeUs(1) is 0 and the division
        // throws. Example: duration 1000000 and timescale 30 give 33333 per sample, so timeUs
        // 100000 maps to index 3.
        int index = (int) (timeUs / sampleToTimeUs(1));

        int sampleIndex = zzfs.p(sampleIndices, index, true, true);

        // On an exact hit both seek points are that entry; otherwise the following entry, if any,
        // is the second point.
        if (sampleIndices[sampleIndex] == index) {
            zzadf seekPoint = getSeekPoint(sampleIndex);
            return new zzadc(seekPoint, seekPoint);
        } else {
            zzadf seekPoint = getSeekPoint(sampleIndex);
            int sampleIndexPlusOne = sampleIndex + 1;
            if (sampleIndexPlusOne < timestamps.length) {
                return new zzadc(seekPoint, getSeekPoint(sampleIndexPlusOne));
            } else {
                return new zzadc(seekPoint, seekPoint);
            }
        }
    }

    /**
     * Adds a position to the index, paired with the current sample index.
     *
     * @param timestamp Position of the corresponding sample.
     */
    public final void addSample(long timestamp) {
        // Both arrays share one length and grow by half when full: 512, 768, 1152.
        if (size == sampleIndices.length) {
            timestamps = Arrays.copyOf(timestamps, timestamps.length * 3 / 2);
            sampleIndices = Arrays.copyOf(sampleIndices, sampleIndices.length * 3 / 2);
        }
        this.timestamps[size] = timestamp;
        // The entry records the counter as it stands; advanceSampleIndex moves it on for later
        // entries.
        this.sampleIndices[size] = sampleIndex;
        size++;
    }

    /** Trims the seek tables to the then-current size. */
    public final void trimArrays() {
        // After trimming, the array length equals size, which seekPoints relies on as its upper
        // bound.
        timestamps = Arrays.copyOf(timestamps, size);
        sampleIndices = Arrays.copyOf(sampleIndices, size);
    }

    /** Advances the sample index counter by 1 */
    public final void advanceSampleIndex() {
        sampleIndex++;
    }

    /**
     * Starts a new chunk of the given size.
     *
     * @param runLength The size of the chunk.
     */
    public final void setRunLength(int runLength) {
        // Both start at the chunk size. runRemaining counts down as bytes arrive, while
        // runSampleCount keeps the full size for the sample metadata.
        runRemaining = runSampleCount = runLength;
    }

    /**
     * Seeks to the stored position with the highest value equal to or earlier than the given one. On
     * returning, {@link #currentSample} will be set to the sample index stored with it.
     *
     * @param timeUs The position to seek to.
     */
    public final void seekToSample(long timeUs) {
        // With no stored positions, reading restarts from chunk 0.
        if (size == 0) {
            currentSample = 0;
            return;
        }
        int index = zzfs.q(timestamps, timeUs, true, true);
        this.currentSample = sampleIndices[index];
    }

    /**
     * Reads data of the current chunk into the track output. If it is fully consumed, in a sense of
     * {@link #runRemaining} turns to 0, move pointer to the next sample by adding 1 to {@link #currentSample}
     * @param input Used to read the data.
     * @return whether the current chunk is fully read
     * @throws IOException If an error occurs reading from the input.
     */
    public final boolean outputSample(zzacf input) throws IOException {
        runRemaining -= this.trackOutput.e(input, runRemaining, false);

        boolean isSampleFullyRead = runRemaining == 0;
        if (isSampleFullyRead) {
            // A zero-size chunk emits no sample metadata but still advances currentSample below.
            if (runSampleCount > 0) {
                long timeUs = sampleToTimeUs(currentSample);
                // binarySearch relies on sampleIndices being ascending, which holds because
                // entries take a counter that only increases. Flag 1 marks chunks whose index was
                // stored as a seek position.
                int flags = Arrays.binarySearch(sampleIndices, currentSample) >= 0
                        ? 1
                        : 0;
                // The full chunk size is reported, not the bytes read in this call.
                int offset = runSampleCount;
                trackOutput.d(
                        timeUs,
                        flags,
                        offset,
                        0,
                        null);
            }
            currentSample++;
        }
        return isSampleFullyRead;
    }

    /**
     * Convert sample to time unit(microsecond)
     * @param sample the sample to be converted
     * @return the time of the input sample
     */
    public final long sampleToTimeUs(int sample) {
        // Multiplying before dividing keeps precision: duration 1000000, timescale 30 and sample
        // 45 give 45000000 / 30 = 1500000.
        return duration * sample / timescale;
    }

    /** Returns {@link zzadf} associated with sample at the given index. */
    public final zzadf getSeekPoint(int index) {
        // The one-sample time is rounded down before multiplying, so with 33333 per sample, index
        // 45 gives 1499985 rather than the 1500000 from sampleToTimeUs(45).
        return new zzadf(sampleIndices[index] * sampleToTimeUs(1), timestamps[index]);
    }
}
