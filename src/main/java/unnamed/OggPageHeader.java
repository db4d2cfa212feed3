/*
 * Parses Ogg page headers from a zzacf: populateHeader reads the fixed 27-byte header and the
 * segment table into the fields, and skipToNextPage scans forward to the next capture pattern.
 * Both reuse one buffer, and the fields hold a parsed header only after populateHeader returns
 * true.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzabu;
import com.google.android.gms.internal.ads.zzacf;
import com.google.android.gms.internal.ads.zzaci;
import com.google.android.gms.internal.ads.zzcf;
import com.google.android.gms.internal.ads.zzef;
import com.google.android.gms.internal.ads.zzfj;

import java.io.IOException;

public final class OggPageHeader {

    public int headerType;
    public long granulePosition;
    public int pageSegments;
    public int payloadSize;
    public int headerSize;
    /**
     * The segment count is one byte, so 255 lacing values is the maximum; entries beyond
     * pageSegments keep stale values, since reset does not clear them.
     */
    public final int[] laces = new int[255];
    public final zzfj buffer = new zzfj(255);

    public final void reset() {
        this.headerType = 0;
        this.granulePosition = 0L;
        this.pageSegments = 0;
        this.headerSize = 0;
        this.payloadSize = 0;
    }

    public final boolean populateHeader(zzacf input, boolean quiet) throws IOException {
        this.reset();
        this.buffer.d(27);
        // The constant is the same capture pattern that skipToNextPage searches for; a mismatch
        // returns false.
        if (zzaci.c(input,
                this.buffer.i(),
                0,
                27,
                quiet) && this.buffer.C() == 1332176723L) {
            if (this.buffer.u() != 0) {
                if (!quiet) {
                    throw zzcf.c("unsupported bit stream revision");
                }
                return false;
            }
            this.headerType = this.buffer.u();
            this.granulePosition = this.buffer.z();
            // The three skipped ints are the serial number, page sequence number and checksum of
            // the Ogg page layout, none of which is kept.
            this.buffer.A();
            this.buffer.A();
            this.buffer.A();
            this.pageSegments = this.buffer.u();
            // Example: 3 segments give a header of 30 bytes.
            this.headerSize = this.pageSegments + 27;
            this.buffer.d(this.pageSegments);
            if (zzaci.c(input,
                    this.buffer.i(),
                    0,
                    this.pageSegments,
                    quiet)) {
                for (int i = 0; i < this.pageSegments; i++) {
                    this.laces[i] = this.buffer.u();
                    // Example: lacing values 255, 255 and 10 give a payload of 520 bytes.
                    this.payloadSize += this.laces[i];
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Advances the input to the next page capture pattern, stopping at {@code end} unless it is -1.
     *
     * @return True if a page capture pattern was found.
     * @throws IOException If an error occurs reading from the input.
     */
    public final boolean skipToNextPage(zzacf input, long end) throws IOException {
        zzef.d(input.e() == input.d());
        this.buffer.d(4);
        while ((end == -1 || input.e() + 4 < end)
                && zzaci.c(input,
                this.buffer.i(),
                0,
                4,
                true)) {
            this.buffer.g(0);
            if (this.buffer.C() == 1332176723L) {
                input.k();
                return true;
            }
            ((zzabu) input).h(1, false);
        }
        // When the scan stops without a match, the remaining bytes up to end are skipped one at a
        // time until A(1) returns -1.
        do {
            if (end != -1 && input.e() >= end) {
                return false;
            }
        } while (input.A(1) != -1);
        return false;
    }
}
