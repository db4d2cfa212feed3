package unnamed;

// Resource ids, grouped by resource type.
public abstract class AppResources {
    /**
     * Every value in this file is an Android resource id in the usual 0xPPTTEEEE layout: a package
     * byte, a type byte, then a 16-bit entry index. For example, editor_panel_slide_down is
     * 2130771996, which is 0x7F01001C: package 0x7F, type 0x01, entry 28. Every id in this group
     * starts with the same 0x7F01 prefix.
     */
    public abstract static class Anims {
        /**
         * These fields are static but not final, so they are not compile-time constants. javac
         * reads them at run time instead of inlining them, and they cannot be case labels in a
         * switch statement, so compare them with if/else chains. Any code can also reassign one,
         * and every later reader then sees the new value.
         */
        public static int editor_panel_slide_down = 2130771996;
        public static int editor_panel_slide_down_2 = 2130771997;
        public static int editor_panel_slide_up = 2130771998;
        public static int editor_panel_slide_up_2 = 2130771999;
        /**
         * Entry numbers are not contiguous within a group. editor_panel_slide_up_2 is 2130771999
         * and pulse is 2130772004, five apart. Never compute one id from another by adding an
         * offset.
         */
        public static int pulse = 2130772004;
        public static int slide_down = 2130772005;
        public static int slide_up = 2130772006;
    }

    /**
     * Arrays2 ids use type byte 0x03. com_google_android_gms_fonts_certs is 2130903040, which is
     * 0x7F030000, entry 0. The entries in this group then run 1 through 8 with no gap, ending at
     * 2130903048.
     */
    public abstract static class Arrays2 {
        public static int com_google_android_gms_fonts_certs = 2130903040;
        public static int com_google_android_gms_fonts_certs_dev = 2130903041;
        public static int com_google_android_gms_fonts_certs_prod = 2130903042;
        public static int rainbow = 2130903043;
        public static int rainbow_short = 2130903044;
        public static int rainbow_short_3piece = 2130903045;
        public static int rainbow_short_only_500s = 2130903046;
        public static int rainbow_short_only_500s_distinct = 2130903047;
        public static int square_fit_colors_no_bw = 2130903048;
    }

    /**
     * Colors share type byte 0x06. dark_mode is 2131099709, which is 0x7F06003D, entry 61. These
     * are ids, not ARGB values, so resolve them through a resource lookup such as Context.getColor
     * before drawing. Read directly as a color, 0x7F06003D would give alpha 0x7F, about half
     * transparent, over a dark blue.
     */
    public abstract static class Colors {
        public static int dark_mode = 2131099709;
        public static int dark_mode_dark = 2131099710;
        public static int dark_mode_light = 2131099711;
        public static int disabled_color = 2131099754;
        public static int disabled_color_for_dark_mode = 2131099755;
        public static int green_checkbox = 2131099761;
        public static int just_gray = 2131099764;
        public static int just_gray_semi_transparent = 2131099765;
        public static int light_dark = 2131099766;
        public static int light_gray = 2131099767;
        public static int light_highlight = 2131099768;
        public static int light_icon = 2131099769;
        public static int link_color = 2131099770;
        public static int material_100 = 2131099771;
        public static int material_300 = 2131099772;
        public static int material_50 = 2131099773;
        public static int material_600 = 2131099774;
        public static int material_650 = 2131099775;
        public static int material_800 = 2131099776;
        public static int material_850 = 2131099777;
        public static int material_900 = 2131099778;
        public static int selected_btn = 2131099870;
        public static int separator = 2131099871;
        /**
         * themeElementColorHack, themeElementColorHackOpposite and themeElementColorHackSoft are
         * consecutive at 2131099880 through 2131099882. theme_secondary follows directly at
         * 2131099883, because the capital E sorts before '_' in ASCII.
         */
        public static int themeElementColorHack = 2131099880;
        public static int themeElementColorHackOpposite = 2131099881;
        public static int themeElementColorHackSoft = 2131099882;
        public static int theme_secondary = 2131099883;
    }

