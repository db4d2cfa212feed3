package unnamed;

/**
 * Reads a Google font variant name such as "regular", "italic", "700" or "700italic".
 */
public abstract class FontVariants {

    /**
     * Sets the font's weight from the variant: "regular" and "italic" are 400, "700italic" is 700.
     * A variant that starts with no number keeps the weight as it is.
     */
    public static void applyVariant(String variantName, Font font) {
        if (variantName == null) {
            return;
        }
        if (variantName.equals("regular") || variantName.equals("italic")) {
            font.setWeight(400);
            return;
        }
        int end = 0;
        while (end < variantName.length() && Character.isDigit(variantName.charAt(end))) {
            end++;
        }
        if (end > 0) {
            font.setWeight(Integer.parseInt(variantName.substring(0, end)));
        }
    }
}
