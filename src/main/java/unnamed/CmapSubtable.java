package unnamed;

import java.nio.ByteBuffer;

/**
 * One cmap subtable. Formats 4 (segments of 16-bit codes) and 12 (groups of 32-bit code points)
 * are read; other formats map nothing.
 */
public class CmapSubtable {

    public enum Format {
        Format0(0), Format2(2), Format4(4), Format6(6), Format8(8), Format10(10), Format12(12),
        Format13(13), Format14(14);

        public final int code;

        Format(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    public final ByteBuffer data;
    public final int offset;
    public final int platformId;
    public final int encodingId;

    public CmapSubtable(ByteBuffer data, int offset, int platformId, int encodingId) {
        this.data = data;
        this.offset = offset;
        this.platformId = platformId;
        this.encodingId = encodingId;
    }

    public int getFormat() {
        return data.getShort(offset) & 0xFFFF;
    }

    /**
     * The glyph id of the code point, or 0 (the missing glyph) when the subtable does not map it.
     */
    public int getGlyphId(int codePoint) {
        int format = getFormat();
        if (format == Format.Format4.getCode()) {
            return getGlyphIdFormat4(codePoint);
        }
        if (format == Format.Format12.getCode()) {
            return getGlyphIdFormat12(codePoint);
        }
        return 0;
    }

    /**
     * Binary search over the segments' end codes; then the glyph is the code plus idDelta, or is
     * read from glyphIdArray through idRangeOffset.
     */
    public final int getGlyphIdFormat4(int codePoint) {
        if (codePoint > 0xFFFF) {
            return 0;
        }
        int segCount = (data.getShort(offset + 6) & 0xFFFF) / 2;
        int endCodes = offset + 14;
        int startCodes = endCodes + 2 * segCount + 2;
        int idDeltas = startCodes + 2 * segCount;
        int idRangeOffsets = idDeltas + 2 * segCount;
        int low = 0;
        int high = segCount - 1;
        while (low < high) {
            int mid = (low + high) >>> 1;
            if ((data.getShort(endCodes + 2 * mid) & 0xFFFF) < codePoint) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        int start = data.getShort(startCodes + 2 * low) & 0xFFFF;
        int end = data.getShort(endCodes + 2 * low) & 0xFFFF;
        if (codePoint < start || codePoint > end) {
            return 0;
        }
        int idDelta = data.getShort(idDeltas + 2 * low);
        int rangeOffsetPos = idRangeOffsets + 2 * low;
        int idRangeOffset = data.getShort(rangeOffsetPos) & 0xFFFF;
        if (idRangeOffset == 0) {
            return (codePoint + idDelta) & 0xFFFF;
        }
        int glyph = data.getShort(rangeOffsetPos + idRangeOffset + 2 * (codePoint - start)) & 0xFFFF;
        return glyph == 0 ? 0 : (glyph + idDelta) & 0xFFFF;
    }

    /**
     * Binary search over the sequential groups (start code, end code, start glyph).
     */
    public final int getGlyphIdFormat12(int codePoint) {
        long groupCount = data.getInt(offset + 12) & 0xFFFFFFFFL;
        int groups = offset + 16;
        int low = 0;
        int high = (int) groupCount - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int group = groups + 12 * mid;
            long start = data.getInt(group) & 0xFFFFFFFFL;
            long end = data.getInt(group + 4) & 0xFFFFFFFFL;
            if (codePoint < start) {
                high = mid - 1;
            } else if (codePoint > end) {
                low = mid + 1;
            } else {
                return (int) ((data.getInt(group + 8) & 0xFFFFFFFFL) + codePoint - start);
            }
        }
        return 0;
    }
}
