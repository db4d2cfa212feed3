package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * The catalogue of Google font families (the THOU category), built from the family names the app
 * knows (GoogleFontNames), each in its regular variant. The typefaces themselves are fetched when
 * shown, through TypefaceLoader.
 */
public abstract class FontRepository {

    /**
     * Families by language tag (FontCategory.languageTags); the catalogue carries no script data,
     * so every language but "all" has an empty list.
     */
    public static final Map fontMap = new HashMap();

    /**
     * A new list, sorted by family name, on every call.
     */
    public static List fetchFontList() {
        TreeSet<String> names = new TreeSet<>(GoogleFontNames.allFontNames);
        names.addAll(GoogleFontNames.highlightFontNames);
        List<Font> fonts = new ArrayList<>(names.size());
        for (String name : names) {
            fonts.add(Font.fromGoogle(name, "regular", null));
        }
        return fonts;
    }

    public static Map getFontMap() {
        if (fontMap.isEmpty()) {
            for (String tag : FontCategory.languageTags) {
                fontMap.put(tag, Collections.emptyList());
            }
        }
        return fontMap;
    }
}
