/*
 * Holds named int identifiers that other code reads by field name. Every value starts with the
 * high bits 0x7f06. The class is abstract and declares only static fields, so it works purely as a
 * namespace.
 */
package unnamed;

public abstract class ColorRes {
    /**
     * The fields are not final, so they are not compile-time constants. Each read fetches the
     * current value at run time, the fields cannot be used as switch case labels, and any code can
     * assign to them.
     */
    public static int abc_background_cache_hint_selector_material_dark = 0x7f060000;
    public static int abc_background_cache_hint_selector_material_light = 0x7f060001;
    public static int abc_btn_colored_borderless_text_material = 0x7f060002;
    public static int abc_btn_colored_text_material = 0x7f060003;
    public static int abc_color_highlight_material = 0x7f060004;
    /**
     * The values are not contiguous: after 0x7f060004 the next one here is 0x7f060007. Code must
     * not treat the identifiers as a dense range or step from one to the next by adding one.
     */
    public static int abc_hint_foreground_material_dark = 0x7f060007;
    public static int abc_hint_foreground_material_light = 0x7f060008;
    public static int abc_primary_text_disable_only_material_dark = 0x7f060009;
    public static int abc_primary_text_disable_only_material_light = 0x7f06000a;
    /**
     * Fields are sorted by name, and values rise in the same order. So each _dark field sits one
     * below its _light partner, for example 0x7f06000b and 0x7f06000c here.
     */
    public static int abc_primary_text_material_dark = 0x7f06000b;
    public static int abc_primary_text_material_light = 0x7f06000c;
    public static int abc_search_url_text = 0x7f06000d;
    public static int abc_search_url_text_normal = 0x7f06000e;
    public static int abc_search_url_text_pressed = 0x7f06000f;
    public static int abc_search_url_text_selected = 0x7f060010;
    public static int abc_secondary_text_material_dark = 0x7f060011;
    public static int abc_secondary_text_material_light = 0x7f060012;
    public static int abc_tint_btn_checkable = 0x7f060013;
    public static int abc_tint_default = 0x7f060014;
    public static int abc_tint_edittext = 0x7f060015;
    public static int abc_tint_seek_thumb = 0x7f060016;
    public static int abc_tint_spinner = 0x7f060017;
    public static int abc_tint_switch_track = 0x7f060018;
    public static int accent_material_dark = 0x7f060019;
    public static int accent_material_light = 0x7f06001a;
    public static int background_floating_material_dark = 0x7f06001d;
    public static int background_floating_material_light = 0x7f06001e;
    public static int background_material_dark = 0x7f06001f;
    public static int background_material_light = 0x7f060020;
    public static int bright_foreground_disabled_material_dark = 0x7f060021;
    public static int bright_foreground_disabled_material_light = 0x7f060022;
    public static int bright_foreground_inverse_material_dark = 0x7f060023;
    public static int bright_foreground_inverse_material_light = 0x7f060024;
    public static int bright_foreground_material_dark = 0x7f060025;
    public static int bright_foreground_material_light = 0x7f060026;
    public static int button_material_dark = 0x7f06002b;
    public static int button_material_light = 0x7f06002c;
    public static int cardview_dark_background = 0x7f06002d;
    public static int cardview_light_background = 0x7f06002e;
    public static int cardview_shadow_end_color = 0x7f06002f;
    public static int cardview_shadow_start_color = 0x7f060030;
    public static int checkbox_themeable_attribute_color = 0x7f060031;
    /**
     * The design_ group starts here at 0x7f060040 and keeps the same name-and-value ordering.
     */
    public static int design_bottom_navigation_shadow_color = 0x7f060040;
    public static int design_box_stroke_color = 0x7f060041;
    public static int design_dark_default_color_background = 0x7f060042;
    public static int design_dark_default_color_error = 0x7f060043;
    public static int design_dark_default_color_on_background = 0x7f060044;
    public static int design_dark_default_color_on_error = 0x7f060045;
    public static int design_dark_default_color_on_primary = 0x7f060046;
    public static int design_dark_default_color_on_secondary = 0x7f060047;
    public static int design_dark_default_color_on_surface = 0x7f060048;
    public static int design_dark_default_color_primary = 0x7f060049;
    public static int design_dark_default_color_primary_dark = 0x7f06004a;
    public static int design_dark_default_color_primary_variant = 0x7f06004b;
    public static int design_dark_default_color_secondary = 0x7f06004c;
    public static int design_dark_default_color_secondary_variant = 0x7f06004d;
    public static int design_dark_default_color_surface = 0x7f06004e;
    /**
     * The design_default_ names repeat the design_dark_default_ suffixes in the same order. Here
     * each one is 0x0d above its dark counterpart, for example background 0x7f060042 becomes
     * 0x7f06004f.
     */
    public static int design_default_color_background = 0x7f06004f;
    public static int design_default_color_error = 0x7f060050;
    public static int design_default_color_on_background = 0x7f060051;
    public static int design_default_color_on_error = 0x7f060052;
    public static int design_default_color_on_primary = 0x7f060053;
    public static int design_default_color_on_secondary = 0x7f060054;
    public static int design_default_color_on_surface = 0x7f060055;
    public static int design_default_color_primary = 0x7f060056;
    public static int design_default_color_primary_dark = 0x7f060057;
    public static int design_default_color_primary_variant = 0x7f060058;
    public static int design_default_color_secondary = 0x7f060059;
    public static int design_default_color_secondary_variant = 0x7f06005a;
    public static int design_default_color_surface = 0x7f06005b;
    public static int design_error = 0x7f06005c;
    public static int design_fab_shadow_end_color = 0x7f06005d;
    public static int design_fab_shadow_mid_color = 0x7f06005e;
    public static int design_fab_shadow_start_color = 0x7f06005f;
    public static int design_fab_stroke_end_inner_color = 0x7f060060;
    public static int design_fab_stroke_end_outer_color = 0x7f060061;
    public static int design_fab_stroke_top_inner_color = 0x7f060062;
    public static int design_fab_stroke_top_outer_color = 0x7f060063;
    public static int design_icon_tint = 0x7f060064;
    public static int design_snackbar_background_color = 0x7f060065;
    public static int dim_foreground_disabled_material_dark = 0x7f060066;
    public static int dim_foreground_disabled_material_light = 0x7f060067;
    public static int dim_foreground_material_dark = 0x7f060068;
    public static int dim_foreground_material_light = 0x7f060069;
    public static int error_color_material_dark = 0x7f06006c;
    public static int error_color_material_light = 0x7f06006d;
    public static int foreground_material_dark = 0x7f06006f;
    public static int foreground_material_light = 0x7f060070;
    public static int highlighted_text_material_dark = 0x7f060072;
    public static int highlighted_text_material_light = 0x7f060073;
    /**
     * The material_ names below follow string order, not numeric order. So grey_50 (0x7f06008a)
     * comes after grey_300 (0x7f060089), because "5" sorts after "3".
     */
    public static int material_blue_grey_800 = 0x7f060083;
    public static int material_blue_grey_900 = 0x7f060084;
    public static int material_blue_grey_950 = 0x7f060085;
    public static int material_deep_teal_200 = 0x7f060086;
    public static int material_deep_teal_500 = 0x7f060087;
    public static int material_grey_100 = 0x7f060088;
    public static int material_grey_300 = 0x7f060089;
    public static int material_grey_50 = 0x7f06008a;
    public static int material_grey_600 = 0x7f06008b;
    public static int material_grey_800 = 0x7f06008c;
    public static int material_grey_850 = 0x7f06008d;
    public static int material_grey_900 = 0x7f06008e;
    public static int material_on_background_disabled = 0x7f06008f;
    public static int material_on_background_emphasis_high_type = 0x7f060090;
    public static int material_on_background_emphasis_medium = 0x7f060091;
    public static int material_on_primary_disabled = 0x7f060092;
    public static int material_on_primary_emphasis_high_type = 0x7f060093;
    public static int material_on_primary_emphasis_medium = 0x7f060094;
    public static int material_on_surface_disabled = 0x7f060095;
    public static int material_on_surface_emphasis_high_type = 0x7f060096;
    public static int material_on_surface_emphasis_medium = 0x7f060097;
    /**
     * The mtrl_ group starts here at 0x7f060098 and runs to 0x7f0600cb.
     */
    public static int mtrl_bottom_nav_colored_item_tint = 0x7f060098;
    public static int mtrl_bottom_nav_colored_ripple_color = 0x7f060099;
    public static int mtrl_bottom_nav_item_tint = 0x7f06009a;
    public static int mtrl_bottom_nav_ripple_color = 0x7f06009b;
    public static int mtrl_btn_bg_color_selector = 0x7f06009c;
    public static int mtrl_btn_ripple_color = 0x7f06009d;
    public static int mtrl_btn_stroke_color_selector = 0x7f06009e;
    public static int mtrl_btn_text_btn_bg_color_selector = 0x7f06009f;
    public static int mtrl_btn_text_btn_ripple_color = 0x7f0600a0;
    public static int mtrl_btn_text_color_disabled = 0x7f0600a1;
    public static int mtrl_btn_text_color_selector = 0x7f0600a2;
    public static int mtrl_btn_transparent_bg_color = 0x7f0600a3;
    public static int mtrl_calendar_item_stroke_color = 0x7f0600a4;
    public static int mtrl_calendar_selected_range = 0x7f0600a5;
    public static int mtrl_card_view_foreground = 0x7f0600a6;
    public static int mtrl_card_view_ripple = 0x7f0600a7;
    public static int mtrl_chip_background_color = 0x7f0600a8;
    public static int mtrl_chip_close_icon_tint = 0x7f0600a9;
    public static int mtrl_chip_ripple_color = 0x7f0600aa;
    public static int mtrl_chip_surface_color = 0x7f0600ab;
    public static int mtrl_chip_text_color = 0x7f0600ac;
    public static int mtrl_choice_chip_background_color = 0x7f0600ad;
    public static int mtrl_choice_chip_ripple_color = 0x7f0600ae;
    public static int mtrl_choice_chip_text_color = 0x7f0600af;
    public static int mtrl_error = 0x7f0600b0;
    public static int mtrl_extended_fab_bg_color_selector = 0x7f0600b1;
    public static int mtrl_extended_fab_ripple_color = 0x7f0600b2;
    public static int mtrl_extended_fab_text_color_selector = 0x7f0600b3;
    public static int mtrl_fab_ripple_color = 0x7f0600b4;
    public static int mtrl_filled_background_color = 0x7f0600b5;
    public static int mtrl_filled_icon_tint = 0x7f0600b6;
    public static int mtrl_filled_stroke_color = 0x7f0600b7;
    public static int mtrl_indicator_text_color = 0x7f0600b8;
    public static int mtrl_navigation_item_background_color = 0x7f0600b9;
    public static int mtrl_navigation_item_icon_tint = 0x7f0600ba;
    public static int mtrl_navigation_item_text_color = 0x7f0600bb;
    public static int mtrl_on_primary_text_btn_text_color_selector = 0x7f0600bc;
    public static int mtrl_outlined_icon_tint = 0x7f0600bd;
    public static int mtrl_outlined_stroke_color = 0x7f0600be;
    public static int mtrl_popupmenu_overlay_color = 0x7f0600bf;
    public static int mtrl_scrim_color = 0x7f0600c0;
    public static int mtrl_tabs_colored_ripple_color = 0x7f0600c1;
    public static int mtrl_tabs_icon_color_selector = 0x7f0600c2;
    public static int mtrl_tabs_icon_color_selector_colored = 0x7f0600c3;
    public static int mtrl_tabs_legacy_text_color_selector = 0x7f0600c4;
    public static int mtrl_tabs_ripple_color = 0x7f0600c5;
    public static int mtrl_text_btn_text_color_selector = 0x7f0600c6;
    public static int mtrl_textinput_default_box_stroke_color = 0x7f0600c7;
    public static int mtrl_textinput_disabled_color = 0x7f0600c8;
    public static int mtrl_textinput_filled_box_default_background_color = 0x7f0600c9;
    public static int mtrl_textinput_focused_box_stroke_color = 0x7f0600ca;
    public static int mtrl_textinput_hovered_box_stroke_color = 0x7f0600cb;
    public static int notification_action_color_filter = 0x7f0600cc;
    public static int notification_icon_bg_color = 0x7f0600cd;
    public static int primary_dark_material_dark = 0x7f0600d0;
    public static int primary_dark_material_light = 0x7f0600d1;
    public static int primary_material_dark = 0x7f0600d2;
    public static int primary_material_light = 0x7f0600d3;
    public static int primary_text_default_material_dark = 0x7f0600d4;
    public static int primary_text_default_material_light = 0x7f0600d5;
    public static int primary_text_disabled_material_dark = 0x7f0600d6;
    public static int primary_text_disabled_material_light = 0x7f0600d7;
    public static int ripple_material_dark = 0x7f0600d8;
    public static int ripple_material_light = 0x7f0600d9;
    public static int secondary_text_default_material_dark = 0x7f0600da;
    public static int secondary_text_default_material_light = 0x7f0600db;
    public static int secondary_text_disabled_material_dark = 0x7f0600dc;
    public static int secondary_text_disabled_material_light = 0x7f0600dd;
    public static int switch_thumb_disabled_material_dark = 0x7f0600e0;
    public static int switch_thumb_disabled_material_light = 0x7f0600e1;
    public static int switch_thumb_material_dark = 0x7f0600e2;
    public static int switch_thumb_material_light = 0x7f0600e3;
    public static int switch_thumb_normal_material_dark = 0x7f0600e4;
    public static int switch_thumb_normal_material_light = 0x7f0600e5;
    public static int test_mtrl_calendar_day = 0x7f0600e6;
    public static int test_mtrl_calendar_day_selected = 0x7f0600e7;
    /**
     * This is the last and highest value in the table, 0x7f0600ed.
     */
    public static int tooltip_background_dark = 0x7f0600ec;
    public static int tooltip_background_light = 0x7f0600ed;
}
