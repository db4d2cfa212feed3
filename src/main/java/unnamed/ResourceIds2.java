/*
 * Groups integer resource identifiers into three nested holders. Styleable attribute arrays and
 * indices are copied from the generated R class when their nested class initializes, while style
 * and XML identifiers are written directly as literals. Every field is public, static and
 * non-final, so reads go through the field at run time instead of a value inlined at compile time.
 */
package unnamed;

/**
 * Resource identifiers for styles, styleable attributes and XML resources.
 **/
public abstract class ResourceIds2
{
  /**
   * Mirrors R.styleable for the SeekBarContainer attribute set. Values are read from R once,
   * during this nested class's static initialization.
   */
  public abstract static class StyleableIds
  {
    /**
     * Attribute array used together with the index fields below. Each SeekBarContainer_ field is a
     * position into this array, not an attribute id.
     */
    public static int[] SeekBarContainer;

    /**
     * Static blocks and field initializers run in source order, so this assignment happens before
     * the index fields below. None of those fields reads the array, so the order does not change
     * their values.
     */
    static
    {
      SeekBarContainer = R.styleable.SeekBarContainer;
    }

    /**
     * Index of hideIncrements within the SeekBarContainer array. The other index fields follow the
     * same pattern, one per attribute.
     */
    public static int SeekBarContainer_hideIncrements = R.styleable.SeekBarContainer_hideIncrements;
    public static int SeekBarContainer_horizontalPaddingForIncrements = R.styleable.SeekBarContainer_horizontalPaddingForIncrements;
    public static int SeekBarContainer_seekBarMax = R.styleable.SeekBarContainer_seekBarMax;
    public static int SeekBarContainer_seekBarProgress = R.styleable.SeekBarContainer_seekBarProgress;
    public static int SeekBarContainer_seekBarWidth = R.styleable.SeekBarContainer_seekBarWidth;
    public static int SeekBarContainer_title = R.styleable.SeekBarContainer_title;
    public static int SeekBarContainer_titleTextSize = R.styleable.SeekBarContainer_titleTextSize;
    public static int SeekBarContainer_value = R.styleable.SeekBarContainer_value;
    public static int SeekBarContainer_valueTextSize = R.styleable.SeekBarContainer_valueTextSize;
    public static int SeekBarContainer_verticalMargin = R.styleable.SeekBarContainer_verticalMargin;
  }

  /**
   * Style identifiers fixed as literals rather than read from R, so a change in generated ids does
   * not update them. Declaration order is not numeric: Onboarding_Dialog holds a smaller value
   * than the two fields declared before it.
   */
  public abstract static class StyleIds
  {
    public static int AppTheme_Dialog_NoActionBar_Bottom_Dark = 2131820551;
    public static int AppThemeBaseDark = 2131820552;
    public static int AppThemeBaseDark_Dialog = 2131820553;
    public static int AppThemeBaseLight = 2131820554;
    public static int AppThemeBaseLight_Dialog = 2131820555;
    public static int AppThemeBaseLight_Dialog_NoActionBar = 2131820556;
    public static int AppThemeBaseLight_Dialog_NoActionBar_Bottom = 2131820557;
    public static int AppThemeDark = 2131820558;
    public static int AppThemeLight = 2131820559;
    public static int BgToolButton = 2131820769;
    public static int ButtonIconTop = 2131820770;
    public static int ButtonIconTopImage = 2131820771;
    public static int ButtonIconTopText = 2131820772;
    public static int CardHome = 2131820773;
    public static int CardTitleHome = 2131820774;
    public static int CardTitleText = 2131820775;
    public static int CropButton = 2131820779;
    public static int CropButtonImage = 2131820780;
    public static int CropButtonText = 2131820781;
    public static int DialogSlideAnimation = 2131820782;
    public static int EditorPanelButton = 2131820783;
    public static int EditorPanelButtonBottomMain = 2131820784;
    public static int EditorPanelImageButtonInset = 2131820785;
    public static int EditorPanelToolsButton = 2131820786;
    public static int EditorToolsSeekbarTextView = 2131820787;
    public static int EditorToolsSeekbarTextView4char = 2131820788;
    public static int EditorToolsSeekbarTextViewSmall = 2131820789;
    public static int NewBadge = 2131820801;
    public static int NoCapsTabLayout = 2131820802;
    public static int NoCapsTextAppearance = 2131820803;
    public static int OnboardingBase_Dialog = 2131820805;
    public static int OnboardingQuitButton = 2131820806;
    public static int OnboardingQuitButtonWhite = 2131820807;
    public static int Onboarding_Dialog = 2131820804;
    public static int PredefinedDesign = 2131820822;
    public static int RemoveAdsButtonHome = 2131820854;
    public static int RemoveAdsButtonSaveShare = 2131820855;
    public static int ShareItemText = 2131820893;
    public static int ThemeAttributes = 2131821067;
    public static int ToolPanelImageButton = 2131821114;
    public static int TopPanelImageButton = 2131821115;
    public static int TopPanelImageButtonDone = 2131821116;
  }

  /**
   * Three XML resource identifiers, also literal values that nothing here checks against R.
   */
  public abstract static class XmlResourceIds
  {
    public static int network_security_config = 2131951619;
    public static int prefs = 2131951620;
    public static int provider_paths = 2131951621;
  }
}
