/*
 * Builds cmap subtables byte by byte in big-endian ByteBuffers, the byte order the font format
 * uses, and checks CmapSubtable's glyph lookups. This includes code points that no segment or
 * group covers, which must give glyph 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.nio.ByteBuffer;

/**
 * The cmap lookups that the glyph picker rests on: format 4 through idDelta and through
 * idRangeOffset, and format 12 beyond the 16-bit range.
 */
public class CmapSubtableTest {

    @Test
    public void format4MapsBothSegmentKindsAndNothingElse() {
        // Segment 0: 'A'..'C' by idDelta 10; segment 1: 'x'..'y' read from glyphIdArray; end 0xFFFF.
        ByteBuffer b = ByteBuffer.allocate(64);
        // The header holds format 4, length and language, then segCountX2 of 6 for three segments,
        // then three zeroed search fields.
        b.putShort((short) 4).putShort((short) 0).putShort((short) 0).putShort((short) 6)
                .putShort((short) 0).putShort((short) 0).putShort((short) 0);
        b.putShort((short) 'C').putShort((short) 'y').putShort((short) 0xFFFF).putShort((short) 0);
        b.putShort((short) 'A').putShort((short) 'x').putShort((short) 0xFFFF);
        b.putShort((short) 10).putShort((short) 0).putShort((short) 1);
        // Segment 1's idRangeOffset of 4 skips two shorts from its own slot and lands on the first
        // glyph array entry, so 'x' gives 77 and 'y' gives the next entry, 0.
        b.putShort((short) 0).putShort((short) 4).putShort((short) 0);
        b.putShort((short) 77).putShort((short) 0);
        CmapSubtable table = new CmapSubtable(b, 0, 3, 1);

        assertEquals(4, table.getFormat());
        assertEquals('A' + 10, table.getGlyphId('A'));
        assertEquals('C' + 10, table.getGlyphId('C'));
        assertEquals(0, table.getGlyphId('D'));
        assertEquals(77, table.getGlyphId('x'));
        assertEquals(0, table.getGlyphId('y'));
        assertEquals(0, table.getGlyphId(0x1F600));
    }

    @Test
    public void format12MapsCodePointsAboveTheBasicPlane() {
        ByteBuffer b = ByteBuffer.allocate(40);
        // The fields are format, reserved, length, language, then two groups of start, end and
        // first glyph; 'B' is 1 past 0x41, so it gets glyph 3 + 1 = 4.
        b.putShort((short) 12).putShort((short) 0).putInt(40).putInt(0).putInt(2);
        b.putInt(0x41).putInt(0x5A).putInt(3);
        b.putInt(0x1F600).putInt(0x1F64F).putInt(500);
        CmapSubtable table = new CmapSubtable(b, 0, 3, 10);

        assertEquals(3 + 1, table.getGlyphId('B'));
        assertEquals(500 + 2, table.getGlyphId(0x1F602));
        assertEquals(0, table.getGlyphId(0x1F650));
        assertEquals(0, table.getGlyphId('a'));
    }
}
