/*
 * Wraps text for display inside surrounding text of a set direction, adding embedding characters
 * around it and directional marks at its edges. A Builder takes the context direction from the
 * default locale and, with default settings, hands back one of two shared instances. unicodeWrap
 * decides the text's overall direction with a heuristic, then asks getLeadingMark and
 * getTrailingMark for marks. Those methods in turn use DirectionalityEstimator to find the first
 * or last strong character while tracking explicit embedding levels. The estimator can also step
 * over HTML tags and entities, counting each as whitespace.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.view.View;

import java.util.Locale;

public final class BidiFormatter {
    private static final int DEFAULT_FLAGS = 2;
    /**
     * Same value as DEFAULT_FLAGS, so every instance built with default flags returns true from
     * isRtl().
     */
    private static final int FLAG_STEREO_RESET = 2;

    public static final TextDirectionHeuristic DEFAULT_TEXT_DIRECTION_HEURISTIC =
            TextDirectionHeuristics.FIRST_STRONG_LTR;

    public static final String LRM_STRING = Character.toString('\u200e');
    public static final String RLM_STRING = Character.toString('\u200f');

    public static final BidiFormatter DEFAULT_LTR_INSTANCE =
            new BidiFormatter(false, DEFAULT_FLAGS, DEFAULT_TEXT_DIRECTION_HEURISTIC);
    public static final BidiFormatter DEFAULT_RTL_INSTANCE =
            new BidiFormatter(true, DEFAULT_FLAGS, DEFAULT_TEXT_DIRECTION_HEURISTIC);

    private static final String EMPTY_STRING = "";

    private static final char LRE = '\u202a';
    private static final char RLE = '\u202b';
    private static final char PDF = '\u202c';

    /**
     * Direction codes returned by getEntryDir and getExitDir; the entry scan stores -1 and 1 in
     * the same encoding so it can return that stored value directly.
     */
    private static final int LTR = -1;
    private static final int RTL = 1;

    private static final int DIR_UNKNOWN = 0;

    /**
     * Direction of the surrounding text; embeddings and marks are added only where the wrapped
     * text's direction differs from it.
     */
    public final boolean isRtlContext;
    public final int flags;
    public final TextDirectionHeuristic defaultTextDirectionHeuristic;

    /**
     * Both static helpers build a fresh estimator with HTML skipping off, so tags and entities
     * count as ordinary characters.
     */
    public static int getEntryDir(CharSequence str) {
        return new DirectionalityEstimator(str, false /* isHtml */).getEntryDir();
    }

    public static int getExitDir(CharSequence str) {
        return new DirectionalityEstimator(str, false /* isHtml */).getExitDir();
    }

    /**
     * Reads only the FLAG_STEREO_RESET bit of flags, not isRtlContext; unicodeWrap uses it to
     * decide whether to write a leading mark.
     */
    public boolean isRtl() {
        return (flags & FLAG_STEREO_RESET) != 0;
    }

    /**
     * In an LTR context it returns LRM when str is RTL by the heuristic or its last strong
     * character is RTL. In an RTL context it returns RLM when str is not RTL or ends LTR.
     * Otherwise it returns the empty string.
     */
    public final String getTrailingMark(CharSequence str, TextDirectionHeuristic heuristic) {
        final boolean isRtl = heuristic.isRtl(str, 0, str.length());
        if (!isRtlContext
                && (isRtl
                || getExitDir(str) == RTL)) {
            return LRM_STRING;
        } else if (isRtlContext
                && (!isRtl
                || getExitDir(str) == LTR)) {
            return RLM_STRING;
        }
        return EMPTY_STRING;
    }

    /**
     * Mirror of getTrailingMark that checks the entry direction, taken from the first strong
     * character, instead of the exit direction.
     */
    public final String getLeadingMark(CharSequence str, TextDirectionHeuristic heuristic) {
        final boolean isRtl = heuristic.isRtl(str, 0, str.length());
        if (!isRtlContext
                && (isRtl
                || getEntryDir(str) == RTL)) {
            return LRM_STRING;
        } else if (isRtlContext
                && (!isRtl
                || getEntryDir(str) == LTR)) {
            return RLM_STRING;
        }
        return EMPTY_STRING;
    }

    public CharSequence unicodeWrap(CharSequence str) {
        return unicodeWrap(str, defaultTextDirectionHeuristic, true /* isolate */);
    }

    /**
     * A fresh Builder keeps the default flags and heuristic, so this returns one of the two shared
     * instances, chosen by the default locale.
     */
    public static BidiFormatter getInstance() {
        return new BidiFormatter.Builder().build();
    }

    public static boolean isRtlLocale(Locale locale) {
        return LayoutDirectionUtil.getLayoutDirectionFromLocale(locale)
                == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Null input yields null. The result is the optional leading mark, then the text, then the
     * trailing mark when isolate is true. The text is wrapped in RLE or LRE plus PDF only when the
     * heuristic's direction differs from the context. Example: in an LTR context with default
     * flags and isolate true, text the heuristic reports as RTL becomes leading mark, RLE, text,
     * PDF, trailing mark, with each mark decided as described for getLeadingMark and
     * getTrailingMark.
     */
    public CharSequence unicodeWrap(
            CharSequence str, TextDirectionHeuristic heuristic, boolean isolate) {
        if (str == null) return null;
        final boolean isRtl = heuristic.isRtl(str, 0, str.length());
        SpannableStringBuilder result = new SpannableStringBuilder();
        if (isRtl() && isolate) {
            result.append(getLeadingMark(str,
                    isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR));
        }
        // PDF closes the single RLE or LRE opened just before the text, so the embedding does not
        // leak into what follows.
        if (isRtl != isRtlContext) {
            result.append(isRtl ? RLE : LRE);
            result.append(str);
            result.append(PDF);
        } else {
            result.append(str);
        }
        // The trailing mark depends only on isolate, unlike the leading mark, which also needs
        // isRtl().
        if (isolate) {
            result.append(getTrailingMark(str,
                    isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR));
        }
        return result;
    }

    public static final class Builder {

        /**
         * These fields are public and can be changed between construction and build; build
         * compares them to the defaults.
         */
        public boolean isRtlContext;
        public int flags;
        public TextDirectionHeuristic textDirectionHeuristic;

        /**
         * Resets the flags and heuristic to the defaults together with the context direction.
         */
        public final void initialize(boolean isRtlContext) {
            this.isRtlContext = isRtlContext;
            textDirectionHeuristic = DEFAULT_TEXT_DIRECTION_HEURISTIC;
            flags = DEFAULT_FLAGS;
        }

        public Builder() {
            initialize(isRtlLocale(Locale.getDefault()));
        }

        public BidiFormatter build() {
            // The heuristic is compared by reference, so only the shared default heuristic object
            // leads to a cached instance.
            if (flags == DEFAULT_FLAGS
                    && textDirectionHeuristic == DEFAULT_TEXT_DIRECTION_HEURISTIC) {
                return getDefaultInstanceFromContext(isRtlContext);
            }
            return new BidiFormatter(isRtlContext, flags, textDirectionHeuristic);
        }

        public static BidiFormatter getDefaultInstanceFromContext(boolean isRtlContext) {
            return isRtlContext ? DEFAULT_RTL_INSTANCE : DEFAULT_LTR_INSTANCE;
        }
    }

    public BidiFormatter(
            boolean isRtlContext, int flags, TextDirectionHeuristic textDirectionHeuristic) {
        this.isRtlContext = isRtlContext;
        this.flags = flags;
        this.defaultTextDirectionHeuristic = textDirectionHeuristic;
    }

    public static class DirectionalityEstimator {

        /**
         * Chars below 0x700 are read from the table filled when the class loads; higher chars call
         * Character.getDirectionality on each call.
         */
        public static byte getCachedDirectionality(char c) {
            return c < DIR_TYPE_CACHE_SIZE ? DIR_TYPE_CACHE[c] : Character.getDirectionality(c);
        }

        private static final int DIR_TYPE_CACHE_SIZE = 0x700;
        public static final byte[] DIR_TYPE_CACHE = new byte[DIR_TYPE_CACHE_SIZE];

        static {
            for (int i = 0; i < DIR_TYPE_CACHE_SIZE; i++) {
                DIR_TYPE_CACHE[i] = Character.getDirectionality(i);
            }
        }

        public final CharSequence text;
        public final boolean isHtml;
        /**
         * Read once at construction, so the text must keep its length while an estimator uses it.
         */
        public final int length;
        /**
         * Cursor shared by both scans and the skip helpers. getEntryDir and getExitDir reset it on
         * entry, so the two must not run at the same time on one estimator.
         */
        public int charIndex;
        public char lastChar;

        public DirectionalityEstimator(CharSequence text, boolean isHtml) {
            this.text = text;
            this.isHtml = isHtml;
            length = text.length();
        }

        /**
         * Requires charIndex < length. A high surrogate is joined with the following char into one
         * code point and stepped over as a unit; an unpaired one counts as a single char.
         * Surrogate results return before the HTML check.
         */
        public byte dirTypeForward() {
            lastChar = text.charAt(charIndex);
            if (Character.isHighSurrogate(lastChar)) {
                int codePoint = Character.codePointAt(text, charIndex);
                charIndex += Character.charCount(codePoint);
                return Character.getDirectionality(codePoint);
            }
            charIndex++;
            byte dirType = getCachedDirectionality(lastChar);
            if (isHtml) {
                if (lastChar == '<') {
                    dirType = skipTagForward();
                } else if (lastChar == '&') {
                    dirType = skipEntityForward();
                }
            }
            return dirType;
        }

        /**
         * Requires charIndex > 0. Mirrors dirTypeForward, pairing a low surrogate with the char
         * before it and treating '>' and ';' as possible ends of a tag or entity.
         */
        public byte dirTypeBackward() {
            lastChar = text.charAt(charIndex - 1);
            if (Character.isLowSurrogate(lastChar)) {
                int codePoint = Character.codePointBefore(text, charIndex);
                charIndex -= Character.charCount(codePoint);
                return Character.getDirectionality(codePoint);
            }
            charIndex--;
            byte dirType = getCachedDirectionality(lastChar);
            if (isHtml) {
                if (lastChar == '>') {
                    dirType = skipTagBackward();
                } else if (lastChar == ';') {
                    dirType = skipEntityBackward();
                }
            }
            return dirType;
        }

        /**
         * A strong char at level 0 decides the result at once. Neutral chars at level 0 let the
         * scan continue, so empty or all-neutral text yields DIR_UNKNOWN. Inside embeddings, the
         * first non-neutral char stops the forward scan. Example with RLE, 'a', PDF: RLE raises
         * the level to 1 with direction 1, 'a' is found at level 1, and the result is RTL, taken
         * from the opener.
         */
        public int getEntryDir() {
            charIndex = 0;
            int embeddingLevel = 0;
            int embeddingLevelDir = 0;
            int firstNonEmptyEmbeddingLevel = 0;
            while (charIndex < length && firstNonEmptyEmbeddingLevel == 0) {
                switch (dirTypeForward()) {
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                        if (embeddingLevel == 0) {
                            return LTR;
                        }
                        firstNonEmptyEmbeddingLevel = embeddingLevel;
                        break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                        if (embeddingLevel == 0) {
                            return RTL;
                        }
                        firstNonEmptyEmbeddingLevel = embeddingLevel;
                        break;
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                        ++embeddingLevel;
                        embeddingLevelDir = -1;
                        break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                        ++embeddingLevel;
                        embeddingLevelDir = 1;
                        break;
                    case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                        --embeddingLevel;
                        embeddingLevelDir = 0;
                        break;
                    case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
                        break;
                    default:
                        firstNonEmptyEmbeddingLevel = embeddingLevel;
                        break;
                }
            }
            if (firstNonEmptyEmbeddingLevel == 0) {
                return DIR_UNKNOWN;
            }
            // A nonzero value means no PDF came after the latest opener, so that opener directly
            // encloses the char that was found.
            if (embeddingLevelDir != 0) {
                return embeddingLevelDir;
            }
            // After a PDF the enclosing opener is unknown, so the scan walks back to the opener at
            // firstNonEmptyEmbeddingLevel, raising the level at each PDF. Example with RLE, LRE,
            // PDF, 'a': 'a' is found at level 1. Walking back, PDF raises the level to 2, LRE at 2
            // is passed and lowers it to 1, and RLE at 1 returns RTL.
            while (charIndex > 0) {
                switch (dirTypeBackward()) {
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                        if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                            return LTR;
                        }
                        --embeddingLevel;
                        break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                        if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                            return RTL;
                        }
                        --embeddingLevel;
                        break;
                    case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                        ++embeddingLevel;
                        break;
                    default:
                        break;
                }
            }
            return DIR_UNKNOWN;
        }

        /**
         * Scans backward from the end. A strong char at level 0 decides the result at once;
         * otherwise the level of the last content char is recorded and the opener at that level
         * gives the result. Example with 'a', RLE, 'b', PDF: PDF raises the level to 1, 'b'
         * records 1, and RLE at level 1 returns RTL.
         */
        public int getExitDir() {
            charIndex = length;
            int embeddingLevel = 0;
            int lastNonEmbeddingLevel = 0;
            while (charIndex > 0) {
                switch (dirTypeBackward()) {
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                        if (embeddingLevel == 0) {
                            return LTR;
                        }
                        if (lastNonEmbeddingLevel == 0) {
                            lastNonEmbeddingLevel = embeddingLevel;
                        }
                        break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                        if (embeddingLevel == 0) {
                            return RTL;
                        }
                        if (lastNonEmbeddingLevel == 0) {
                            lastNonEmbeddingLevel = embeddingLevel;
                        }
                        break;
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                        if (lastNonEmbeddingLevel == embeddingLevel) {
                            return LTR;
                        }
                        --embeddingLevel;
                        break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                        if (lastNonEmbeddingLevel == embeddingLevel) {
                            return RTL;
                        }
                        --embeddingLevel;
                        break;
                    case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                        ++embeddingLevel;
                        break;
                    case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
                        break;
                    default:
                        if (lastNonEmbeddingLevel == 0) {
                            lastNonEmbeddingLevel = embeddingLevel;
                        }
                        break;
                }
            }
            return DIR_UNKNOWN;
        }

        /**
         * Called after '&' has been consumed. It consumes up to and including the next ';', or to
         * the end if there is none, and reports the whole entity as one whitespace char.
         */
        public final byte skipEntityForward() {
            while (charIndex < length && lastChar != ';') {
                lastChar = text.charAt(charIndex++);
            }
            return Character.DIRECTIONALITY_WHITESPACE;
        }

        /**
         * Called after ';' has been consumed backward. Reaching '&' first consumes the entity as
         * whitespace. Reaching another ';' or the start first restores the cursor, so the ';'
         * alone counts as a neutral.
         */
        public final byte skipEntityBackward() {
            int initialIndex = charIndex;
            while (charIndex > 0) {
                lastChar = text.charAt(--charIndex);
                if (lastChar == '&') {
                    return Character.DIRECTIONALITY_WHITESPACE;
                }
                if (lastChar == ';') {
                    break;
                }
            }
            charIndex = initialIndex;
            lastChar = ';';
            return Character.DIRECTIONALITY_OTHER_NEUTRALS;
        }

        /**
         * Called after '<'. Quoted attribute values are skipped whole, so a '>' inside quotes does
         * not end the tag; for example, <a title=">"> ends at its last '>'. Without a closing '>'
         * the cursor is restored and the '<' counts as a neutral.
         */
        public final byte skipTagForward() {
            int initialIndex = charIndex;
            while (charIndex < length) {
                lastChar = text.charAt(charIndex++);
                if (lastChar == '>') {
                    return Character.DIRECTIONALITY_WHITESPACE;
                }
                if (lastChar == '"' || lastChar == '\'') {
                    char quote = lastChar;
                    while (charIndex < length && (lastChar = text.charAt(charIndex++)) != quote) {}
                }
            }
            charIndex = initialIndex;
            lastChar = '<';
            return Character.DIRECTIONALITY_OTHER_NEUTRALS;
        }

        /**
         * Backward mirror of skipTagForward. Meeting a '>' before any '<' means the starting '>'
         * did not close a tag, so it is restored as a neutral.
         */
        public final byte skipTagBackward() {
            int initialIndex = charIndex;
            while (charIndex > 0) {
                lastChar = text.charAt(--charIndex);
                if (lastChar == '<') {
                    return Character.DIRECTIONALITY_WHITESPACE;
                }
                if (lastChar == '>') {
                    break;
                }
                if (lastChar == '"' || lastChar == '\'') {
                    char quote = lastChar;
                    while (charIndex > 0 && (lastChar = text.charAt(--charIndex)) != quote) {}
                }
            }
            charIndex = initialIndex;
            lastChar = '>';
            return Character.DIRECTIONALITY_OTHER_NEUTRALS;
        }
    }
}
