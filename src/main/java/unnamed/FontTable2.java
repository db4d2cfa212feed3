/*
 * Reads fields of a table placed in a ByteBuffer: reset positions it at an index, and each getter
 * looks up a field's offset and returns 0 or false when the field is absent.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class FontTable2 extends FlatTable {

    /**
     * Returns this so one object can be repointed at successive tables.
     */
    public FontTable2 init(int _i, ByteBuffer _bb) {
        initWith(_i, _bb);
        return this;
    }

    public void initWith(int _i, ByteBuffer _bb) {
        reset(_i, _bb);
    }

    public int getIntVectorItem(int j) {
        int o = fieldOffset(16);
        // Element j sits at a 4-byte stride from the vector start, so j = 3 reads the int 12 bytes
        // in; j is expected below getVectorLength.
        return o != 0 ? this.buffer.getInt(vectorStart(o) + j * 4) : 0;
    }

    public int getVectorLength() {
        int o = fieldOffset(16);
        return o != 0 ? vectorLength(o) : 0;
    }

    public boolean isFlagSet() {
        int o = fieldOffset(6);
        // Any nonzero byte counts as true; an absent field reads false.
        return o != 0 && this.buffer.get(o + this.position) != 0;
    }

    public short getShortField14() {
        int o = fieldOffset(14);
        return o != 0 ? this.buffer.getShort(o + this.position) : 0;
    }

    public int getIntField4() {
        int o = fieldOffset(4);
        return o != 0 ? this.buffer.getInt(o + this.position) : 0;
    }

    public short getShortField8() {
        int o = fieldOffset(8);
        return o != 0 ? this.buffer.getShort(o + this.position) : 0;
    }

    public short getShortField12() {
        int o = fieldOffset(12);
        return o != 0 ? this.buffer.getShort(o + this.position) : 0;
    }
}