    /**
     * Dimens use type byte 0x07. color_picker_width is 2131165272, which is 0x7F070058, entry 88.
     * Like Colors, these are ids and not sizes. Resolve them through Resources, for example
     * getDimensionPixelSize, to get a pixel value.
     */
    public abstract static class Dimens {
        public static int color_picker_width = 2131165272;
        public static int color_square = 2131165273;
        public static int default_text_size = 2131165290;
        public static int editor_panel_big_button_height = 2131165339;
        public static int editor_panel_big_button_width = 2131165340;
        public static int editor_panel_button_height = 2131165341;
        public static int editor_panel_button_width = 2131165342;
        public static int editor_panel_main_button_height = 2131165343;
        public static int editor_view_margin_bottom = 2131165344;
        public static int editor_view_margin_top = 2131165345;
        public static int font_preview_cell_width = 2131165349;
        public static int glyphs_grid_margin = 2131165350;
        public static int handle_action_default_radius = 2131165351;
        public static int handle_alt_handling_overlay_size = 2131165352;
        public static int handle_distort_handle_inside_radius = 2131165353;
        public static int handle_distort_handle_outside_radius = 2131165354;
        public static int handle_rotate_handle_radius = 2131165355;
        public static int handle_scale_handle_alt_radius = 2131165356;
        public static int handle_scale_handle_radius = 2131165357;
        public static int handle_wrap_line_width = 2131165358;
        public static int handle_wrap_touch_area_rect_width = 2131165359;
        public static int home_horizontal_colors_height = 2131165367;
        public static int home_horizontal_list_height = 2131165368;
        public static int home_project_item_height = 2131165369;
        public static int home_project_item_width = 2131165370;
        public static int home_title_size = 2131165371;
        public static int home_topbar_height = 2131165372;
        public static int overlay_tool_container_height = 2131165541;
        public static int photo_initial_size = 2131165542;
        public static int photo_item_margin = 2131165543;
        public static int save_image_format_cell_height = 2131165549;
        public static int search_clear_btn_width = 2131165550;
        public static int shape_initial_size = 2131165551;
        public static int shapes_grid_margin = 2131165552;
        public static int show_distortion_min_size = 2131165553;
        public static int social_item_icon_height = 2131165554;
        public static int social_item_icon_width = 2131165555;
        public static int sticker_initial_size = 2131165556;
        public static int stickers_grid_margin = 2131165557;
        public static int text_fit_screen_margin = 2131165563;
        public static int text_reset_size = 2131165564;
        public static int text_styles_grid_margin = 2131165565;
        public static int text_tool_container_padding_top_bottom = 2131165566;
        public static int tool_color_item_padding = 2131165567;
        public static int tool_seekbar_container_width = 2131165568;
        public static int tool_seekbar_min_max_width = 2131165569;
        public static int tool_seekbar_text_view_width = 2131165570;
        /**
         * tool_seekbar_text_view_width_4char (2131165571) takes the entry right after
         * tool_seekbar_text_view_width (2131165570).
         */
        public static int tool_seekbar_text_view_width_4char = 2131165571;
    }

