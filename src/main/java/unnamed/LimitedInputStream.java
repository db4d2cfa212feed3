/*
 * Wraps a stream to count consumed bytes, optionally stop at a byte limit, and read big-endian
 * integers. Every read path updates bytesRead. Once a limit is set, reads at or past it return -1
 * without touching the wrapped stream.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends FilterInputStream {
    public long limit;
    public long bytesRead;
    public boolean limited;

    /**
     * Leaves limited false, so only counting applies.
     */
    public LimitedInputStream(InputStream in) {
        super(in);
    }

    public LimitedInputStream(InputStream in, int limit) {
        this(in);
        this.limit = (long)limit;
        this.limited = true;
    }

    public long getBytesRead() {
        return this.bytesRead;
    }

    public int readSignedInt() throws IOException {
        return this.readInt();
    }

    public int readInt() throws IOException {
        int byte1 = this.read();
        int byte2 = this.read();
        int byte3 = this.read();
        int byte4 = this.read();
        // Big-endian: the bytes 0x00, 0x00, 0x01, 0x02 give 258.
        return byte1 << 24 | byte2 << 16 | byte3 << 8 | byte4;
    }

    public long readUnsignedInt() throws IOException {
        return (long)this.readInt() & 4294967295L;
    }

    public int readIntChecked() throws IOException {
        long value = this.readUnsignedInt();
        // Rejects values of 2^31 and above, such as 0x80000000, so the result always fits in a
        // non-negative int.
        if ((value & -2147483648L) == -2147483648L) {
            throw new ArithmeticException("Long value too large to fit into an integer.");
        } else {
            return (int)value & Integer.MAX_VALUE;
        }
    }

    public int readUnsignedShort() throws IOException {
        int high = this.read();
        int low = this.read();
        // High byte first: 0x01 then 0x02 give 258.
        return (high << 8 | low) & '\uffff';
    }

    @Override
    public int read() throws IOException {
        if (this.limited && this.bytesRead >= this.limit) {
            return -1;
        } else {
            int value = super.read();
            if (value >= 0) {
                ++this.bytesRead;
            }

            return value;
        }
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return this.read(buffer, 0, buffer.length);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (this.limited && this.bytesRead >= this.limit) {
            return -1;
        } else {
            int toRead = length;
            if (this.limited) {
                // Clamps the request to what remains: with a limit of 10 and 8 bytes already read,
                // at most 2 bytes get through.
                toRead = (int)Math.min(length, this.limit - this.bytesRead);
            }

            int count = super.read(buffer, offset, toRead);
            if (count > 0) {
                this.bytesRead += (long)count;
            }
            return count;
        }
    }

    @Override
    public long skip(long n) throws IOException {
        // Skipping is not clamped to the limit, so bytesRead can pass it, after which reads return
        // -1.
        long skipped = super.skip(n);
        this.bytesRead += skipped;
        return skipped;
    }
}
