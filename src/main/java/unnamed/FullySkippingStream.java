/*
 * Wraps an InputStream so that skip keeps going until the requested count is reached or the stream
 * ends.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FullySkippingStream extends FilterInputStream {
    public FullySkippingStream(InputStream inputStream) {
        super(inputStream);
    }

    @Override
    public long skip(long byteCount) throws IOException {
        long skipped = 0;
        while (skipped < byteCount) {
            long skip = this.in.skip(byteCount - skipped);
            // When the underlying skip makes no progress, one byte is read to tell a stall from
            // the end of the stream. For example, a request for 10 where skip returns 4 and then 0
            // reads one byte, which counts as 5.
            if (skip != 0) {
                skipped += skip;
            } else if (read() < 0) {
                break;
            } else {
                skipped++;
            }
        }
        // A zero or negative request returns 0 without touching the stream.
        return skipped;
    }
}
