package unnamed;

/**
 * Tags of the sfnt (TrueType/OpenType) tables that the app reads.
 */
public enum TableTag {
    CMAP("cmap");

    public final String name;

    TableTag(String name) {
        this.name = name;
    }

    /**
     * The four tag characters as the big-endian number the table directory stores.
     */
    public int getCode() {
        return (name.charAt(0) << 24) | (name.charAt(1) << 16) | (name.charAt(2) << 8) | name.charAt(3);
    }
}
