package unnamed;

/**
 * Holds only static int identifiers, grouped into nested classes. Because every class here is
 * abstract, none can be created with new, so each value is reached statically, e.g.
 * AppResources.ViewId.root_view.
 */
public abstract class AppResources {

    /**
     * Values rise strictly in field order and none repeats within this class. A repeated value
     * would make two names indistinguishable wherever identifiers are compared by value.
     */
    public static abstract class ViewId {

        /**
         * None of these fields is final, so none is a compile-time constant. They cannot be used
         * as case labels in a switch, and callers read the value from the field at run time
         * instead of having it copied in. Any code can also reassign one, which changes it for
         * every reader in the process.
         */
        public static int font_categories_n_filters_panel = 2131296657;
        public static int font_characters_grid_btn = 2131296658;
        public static int font_characters_grid_btn_text = 2131296659;
        public static int font_delete = 2131296660;
        public static int font_fav_icon = 2131296661;
        public static int font_hint_panel = 2131296662;
        public static int font_preview_custom_text = 2131296663;
        public static int font_preview_font_name = 2131296664;
        /**
         * font_preview_font_name_2 is a distinct identifier from font_preview_font_name,
         * 2131296665 against 2131296664.
         */
        public static int font_preview_font_name_2 = 2131296665;
        public static int font_preview_options = 2131296666;
        public static int font_preview_selected_text = 2131296667;
        public static int font_preview_settings_btn = 2131296668;
        public static int font_preview_size_skbr = 2131296669;
        public static int font_pro_badge = 2131296670;
        public static int font_recycler = 2131296671;
        public static int font_search_btn = 2131296672;
        public static int font_textview = 2131296673;
        public static int font_textview_small = 2131296674;
        public static int font_variant_number = 2131296675;
        public static int font_variant_preview = 2131296676;
        public static int font_variants_cancel_btn = 2131296677;
        public static int font_variants_ok_btn = 2131296678;
        public static int font_variants_panel = 2131296679;
        public static int font_variants_panel_close_btn = 2131296680;
        public static int font_variants_recycler = 2131296681;
        public static int fonts_checkbox = 2131296682;
        public static int fonts_count = 2131296683;
        public static int fonts_empty_box = 2131296684;
        public static int fonts_file_list = 2131296685;
        public static int fonts_not_found_view = 2131296686;
        public static int format_range_selector = 2131296688;
        public static int fragment_container = 2131296689;
        public static int free_transform_reset = 2131296692;
        public static int full_range_selector = 2131296693;
        public static int fullscreen_container = 2131296694;
        public static int fullscreen_container_for_tools = 2131296695;
        public static int gdpr_consent_part3 = 2131296699;
        public static int glyph_editText = 2131296702;
        public static int glyphs_btn_pro_badge = 2131296703;
        public static int glyphs_close_btn = 2131296704;
        public static int glyphs_done = 2131296705;
        public static int glyphs_footer = 2131296706;
        public static int glyphs_footer_helper = 2131296707;
        public static int glyphs_fullscreen = 2131296708;
        public static int glyphs_header = 2131296709;
        public static int glyphs_title = 2131296710;
        public static int gpuimage = 2131296711;
        public static int gradient_end_color = 2131296712;
        public static int gradient_start_color = 2131296713;
        public static int gradient_view = 2131296714;
        public static int gradients_list = 2131296715;
        public static int guide_got_it = 2131296718;
        public static int guide_longest_text = 2131296719;
        public static int guide_open_draft_project = 2131296720;
        public static int guide_open_saved_image = 2131296721;
        public static int guide_problem = 2131296722;
        public static int guide_rate = 2131296723;
        public static int guide_title = 2131296724;
        public static int height_skbr = 2131296725;
        public static int highlight_opacity_skbr = 2131296727;
        public static int highlight_range_selector = 2131296728;
        public static int hint_arrow = 2131296729;
        public static int hint_close = 2131296730;
        public static int hint_title = 2131296731;
        public static int home_root = 2131296734;
        public static int how_to_add_fonts_btn = 2131296735;
        public static int how_to_add_styles_btn = 2131296736;
        public static int image_info_container = 2131296743;
        /**
         * img_preview_1 to img_preview_9 happen to be consecutive here (2131296744 to 2131296752).
         * The list as a whole skips values, though: fonts_not_found_view is 2131296686 and
         * format_range_selector is 2131296688. So no identifier should be computed from another by
         * adding an offset.
         */
        public static int img_preview_1 = 2131296744;
        public static int img_preview_2 = 2131296745;
        public static int img_preview_3 = 2131296746;
        public static int img_preview_4 = 2131296747;
        public static int img_preview_5 = 2131296748;
        public static int img_preview_6 = 2131296749;
        public static int img_preview_7 = 2131296750;
        public static int img_preview_8 = 2131296751;
        public static int img_preview_9 = 2131296752;
        public static int import_btn = 2131296753;
        public static int import_cancel_btn = 2131296754;
        public static int import_dir_layout = 2131296755;
        public static int import_dir_text = 2131296756;
        public static int improve_quality_box = 2131296757;
        public static int improve_quality_checkbox = 2131296758;
        public static int improve_quality_info = 2131296759;
        public static int increment_btn = 2131296760;
        public static int inner_recycler = 2131296762;
        public static int item_name = 2131296764;
        public static int keep_aspect_ratio_checkbox = 2131296766;
        public static int layer_icon = 2131296770;
        public static int layer_lock = 2131296771;
        public static int layer_visibility = 2131296772;
        public static int layers_recycler = 2131296773;
        public static int layers_view = 2131296774;
        public static int lbl_aspect_ratio = 2131296776;
        public static int letter_skbr = 2131296778;
        public static int line_skbr = 2131296786;
        public static int loading_text = 2131296789;
        public static int mask_editor_view = 2131296790;
        public static int monthlyRadioButton = 2131296802;
        public static int monthly_card = 2131296803;
        public static int monthly_price_txt = 2131296804;
        public static int move_down = 2131296805;
        public static int move_left = 2131296806;
        public static int move_right = 2131296807;
        public static int move_step_down = 2131296808;
        public static int move_step_up = 2131296809;
        public static int move_up = 2131296810;
        public static int my_fonts_toolbar = 2131296832;
        public static int native_ad_container = 2131296833;
        public static int new_content_indicator = 2131296836;
        public static int no_effect_btn = 2131296838;
        public static int no_fonts_lbl = 2131296839;
        public static int no_style_btn = 2131296841;
        public static int onboarding_container = 2131296850;
        public static int onboarding_container_1 = 2131296851;
        public static int onboarding_container_2 = 2131296852;
        public static int onboarding_panel_above_tools = 2131296853;
        public static int opacity_skbr = 2131296854;
        public static int or_watch_video = 2131296855;
        public static int overlay_delete = 2131296857;
        public static int pdf_btn_pro_badge = 2131296862;
        public static int photo_empty_space = 2131296864;
        public static int photos_list = 2131296865;
        public static int position_rotate_reset = 2131296867;
        public static int position_rotate_skbr = 2131296868;
        public static int position_scale_down = 2131296869;
        public static int position_scale_up = 2131296870;
        public static int position_scale_value = 2131296871;
        public static int position_translate_step = 2131296872;
        public static int preview_progress_bar = 2131296875;
        public static int progress_bar = 2131296877;
        public static int project_name = 2131296880;
        public static int project_name_layout = 2131296881;
        public static int project_rename_btn = 2131296882;
        public static int project_rename_cancel_btn = 2131296883;
        public static int project_save_btn = 2131296884;
        public static int project_save_cancel_btn = 2131296885;
        public static int project_save_progress_bar = 2131296886;
        public static int projects_checkbox = 2131296887;
        public static int projects_container = 2131296888;
        public static int projects_count = 2131296889;
        public static int projects_list = 2131296890;
        public static int projects_recycler = 2131296891;
        public static int quit_onboarding_btn = 2131296892;
        public static int radius_skbr = 2131296894;
        public static int range_selector_view = 2131296895;
        public static int recent_gallery = 2131296900;
        public static int recent_photos_recycler = 2131296901;
        public static int recycler_color = 2131296902;
        public static int recycler_fav_colors = 2131296903;
        public static int recycler_gradient = 2131296904;
        public static int recycler_gradient_bg = 2131296905;
        public static int resize_pic_height = 2131296908;
        public static int resize_pic_height_layout = 2131296909;
        public static int resize_pic_width = 2131296910;
        public static int resize_pic_width_layout = 2131296911;
        public static int root_format_fullscreen = 2131296915;
        public static int root_recycler = 2131296916;
        public static int root_view = 2131296917;
        public static int save_card = 2131296919;
        public static int save_card_guide = 2131296920;
        public static int save_container = 2131296921;
        public static int save_container_guide = 2131296922;
        public static int save_image_cancel_btn = 2131296923;
        public static int save_image_filename = 2131296924;
        public static int save_image_filename_layout = 2131296925;
        public static int save_image_format = 2131296926;
        public static int save_image_format_jpeg = 2131296927;
        public static int save_image_format_png = 2131296928;
        public static int save_image_format_webp = 2131296929;
        public static int save_image_progress_bar = 2131296930;
        public static int save_image_quality = 2131296931;
        public static int save_image_quality_layout = 2131296932;
        public static int save_image_save_btn = 2131296933;
        public static int save_share_toolbar = 2131296936;
        public static int saved_photos_container = 2131296937;
        public static int saved_photos_recycler = 2131296938;
        public static int search_btn = 2131296948;
        public static int search_fonts_edittext = 2131296952;
        public static int search_fonts_stop_btn = 2131296953;
        public static int searching_progress_container = 2131296959;
        public static int seeBar_brush_size = 2131296960;
        /**
         * seekBar, 2131296961, is its own identifier and is not shared with any of the seekBar_
         * entries around it, including seekBar_container_view.
         */
        public static int seekBar = 2131296961;
        public static int seekBar_background_opacity = 2131296962;
        public static int seekBar_brush_hardness = 2131296963;
        public static int seekBar_brush_opacity = 2131296964;
        public static int seekBar_container_view = 2131296965;
        public static int seekBar_layer_order = 2131296966;
        public static int seekBar_rotate = 2131296967;
        public static int seekBar_square_fit_rotate = 2131296968;
        public static int seekBar_square_fit_scale = 2131296969;
        public static int select_all_btn = 2131296972;
        public static int selected_indicator = 2131296975;
        public static int shadow_blur_skbr = 2131296978;
        public static int shadow_center = 2131296979;
        public static int shadow_down = 2131296980;
        public static int shadow_left = 2131296981;
        public static int shadow_opacity_skbr = 2131296982;
        public static int shadow_right = 2131296983;
        public static int shadow_up = 2131296984;
        public static int shape_color_opacity_skbr = 2131296985;
        public static int shape_draw_mode = 2131296986;
        public static int shape_empty_space = 2131296987;
        public static int shape_erase_mode = 2131296988;
        public static int shape_hardness = 2131296989;
        public static int shape_opacity_skbr = 2131296990;
        public static int shape_oval = 2131296991;
        public static int shape_premium_badge = 2131296992;
        public static int shape_preview = 2131296993;
        public static int shape_rect = 2131296994;
        public static int shape_settings = 2131296995;
        public static int shape_stroke_skbr = 2131296996;
        public static int shape_width_skbr = 2131296997;
        public static int share_container = 2131296998;
        public static int share_to_btn = 2131296999;
        public static int share_to_card = 2131297000;
        public static int show_all = 2131297005;
        public static int show_privacy = 2131297008;
        public static int single_bitmap_tool_body = 2131297009;
        public static int single_svg_tool_body = 2131297010;
        public static int single_text_tool_body = 2131297011;
        public static int social_icon = 2131297019;
        public static int social_mask = 2131297020;
        public static int social_name = 2131297021;
        public static int social_remove = 2131297022;
        public static int socials_list = 2131297023;
        public static int space_btn = 2131297024;
        public static int spacing_reset = 2131297026;
        public static int square_fit_view = 2131297031;
        public static int square_image = 2131297032;
        public static int sticker_empty_space = 2131297039;
        public static int sticker_preview = 2131297040;
        public static int stroke_range_selector = 2131297042;
        public static int stroke_skbr = 2131297043;
        public static int style_category_recycler = 2131297044;
        public static int style_delete = 2131297045;
        public static int style_settings = 2131297046;
        public static int styles_checkbox = 2131297047;
        public static int styles_count = 2131297048;
        public static int styles_empty_box = 2131297049;
        public static int styles_recycler = 2131297050;
        public static int styles_recycler_home = 2131297051;
        public static int svg_tools_recycler = 2131297055;
        public static int tab_bar = 2131297058;
        /**
         * tab_layout and tablayout differ only by an underscore, yet they are two distinct
         * identifiers, 2131297059 and 2131297060. Using one in place of the other compiles without
         * complaint.
         */
        public static int tab_layout = 2131297059;
        public static int tablayout = 2131297060;
        public static int tablayout_position = 2131297061;
        public static int tablayout_text_bg = 2131297062;
        public static int tdrotate_reset = 2131297076;
        public static int termsText = 2131297077;
        public static int textView_layer_order = 2131297086;
        public static int textView_rotate = 2131297087;
        public static int text_scale_down = 2131297090;
        public static int text_scale_up = 2131297091;
        public static int text_scale_value = 2131297092;
        public static int text_size_down = 2131297093;
        public static int text_size_down_guide_bg = 2131297094;
        public static int text_size_up = 2131297095;
        public static int text_size_up_guide_bg = 2131297096;
        public static int text_size_value = 2131297097;
        public static int text_style_empty_space = 2131297098;
        public static int text_style_list = 2131297099;
        public static int text_style_preview = 2131297100;
        public static int text_styles_container = 2131297101;
        public static int text_tools_recycler = 2131297102;
        public static int text_tools_recycler_guide = 2131297103;
        public static int text_width_container = 2131297104;
        public static int text_width_down = 2131297105;
        public static int text_width_up = 2131297106;
        public static int text_width_value = 2131297107;
        public static int texture_down = 2131297111;
        public static int texture_left = 2131297112;
        public static int texture_panel_with_selected_photo = 2131297113;
        public static int texture_reset = 2131297114;
        public static int texture_right = 2131297115;
        public static int texture_rotate_skbr = 2131297116;
        public static int texture_scale_x_skbr = 2131297117;
        public static int texture_scale_y_skbr = 2131297118;
        public static int texture_up = 2131297119;
        public static int theme_switcher = 2131297121;
        public static int thou_fonts_toolbar = 2131297122;
        public static int title_opposite_dummy = 2131297127;
        public static int title_save_and_share = 2131297128;
        public static int title_tv = 2131297130;
        public static int title_value_container = 2131297131;
        public static int toggle_ad_vendor_list = 2131297132;
        public static int toggle_gradient = 2131297133;
        public static int toggle_shadow = 2131297134;
        public static int toggle_td = 2131297135;
        public static int toggle_texture = 2131297136;
        public static int tool_id = 2131297137;
        public static int tool_indicator = 2131297138;
        public static int tools_panel_above_onboarding_btn = 2131297139;
        public static int tools_panel_above_onboarding_title = 2131297140;
        public static int tools_panel_cover = 2131297141;
        public static int top_button_bar = 2131297146;
        public static int top_panel = 2131297147;
        public static int top_title = 2131297148;
        public static int translate_down = 2131297155;
        public static int translate_left = 2131297156;
        public static int translate_right = 2131297157;
        public static int translate_up = 2131297158;
        public static int try_sub_pro_title = 2131297163;
        public static int try_subscription_pro = 2131297164;
        public static int try_subscription_pro_editor = 2131297165;
        public static int try_subscription_pro_save_share = 2131297166;
        public static int tv_font_name = 2131297167;
        public static int txt_image_info = 2131297168;
        public static int txt_monthly_free = 2131297169;
        public static int txt_yearly_free = 2131297170;
        public static int unified_ad_view = 2131297172;
        public static int user_fonts_howto_text_line1 = 2131297177;
        public static int user_fonts_howto_text_line2 = 2131297178;
        public static int user_fonts_howto_text_line3 = 2131297179;
        public static int value_tv = 2131297180;
        public static int variant_family_name = 2131297181;
        public static int vendor_name = 2131297182;
        public static int vendor_recycler = 2131297183;
        public static int vertical_linear_custom = 2131297184;
        public static int vertical_linear_default = 2131297185;
        public static int viewpager = 2131297191;
        public static int viewpager_position = 2131297192;
        public static int viewpager_text_bg = 2131297193;
        public static int width_skbr = 2131297197;
        public static int yearlyRadioButton = 2131297200;
        public static int yearly_card = 2131297201;
        public static int yearly_price_txt = 2131297202;
    }

