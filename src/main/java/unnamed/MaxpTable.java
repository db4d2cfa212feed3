/*
 * Models the maxp font table: the enum gives each field's byte offset within the table, and the
 * builder creates MaxpTable instances and reads numGlyphs from its data at that field's offset.
 */
package unnamed;

public final class MaxpTable extends BaseFragment2 {
    public enum MaxpField {

        /**
         * Offsets count bytes from the table start; version takes 4 bytes, so numGlyphs begins at
         * 4 and each later field starts 2 bytes after the one before it, up to maxComponentDepth
         * at 30.
         */
        version(0x0),
        numGlyphs(0x4),
        maxPoints(0x6),
        maxContours(0x8),
        maxCompositePoints(0xa),
        maxCompositeContours(0xc),
        maxZones(0xe),
        maxTwilightPoints(0x10),
        maxStorage(0x12),
        maxFunctionDefs(0x14),
        maxInstructionDefs(0x16),
        maxStackElements(0x18),
        maxSizeOfInstructions(0x1a),
        maxComponentElements(0x1c),
        maxComponentDepth(0x1e),

        ;

        private MaxpField(int offset) {
            this.offset = offset;
        }

        public final int offset;

        public static int offsetOf(MaxpField maxpField) {
            return maxpField.offset;
        }

    }

    public MaxpTable(TimeRangeItem tr, RequestConfig header) {
        super(tr, header);
    }

    public static class MaxpTableBuilder extends ChildBinding<MaxpTable, MaxpTableBuilder> {

        public MaxpTableBuilder(TimeRangeItem dataRequest, Request tabDirectory) {
            super(dataRequest, tabDirectory);
        }

        public static MaxpTableBuilder create(TimeRangeItem tr, Request table) {
            return new MaxpTableBuilder(tr, table);
        }

        /**
         * Builds the table over this builder's own TimeRangeItem together with the given header.
         */
        @Override
        public MaxpTable createTable(RequestConfig header) {
            return new MaxpTable(getTimeRangeItem(), header);
        }

        public int getNumGlyphs() {
            // Reads the unsigned 16-bit value at offset 4.
            return getData().readUShort(MaxpTable.MaxpField.offsetOf(MaxpTable.MaxpField.numGlyphs));
        }

    }
}
