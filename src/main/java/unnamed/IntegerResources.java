/*
 * Holds a named int for each listed entry; values rise by one per field in declaration order,
 * except for gaps after cancel_button_image_alpha and design_tab_indicator_anim_duration_ms.
 */
package unnamed;

public abstract class IntegerResources {

  /**
   * The fields are static but not final, so they are not compile-time constants: any code may
   * reassign them, readers see the current value, and they cannot serve as switch case labels.
   */
  public static int abc_config_activityDefaultDur = 2131361792;
  public static int abc_config_activityShortDur = 2131361793;

  public static int app_bar_elevation_anim_duration = 2131361794;
  public static int bottom_sheet_slide_duration = 2131361795;
  public static int cancel_button_image_alpha = 2131361796;
  public static int config_tooltipAnimTime = 2131361798;
  public static int design_snackbar_text_max_lines = 2131361799;
  public static int design_tab_indicator_anim_duration_ms = 2131361800;

  public static int hide_password_duration = 2131361802;

  public static int mtrl_badge_max_character_count = 2131361803;
  public static int mtrl_btn_anim_delay_ms = 2131361804;
  public static int mtrl_btn_anim_duration_ms = 2131361805;
  public static int mtrl_calendar_header_orientation = 2131361806;

  public static int mtrl_calendar_selection_text_lines = 2131361807;
  public static int mtrl_calendar_year_selector_span = 2131361808;
  public static int mtrl_card_anim_delay_ms = 2131361809;
  public static int mtrl_card_anim_duration_ms = 2131361810;

  public static int mtrl_chip_anim_duration = 2131361811;
  public static int mtrl_tab_indicator_anim_duration_ms = 2131361812;
  public static int show_password_duration = 2131361813;
  public static int status_bar_notification_info_maxnum = 2131361814;
}
