/*
 * Defines five font categories and static lookup tables for filtering and display. Each category's
 * label is looked up from the app's string resources once, when the enum is initialized.
 * languageTags and languageNames are index-matched, as are genericFamilies and fontTypeNames.
 */
package unnamed;

import com.solsavex.addtext.AddTextApplication;

public enum FontCategory {
    STANDARD(AppResources.StringIds.standard),
    THOU(AppResources.StringIds.font_category_thou),
    MY_FONTS(AppResources.StringIds.my_fonts),
    FAVORITES(AppResources.StringIds.favorites),
    EXTRA(AppResources.StringIds.extra);

    /**
     * Same order as languageNames: index 0 pairs "all" with the localized gen_all text, and index
     * 2 pairs "cyrillic" with its Cyrillic name.
     */
    public static final String[] languageTags = new String[]{"all", "latin", "cyrillic", "arabic", "greek", "hebrew", "vietnamese", "thai", "korean", "japanese", "chinese-hongkong", "chinese-simplified", "chinese-traditional", "bengali", "tamil", "telugu", "devanagari", "gujarati", "gurmukhi", "kannada", "khmer", "malayalam", "myanmar", "oriya", "sinhala", "tibetan"};
    public static final String[] languageNames = new String[]{AddTextApplication.getInstance().getString(AppResources.StringIds.gen_all), "Latin", "Кириллица (Cyrillic)", "عربى", "Ελληνικά (Greek)", "עִברִית", "Tiếng Việt (Vietnamese)", "ไทย (Thai)", "한국어 (Korean)", "日本語 (Japanese)", "中文香港 (Hong Kong)", "简体中文 (Simplified)", "中國傳統的 (Traditional)", "বাংলা (Bengali)", "தமிழ் (Tamil)", "తెలుగు (Telugu)", "देवनागरी (Devanagari)", "ગુજરાતી (Gujarati)", "ਗੁਰਮੁਖੀ (Gurmukhi)", "ಕನ್ನಡ (Kannada)", "ខ្មែរ (Khmer)", "മലയാളം (Malayalam)", "မြန်မာ (Myanmar)", "\u0b13\u0b21\u0b3f\u0b06 (Oriya)", "සිංහල (Sinhala)", "བོད་སྐད་ (Tibetan)"};
    /**
     * Five families, matched by position to the five fontTypeNames entries.
     */
    public static final String[] genericFamilies = new String[]{"serif", "sans-serif", "display", "handwriting", "monospace"};
    public static final String[] fontTypeNames = new String[]{AddTextApplication.getInstance().getString(AppResources.StringIds.font_type_serif), AddTextApplication.getInstance().getString(AppResources.StringIds.font_type_sans_serif), AddTextApplication.getInstance().getString(AppResources.StringIds.font_type_display), AddTextApplication.getInstance().getString(AppResources.StringIds.font_type_handwriting), AddTextApplication.getInstance().getString(AppResources.StringIds.font_type_monospace)};
    /**
     * Four-letter OpenType feature tags.
     */
    public static final String[] fontFeatures = new String[]{"liga", "clig", "kern", "frac", "onum", "lnum", "tnum", "pnum", "ss01", "ss02", "calt", "salt", "dlig", "zero", "ordn", "mark", "mkmk"};

    public final String label;

    /**
     * Resolves the resource id at initialization, so the application instance must exist by then.
     * The label does not follow a later locale change.
     */
    private FontCategory(int label) {
        this.label = AddTextApplication.getInstance().getString(label);
    }

    public String getLabel() {
        return this.label;
    }
}
