package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The variants (faces) of a Google font family in the loaded catalogue.
 */
public abstract class FontFamilies {

    /**
     * In catalogue order; empty when the catalogue is not loaded yet or the name is null.
     */
    public static List<Font> getVariants(String familyName) {
        List<Font> variants = new ArrayList<>();
        List fonts = FontUtils.cachedFonts;
        if (fonts == null || familyName == null) {
            return variants;
        }
        for (Object font : fonts) {
            if (familyName.equals(((Font) font).getName())) {
                variants.add((Font) font);
            }
        }
        return variants;
    }

    public static int countVariants(String familyName) {
        return getVariants(familyName).size();
    }
}
