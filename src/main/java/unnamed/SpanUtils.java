/*
 * Static helpers that strip spans from a SpannableStringBuilder in place: bold or italic
 * StyleSpans across the whole text, or every span of a given class, either within a range or
 * across the whole text.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

public abstract class SpanUtils {

    public static void removeBoldSpans(SpannableStringBuilder spannableText) {
        StyleSpan[] styleSpans = spannableText.getSpans(0, spannableText.length(), StyleSpan.class);
        if (styleSpans != null) {
            for (StyleSpan span : styleSpans) {
                // Only spans whose style equals BOLD exactly are removed, so a BOLD_ITALIC span
                // stays; removeItalicSpans applies the same rule to ITALIC.
                if (span.getStyle() == Typeface.BOLD) {
                    spannableText.removeSpan(span);
                }
            }
        }
    }

    public static void removeItalicSpans(SpannableStringBuilder spannableText) {
        StyleSpan[] styleSpans = spannableText.getSpans(0, spannableText.length(), StyleSpan.class);
        if (styleSpans != null) {
            for (StyleSpan span : styleSpans) {
                if (span.getStyle() == Typeface.ITALIC) {
                    spannableText.removeSpan(span);
                }
            }
        }
    }

    /**
     * Each span that getSpans finds is removed whole, not trimmed, even where it extends past
     * start or end.
     */
    public static void removeSpansInRange(SpannableStringBuilder spannableText, int start, int end, Class clazz) {
        Object[] spans = spannableText.getSpans(start, end, clazz);
        for (Object span : spans) {
            spannableText.removeSpan(span);
        }
    }

    public static void removeSpans(SpannableStringBuilder spannableText, Class clazz) {
        removeSpansInRange(spannableText, 0, spannableText.length(), clazz);
    }


}
