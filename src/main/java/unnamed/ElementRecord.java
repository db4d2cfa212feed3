/*
 * Fixed-layout record read from a zzfj buffer. parse reads four ints with q, calls h with 8, 4 and
 * 12 between and after the reads, and keeps the first three values. getType returns one constant
 * for every record of this class.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfj;

public final class ElementRecord implements ChunkRecord {
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;

    // The fourth value is accepted but not kept.
    public ElementRecord(int firstValue, int secondValue, int thirdValue, int fourthValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    /**
     * The order of q and h calls matches the record layout. Reordering them would shift every
     * later field.
     */
    public static ElementRecord parse(zzfj buffer) {
        int first = buffer.q();
        buffer.h(8);
        int second = buffer.q();
        int third = buffer.q();
        buffer.h(4);
        int fourth = buffer.q();
        buffer.h(12);
        return new ElementRecord(first, second, third, fourth);
    }

    @Override // unnamed.ChunkRecord
    public final int getType() {
        // The same constant is returned for every instance, whatever the parsed values.
        return 1751742049;
    }
}
