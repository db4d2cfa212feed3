package unnamed;

/**
 * Where a Google font's file comes from. The newest families (GoogleFontNames.highlightFontNames)
 * are fetched straight from their URL; the others are asked of the system font provider first.
 */
public abstract class FontSources {

    public static boolean isDirectDownload(String familyName) {
        return GoogleFontNames.highlightFontNames.contains(familyName);
    }
}
