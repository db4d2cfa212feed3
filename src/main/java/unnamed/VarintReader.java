/*
 * Reads variable-length integers whose byte count is given by the position of the first set bit in
 * the first byte. readVarint reads that byte, derives the length, reads the remaining bytes into
 * an 8-byte buffer and decodes them big-endian, optionally clearing the length marker bit.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzacf;

import java.io.IOException;

public final class VarintReader {
    public static final long[] MASKS = {128, 64, 32, 16, 8, 4, 2, 1};
    public int bytesRead;
    public final byte[] buffer = new byte[8];
    public int varintLength;

    /**
     * Returns the position of the highest set bit among the low 8 bits, plus one. 0x81 gives 1,
     * 0x40 gives 2, 0x01 gives 8, and 0 gives -1.
     */
    public static int lengthFromMask(int firstByte) {
        for (int index = 0; index < 8; index++) {
            if ((MASKS[index] & firstByte) != 0) {
                return index + 1;
            }
        }
        return -1;
    }

    /**
     * Assembles bytes big-endian. For bytes 0x41 0x02 with length 2 and stripMask set, the first
     * byte loses mask 0x40 and leaves 0x01, so the value is 0x0102 = 258.
     */
    public static long decodeVarint(byte[] bytes, int length, boolean stripMask) {
        long value = bytes[0] & 255;
        if (stripMask) {
            value &= ~MASKS[length - 1];
        }
        for (int i = 1; i < length; i++) {
            value = (value << 8) | (bytes[i] & 255);
        }
        return value;
    }

    public final int getLength() {
        return this.varintLength;
    }

    public final long readVarint(zzacf input, boolean allowEnd, boolean stripMask, int maxLength) throws IOException {
        // bytesRead stays 1 only if reading the remaining bytes throws, which lets a repeated call
        // reuse the first byte and length already read.
        if (this.bytesRead == 0) {
            // Returns -1 when F returns false for the first byte.
            if (!input.F(this.buffer, 0, 1, allowEnd)) {
                return -1L;
            }
            this.varintLength = lengthFromMask(this.buffer[0] & 255);
            if (this.varintLength == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            this.bytesRead = 1;
        }
        int length = this.varintLength;
        // A length above maxLength returns -2 and resets the state, leaving that value's remaining
        // bytes unread.
        if (length > maxLength) {
            this.bytesRead = 0;
            return -2L;
        }
        if (length != 1) {
            input.F(this.buffer, 1, length - 1, false);
        }
        // Reset before decoding so the next call starts with a new first byte.
        this.bytesRead = 0;
        return decodeVarint(this.buffer, this.varintLength, stripMask);
    }

    public final void reset() {
        this.bytesRead = 0;
        this.varintLength = 0;
    }
}
