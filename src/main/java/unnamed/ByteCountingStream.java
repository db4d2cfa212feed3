/*
 * Discards written bytes and only tallies their number in mCount, which getCount returns, so the
 * size of some output can be measured without storing it.
 */
package unnamed;

import java.io.OutputStream;

public final class ByteCountingStream extends OutputStream
{
    public long mCount = 0L;
    
    public long getCount() {
        return this.mCount;
    }
    
    @Override
    public void write(final int n) {
        ++this.mCount;
    }
    
    @Override
    public void write(final byte[] array) {
        this.mCount += array.length;
    }
    
    @Override
    public void write(final byte[] array, final int n, final int n2) {
        // Rejects a negative offset or length, and the n3 >= 0 check catches an end index that
        // overflows int, before anything is counted.
        if (n >= 0 && n <= array.length && n2 >= 0) {
            final int n3 = n + n2;
            if (n3 <= array.length && n3 >= 0) {
                this.mCount += n2;
                return;
            }
        }
        throw new IndexOutOfBoundsException();
    }
}
