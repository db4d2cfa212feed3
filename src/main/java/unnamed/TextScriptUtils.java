/*
 * Character checks that report whether a char or string uses particular scripts, judged by
 * Character.UnicodeBlock or Character.isIdeographic. Each string check stops at the first match,
 * and an exception from the Unicode lookup gives false.
 */
package unnamed;

public abstract class TextScriptUtils {

    /**
     * Tests four Cyrillic blocks: base, Supplementary, Extended-A and Extended-B. 'Ж' lies in the
     * base block and gives true; an unassigned char gives a null block, which matches none.
     */
    public static boolean isCyrillicChar(char ch) {
        Character.UnicodeBlock block = null;
        try {
            block = Character.UnicodeBlock.of(ch);
        } catch (Exception e) {
            return false;
        }
        return Character.UnicodeBlock.CYRILLIC.equals(block) ||
                Character.UnicodeBlock.CYRILLIC_SUPPLEMENTARY.equals(block) ||
                Character.UnicodeBlock.CYRILLIC_EXTENDED_A.equals(block) ||
                Character.UnicodeBlock.CYRILLIC_EXTENDED_B.equals(block);
    }

    /**
     * A null or empty string short-circuits through StringUtils.isEmpty; otherwise the string is
     * scanned char by char.
     */
    public static boolean containsCyrillic(String str) {
        if (StringUtils.isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); ++i) {
            if (isCyrillicChar(str.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Walks code points, not chars, so an ideograph stored as a surrogate pair is tested whole;
     * Character.charCount moves the offset by 1 or 2. str must not be null.
     */
    public static boolean containsIdeographs(String str) {
        for (int offset = 0; offset < str.length(); ) {
            final int codepoint;
            try {
                codepoint = str.codePointAt(offset);
            } catch (Exception e) {
                return false;
            }
            offset += Character.charCount(codepoint);
            if (Character.isIdeographic(codepoint)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks each char against a fixed set of blocks, Greek among them. Supplementary characters
     * are seen only as surrogate halves, whose blocks are not in the set. str must not be null,
     * and an exception on any char returns false for the whole string.
     */
    public static boolean containsComplexScript(String str) {
        for (char c : str.toCharArray()) {
            Character.UnicodeBlock block;
            try {
                block = Character.UnicodeBlock.of(c);
            } catch (Exception e) {
                return false;
            }
            if ((block == Character.UnicodeBlock.ARABIC) ||
                    (block == Character.UnicodeBlock.BENGALI) ||
                    (block == Character.UnicodeBlock.DEVANAGARI) ||
                    (block == Character.UnicodeBlock.GREEK ||
                            (block == Character.UnicodeBlock.GREEK_EXTENDED)) ||
                    (block == Character.UnicodeBlock.GUJARATI) ||
                    (block == Character.UnicodeBlock.GURMUKHI) ||
                    (block == Character.UnicodeBlock.HEBREW) ||
                    (block == Character.UnicodeBlock.KANNADA) ||
                    (block == Character.UnicodeBlock.KHMER) ||
                    (block == Character.UnicodeBlock.MALAYALAM) ||
                    (block == Character.UnicodeBlock.MYANMAR) ||
                    (block == Character.UnicodeBlock.TAMIL) ||
                    (block == Character.UnicodeBlock.TELUGU) ||
                    (block == Character.UnicodeBlock.THAI)) {
                return true;
            }
        }
        return false;
    }
}
