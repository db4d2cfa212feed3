package unnamed;

import java.nio.ByteBuffer;

/**
 * The cmap table of a font: a list of subtables, each mapping character codes of one platform and
 * encoding to glyph ids.
 */
public class CmapTable {
    public final ByteBuffer data;
    public final int offset;

    public CmapTable(ByteBuffer data, int offset) {
        this.data = data;
        this.offset = offset;
    }

    public int getSubtableCount() {
        return data.getShort(offset + 2) & 0xFFFF;
    }

    /**
     * Encoding record i: platform id, encoding id, then the subtable's offset from the table start.
     */
    public CmapSubtable getSubtable(int index) {
        int record = offset + 4 + 8 * index;
        int platformId = data.getShort(record) & 0xFFFF;
        int encodingId = data.getShort(record + 2) & 0xFFFF;
        return new CmapSubtable(data, offset + data.getInt(record + 4), platformId, encodingId);
    }
}
