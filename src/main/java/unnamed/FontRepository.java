package unnamed;

import com.solsavex.addtext.AddTextApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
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
     * Families by language tag (FontCategory.languageTags), from the scripts in the catalogue.
     */
    public static final Map fontMap = new HashMap();

    /**
     * The catalogue, one family a line: "family;category;script,script". Its facts come from the
     * Google Fonts API response shipped in npm's google-font-metadata 6.0.8
     * (data/api-response.json): only the families that GoogleFontNames names and the scripts that
     * FontCategory.languageTags names. A named family that it no longer lists has no line.
     */
    public static Map<String, String[]> catalogue;

    public static Map<String, String[]> getCatalogue() {
        if (catalogue == null) {
            catalogue = new HashMap<>();
            try {
                for (String line : FileUtils.readStreamToString(AddTextApplication.getInstance().getAssets().open("google_fonts.txt")).split("\n")) {
                    String[] facts = line.split(";", -1);
                    catalogue.put(facts[0], facts);
                }
            } catch (IOException e) {
                ErrorLog.logException(e);
            }
        }
        return catalogue;
    }

    /**
     * A new list, sorted by family name, on every call.
     */
    public static List fetchFontList() {
        TreeSet<String> names = new TreeSet<>(GoogleFontNames.allFontNames);
        names.addAll(GoogleFontNames.highlightFontNames);
        List<Font> fonts = new ArrayList<>(names.size());
        for (String name : names) {
            String[] facts = getCatalogue().get(name);
            fonts.add(Font.fromGoogle(name, "regular", facts == null ? null : facts[1]));
        }
        return fonts;
    }

    public static Map getFontMap() {
        if (fontMap.isEmpty()) {
            for (String tag : FontCategory.languageTags) {
                List<Font> fonts = new ArrayList<>();
                for (Font font : (List<Font>) FontUtils.loadFontList()) {
                    String[] facts = getCatalogue().get(font.getName());
                    if (facts != null && Arrays.asList(facts[2].split(",")).contains(tag)) {
                        fonts.add(font);
                    }
                }
                fontMap.put(tag, fonts);
            }
        }
        return fontMap;
    }
}