    /**
     * Layout identifiers sit in their own range, 2131492892 to 2131493127, apart from the view
     * identifiers, 2131296657 to 2131297202. Both are plain int, so the compiler will not flag a
     * layout identifier passed where a view identifier is expected.
     */
    public static abstract class LayoutIds {

        public static int ad_vendor_item = 2131492892;
        public static int autosaved_project_dialog = 2131492894;
        public static int background_change_dimen_dialog = 2131492895;
        public static int background_resize_dialog = 2131492896;
        public static int color_picker_dialog_fragment = 2131492899;
        public static int dialog_loading = 2131492924;
        public static int editor = 2131492927;
        public static int editor_word_style_bck = 2131492928;
        public static int export_dialog = 2131492930;
        public static int font_add_fragment = 2131492931;
        public static int font_glyphs_grid_dialog = 2131492932;
        /**
         * This is a separate identifier from font_glyphs_grid_dialog just above (2131492933
         * against 2131492932). A reference to one never reaches the other.
         */
        public static int font_glyphs_grid_dialog_initial_version = 2131492933;
        public static int font_how_to_add_fragment = 2131492934;
        public static int font_install_activity = 2131492935;
        public static int font_preview_setting_dialog = 2131492936;
        public static int font_variants_dialog = 2131492937;
        public static int fragment_adjust = 2131492938;
        public static int fragment_bg_change = 2131492939;
        public static int fragment_blur = 2131492940;
        public static int fragment_brush2 = 2131492941;
        public static int fragment_crop = 2131492942;
        public static int fragment_effects = 2131492943;
        public static int fragment_flip_rotate = 2131492944;
        public static int fragment_photo_picker = 2131492945;
        public static int fragment_pro_subscription_cld2 = 2131492946;
        public static int fragment_shape_picker = 2131492947;
        public static int fragment_square_fit = 2131492948;
        public static int fragment_sticker_picker = 2131492949;
        public static int fragment_text_style_picker = 2131492950;
        public static int home = 2131492951;
        public static int home_recents_empty = 2131492952;
        public static int import_dialog = 2131492954;
        public static int legacy_dir_migration_dialog = 2131492956;
        public static int native_ad = 2131492991;
        public static int onboarding_editor_tools_panel = 2131493007;
        public static int onboarding_save_image_button = 2131493008;
        public static int onboarding_success = 2131493009;
        public static int personal_data_consent_dialog = 2131493010;
        public static int preset_text_designs = 2131493027;
        public static int project_rename_dialog = 2131493028;
        public static int project_save_dialog = 2131493029;
        public static int save_image_dialog = 2131493030;
        public static int save_share_fragment = 2131493031;
        public static int see_all_colors_fragment = 2131493032;
        public static int see_all_gradients_fragment = 2131493033;
        public static int see_all_projects_fragment = 2131493034;
        public static int see_all_recent_photos_fragment = 2131493035;
        public static int see_all_saved_photos_fragment = 2131493036;
        public static int seekbar_container = 2131493037;
        public static int settings_activity = 2131493043;
        public static int settings_gdpr_opt_in_out_dialog = 2131493044;
        public static int shape_purchase_dialog = 2131493045;
        public static int single_category = 2131493046;
        public static int single_color_fixed = 2131493047;
        public static int single_color_flexible = 2131493048;
        public static int single_color_flexible_color_picker = 2131493049;
        public static int single_effect_thumb = 2131493050;
        public static int single_font_preview = 2131493051;
        public static int single_font_preview_add_external = 2131493052;
        public static int single_font_preview_add_tool = 2131493053;
        public static int single_font_preview_full_screen = 2131493054;
        public static int single_font_preview_full_screen_bck = 2131493055;
        public static int single_font_preview_setting = 2131493056;
        public static int single_font_variant = 2131493057;
        public static int single_gallery = 2131493058;
        public static int single_glyph_preview = 2131493059;
        public static int single_glyph_root = 2131493060;
        public static int single_gradient_fixed = 2131493061;
        public static int single_gradient_flexible = 2131493062;
        public static int single_image = 2131493063;
        public static int single_layer = 2131493064;
        public static int single_project = 2131493065;
        public static int single_project_match_parent = 2131493066;
        public static int single_saved_image = 2131493067;
        public static int single_see_all = 2131493068;
        public static int single_see_all_colors = 2131493069;
        public static int single_see_all_gradients = 2131493070;
        public static int single_see_all_projects = 2131493071;
        public static int single_shape_preview = 2131493072;
        public static int single_social = 2131493073;
        public static int single_sticker = 2131493074;
        public static int single_text_style_preview = 2131493075;
        public static int single_text_style_preview_advanced = 2131493076;
        public static int single_text_style_preview_match_parent = 2131493077;
        public static int single_tool_btn = 2131493078;
        public static int styles_empty_view = 2131493079;
        public static int tool_background_old = 2131493093;
        public static int tool_background_text = 2131493094;
        public static int tool_background_text_initial = 2131493095;
        public static int tool_bend = 2131493096;
        public static int tool_color = 2131493097;
        public static int tool_color_shape = 2131493098;
        public static int tool_emboss = 2131493099;
        public static int tool_font = 2131493100;
        public static int tool_font_full_screen = 2131493101;
        public static int tool_format = 2131493102;
        public static int tool_format_word_style_bck = 2131493103;
        public static int tool_free_trans = 2131493104;
        public static int tool_gradient = 2131493105;
        public static int tool_highlight = 2131493106;
        public static int tool_opacity = 2131493107;
        public static int tool_opacity_shape = 2131493108;
        public static int tool_position = 2131493109;
        public static int tool_position_rotate = 2131493110;
        public static int tool_position_scale = 2131493111;
        public static int tool_position_translate = 2131493112;
        public static int tool_position_zorder = 2131493113;
        public static int tool_shadow = 2131493114;
        public static int tool_space = 2131493115;
        public static int tool_stroke = 2131493116;
        public static int tool_stroke_shape = 2131493117;
        public static int tool_styles = 2131493118;
        public static int tool_td = 2131493119;
        public static int tool_td_rotate = 2131493120;
        public static int tool_td_side = 2131493121;
        public static int tool_text_bg_color = 2131493122;
        public static int tool_text_bg_opacity = 2131493123;
        public static int tool_text_bg_size = 2131493124;
        public static int tool_texture = 2131493125;
        public static int user_fonts_howto = 2131493127;
    }

    /**
     * The single value here, 2131361797, falls between the view and layout ranges and matches no
     * value in either. It is still a plain int and can be mixed up with them just as easily.
     */
    public static abstract class IntegerIds {

        /**
         * This field holds an identifier, not the span count itself. Its value, 2131361797, is far
         * too large to work as a column count, so it must be resolved to the integer it refers to
         * before use.
         */
        public static int character_table_span_count = 2131361797;
    }
}
