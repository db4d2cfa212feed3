package unnamed;

/**
 * What a text tool's "new" badge shows: for the FONT tool, that the user's font files grew since
 * My fonts was last shown (TextToolsPanel.saveMyFontsCount keeps the count seen).
 */
public abstract class ToolPreferences {

    public static boolean isAvailable(String toolKey) {
        return FontUtils.countFontFiles() > AppPreferences.getPreferences().getInt(toolKey, 0);
    }
}
