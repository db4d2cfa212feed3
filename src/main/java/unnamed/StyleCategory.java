package unnamed;

/**
 * The text-style categories shown in the category strip of the home screen and the style picker.
 * The ordinal is saved and restored, so the order must stay.
 */
public enum StyleCategory {
    MY_STYLES(AppResources.StringIds.my_styles),
    STANDARD(AppResources.StringIds.standard);

    public final int labelRes;

    StyleCategory(int labelRes) {
        this.labelRes = labelRes;
    }
}
