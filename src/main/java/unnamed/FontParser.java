package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Reads the table directory of a TrueType/OpenType font file, or of each font in a collection
 * (.ttc), so that single tables (the cmap) can be looked up.
 */
public class FontParser {

    public static final FontParser instance = new FontParser();

    public static FontParser getInstance() {
        return instance;
    }

    /**
     * Reads the whole stream; a collection gives one entry per font. Throws IOException for data
     * that is no font file.
     */
    public FontFile[] parse(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        ByteBuffer data = ByteBuffer.wrap(out.toByteArray());
        if (data.remaining() < 12) {
            throw new IOException("not a font file");
        }
        if (data.getInt(0) == 0x74746366) { // "ttcf"
            int count = data.getInt(8);
            FontFile[] fonts = new FontFile[count];
            for (int i = 0; i < count; i++) {
                fonts[i] = new FontFile(data, data.getInt(12 + 4 * i));
            }
            return fonts;
        }
        return new FontFile[]{new FontFile(data, 0)};
    }

    /**
     * One font of a file: its table directory starts at the given offset.
     */
    public static class FontFile {
        public final ByteBuffer data;
        public final int directoryOffset;

        public FontFile(ByteBuffer data, int directoryOffset) {
            this.data = data;
            this.directoryOffset = directoryOffset;
        }

        public int getTableCount() {
            return data.getShort(directoryOffset + 4) & 0xFFFF;
        }

        /**
         * The offset of the table in the file, or -1 when the font has no such table.
         */
        public int findTable(TableTag tag) {
            int code = tag.getCode();
            for (int i = 0; i < getTableCount(); i++) {
                int record = directoryOffset + 12 + 16 * i;
                if (data.getInt(record) == code) {
                    return data.getInt(record + 8);
                }
            }
            return -1;
        }

        /**
         * The table read into its own type (CMAP gives a CmapTable), or null when it is missing.
         */
        public Object getTable(TableTag tag) {
            int offset = findTable(tag);
            if (offset < 0) {
                return null;
            }
            switch (tag) {
                case CMAP:
                    return new CmapTable(data, offset);
                default:
                    return null;
            }
        }
    }
}
