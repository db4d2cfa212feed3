package unnamed;

import com.google.android.gms.internal.ads.zzef;

import java.util.Arrays;

/**
 * Accumulates the bytes of one NAL unit of a target type.
 */
public final class NalUnitReader {
    public final int nalType;

    public boolean active;
    public boolean finished;

    public int length;
    public byte[] buffer;

    public NalUnitReader(int nalType, int initialCapacity) {
        this.nalType = nalType;
        // The first 3 bytes hold the start-code prefix 0x00 0x00 0x01. Bytes 0 and 1 stay zero
        // from allocation.
        buffer = new byte[128 + 3];
        buffer[2] = 0x01;
    }

    public final void startNal(int nalUnitType) {
        zzef.f(!active);
        // For any other type the reader stays inactive and appendData ignores the data.
        active = nalUnitType == nalType;
        if (active) {
            // Initialize the NAL length so that it contains just the 'start code' prefix.
            length = 3;
            finished = false;
        }
    }

    public final void appendData(byte[] newData, int offset, int limit) {
        if (!active) {
            return;
        }

        int readLength = limit - offset;
        if (buffer.length < length + readLength) {
            // Grows to twice the needed size. For example, length 131 plus 20 new bytes gives a
            // capacity of 302.
            byte[] na = Arrays.copyOf(buffer, (length + readLength) * 2);
            buffer = na;
        }

        System.arraycopy(newData, offset, buffer, length, readLength);
        length += readLength;
    }

    public final boolean endNal(int discardPaddingBits) {

        if (!active) {
            return false;
        }

        // The argument is subtracted from length directly.
        length -= discardPaddingBits;
        active = false;
        finished = true;
        return true;
    }

    /**
     * Returns whether the reader has read a complete NAL unit.
     */
    public final boolean isFinished() {
        return finished;
    }

    /**
     * The buffer and length are kept. startNal resets length on the next matching unit.
     */
    public final void reset() {
        active = false;
        finished = false;
    }
}