    /**
     * Drawable2 ids use type byte 0x08. a is 2131230753, which is 0x7F080021, entry 33. In this
     * list the ids rise with the name in ASCII order, so '_' sorts after digits and before
     * lowercase letters: cat2 (2131231064) comes before cat_activity (2131231065), and clock1
     * (2131231109) before clock10 (2131231110). The steps vary, though: abc is 2131230755 but abcd
     * is 2131230835. So a name's position in the list never tells you its id.
     */
    public abstract static class Drawable2 {
        public static int a = 2131230753;
        public static int ab = 2131230754;
        public static int abc = 2131230755;
        /**
         * The jump from abc (2131230755) to abcd (2131230835) is 80 entries. This shows why ids
         * here must be looked up by name and never counted from a neighbour.
         */
        public static int abcd = 2131230835;
        public static int accept = 2131230836;
        public static int aerial_tramway = 2131230839;
        public static int airplane = 2131230840;
        public static int airplane_arriving = 2131230841;
        public static int airplane_departure = 2131230842;
        public static int airplane_small = 2131230843;
        public static int alarm_clock = 2131230844;
        public static int alembic = 2131230845;
        public static int alien = 2131230846;
        public static int ambulance = 2131230847;
        public static int amphora = 2131230848;
        public static int anchor = 2131230849;
        public static int angel = 2131230850;
        /**
         * Skin-tone variants do not always follow their base directly. angel is 2131230850 and
         * angel_tone1 through angel_tone5 are 2131230851 through 2131230855. For baby, however,
         * 2131230902, the tones start at 2131230906, after baby_bottle, baby_chick and
         * baby_symbol. Pick a tone id by its name, not by base plus tone number.
         */
        public static int angel_tone1 = 2131230851;
        public static int angel_tone2 = 2131230852;
        public static int angel_tone3 = 2131230853;
        public static int angel_tone4 = 2131230854;
        public static int angel_tone5 = 2131230855;
        public static int anger = 2131230856;
        public static int anger_right = 2131230857;
        public static int angry = 2131230858;
        public static int anguished = 2131230859;
        public static int ant = 2131230860;
        public static int apple = 2131230861;
        public static int aquarius = 2131230862;
        public static int aries = 2131230863;
        public static int arrow_backward = 2131230864;
        public static int arrow_double_down = 2131230865;
        public static int arrow_double_up = 2131230866;
        public static int arrow_down = 2131230867;
        public static int arrow_down_small = 2131230868;
        public static int arrow_forward = 2131230869;
        public static int arrow_heading_down = 2131230870;
        public static int arrow_heading_up = 2131230871;
        public static int arrow_left = 2131230872;
        public static int arrow_lower_left = 2131230873;
        public static int arrow_lower_right = 2131230874;
        public static int arrow_right = 2131230875;
        public static int arrow_right_hook = 2131230876;
        public static int arrow_up = 2131230877;
        public static int arrow_up_down = 2131230878;
        public static int arrow_up_small = 2131230879;
        public static int arrow_upper_left = 2131230880;
        public static int arrow_upper_right = 2131230881;
        public static int arrows_clockwise = 2131230882;
        public static int arrows_counterclockwise = 2131230883;
        public static int art = 2131230884;
        public static int articulated_lorry = 2131230885;
        public static int asterisk = 2131230886;
        public static int astonished = 2131230887;
        public static int athletic_shoe = 2131230888;
        public static int atm = 2131230889;
        public static int atom = 2131230890;
        /**
         * The animated drawables with the avd_ prefix are not evenly spaced. avd_fb_anim is
         * 2131230891 and avd_home_anim is 2131230893, while avd_msg_anim and avd_pinterest_anim
         * are adjacent at 2131230895 and 2131230896.
         */
        public static int avd_fb_anim = 2131230891;
        public static int avd_home_anim = 2131230893;
        public static int avd_insta_anim = 2131230894;
        public static int avd_msg_anim = 2131230895;
        public static int avd_pinterest_anim = 2131230896;
        public static int avd_save_anim = 2131230897;
        public static int avd_whatsapp_anim = 2131230899;
        public static int avocado = 2131230900;
        public static int b = 2131230901;
        public static int baby = 2131230902;
        public static int baby_bottle = 2131230903;
        public static int baby_chick = 2131230904;
        public static int baby_symbol = 2131230905;
        /**
         * baby_tone1 is 2131230906, four entries past baby at 2131230902. This is unlike
         * angel_tone1, which is one past angel.
         */
        public static int baby_tone1 = 2131230906;
        public static int baby_tone2 = 2131230907;
        public static int baby_tone3 = 2131230908;
        public static int baby_tone4 = 2131230909;
        public static int baby_tone5 = 2131230910;
        public static int back = 2131230911;
        public static int bacon = 2131230912;
        public static int badminton = 2131230913;
        public static int baggage_claim = 2131230914;
        public static int balloon = 2131230915;
        public static int ballot_box = 2131230916;
        public static int ballot_box_with_check = 2131230917;
        public static int bamboo = 2131230918;
        public static int banana = 2131230919;
        public static int bangbang = 2131230920;
        public static int bank = 2131230921;
        public static int bar_chart = 2131230922;
        public static int barber = 2131230923;
        public static int baseball = 2131230924;
        public static int basketball = 2131230925;
        public static int basketball_player = 2131230926;
        public static int basketball_player_tone1 = 2131230927;
        public static int basketball_player_tone2 = 2131230928;
        public static int basketball_player_tone3 = 2131230929;
        public static int basketball_player_tone4 = 2131230930;
        public static int basketball_player_tone5 = 2131230931;
        public static int bat = 2131230932;
        public static int bath = 2131230933;
        public static int bath_tone1 = 2131230934;
        public static int bath_tone2 = 2131230935;
        public static int bath_tone3 = 2131230936;
        public static int bath_tone4 = 2131230937;
        public static int bath_tone5 = 2131230938;
        public static int bathtub = 2131230939;
        public static int battery = 2131230940;
        public static int beach = 2131230941;
        public static int beach_umbrella = 2131230942;
        public static int bear = 2131230943;
        public static int bed = 2131230944;
        public static int bee = 2131230945;
        public static int beer = 2131230946;
        public static int beers = 2131230947;
        public static int beetle = 2131230948;
        public static int beginner = 2131230949;
        public static int bell = 2131230950;
        public static int bellhop = 2131230951;
        public static int bento = 2131230952;
        public static int bicyclist = 2131230953;
        public static int bicyclist_tone1 = 2131230954;
        public static int bicyclist_tone2 = 2131230955;
        public static int bicyclist_tone3 = 2131230956;
        public static int bicyclist_tone4 = 2131230957;
        public static int bicyclist_tone5 = 2131230958;
        public static int bike = 2131230959;
        public static int bikini = 2131230960;
        public static int biohazard = 2131230961;
        public static int bird = 2131230962;
        public static int birthday = 2131230963;
        public static int black_circle = 2131230964;
        public static int black_heart = 2131230965;
        public static int black_joker = 2131230966;
        public static int black_large_square = 2131230967;
        public static int black_medium_small_square = 2131230968;
        public static int black_medium_square = 2131230969;
        public static int black_nib = 2131230970;
        public static int black_small_square = 2131230971;
        public static int black_square_button = 2131230972;
        public static int blossom = 2131230973;
        public static int blowfish = 2131230974;
        public static int blue_book = 2131230975;
        public static int blue_car = 2131230976;
        public static int blue_heart = 2131230977;
        public static int blush = 2131230978;
        public static int boar = 2131230979;
        public static int bomb = 2131230980;
        public static int book = 2131230981;
        public static int bookmark = 2131230982;
        public static int bookmark_tabs = 2131230983;
        public static int books = 2131230984;
        public static int boom = 2131230985;
        public static int boot = 2131230986;
        public static int border_bottom = 2131230987;
        public static int bouquet = 2131230988;
        public static int bow = 2131230989;
        public static int bow_and_arrow = 2131230990;
        public static int bow_tone1 = 2131230991;
        public static int bow_tone2 = 2131230992;
        public static int bow_tone3 = 2131230993;
        public static int bow_tone4 = 2131230994;
        public static int bow_tone5 = 2131230995;
        public static int bowling = 2131230996;
        public static int boxing_glove = 2131230997;
        public static int boy = 2131230998;
        public static int boy_tone1 = 2131230999;
        public static int boy_tone2 = 2131231000;
        public static int boy_tone3 = 2131231001;
        public static int boy_tone4 = 2131231002;
        public static int boy_tone5 = 2131231003;
        public static int bread = 2131231004;
        public static int bride_with_veil = 2131231005;
        public static int bride_with_veil_tone1 = 2131231006;
        public static int bride_with_veil_tone2 = 2131231007;
        public static int bride_with_veil_tone3 = 2131231008;
        public static int bride_with_veil_tone4 = 2131231009;
        public static int bride_with_veil_tone5 = 2131231010;
        public static int bridge_at_night = 2131231011;
        public static int briefcase = 2131231012;
        public static int broken_heart = 2131231013;
        /**
         * broken_heart is 2131231013 and bug is 2131231022. Alphabetical neighbours in this list
         * can be nine entries apart.
         */
        public static int bug = 2131231022;
        public static int bulb = 2131231023;
        public static int bullettrain_front = 2131231024;
        public static int bullettrain_side = 2131231025;
        public static int burrito = 2131231026;
        public static int bus = 2131231027;
        public static int busstop = 2131231028;
        public static int bust_in_silhouette = 2131231029;
        public static int busts_in_silhouette = 2131231030;
        public static int butterfly = 2131231031;
        public static int cactus = 2131231032;
        public static int cake = 2131231033;
        public static int calendar = 2131231034;
        public static int calendar_spiral = 2131231035;
        public static int call_me = 2131231036;
        public static int call_me_tone1 = 2131231037;
        public static int call_me_tone2 = 2131231038;
        public static int call_me_tone3 = 2131231039;
        public static int call_me_tone4 = 2131231040;
        public static int call_me_tone5 = 2131231041;
        public static int calling = 2131231042;
        public static int camel = 2131231043;
        public static int camera = 2131231044;
        public static int camera_with_flash = 2131231045;
        public static int camping = 2131231046;
        public static int cancer = 2131231047;
        public static int candle = 2131231048;
        public static int candy = 2131231049;
        public static int canoe = 2131231050;
        public static int capital_abcd = 2131231051;
        public static int capricorn = 2131231052;
        public static int card_box = 2131231053;
        public static int card_index = 2131231054;
        public static int carousel_horse = 2131231055;
        public static int carrot = 2131231056;
        public static int cartwheel = 2131231057;
        public static int cartwheel_tone1 = 2131231058;
        public static int cartwheel_tone2 = 2131231059;
        public static int cartwheel_tone3 = 2131231060;
        public static int cartwheel_tone4 = 2131231061;
        public static int cartwheel_tone5 = 2131231062;
        /**
         * cat is 2131231063 and cat2 is 2131231064. The cat_ category drawables follow at
         * 2131231065 through 2131231072, from cat_activity to cat_travel, and are consecutive
         * here.
         */
        public static int cat = 2131231063;
        public static int cat2 = 2131231064;
        public static int cat_activity = 2131231065;
        public static int cat_flags = 2131231066;
        public static int cat_foods = 2131231067;
        public static int cat_nature = 2131231068;
        public static int cat_objects = 2131231069;
        public static int cat_people = 2131231070;
        public static int cat_symbols = 2131231071;
        public static int cat_travel = 2131231072;
        public static int cd = 2131231073;
        public static int chains = 2131231074;
        public static int champagne = 2131231075;
        public static int champagne_glass = 2131231076;
        public static int chart = 2131231077;
        public static int chart_with_downwards_trend = 2131231078;
        public static int chart_with_upwards_trend = 2131231079;
        public static int checkered_flag = 2131231080;
        public static int cheese = 2131231081;
        public static int cherries = 2131231082;
        public static int cherry_blossom = 2131231083;
        public static int chestnut = 2131231084;
        public static int chicken = 2131231085;
        public static int children_crossing = 2131231086;
        public static int chipmunk = 2131231087;
        public static int chocolate_bar = 2131231088;
        public static int christmas_tree = 2131231089;
        public static int church = 2131231090;
        public static int cinema = 2131231091;
        public static int circle_mask = 2131231093;
        public static int circus_tent = 2131231094;
        public static int city_dusk = 2131231095;
        public static int city_sunset = 2131231096;
        public static int cityscape = 2131231097;
        public static int cl = 2131231098;
        public static int clap = 2131231099;
        public static int clap_tone1 = 2131231100;
        public static int clap_tone2 = 2131231101;
        public static int clap_tone3 = 2131231102;
        public static int clap_tone4 = 2131231103;
        public static int clap_tone5 = 2131231104;
        public static int clapper = 2131231105;
        public static int classical_building = 2131231106;
        public static int clipboard = 2131231107;
        public static int clock = 2131231108;
        /**
         * The clock entries sort by ASCII, not by time. clock1, clock10, clock1030, clock11 take
         * 2131231109 through 2131231112, and clock2 comes only at 2131231117. Mapping an hour to a
         * clock drawable therefore needs the name, or a table of these fields, and not arithmetic
         * on clock1.
         */
        public static int clock1 = 2131231109;
        public static int clock10 = 2131231110;
        public static int clock1030 = 2131231111;
        public static int clock11 = 2131231112;
        public static int clock1130 = 2131231113;
        public static int clock12 = 2131231114;
        public static int clock1230 = 2131231115;
        public static int clock130 = 2131231116;
        public static int clock2 = 2131231117;
        public static int clock230 = 2131231118;
        public static int clock3 = 2131231119;
        public static int clock330 = 2131231120;
        public static int clock4 = 2131231121;
        public static int clock430 = 2131231122;
        public static int clock5 = 2131231123;
        public static int clock530 = 2131231124;
        public static int clock6 = 2131231125;
        public static int clock630 = 2131231126;
        public static int clock7 = 2131231127;
        public static int clock730 = 2131231128;
        public static int clock8 = 2131231129;
        public static int clock830 = 2131231130;
        public static int clock9 = 2131231131;
        public static int clock930 = 2131231132;
        public static int closed_book = 2131231133;
        public static int closed_lock_with_key = 2131231134;
        public static int closed_umbrella = 2131231135;
        public static int cloud = 2131231136;
        public static int cloud_lightning = 2131231137;
        public static int cloud_rain = 2131231138;
        public static int cloud_snow = 2131231139;
        public static int cloud_tornado = 2131231140;
        public static int clown = 2131231141;
        public static int clubs = 2131231142;
        public static int cocktail = 2131231143;
        public static int coffee = 2131231144;
        public static int coffin = 2131231145;
        public static int cold_sweat = 2131231146;
        public static int comet = 2131231147;
        /**
         * comet is 2131231147 and compression is 2131231167, twenty entries apart. Code that walks
         * a range of drawable ids would pass through ids not named in this group.
         */
        public static int compression = 2131231167;
        public static int computer = 2131231168;
        public static int confetti_ball = 2131231169;
        public static int confounded = 2131231170;
        public static int confused = 2131231171;
        public static int congratulations = 2131231172;
        public static int construction = 2131231173;
        public static int construction_site = 2131231174;
        public static int construction_worker = 2131231175;
        public static int construction_worker_tone1 = 2131231176;
        public static int construction_worker_tone2 = 2131231177;
        public static int construction_worker_tone3 = 2131231178;
        public static int construction_worker_tone4 = 2131231179;
        public static int construction_worker_tone5 = 2131231180;
        public static int control_knobs = 2131231181;
        public static int convenience_store = 2131231182;
        public static int cookie = 2131231183;
        public static int cooking = 2131231184;
        public static int cool = 2131231185;
        public static int cop = 2131231186;
        public static int cop_tone1 = 2131231187;
        public static int cop_tone2 = 2131231188;
        public static int cop_tone3 = 2131231189;
        public static int cop_tone4 = 2131231190;
        public static int cop_tone5 = 2131231191;
        public static int copyright = 2131231192;
        public static int corn = 2131231193;
        public static int corner_back_dark = 2131231194;
        public static int corner_back_light = 2131231195;
        public static int couch = 2131231196;
        public static int couple = 2131231197;
        public static int couple_mm = 2131231198;
        public static int couple_with_heart = 2131231199;
        public static int couple_ww = 2131231200;
        public static int couplekiss = 2131231201;
        public static int cow = 2131231202;
        public static int cow2 = 2131231203;
        public static int cowboy = 2131231204;
        /**
         * cowboy is 2131231204 and crab is 2131231210, six apart.
         */
        public static int crab = 2131231210;
        public static int crayon = 2131231211;
        public static int credit_card = 2131231212;
        public static int crescent_moon = 2131231213;
        public static int cricket = 2131231214;
        public static int crocodile = 2131231215;
        public static int croissant = 2131231216;
        public static int cross = 2131231217;
        public static int crossed_flags = 2131231218;
        public static int crossed_swords = 2131231219;
        public static int crown = 2131231220;
        public static int cruise_ship = 2131231221;
        public static int cry = 2131231222;
        public static int crying_cat_face = 2131231223;
        public static int crystal_ball = 2131231224;
        public static int cucumber = 2131231225;
        public static int cupid = 2131231226;
        public static int curly_loop = 2131231227;
        public static int currency_exchange = 2131231228;
        public static int curry = 2131231229;
        public static int custard = 2131231230;
        public static int customs = 2131231231;
        public static int cyclone = 2131231232;
        public static int dagger = 2131231233;
        public static int dancer = 2131231234;
        public static int dancer_tone1 = 2131231235;
        public static int dancer_tone2 = 2131231236;
        public static int dancer_tone3 = 2131231237;
        public static int dancer_tone4 = 2131231238;
        public static int dancer_tone5 = 2131231239;
        public static int dancers = 2131231240;
        public static int dango = 2131231241;
        public static int dark_sunglasses = 2131231242;
        public static int dart = 2131231243;
        public static int dash = 2131231244;
        public static int date = 2131231245;
        public static int deciduous_tree = 2131231246;
        public static int deer = 2131231247;
        public static int department_store = 2131231248;
        public static int desert = 2131231249;
        /**
         * desert is 2131231249 and desktop is 2131231256, seven entries apart, another gap between
         * alphabetical neighbours.
         */
        public static int desktop = 2131231256;
        public static int diamond_shape_with_a_dot_inside = 2131231257;
        public static int diamonds = 2131231258;
        public static int disappointed = 2131231259;
        public static int disappointed_relieved = 2131231260;
        public static int dividers = 2131231261;
        public static int dizzy = 2131231262;
        public static int dizzy_face = 2131231263;
        public static int do_not_litter = 2131231264;
        public static int dog = 2131231265;
        public static int dog2 = 2131231266;
        public static int dollar = 2131231267;
        public static int dolls = 2131231268;
        public static int dolphin = 2131231269;
        public static int door = 2131231270;
        public static int doughnut = 2131231271;
    }
}
