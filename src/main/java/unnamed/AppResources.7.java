package unnamed;

/**
 * Holds the app's resource ids.
 */
public abstract class AppResources {

    /**
     * String resource ids.
     */
    public static abstract class StringIds {
        /**
         * Every field here is static but not final, so none is a compile-time constant. None can
         * serve as a switch case label or an annotation element value. Any code may assign one,
         * and every later read in the same class loader then sees the new int. Assigning a field
         * changes only the number that name yields.
         */
        public static int add_custom_font_hint_1 = 2131755035;
        public static int add_custom_font_hint_2 = 2131755036;
        public static int add_custom_font_hint_step_1 = 2131755037;
        public static int add_custom_font_hint_step_1_small = 2131755038;
        public static int add_custom_fonts = 2131755039;
        public static int add_custom_fonts_not_found = 2131755040;
        /**
         * add_custom_fonts_not_found is 2131755040 and this is 2131755042, so 2131755041 has no
         * name here. Ids increase in declaration order but are not dense.
         */
        public static int app_dir = 2131755042;
        public static int app_name = 2131755043;
        public static int apply_last_text_style = 2131755045;
        public static int are_you_sure_delete_project = 2131755046;
        public static int autosaved_project_exists_dialog = 2131755047;
        public static int bonus = 2131755048;
        public static int brightness = 2131755050;
        /**
         * brightness is 2131755050 and color_exists is 2131755056, leaving five unnamed values
         * between them.
         */
        public static int color_exists = 2131755056;
        public static int color_picker_title_select_color = 2131755057;
        /**
         * This field holds only the id of a string entry. The mapping file id text itself does not
         * appear in this class.
         */
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131755058;
        public static int contrast = 2131755077;
        public static int current_text = 2131755086;
        public static int custom = 2131755087;
        public static int custom_fonts = 2131755088;
        public static int custom_text = 2131755089;
        public static int dialog_corrupted_file = 2131755090;
        public static int dialog_resize_image = 2131755091;
        /**
         * The effect ids from effect_aberration to effect_zoom_blur run without a gap, 2131755092
         * to 2131755140. That is 49 values for 49 names, in declaration order. Offset or range
         * arithmetic on ids holds inside this run only.
         */
        public static int effect_aberration = 2131755092;
        public static int effect_bulge_fish_eye = 2131755093;
        public static int effect_cartoonizer = 2131755094;
        public static int effect_cga = 2131755095;
        public static int effect_crosshatch = 2131755096;
        public static int effect_dilation = 2131755097;
        public static int effect_droste = 2131755098;
        public static int effect_emboss = 2131755099;
        public static int effect_exposure = 2131755100;
        public static int effect_false_color = 2131755101;
        public static int effect_gamma = 2131755102;
        public static int effect_glitch = 2131755103;
        public static int effect_grayscale = 2131755104;
        public static int effect_halftone = 2131755105;
        public static int effect_haze = 2131755106;
        public static int effect_highlights = 2131755107;
        public static int effect_horizontal_extrusion = 2131755108;
        public static int effect_invert = 2131755109;
        public static int effect_kuwahara = 2131755110;
        public static int effect_laplacian = 2131755111;
        public static int effect_levels_min = 2131755112;
        public static int effect_luminance_threshold = 2131755113;
        public static int effect_magic_rotation = 2131755114;
        public static int effect_marble = 2131755115;
        public static int effect_monochrome = 2131755116;
        public static int effect_non_maximum_suppression = 2131755117;
        public static int effect_pixelize = 2131755118;
        public static int effect_posterize = 2131755119;
        public static int effect_rgb_dilation = 2131755120;
        public static int effect_rgb_split = 2131755121;
        public static int effect_rhombuses = 2131755122;
        public static int effect_sepia = 2131755123;
        public static int effect_shadows = 2131755124;
        public static int effect_sharpen = 2131755125;
        /**
         * effect_signal_1 and effect_signal_2 are distinct ids, 2131755126 and 2131755127, inside
         * the gap-free effect run.
         */
        public static int effect_signal_1 = 2131755126;
        public static int effect_signal_2 = 2131755127;
        public static int effect_sketch = 2131755128;
        public static int effect_smash = 2131755129;
        public static int effect_sobel = 2131755130;
        public static int effect_solarization = 2131755131;
        public static int effect_swirled = 2131755132;
        public static int effect_temp = 2131755133;
        public static int effect_threshold = 2131755134;
        public static int effect_triple_vision = 2131755135;
        public static int effect_vertical_extrusion = 2131755136;
        public static int effect_vibrant = 2131755137;
        public static int effect_vignette = 2131755138;
        public static int effect_weak_pixel = 2131755139;
        public static int effect_zoom_blur = 2131755140;
        /**
         * effects_hint is 2131755141, one past effect_zoom_blur. A range test meant for the effect
         * names must stop at 2131755140, or it also takes in this hint.
         */
        public static int effects_hint = 2131755141;
        public static int extra = 2131755145;
        public static int extra_fonts = 2131755146;
        public static int favorites = 2131755152;
        public static int fb_logo = 2131755153;
        /**
         * This is the id of the entry, not the database URL. Reading the URL needs a lookup by
         * this id.
         */
        public static int firebase_database_url = 2131755154;
        public static int flip_horizontally = 2131755155;
        public static int flip_rotate = 2131755156;
        public static int flip_vertically = 2131755157;
        public static int font_category_thou = 2131755158;
        public static int font_name = 2131755159;
        public static int font_type = 2131755160;
        /**
         * font_type and its five variants take the consecutive ids 2131755160 to 2131755165.
         * font_type itself comes first, at 2131755160.
         */
        public static int font_type_display = 2131755161;
        public static int font_type_handwriting = 2131755162;
        public static int font_type_monospace = 2131755163;
        public static int font_type_sans_serif = 2131755164;
        public static int font_type_serif = 2131755165;
        public static int fonts_successfully_added = 2131755166;
        /**
         * gcm_defaultSenderId is an int id for a string entry. The sender value is not this
         * number.
         */
        public static int gcm_defaultSenderId = 2131755167;
        public static int gdpr_consent_confirm_age = 2131755168;
        /**
         * The three content parts are 2131755169, 2131755170 and 2131755171, so their ids ascend
         * with the part suffix.
         */
        public static int gdpr_consent_content_part1 = 2131755169;
        public static int gdpr_consent_content_part2 = 2131755170;
        public static int gdpr_consent_content_part3 = 2131755171;
        public static int gdpr_consent_no_thanks = 2131755172;
        public static int gdpr_consent_no_thanks_info = 2131755173;
        public static int gdpr_consent_question = 2131755174;
        public static int gdpr_consent_title = 2131755175;
        public static int gdpr_consent_yes_agree = 2131755176;
        public static int gdpr_last_list_seperator = 2131755177;
        public static int gdpr_setting_allow_personal_data = 2131755178;
        public static int gdpr_setting_no_ads_at_all = 2131755179;
        public static int gdpr_setting_withdraw_consent = 2131755180;
        public static int gdpr_show_partners = 2131755181;
        public static int gdpr_type_ads = 2131755182;
        public static int gdpr_type_analytics = 2131755183;
        public static int gdpr_type_crash = 2131755184;
        /**
         * The gen_ block spans 2131755185 to 2131755365, which is 181 values for 178 names. The
         * three missing values are 2131755212, 2131755330 and 2131755331, so an id in this block
         * cannot be found by counting names from gen_OR.
         */
        public static int gen_OR = 2131755185;
        public static int gen_about = 2131755186;
        public static int gen_add = 2131755187;
        public static int gen_add_layer = 2131755188;
        public static int gen_add_to_favorites = 2131755189;
        public static int gen_align = 2131755190;
        public static int gen_all = 2131755191;
        public static int gen_all_done = 2131755192;
        public static int gen_angle = 2131755193;
        public static int gen_app_restarted = 2131755194;
        public static int gen_app_work_permission = 2131755195;
        public static int gen_are_you_sure = 2131755196;
        public static int gen_are_you_sure_close = 2131755197;
        public static int gen_are_you_sure_delete = 2131755198;
        public static int gen_aspect_ratio = 2131755199;
        public static int gen_back = 2131755200;
        public static int gen_background = 2131755201;
        public static int gen_bend = 2131755202;
        public static int gen_blend = 2131755203;
        public static int gen_blur = 2131755204;
        public static int gen_browse = 2131755205;
        public static int gen_buy_all = 2131755206;
        public static int gen_camera = 2131755207;
        public static int gen_cancel = 2131755208;
        public static int gen_category = 2131755209;
        public static int gen_center = 2131755210;
        public static int gen_changes_will_be_lost = 2131755211;
        public static int gen_close = 2131755213;
        public static int gen_color = 2131755214;
        public static int gen_connection_error = 2131755215;
        public static int gen_contact_us = 2131755216;
        public static int gen_continue = 2131755217;
        public static int gen_copied_to_clipboard = 2131755218;
        public static int gen_crop = 2131755219;
        public static int gen_dark_mode = 2131755220;
        public static int gen_data = 2131755221;
        public static int gen_default = 2131755222;
        public static int gen_delete = 2131755223;
        public static int gen_describe_problem = 2131755224;
        public static int gen_done = 2131755225;
        public static int gen_dont_show_this_again = 2131755226;
        public static int gen_downloading_dots = 2131755227;
        public static int gen_edit_long = 2131755228;
        public static int gen_effects = 2131755229;
        public static int gen_email_subject = 2131755230;
        public static int gen_enter_fullscreen = 2131755231;
        public static int gen_enter_text = 2131755232;
        public static int gen_enter_text_here = 2131755233;
        public static int gen_erase = 2131755234;
        public static int gen_err_empty_file_name = 2131755235;
        public static int gen_exit_fullscreen = 2131755236;
        public static int gen_export = 2131755237;
        public static int gen_facebook = 2131755238;
        public static int gen_failed = 2131755239;
        public static int gen_failed_download = 2131755240;
        public static int gen_filename = 2131755241;
        public static int gen_filename_already_exists = 2131755242;
        public static int gen_fit_screen = 2131755243;
        public static int gen_folder = 2131755244;
        public static int gen_format = 2131755245;
        public static int gen_free_for_one_day = 2131755246;
        public static int gen_fullscreen = 2131755247;
        public static int gen_gallery = 2131755248;
        public static int gen_go_to_settings = 2131755249;
        public static int gen_got_it = 2131755250;
        public static int gen_gradient = 2131755251;
        public static int gen_grid = 2131755252;
        public static int gen_hardness = 2131755253;
        public static int gen_height = 2131755254;
        public static int gen_hi_there = 2131755255;
        public static int gen_highlight = 2131755256;
        public static int gen_horizontal = 2131755257;
        public static int gen_ignore = 2131755258;
        public static int gen_image = 2131755259;
        public static int gen_image_dimensions = 2131755260;
        public static int gen_import = 2131755261;
        public static int gen_information = 2131755262;
        public static int gen_information_uppercase = 2131755263;
        public static int gen_invalid_value = 2131755264;
        public static int gen_invite_friends = 2131755265;
        public static int gen_invite_friends_select_app = 2131755266;
        public static int gen_keep_aspect_ratio = 2131755267;
        public static int gen_language = 2131755268;
        public static int gen_layer_order = 2131755269;
        public static int gen_layering = 2131755270;
        public static int gen_left = 2131755271;
        public static int gen_loading = 2131755272;
        public static int gen_loading_please_wait = 2131755273;
        public static int gen_more_actions = 2131755274;
        public static int gen_move = 2131755275;
        public static int gen_name = 2131755276;
        public static int gen_network_enable_msg = 2131755277;
        public static int gen_network_failed = 2131755278;
        public static int gen_network_settings = 2131755279;
        public static int gen_new_capital = 2131755280;
        public static int gen_next = 2131755281;
        public static int gen_no = 2131755282;
        public static int gen_no_limit = 2131755283;
        public static int gen_no_network_msg = 2131755284;
        public static int gen_no_results_found = 2131755285;
        public static int gen_not_enough_memory = 2131755286;
        public static int gen_not_saved = 2131755287;
        public static int gen_ok = 2131755288;
        public static int gen_opacity = 2131755289;
        public static int gen_open = 2131755290;
        public static int gen_open_source_licenses = 2131755291;
        public static int gen_open_with = 2131755292;
        public static int gen_other = 2131755293;
        public static int gen_overlay = 2131755294;
        public static int gen_paste = 2131755295;
        public static int gen_perspective = 2131755296;
        public static int gen_photo = 2131755297;
        public static int gen_please_restart_app = 2131755298;
        public static int gen_position = 2131755299;
        public static int gen_preset = 2131755300;
        public static int gen_preview = 2131755301;
        public static int gen_privacy_policy = 2131755302;
        public static int gen_problem = 2131755303;
        public static int gen_project = 2131755304;
        public static int gen_quality = 2131755305;
        public static int gen_radius = 2131755306;
        public static int gen_rate_us = 2131755307;
        public static int gen_redo = 2131755308;
        public static int gen_refresh = 2131755309;
        public static int gen_reload = 2131755310;
        public static int gen_rename = 2131755311;
        public static int gen_rename_project = 2131755312;
        public static int gen_replace = 2131755313;
        public static int gen_replace_background = 2131755314;
        public static int gen_report = 2131755315;
        public static int gen_reset = 2131755316;
        public static int gen_resize = 2131755317;
        public static int gen_restore = 2131755318;
        public static int gen_right = 2131755319;
        public static int gen_rotate = 2131755320;
        public static int gen_rotation = 2131755321;
        public static int gen_round_corner = 2131755322;
        public static int gen_save = 2131755323;
        public static int gen_saving = 2131755324;
        public static int gen_search = 2131755325;
        public static int gen_searching = 2131755326;
        public static int gen_see_all = 2131755327;
        public static int gen_select = 2131755328;
        public static int gen_select_photo = 2131755329;
        public static int gen_settings = 2131755332;
        public static int gen_shadow = 2131755333;
        public static int gen_shape = 2131755334;
        public static int gen_share = 2131755335;
        public static int gen_share_to = 2131755336;
        public static int gen_shop = 2131755337;
        public static int gen_size = 2131755338;
        public static int gen_snap_to_grid = 2131755339;
        public static int gen_spacing = 2131755340;
        public static int gen_step = 2131755341;
        public static int gen_sticker = 2131755342;
        public static int gen_stop = 2131755343;
        public static int gen_storage_access_needed_msg = 2131755344;
        public static int gen_stroke = 2131755345;
        public static int gen_subscriptions = 2131755346;
        public static int gen_success = 2131755347;
        public static int gen_successfully_saved = 2131755348;
        public static int gen_support = 2131755349;
        public static int gen_support_us = 2131755350;
        public static int gen_tap_here = 2131755351;
        public static int gen_text = 2131755352;
        public static int gen_texture = 2131755353;
        public static int gen_tools = 2131755354;
        public static int gen_tutorials = 2131755355;
        public static int gen_version = 2131755356;
        public static int gen_vertical = 2131755357;
        public static int gen_warning = 2131755358;
        public static int gen_watch_to_unlock = 2131755359;
        public static int gen_welcome = 2131755360;
        public static int gen_width = 2131755361;
        public static int gen_yes = 2131755362;
        public static int gen_zoom = 2131755363;
        public static int gen_zoom_in = 2131755364;
        public static int gen_zoom_out = 2131755365;
        /**
         * google_api_key through google_storage_bucket are ids, consecutive from 2131755366 to
         * 2131755369. The key and bucket texts are not held in these ints.
         */
        public static int google_api_key = 2131755366;
        public static int google_app_id = 2131755367;
        public static int google_crash_reporting_api_key = 2131755368;
        public static int google_storage_bucket = 2131755369;
        public static int guide_ask_for_tour = 2131755370;
        public static int guide_change_text_size = 2131755371;
        public static int guide_change_text_wrap = 2131755372;
        public static int guide_find_editor_tools_here = 2131755373;
        public static int guide_finished_editing = 2131755374;
        public static int guide_open_autosaved_project = 2131755375;
        public static int guide_open_saved_image = 2131755376;
        public static int guide_quit_tour = 2131755377;
        public static int guide_select_style = 2131755378;
        public static int guide_tap_add_text = 2131755379;
        public static int guide_tap_save_image = 2131755380;
        public static int guide_try_other_tools = 2131755381;
        public static int high_contrast_text_warning = 2131755383;
        public static int hint_long_press_plus = 2131755384;
        public static int hint_select_part_of_text = 2131755385;
        public static int hint_tap_select_font_category = 2131755386;
        public static int hint_tap_select_font_lang = 2131755387;
        public static int horizontal_scaling = 2131755388;
        public static int how_to_add_fonts = 2131755389;
        public static int hue = 2131755390;
        public static int image_info_warning = 2131755392;
        public static int image_pre_name = 2131755393;
        public static int improve_quality = 2131755394;
        public static int improve_quality_hint = 2131755395;
        public static int incompetible_with = 2131755396;
        public static int insta_logo_1 = 2131755397;
        public static int insta_logo_2 = 2131755398;
        public static int just_the_font_name = 2131755399;
        public static int layer_lock = 2131755400;
        public static int layer_move_down = 2131755401;
        public static int layer_move_up = 2131755402;
        public static int layer_unlock = 2131755403;
        public static int letter_spacing = 2131755404;
        /**
         * letter_spacing is 2131755404 and line_spacing is 2131755408, with three values between
         * them unnamed here.
         */
        public static int line_spacing = 2131755408;
        public static int messenger_logo = 2131755409;
        /**
         * The jump from messenger_logo at 2131755409 to 2131755444 leaves 34 values with no name.
         * Adjacent names do not imply adjacent ids.
         */
        public static int my_fonts = 2131755444;
        public static int my_styles = 2131755445;
        public static int new_fonts_added_my_fonts = 2131755449;
        public static int no_fonts = 2131755450;
        public static int no_limit_setting_warning_msg = 2131755452;
        public static int no_saved_images = 2131755453;
        public static int open_last_project = 2131755465;
        public static int open_my_styles = 2131755466;
        public static int pan_to_move = 2131755468;
        public static int pdf_export = 2131755474;
        public static int pin_the_background = 2131755475;
        public static int pinterest = 2131755476;
        public static int please_select_export_folder = 2131755477;
        public static int please_select_font = 2131755478;
        public static int please_select_import_folder = 2131755479;
        public static int please_select_what_to_export = 2131755480;
        public static int project_draft_autosaved = 2131755483;
        public static int project_exists = 2131755484;
        public static int project_exists_replace_question = 2131755485;
        public static int project_id = 2131755486;
        public static int project_saved = 2131755487;
        public static int projects_title = 2131755488;
        public static int query_download_free_fonts = 2131755489;
        public static int rate_dialog_font_subtitle = 2131755490;
        public static int rate_dialog_font_subtitle_2 = 2131755491;
        public static int rate_dialog_font_title = 2131755492;
        public static int rate_dialog_font_title_2 = 2131755493;
        public static int rate_dialog_please_rate = 2131755494;
        public static int rate_dialog_text_style_subtitle = 2131755495;
        public static int rate_dialog_title_fonts = 2131755496;
        public static int rate_dialog_title_text_styles = 2131755497;
        public static int recent_images = 2131755498;
        public static int resize_err_msg = 2131755499;
        public static int resize_more = 2131755500;
        public static int restore_date_from_old_dir = 2131755501;
        public static int restore_original_text_style = 2131755502;
        public static int reward_watch_ad_use_free = 2131755503;
        public static int saturation = 2131755511;
        public static int save_and_share = 2131755512;
        public static int save_current_text_as_style = 2131755513;
        public static int save_image = 2131755514;
        public static int save_pic_dir = 2131755515;
        public static int save_project = 2131755516;
        public static int saved_images = 2131755517;
        public static int search_free_fonts = 2131755518;
        public static int select_background = 2131755520;
        public static int setting_high_resolution = 2131755521;
        public static int setting_max_image_size = 2131755522;
        public static int setting_resolution = 2131755523;
        public static int shape_fill = 2131755524;
        public static int shape_stroke = 2131755525;
        public static int shop_lifetime_pro = 2131755526;
        public static int shop_premium_shapes = 2131755527;
        public static int shop_premium_shapes_desc = 2131755528;
        public static int shop_remove_ads = 2131755529;
        public static int shop_remove_ads_desc = 2131755530;
        public static int shop_try_pro = 2131755531;
        public static int shop_unlock_all_features = 2131755532;
        public static int social_clip_mask = 2131755533;
        public static int social_mask_full = 2131755534;
        public static int social_outline = 2131755535;
        public static int social_pressed = 2131755536;
        public static int square_fit = 2131755537;
        public static int standard = 2131755538;
        public static int standard_fonts = 2131755539;
        public static int sub_ad_free_experience = 2131755541;
        public static int sub_cancel_anytime_auto_renews = 2131755542;
        public static int sub_complete_font_pack = 2131755543;
        public static int sub_font_character_viewer_keyboard = 2131755544;
        /**
         * sub_free_for_days1 and sub_free_for_days2 are separate consecutive ids, 2131755545 and
         * 2131755546. Each names its own entry.
         */
        public static int sub_free_for_days1 = 2131755545;
        public static int sub_free_for_days2 = 2131755546;
        public static int sub_free_pro_trial_short_alt_title = 2131755547;
        public static int sub_free_trial_cancel_anytime = 2131755548;
        public static int sub_google_reminder_before_trial_ends = 2131755549;
        public static int sub_monthly = 2131755550;
        public static int sub_priority_support = 2131755551;
        public static int sub_try_pro_features_free_title = 2131755552;
        public static int sub_unlock_pro_features_for_free_title = 2131755553;
        public static int sub_unlock_pro_features_title = 2131755554;
        public static int sub_yearly = 2131755555;
        public static int sub_yearly_price_with_monthly = 2131755556;
        public static int td_param_darken = 2131755558;
        public static int td_param_depth = 2131755559;
        public static int td_rotate = 2131755560;
        public static int text_font = 2131755561;
        public static int text_size = 2131755562;
        public static int text_style = 2131755563;
        public static int text_style_already_exists = 2131755564;
        public static int text_style_empty_btn = 2131755565;
        public static int text_style_empty_msg = 2131755566;
        public static int text_style_glow = 2131755567;
        public static int text_style_successfully_saved = 2131755568;
        public static int to_lowercase = 2131755569;
        public static int to_uppercase = 2131755570;
        public static int tool_adjust = 2131755571;
        public static int try_text_on_photo_app = 2131755572;
        public static int unpin_the_background = 2131755573;
        public static int use_hashtag_msg = 2131755574;
        public static int use_png = 2131755575;
        public static int vertical_scaling = 2131755578;
        public static int warn_adding_too_many_photos = 2131755579;
        public static int warning_td_text_with_brush = 2131755580;
        public static int warning_transparent_parts = 2131755581;
        /**
         * whatsapp_logo_1 is 2131755583, with 2131755582 unnamed before it. whatsapp_logo_phone
         * follows at 2131755584.
         */
        public static int whatsapp_logo_1 = 2131755583;
        /**
         * This is the last and highest id, 2131755584. Counting from 2131755035, the range covers
         * 550 values but holds only 430 names. So 120 values in the range belong to no field here.
         */
        public static int whatsapp_logo_phone = 2131755584;
    }
}
