/*
 * Maps resource names to integer resource ids, so other code can refer to a resource through a
 * checked Java name instead of a raw number. Each nested abstract class is a namespace for one
 * kind of resource. None of them is instantiated and none has methods, so there is no call order
 * to follow. The fields are static and not final, so they are class-level state read at run time:
 * no reader gets the number inlined at compile time, and no field can serve as a switch case
 * label. Within each nested class the values rise in the order the names sort by character code,
 * and the value ranges of the classes do not overlap.
 */
package unnamed;

// Resource ids, grouped by resource type.
public abstract class AppResources {
    /**
     * Being abstract, the class cannot be instantiated, and its fields are reached as
     * AppResources.Anims.name. Its values rise with the names but skip numbers. For example,
     * editor_panel_slide_up_2 is 2130771999 and the next field, pulse, is 2130772004, which is
     * five higher. Code that needs several of these ids has to name each field. It cannot step
     * from one id to the next by adding an offset.
     */
    public abstract static class Anims {
        /**
         * editor_panel_slide_down and the plain slide_down below are separate ids, 2130771996 and
         * 2130772005, nine apart. The shared suffix does not link them, so putting one in place of
         * the other selects a different resource and raises no compile error.
         */
        public static int editor_panel_slide_down = 2130771996;
        /**
         * A name ending in _2 sorts directly after its base name, so here it lands one above it:
         * 2130771996 plus 1 gives 2130771997. That adjacency comes only from the sort order.
         * Nothing in the code enforces it.
         */
        public static int editor_panel_slide_down_2 = 2130771997;
        public static int editor_panel_slide_up = 2130771998;
        public static int editor_panel_slide_up_2 = 2130771999;
        /**
         * pulse sits between the editor_panel_ names and slide_down because 'p' sorts after 'e'
         * and before 's'. That sorting is why its value, 2130772004, lies between theirs.
         */
        public static int pulse = 2130772004;
        public static int slide_down = 2130772005;
        /**
         * slide_up holds the largest id in this class, 2130772006. That is still far below
         * 2130903040, the first array id in the next class, so the two ranges stay apart and an id
         * from one group never equals an id from the other.
         */
        public static int slide_up = 2130772006;
    }

    /**
     * The nine values run without a gap from 2130903040 to 2130903048, one per field in name
     * order. Each value identifies an array resource. The array's contents do not live here and
     * have to be fetched through the id.
     */
    public abstract static class Arrays2 {
        /**
         * The three certs entries take 2130903040, 2130903041 and 2130903042, in the order base,
         * _dev, _prod. A name that is a prefix of another sorts first, and 'd' sorts before 'p'.
         */
        public static int com_google_android_gms_fonts_certs = 2130903040;
        public static int com_google_android_gms_fonts_certs_dev = 2130903041;
        public static int com_google_android_gms_fonts_certs_prod = 2130903042;
        /**
         * Drawable2 also declares a field named rainbow, with the value 2131232432, while this one
         * is 2130903043. Because the two share a name but not an id, a call site must qualify the
         * field with its nested class. Picking the wrong class yields a different resource of a
         * different kind.
         */
        public static int rainbow = 2130903043;
        public static int rainbow_short = 2130903044;
        /**
         * rainbow_short_3piece (2130903045) comes before rainbow_short_only_500s (2130903046)
         * because the digit '3' has a lower character code than 'o'. The ordering follows
         * characters, not meaning.
         */
        public static int rainbow_short_3piece = 2130903045;
        public static int rainbow_short_only_500s = 2130903046;
        /**
         * This name extends rainbow_short_only_500s, so it sorts directly after it and takes the
         * next value, 2130903047.
         */
        public static int rainbow_short_only_500s_distinct = 2130903047;
        /**
         * This entry closes the array run at 2130903048. Any array field added later takes a value
         * that fits its sorted place, so the numbers of the existing fields are not a stable
         * ordinal a caller can store.
         */
        public static int square_fit_colors_no_bw = 2130903048;
    }

    /**
     * Each field holds the id of a color resource, not a packed color value. For example,
     * dark_mode is 2131099709, which has to be resolved to an actual color before anything is
     * painted with it. Passing one of these ints directly to code that expects a color would use
     * the id's bits as the color.
     */
    public abstract static class Colors {
        /**
         * dark_mode, dark_mode_dark and dark_mode_light take three consecutive ids, 2131099709 to
         * 2131099711. The base name sorts first, and 'd' comes before 'l'.
         */
        public static int dark_mode = 2131099709;
        public static int dark_mode_dark = 2131099710;
        public static int dark_mode_light = 2131099711;
        /**
         * disabled_color (2131099754) and disabled_color_for_dark_mode (2131099755) are adjacent
         * ids, but nothing in this class ties one to the other. Code that chooses between them by
         * theme has to name both fields explicitly.
         */
        public static int disabled_color = 2131099754;
        public static int disabled_color_for_dark_mode = 2131099755;
        public static int green_checkbox = 2131099761;
        /**
         * just_gray at 2131099764 and its _semi_transparent variant at 2131099765 are neighbours
         * only because the longer name extends the shorter one. Nothing here marks one as derived
         * from the other.
         */
        public static int just_gray = 2131099764;
        public static int just_gray_semi_transparent = 2131099765;
        /**
         * The light_ names and link_color take 2131099766 through 2131099770 in a row. light_dark
         * sorts before light_gray because 'd' precedes 'g', and link_color follows because "lig"
         * sorts before "lin".
         */
        public static int light_dark = 2131099766;
        public static int light_gray = 2131099767;
        public static int light_highlight = 2131099768;
        public static int light_icon = 2131099769;
        public static int link_color = 2131099770;
        /**
         * The material_ names sort as text, not as numbers. material_50 (2131099773) falls after
         * material_300 (2131099772) because '5' is compared with '3', and material_650 follows
         * material_600. Walking these ids in numeric order therefore does not visit the suffixes
         * in ascending numeric order.
         */
        public static int material_100 = 2131099771;
        public static int material_300 = 2131099772;
        public static int material_50 = 2131099773;
        public static int material_600 = 2131099774;
        public static int material_650 = 2131099775;
        public static int material_800 = 2131099776;
        public static int material_850 = 2131099777;
        public static int material_900 = 2131099778;
        /**
         * selected_btn is 2131099870, which is 92 above material_900's 2131099778. Neighbouring
         * fields in this class do not imply neighbouring ids.
         */
        public static int selected_btn = 2131099870;
        public static int separator = 2131099871;
        /**
         * themeElementColorHack, ...Opposite and ...Soft occupy 2131099880 to 2131099882, and
         * theme_secondary follows at 2131099883. The uppercase 'E' (code 69) sorts before '_'
         * (code 95), so the camel-case names come first.
         */
        public static int themeElementColorHack = 2131099880;
        public static int themeElementColorHackOpposite = 2131099881;
        public static int themeElementColorHackSoft = 2131099882;
        /**
         * theme_secondary ends the color run at 2131099883. It is distinct from every id in the
         * other classes, so comparing a color id against a drawable or string id never matches.
         */
        public static int theme_secondary = 2131099883;
    }

    /**
     * Each value is the id of a dimension resource, not a length. color_picker_width is
     * 2131165272, which is not a number of pixels, so code that sizes a view must resolve the id
     * first. The ids run from 2131165272 to 2131165571 with gaps, such as the jump from
     * color_square at 2131165273 to default_text_size at 2131165290.
     */
    public abstract static class Dimens {
        public static int color_picker_width = 2131165272;
        public static int color_square = 2131165273;
        public static int default_text_size = 2131165290;
        /**
         * The editor_panel_ sizes take 2131165339 to 2131165343 in a row. big_button sorts before
         * button because 'i' precedes 'u'. In both height and width pairs the height comes first,
         * so each height sits one below its width.
         */
        public static int editor_panel_big_button_height = 2131165339;
        public static int editor_panel_big_button_width = 2131165340;
        public static int editor_panel_button_height = 2131165341;
        public static int editor_panel_button_width = 2131165342;
        public static int editor_panel_main_button_height = 2131165343;
        /**
         * editor_view_margin_bottom (2131165344) and editor_view_margin_top (2131165345) are
         * adjacent because "bottom" sorts before "top". The order does not reflect layout
         * position.
         */
        public static int editor_view_margin_bottom = 2131165344;
        public static int editor_view_margin_top = 2131165345;
        public static int font_preview_cell_width = 2131165349;
        public static int glyphs_grid_margin = 2131165350;
        /**
         * The nine handle_ ids run unbroken from 2131165351 to 2131165359. Within them,
         * handle_scale_handle_alt_radius (2131165356) precedes handle_scale_handle_radius
         * (2131165357) because 'a' sorts before 'r' at the first point where the names differ.
         */
        public static int handle_action_default_radius = 2131165351;
        public static int handle_alt_handling_overlay_size = 2131165352;
        /**
         * The distort inside and outside radii are 2131165353 and 2131165354. "inside" sorts
         * before "outside", so inner comes first here by spelling alone.
         */
        public static int handle_distort_handle_inside_radius = 2131165353;
        public static int handle_distort_handle_outside_radius = 2131165354;
        public static int handle_rotate_handle_radius = 2131165355;
        public static int handle_scale_handle_alt_radius = 2131165356;
        public static int handle_scale_handle_radius = 2131165357;
        public static int handle_wrap_line_width = 2131165358;
        public static int handle_wrap_touch_area_rect_width = 2131165359;
        /**
         * The six home_ ids fill 2131165367 to 2131165372 without a gap. The next value,
         * 2131165541, does not follow on, so a loop over these ids by increment would stop making
         * sense after home_topbar_height.
         */
        public static int home_horizontal_colors_height = 2131165367;
        public static int home_horizontal_list_height = 2131165368;
        public static int home_project_item_height = 2131165369;
        public static int home_project_item_width = 2131165370;
        public static int home_title_size = 2131165371;
        public static int home_topbar_height = 2131165372;
        /**
         * overlay_tool_container_height jumps to 2131165541, which is 169 above home_topbar_height
         * (2131165372), the widest gap in this class. These ids only work as opaque keys for
         * equality checks, not as array indices relative to one another.
         */
        public static int overlay_tool_container_height = 2131165541;
        /**
         * photo_initial_size (2131165542) and photo_item_margin (2131165543) sit together because
         * "photo_i" is their shared start and 'n' sorts before 't'.
         */
        public static int photo_initial_size = 2131165542;
        public static int photo_item_margin = 2131165543;
        public static int save_image_format_cell_height = 2131165549;
        public static int search_clear_btn_width = 2131165550;
        /**
         * shape_initial_size is 2131165551 and shapes_grid_margin is 2131165552. "shape_" sorts
         * before "shapes" because '_' (95) is lower than 's' (115). The same rule puts
         * sticker_initial_size directly before stickers_grid_margin further down.
         */
        public static int shape_initial_size = 2131165551;
        public static int shapes_grid_margin = 2131165552;
        public static int show_distortion_min_size = 2131165553;
        /**
         * The social item icon height and width take 2131165554 and 2131165555, again height
         * before width because 'h' precedes 'w'.
         */
        public static int social_item_icon_height = 2131165554;
        public static int social_item_icon_width = 2131165555;
        public static int sticker_initial_size = 2131165556;
        public static int stickers_grid_margin = 2131165557;
        /**
         * The four text_ ids run from 2131165563 to 2131165566.
         * text_tool_container_padding_top_bottom sorts after text_styles_grid_margin because 't'
         * follows 's' at the first difference.
         */
        public static int text_fit_screen_margin = 2131165563;
        public static int text_reset_size = 2131165564;
        public static int text_styles_grid_margin = 2131165565;
        public static int text_tool_container_padding_top_bottom = 2131165566;
        public static int tool_color_item_padding = 2131165567;
        public static int tool_seekbar_container_width = 2131165568;
        public static int tool_seekbar_min_max_width = 2131165569;
        /**
         * tool_seekbar_text_view_width (2131165570) is a prefix of
         * tool_seekbar_text_view_width_4char (2131165571), so it sorts first and the longer name
         * takes the next value.
         */
        public static int tool_seekbar_text_view_width = 2131165570;
        /**
         * This is the last dimension id, 2131165571, still far below 2131230753, where the
         * drawable ids begin, so no dimension id coincides with a drawable id.
         */
        public static int tool_seekbar_text_view_width_4char = 2131165571;
    }

    /**
     * Holds the ids of drawable resources, from 2131230753 up to 2131232922. The values grow with
     * the names but are not dense. Many names share a base with suffixes such as _tone1 to _tone5,
     * digits or size tags. The distance from a base id to its variants depends on which other
     * names sort between them, so each variant has to be read from its own field.
     */
    public abstract static class Drawable2 {
        public static int a = 2131230753;
        public static int ab = 2131230754;
        public static int abc = 2131230755;
        /**
         * abcd is 2131230835, which is 80 above abc at 2131230755. Even names that differ by one
         * trailing letter can sit far apart, so no id here can be predicted from a neighbouring
         * name.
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
         * angel_tone1 through angel_tone5 are 2131230851 to 2131230855, exactly angel (2131230850)
         * plus 1 to 5, because no other name sorts between angel and angel_tone1. That neat offset
         * holds only where nothing intervenes, as baby and ear show below.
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
        /**
         * The arrow_ names fill 2131230864 to 2131230881 with no gap, 18 values. arrow_up_down
         * (2131230878) sorts before arrow_up_small (2131230879) because 'd' precedes 's', so sort
         * order does not keep related directions together.
         */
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
        /**
         * arrows_clockwise (2131230882) comes straight after arrow_upper_right (2131230881).
         * "arrow_" sorts before "arrows" because '_' (95) is lower than 's' (115).
         */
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
         * The avd_ names are not contiguous. avd_fb_anim is 2131230891 and avd_home_anim is
         * 2131230893, and avd_save_anim at 2131230897 is followed by avd_whatsapp_anim at
         * 2131230899. A lookup that steps by one from the first avd_ id would land on values that
         * none of these fields hold.
         */
        public static int avd_fb_anim = 2131230891;
        public static int avd_home_anim = 2131230893;
        public static int avd_insta_anim = 2131230894;
        public static int avd_msg_anim = 2131230895;
        public static int avd_pinterest_anim = 2131230896;
        public static int avd_save_anim = 2131230897;
        public static int avd_whatsapp_anim = 2131230899;
        /**
         * avocado (2131230900) follows avd_whatsapp_anim (2131230899) because "avd" sorts before
         * "avo".
         */
        public static int avocado = 2131230900;
        public static int b = 2131230901;
        public static int baby = 2131230902;
        public static int baby_bottle = 2131230903;
        public static int baby_chick = 2131230904;
        public static int baby_symbol = 2131230905;
        /**
         * baby_tone1 is 2131230906, four above baby at 2131230902, because baby_bottle, baby_chick
         * and baby_symbol sort between them. Computing a tone as base plus 1 would return
         * baby_bottle's id instead.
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
        /**
         * basketball_player_tone1 to _tone5 take 2131230927 to 2131230931, directly after
         * basketball_player at 2131230926, since no other name sorts in between.
         */
        public static int basketball_player = 2131230926;
        public static int basketball_player_tone1 = 2131230927;
        public static int basketball_player_tone2 = 2131230928;
        public static int basketball_player_tone3 = 2131230929;
        public static int basketball_player_tone4 = 2131230930;
        public static int basketball_player_tone5 = 2131230931;
        /**
         * bath_tone5 (2131230938) is followed by bathtub (2131230939). "bath_" sorts before
         * "batht" because '_' (95) precedes 't' (116), so the tones sit between bath and bathtub.
         */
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
        /**
         * beer (2131230946) and beers (2131230947) are separate ids. A plural is just a longer
         * string that sorts right after its singular.
         */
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
        /**
         * The black_ names take 2131230964 to 2131230972. black_medium_small_square (2131230968)
         * sorts before black_medium_square (2131230969) because "small" and "square" first differ
         * at 'm' against 'q'.
         */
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
        /**
         * bow_tone1 is 2131230991, two above bow (2131230989), because bow_and_arrow (2131230990)
         * sorts between them. That makes the tone offset here 2, not 1.
         */
        public static int bow = 2131230989;
        public static int bow_and_arrow = 2131230990;
        public static int bow_tone1 = 2131230991;
        public static int bow_tone2 = 2131230992;
        public static int bow_tone3 = 2131230993;
        public static int bow_tone4 = 2131230994;
        public static int bow_tone5 = 2131230995;
        /**
         * bowling (2131230996) follows bow_tone5 (2131230995). "bow_" sorts before "bowl" because
         * '_' (95) is lower than 'l' (108).
         */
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
        /**
         * bug is 2131231022, nine above broken_heart at 2131231013. That is one of several gaps
         * where consecutive fields do not have consecutive values.
         */
        public static int broken_heart = 2131231013;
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
        /**
         * calendar (2131231034) and calendar_spiral (2131231035) are distinct ids. The suffix
         * names a separate resource, not a variant the code derives.
         */
        public static int calendar = 2131231034;
        public static int calendar_spiral = 2131231035;
        /**
         * call_me_tone1 to _tone5 run from 2131231037 to 2131231041, each call_me (2131231036)
         * plus its tone number, since nothing else sorts between.
         */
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
        /**
         * capital_abcd is 2131231051, unrelated to abcd at 2131230835. The prefix makes it a
         * different name that sorts under 'c'.
         */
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
         * cat (2131231063) is followed by cat2 (2131231064) and then cat_activity (2131231065),
         * because the digit '2' (50) sorts before '_' (95).
         */
        public static int cat = 2131231063;
        public static int cat2 = 2131231064;
        /**
         * The eight cat_ names from cat_activity to cat_travel occupy 2131231065 to 2131231072
         * without a gap, in alphabetical order of their suffixes.
         */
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
        /**
         * chart (2131231077), chart_with_downwards_trend (2131231078) and chart_with_upwards_trend
         * (2131231079) take consecutive values, with "downwards" before "upwards" because 'd'
         * precedes 'u'.
         */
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
        /**
         * circle_mask is 2131231093, two above cinema at 2131231091. This gap again rules out
         * stepping between neighbouring names.
         */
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
        /**
         * The clock names sort as strings, not as times. clock1 is 2131231109, clock10 is
         * 2131231110, clock1030 is 2131231111 and clock11 is 2131231112. clock2 only appears at
         * 2131231117, after clock130. Code that maps an hour to an id has to name each field and
         * cannot add the hour to clock1.
         */
        public static int clock = 2131231108;
        public static int clock1 = 2131231109;
        public static int clock10 = 2131231110;
        public static int clock1030 = 2131231111;
        public static int clock11 = 2131231112;
        public static int clock1130 = 2131231113;
        public static int clock12 = 2131231114;
        public static int clock1230 = 2131231115;
        public static int clock130 = 2131231116;
        /**
         * clock2 (2131231117) comes after clock130 (2131231116) because '1' sorts before '2' at
         * the sixth character, whatever digits follow.
         */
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
        /**
         * clock9 (2131231131) and clock930 (2131231132) end the run, since '9' is the highest
         * leading digit. The plain clock at 2131231108 sorts before all of them as the shortest
         * prefix.
         */
        public static int clock9 = 2131231131;
        public static int clock930 = 2131231132;
        public static int closed_book = 2131231133;
        public static int closed_lock_with_key = 2131231134;
        public static int closed_umbrella = 2131231135;
        /**
         * The five cloud ids run from 2131231136 to 2131231140 in alphabetical order of their
         * suffixes, starting with cloud itself.
         */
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
         * compression is 2131231167, 20 above comet at 2131231147, the widest gap in this stretch
         * of names.
         */
        public static int compression = 2131231167;
        public static int computer = 2131231168;
        public static int confetti_ball = 2131231169;
        public static int confounded = 2131231170;
        public static int confused = 2131231171;
        public static int congratulations = 2131231172;
        public static int construction = 2131231173;
        public static int construction_site = 2131231174;
        /**
         * construction_worker_tone1 to _tone5 are 2131231176 to 2131231180, each
         * construction_worker (2131231175) plus its tone number.
         */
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
        /**
         * cop_tone1 to _tone5 are 2131231187 to 2131231191, directly after cop (2131231186).
         */
        public static int cop = 2131231186;
        public static int cop_tone1 = 2131231187;
        public static int cop_tone2 = 2131231188;
        public static int cop_tone3 = 2131231189;
        public static int cop_tone4 = 2131231190;
        public static int cop_tone5 = 2131231191;
        public static int copyright = 2131231192;
        public static int corn = 2131231193;
        /**
         * corner_back_dark (2131231194) and corner_back_light (2131231195) are a pair only by
         * name. Choosing between them needs both fields.
         */
        public static int corner_back_dark = 2131231194;
        public static int corner_back_light = 2131231195;
        public static int couch = 2131231196;
        /**
         * couple (2131231197), couple_mm (2131231198), couple_with_heart (2131231199), couple_ww
         * (2131231200) and couplekiss (2131231201) follow character order. "with" precedes "ww"
         * because 'i' is lower than 'w', and '_' precedes 'k'.
         */
        public static int couple = 2131231197;
        public static int couple_mm = 2131231198;
        public static int couple_with_heart = 2131231199;
        public static int couple_ww = 2131231200;
        public static int couplekiss = 2131231201;
        public static int cow = 2131231202;
        /**
         * cow2 (2131231203) follows cow (2131231202). A trailing digit makes a separate name, not
         * a numbered variant the code computes.
         */
        public static int cow2 = 2131231203;
        public static int cowboy = 2131231204;
        /**
         * crab is 2131231210, six above cowboy at 2131231204, another break in the sequence.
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
        /**
         * dancer_tone1 to _tone5 are 2131231235 to 2131231239, and dancers follows at 2131231240
         * because "dancer_" sorts before "dancers".
         */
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
         * desktop is 2131231256, seven above desert at 2131231249, even though the names share
         * their first three letters.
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
        /**
         * dog (2131231265) and dog2 (2131231266) are adjacent distinct ids. cat2, cow2 and others
         * follow the same pattern.
         */
        public static int dog = 2131231265;
        public static int dog2 = 2131231266;
        public static int dollar = 2131231267;
        public static int dolls = 2131231268;
        public static int dolphin = 2131231269;
        public static int door = 2131231270;
        public static int doughnut = 2131231271;

        public static int dove = 2131231272;
        public static int dragon = 2131231273;
        public static int dragon_face = 2131231274;
        public static int dress = 2131231275;
        public static int dromedary_camel = 2131231276;
        public static int drooling_face = 2131231277;
        public static int droplet = 2131231278;
        public static int drum = 2131231279;
        public static int duck = 2131231280;
        public static int dvd = 2131231281;
        public static int eagle = 2131231282;
        /**
         * ear_of_rice (2131231284) sorts between ear (2131231283) and ear_tone1 (2131231285)
         * because 'o' precedes 't'. That makes ear_tone1 equal ear plus 2 and ear_tone5 equal ear
         * plus 6.
         */
        public static int ear = 2131231283;
        public static int ear_of_rice = 2131231284;
        public static int ear_tone1 = 2131231285;
        public static int ear_tone2 = 2131231286;
        public static int ear_tone3 = 2131231287;
        public static int ear_tone4 = 2131231288;
        public static int ear_tone5 = 2131231289;
        /**
         * earth_africa, earth_americas and earth_asia are 2131231290 to 2131231292. "africa"
         * precedes "americas" because 'f' is lower than 'm'.
         */
        public static int earth_africa = 2131231290;
        public static int earth_americas = 2131231291;
        public static int earth_asia = 2131231292;
        public static int egg = 2131231293;
        public static int eggplant = 2131231294;
        /**
         * The number words do not sort by the numbers they spell: eight is 2131231295, four
         * 2131231637, one 2131232266 and zero 2131232920, the largest of them. Mapping a digit to
         * an id needs an explicit lookup table, not arithmetic on these values.
         */
        public static int eight = 2131231295;
        public static int eight_pointed_black_star = 2131231296;
        public static int eight_spoked_asterisk = 2131231297;
        public static int eject = 2131231298;
        public static int electric_plug = 2131231299;
        public static int elephant = 2131231300;
        public static int end = 2131231301;
        public static int envelope = 2131231302;
        public static int envelope_with_arrow = 2131231303;
        public static int euro = 2131231304;
        public static int european_castle = 2131231305;
        public static int european_post_office = 2131231306;
        public static int evergreen_tree = 2131231307;
        public static int exclamation = 2131231308;
        public static int expressionless = 2131231309;
        public static int eye = 2131231310;
        public static int eye_in_speech_bubble = 2131231311;
        public static int eyeglasses = 2131231312;
        public static int eyes = 2131231313;
        /**
         * face_palm_tone1 to _tone5 are 2131231315 to 2131231319, directly above face_palm at
         * 2131231314.
         */
        public static int face_palm = 2131231314;
        public static int face_palm_tone1 = 2131231315;
        public static int face_palm_tone2 = 2131231316;
        public static int face_palm_tone3 = 2131231317;
        public static int face_palm_tone4 = 2131231318;
        public static int face_palm_tone5 = 2131231319;
        public static int factory = 2131231320;
        public static int fallen_leaf = 2131231321;
        /**
         * family (2131231322) is followed by family_mmb through family_wwgg up to 2131231336,
         * ordered by the letter codes. family_mwbb (2131231328) precedes family_mwg (2131231329)
         * because 'b' sorts before 'g'.
         */
        public static int family = 2131231322;
        public static int family_mmb = 2131231323;
        public static int family_mmbb = 2131231324;
        public static int family_mmg = 2131231325;
        public static int family_mmgb = 2131231326;
        public static int family_mmgg = 2131231327;
        public static int family_mwbb = 2131231328;
        public static int family_mwg = 2131231329;
        public static int family_mwgb = 2131231330;
        public static int family_mwgg = 2131231331;
        public static int family_wwb = 2131231332;
        public static int family_wwbb = 2131231333;
        public static int family_wwg = 2131231334;
        public static int family_wwgb = 2131231335;
        public static int family_wwgg = 2131231336;
        public static int fast_forward = 2131231337;
        public static int fax = 2131231338;
        public static int fearful = 2131231339;
        public static int feet = 2131231340;
        public static int fencer = 2131231341;
        public static int ferris_wheel = 2131231342;
        public static int ferry = 2131231343;
        public static int field_hockey = 2131231344;
        public static int file_cabinet = 2131231345;
        public static int file_folder = 2131231346;
        public static int film_frames = 2131231347;
        /**
         * fingers_crossed_tone1 to _tone5 are 2131231349 to 2131231353, each fingers_crossed
         * (2131231348) plus its tone number.
         */
        public static int fingers_crossed = 2131231348;
        public static int fingers_crossed_tone1 = 2131231349;
        public static int fingers_crossed_tone2 = 2131231350;
        public static int fingers_crossed_tone3 = 2131231351;
        public static int fingers_crossed_tone4 = 2131231352;
        public static int fingers_crossed_tone5 = 2131231353;
        public static int fire = 2131231354;
        public static int fire_engine = 2131231355;
        public static int fireworks = 2131231356;
        public static int first_place = 2131231357;
        public static int first_quarter_moon = 2131231358;
        public static int first_quarter_moon_with_face = 2131231359;
        public static int fish = 2131231360;
        public static int fish_cake = 2131231361;
        public static int fishing_pole_and_fish = 2131231362;
        /**
         * fist_tone1 to _tone5 are 2131231364 to 2131231368, directly above fist at 2131231363.
         */
        public static int fist = 2131231363;
        public static int fist_tone1 = 2131231364;
        public static int fist_tone2 = 2131231365;
        public static int fist_tone3 = 2131231366;
        public static int fist_tone4 = 2131231367;
        public static int fist_tone5 = 2131231368;
        public static int five = 2131231369;
        /**
         * The flag_ fields run from flag_ad at 2131231370 to flag_zw at 2131231624. That is 255
         * fields over 255 consecutive values, so within this run, and only here, each flag_ id is
         * one above the field before it.
         */
        public static int flag_ad = 2131231370;
        public static int flag_ae = 2131231371;
        public static int flag_af = 2131231372;
        public static int flag_ag = 2131231373;
        public static int flag_ai = 2131231374;
        public static int flag_al = 2131231375;
        public static int flag_am = 2131231376;
        public static int flag_ao = 2131231377;
        public static int flag_aq = 2131231378;
        public static int flag_ar = 2131231379;
        public static int flag_as = 2131231380;
        public static int flag_at = 2131231381;
        public static int flag_au = 2131231382;
        public static int flag_aw = 2131231383;
        public static int flag_ax = 2131231384;
        public static int flag_az = 2131231385;
        public static int flag_ba = 2131231386;
        public static int flag_bb = 2131231387;
        public static int flag_bd = 2131231388;
        public static int flag_be = 2131231389;
        public static int flag_bf = 2131231390;
        public static int flag_bg = 2131231391;
        public static int flag_bh = 2131231392;
        public static int flag_bi = 2131231393;
        public static int flag_bj = 2131231394;
        public static int flag_bl = 2131231395;
        /**
         * flag_black (2131231396) falls between flag_bl (2131231395) and flag_bm (2131231397).
         * "bl" is a prefix of "black", and "black" sorts before "bm" because 'l' is lower than
         * 'm'. Word names and two-letter names share one sequence.
         */
        public static int flag_black = 2131231396;
        public static int flag_bm = 2131231397;
        public static int flag_bn = 2131231398;
        public static int flag_bo = 2131231399;
        public static int flag_bq = 2131231400;
        public static int flag_br = 2131231401;
        public static int flag_bs = 2131231402;
        public static int flag_bt = 2131231403;
        public static int flag_bv = 2131231404;
        public static int flag_bw = 2131231405;
        public static int flag_by = 2131231406;
        public static int flag_bz = 2131231407;
        public static int flag_ca = 2131231408;
        public static int flag_cc = 2131231409;
        public static int flag_cd = 2131231410;
        public static int flag_cf = 2131231411;
        public static int flag_cg = 2131231412;
        public static int flag_ch = 2131231413;
        public static int flag_ci = 2131231414;
        public static int flag_ck = 2131231415;
        public static int flag_cl = 2131231416;
        public static int flag_cm = 2131231417;
        public static int flag_cn = 2131231418;
        public static int flag_co = 2131231419;
        public static int flag_cp = 2131231420;
        public static int flag_cr = 2131231421;
        public static int flag_cu = 2131231422;
        public static int flag_cv = 2131231423;
        public static int flag_cw = 2131231424;
        public static int flag_cx = 2131231425;
        public static int flag_cy = 2131231426;
        public static int flag_cz = 2131231427;
        public static int flag_de = 2131231428;
        public static int flag_dg = 2131231429;
        public static int flag_dj = 2131231430;
        public static int flag_dk = 2131231431;
        public static int flag_dm = 2131231432;
        public static int flag_do = 2131231433;
        public static int flag_dz = 2131231434;
        public static int flag_ea = 2131231435;
        public static int flag_ec = 2131231436;
        public static int flag_ee = 2131231437;
        public static int flag_eg = 2131231438;
        public static int flag_eh = 2131231439;
        public static int flag_er = 2131231440;
        public static int flag_es = 2131231441;
        public static int flag_et = 2131231442;
        public static int flag_eu = 2131231443;
        public static int flag_fi = 2131231444;
        public static int flag_fj = 2131231445;
        public static int flag_fk = 2131231446;
        public static int flag_fm = 2131231447;
        public static int flag_fo = 2131231448;
        public static int flag_fr = 2131231449;
        public static int flag_ga = 2131231450;
        public static int flag_gb = 2131231451;
        public static int flag_gd = 2131231452;
        public static int flag_ge = 2131231453;
        public static int flag_gf = 2131231454;
        public static int flag_gg = 2131231455;
        public static int flag_gh = 2131231456;
        public static int flag_gi = 2131231457;
        public static int flag_gl = 2131231458;
        public static int flag_gm = 2131231459;
        public static int flag_gn = 2131231460;
        public static int flag_gp = 2131231461;
        public static int flag_gq = 2131231462;
        public static int flag_gr = 2131231463;
        public static int flag_gt = 2131231464;
        public static int flag_gu = 2131231465;
        public static int flag_gw = 2131231466;
        public static int flag_gy = 2131231467;
        public static int flag_hk = 2131231468;
        public static int flag_hm = 2131231469;
        public static int flag_hn = 2131231470;
        public static int flag_hr = 2131231471;
        public static int flag_ht = 2131231472;
        public static int flag_hu = 2131231473;
        public static int flag_ic = 2131231474;
        public static int flag_id = 2131231475;
        public static int flag_ie = 2131231476;
        public static int flag_il = 2131231477;
        public static int flag_im = 2131231478;
        public static int flag_in = 2131231479;
        public static int flag_io = 2131231480;
        public static int flag_iq = 2131231481;
        public static int flag_ir = 2131231482;
        public static int flag_is = 2131231483;
        public static int flag_it = 2131231484;
        public static int flag_je = 2131231485;
        public static int flag_jm = 2131231486;
        public static int flag_jo = 2131231487;
        public static int flag_jp = 2131231488;
        public static int flag_ke = 2131231489;
        public static int flag_kg = 2131231490;
        public static int flag_kh = 2131231491;
        public static int flag_ki = 2131231492;
        public static int flag_km = 2131231493;
        public static int flag_kn = 2131231494;
        public static int flag_kp = 2131231495;
        public static int flag_kr = 2131231496;
        public static int flag_kw = 2131231497;
        public static int flag_ky = 2131231498;
        public static int flag_kz = 2131231499;
        public static int flag_la = 2131231500;
        public static int flag_lb = 2131231501;
        public static int flag_lc = 2131231502;
        public static int flag_li = 2131231503;
        public static int flag_lk = 2131231504;
        public static int flag_lr = 2131231505;
        public static int flag_ls = 2131231506;
        public static int flag_lt = 2131231507;
        public static int flag_lu = 2131231508;
        public static int flag_lv = 2131231509;
        public static int flag_ly = 2131231510;
        public static int flag_ma = 2131231511;
        public static int flag_mc = 2131231512;
        public static int flag_md = 2131231513;
        public static int flag_me = 2131231514;
        public static int flag_mf = 2131231515;
        public static int flag_mg = 2131231516;
        public static int flag_mh = 2131231517;
        public static int flag_mk = 2131231518;
        public static int flag_ml = 2131231519;
        public static int flag_mm = 2131231520;
        public static int flag_mn = 2131231521;
        public static int flag_mo = 2131231522;
        public static int flag_mp = 2131231523;
        public static int flag_mq = 2131231524;
        public static int flag_mr = 2131231525;
        public static int flag_ms = 2131231526;
        public static int flag_mt = 2131231527;
        public static int flag_mu = 2131231528;
        public static int flag_mv = 2131231529;
        public static int flag_mw = 2131231530;
        public static int flag_mx = 2131231531;
        public static int flag_my = 2131231532;
        public static int flag_mz = 2131231533;
        public static int flag_na = 2131231534;
        public static int flag_nc = 2131231535;
        public static int flag_ne = 2131231536;
        public static int flag_nf = 2131231537;
        public static int flag_ng = 2131231538;
        public static int flag_nl = 2131231539;
        public static int flag_no = 2131231540;
        public static int flag_np = 2131231541;
        public static int flag_nr = 2131231542;
        public static int flag_nu = 2131231543;
        public static int flag_nz = 2131231544;
        public static int flag_om = 2131231545;
        public static int flag_pa = 2131231546;
        public static int flag_pe = 2131231547;
        public static int flag_pf = 2131231548;
        public static int flag_pg = 2131231549;
        public static int flag_ph = 2131231550;
        public static int flag_pk = 2131231551;
        public static int flag_pl = 2131231552;
        public static int flag_pm = 2131231553;
        public static int flag_pn = 2131231554;
        public static int flag_pr = 2131231555;
        public static int flag_ps = 2131231556;
        public static int flag_pt = 2131231557;
        public static int flag_pw = 2131231558;
        public static int flag_py = 2131231559;
        public static int flag_qa = 2131231560;
        public static int flag_re = 2131231561;
        public static int flag_ro = 2131231562;
        public static int flag_rs = 2131231563;
        public static int flag_ru = 2131231564;
        public static int flag_rw = 2131231565;
        public static int flag_sa = 2131231566;
        public static int flag_sb = 2131231567;
        public static int flag_sc = 2131231568;
        public static int flag_sd = 2131231569;
        public static int flag_se = 2131231570;
        public static int flag_sg = 2131231571;
        public static int flag_sh = 2131231572;
        public static int flag_si = 2131231573;
        public static int flag_sj = 2131231574;
        public static int flag_sk = 2131231575;
        public static int flag_sl = 2131231576;
        public static int flag_sm = 2131231577;
        public static int flag_sn = 2131231578;
        public static int flag_so = 2131231579;
        public static int flag_sr = 2131231580;
        public static int flag_ss = 2131231581;
        public static int flag_st = 2131231582;
        public static int flag_sv = 2131231583;
        public static int flag_sx = 2131231584;
        public static int flag_sy = 2131231585;
        public static int flag_sz = 2131231586;
        public static int flag_ta = 2131231587;
        public static int flag_tc = 2131231588;
        public static int flag_td = 2131231589;
        public static int flag_tf = 2131231590;
        public static int flag_tg = 2131231591;
        public static int flag_th = 2131231592;
        public static int flag_tj = 2131231593;
        public static int flag_tk = 2131231594;
        public static int flag_tl = 2131231595;
        public static int flag_tm = 2131231596;
        public static int flag_tn = 2131231597;
        public static int flag_to = 2131231598;
        public static int flag_tr = 2131231599;
        public static int flag_tt = 2131231600;
        public static int flag_tv = 2131231601;
        public static int flag_tw = 2131231602;
        public static int flag_tz = 2131231603;
        public static int flag_ua = 2131231604;
        public static int flag_ug = 2131231605;
        public static int flag_um = 2131231606;
        public static int flag_us = 2131231607;
        public static int flag_uy = 2131231608;
        public static int flag_uz = 2131231609;
        public static int flag_va = 2131231610;
        public static int flag_vc = 2131231611;
        public static int flag_ve = 2131231612;
        public static int flag_vi = 2131231613;
        public static int flag_vn = 2131231614;
        public static int flag_vu = 2131231615;
        public static int flag_wf = 2131231616;
        /**
         * flag_white (2131231617) sits between flag_wf (2131231616) and flag_ws (2131231618)
         * because 'h' falls between 'f' and 's'.
         */
        public static int flag_white = 2131231617;
        public static int flag_ws = 2131231618;
        public static int flag_xk = 2131231619;
        public static int flag_ye = 2131231620;
        public static int flag_yt = 2131231621;
        public static int flag_za = 2131231622;
        public static int flag_zm = 2131231623;
        public static int flag_zw = 2131231624;
        /**
         * flags (2131231625) comes directly after flag_zw (2131231624) because "flag_" sorts
         * before "flags": '_' (95) is lower than 's' (115).
         */
        public static int flags = 2131231625;
        public static int flashlight = 2131231626;
        public static int floppy_disk = 2131231627;
        public static int flower_playing_cards = 2131231628;
        public static int flushed = 2131231629;
        public static int fog = 2131231630;
        public static int foggy = 2131231631;
        public static int football = 2131231632;
        public static int footprints = 2131231633;
        public static int fork_and_knife = 2131231634;
        public static int fork_knife_plate = 2131231635;
        public static int fountain = 2131231636;
        public static int four = 2131231637;
        public static int four_leaf_clover = 2131231638;
        public static int fox = 2131231639;
        public static int frame_photo = 2131231640;
        public static int free = 2131231641;
        public static int french_bread = 2131231642;
        public static int fried_shrimp = 2131231643;
        public static int fries = 2131231644;
        public static int frog = 2131231645;
        public static int frowning = 2131231646;
        /**
         * frowning2 (2131231647) is a separate id one above frowning (2131231646), following the
         * same trailing-digit pattern as cat2 and dog2.
         */
        public static int frowning2 = 2131231647;
        public static int fuelpump = 2131231648;
        public static int full_moon = 2131231649;
        public static int full_moon_with_face = 2131231650;
        public static int game_die = 2131231651;
        public static int gay_pride_flag = 2131231652;
        public static int gear = 2131231653;
        public static int gem = 2131231654;
        public static int gemini = 2131231655;
        public static int ghost = 2131231656;
        public static int gift = 2131231657;
        public static int gift_heart = 2131231658;
        /**
         * girl_tone1 to _tone5 are 2131231660 to 2131231664, each girl (2131231659) plus its tone
         * number.
         */
        public static int girl = 2131231659;
        public static int girl_tone1 = 2131231660;
        public static int girl_tone2 = 2131231661;
        public static int girl_tone3 = 2131231662;
        public static int girl_tone4 = 2131231663;
        public static int girl_tone5 = 2131231664;
        public static int globe_with_meridians = 2131231665;
        public static int goal = 2131231666;
        public static int goat = 2131231667;
        public static int golf = 2131231668;
        public static int golfer = 2131231669;
        /**
         * gorilla is 2131231672, three above golfer at 2131231669. The sequence breaks even inside
         * names starting with "go".
         */
        public static int gorilla = 2131231672;
        public static int grapes = 2131231673;
        public static int green_apple = 2131231674;
        public static int green_book = 2131231675;
        public static int green_heart = 2131231676;
        public static int grey_exclamation = 2131231677;
        public static int grey_question = 2131231678;
        public static int grimacing = 2131231679;
        public static int grin = 2131231680;
        public static int grinning = 2131231681;
        /**
         * guardsman_tone1 to _tone5 are 2131231683 to 2131231687, directly above guardsman
         * (2131231682).
         */
        public static int guardsman = 2131231682;
        public static int guardsman_tone1 = 2131231683;
        public static int guardsman_tone2 = 2131231684;
        public static int guardsman_tone3 = 2131231685;
        public static int guardsman_tone4 = 2131231686;
        public static int guardsman_tone5 = 2131231687;
        public static int guitar = 2131231688;
        public static int gun = 2131231689;
        public static int haircut = 2131231690;
        public static int haircut_tone1 = 2131231691;
        public static int haircut_tone2 = 2131231692;
        public static int haircut_tone3 = 2131231693;
        public static int haircut_tone4 = 2131231694;
        public static int haircut_tone5 = 2131231695;
        public static int hamburger = 2131231696;
        public static int hammer = 2131231697;
        public static int hammer_pick = 2131231698;
        public static int hamster = 2131231699;
        /**
         * hand_splayed_tone1 to _tone5 are 2131231701 to 2131231705. handbag follows at 2131231706
         * because "hand_" sorts before "handb".
         */
        public static int hand_splayed = 2131231700;
        public static int hand_splayed_tone1 = 2131231701;
        public static int hand_splayed_tone2 = 2131231702;
        public static int hand_splayed_tone3 = 2131231703;
        public static int hand_splayed_tone4 = 2131231704;
        public static int hand_splayed_tone5 = 2131231705;
        public static int handbag = 2131231706;
        public static int handball = 2131231707;
        public static int handball_tone1 = 2131231708;
        public static int handball_tone2 = 2131231709;
        public static int handball_tone3 = 2131231710;
        public static int handball_tone4 = 2131231711;
        public static int handball_tone5 = 2131231712;
        public static int handshake = 2131231713;
        public static int handshake_tone1 = 2131231714;
        public static int handshake_tone2 = 2131231715;
        public static int handshake_tone3 = 2131231716;
        public static int handshake_tone4 = 2131231717;
        public static int handshake_tone5 = 2131231718;
        public static int hash = 2131231719;
        public static int hatched_chick = 2131231720;
        public static int hatching_chick = 2131231721;
        public static int head_bandage = 2131231722;
        public static int headphones = 2131231723;
        public static int hear_no_evil = 2131231724;
        /**
         * heart (2131231725) is followed by heart_decoration, heart_exclamation, heart_eyes,
         * heart_eyes_cat, heartbeat, heartpulse and hearts, up to 2131231732. All underscore names
         * come before heartbeat because '_' is lower than any lowercase letter.
         */
        public static int heart = 2131231725;
        public static int heart_decoration = 2131231726;
        public static int heart_exclamation = 2131231727;
        public static int heart_eyes = 2131231728;
        public static int heart_eyes_cat = 2131231729;
        public static int heartbeat = 2131231730;
        public static int heartpulse = 2131231731;
        public static int hearts = 2131231732;
        /**
         * The six heavy_ ids run from 2131231733 to 2131231738 without a gap, ordered by their
         * second word.
         */
        public static int heavy_check_mark = 2131231733;
        public static int heavy_division_sign = 2131231734;
        public static int heavy_dollar_sign = 2131231735;
        public static int heavy_minus_sign = 2131231736;
        public static int heavy_multiplication_x = 2131231737;
        public static int heavy_plus_sign = 2131231738;
        public static int helicopter = 2131231739;
        public static int helmet_with_cross = 2131231740;
        public static int herb = 2131231741;
        public static int hibiscus = 2131231742;
        public static int high_brightness = 2131231743;
        public static int high_heel = 2131231744;
        public static int hockey = 2131231745;
        public static int hole = 2131231746;
        public static int homes = 2131231747;
        public static int honey_pot = 2131231748;
        public static int horse = 2131231749;
        public static int horse_racing = 2131231750;
        public static int horse_racing_tone1 = 2131231751;
        public static int horse_racing_tone2 = 2131231752;
        public static int horse_racing_tone3 = 2131231753;
        public static int horse_racing_tone4 = 2131231754;
        public static int horse_racing_tone5 = 2131231755;
        public static int hospital = 2131231756;
        public static int hot_pepper = 2131231757;
        public static int hotdog = 2131231758;
        public static int hotel = 2131231759;
        public static int hotsprings = 2131231760;
        public static int hourglass = 2131231761;
        public static int hourglass_flowing_sand = 2131231762;
        public static int house = 2131231763;
        public static int house_abandoned = 2131231764;
        public static int house_with_garden = 2131231765;
        public static int hugging = 2131231766;
        public static int hushed = 2131231767;
        /**
         * ic_3d_24dp is the first ic_ id at 2131231768 because the digit '3' sorts before any
         * letter. The ic_ block runs to 2131231937.
         */
        public static int ic_3d_24dp = 2131231768;
        public static int ic_3d_rotation_24dp = 2131231769;
        public static int ic_add_24dp = 2131231770;
        public static int ic_add_32dp = 2131231771;
        public static int ic_add_circle_36dp = 2131231772;
        public static int ic_add_circle_42dp = 2131231773;
        public static int ic_add_photo_alternate_outline_24dp = 2131231774;
        public static int ic_add_style_outline_36x24dp = 2131231775;

        public static int ic_add_style_outline_handle_36x24dp = 2131231776;

        public static int ic_arrow_all = 2131231777;

        public static int ic_arrow_all_24dp = 2131231778;

        public static int ic_arrow_back_24dp = 2131231779;

        /**
         * ic_arrow_down_24dp_public is 2131231781, two above ic_arrow_back_24dp at 2131231779.
         * Size-tagged icon names are not densely numbered either.
         */
        public static int ic_arrow_down_24dp_public = 2131231781;

        public static int ic_arrow_downward_guide = 2131231782;

        public static int ic_arrow_forward_circle_32dp = 2131231783;

        public static int ic_arrow_left_24dp = 2131231784;

        public static int ic_arrow_right_24dp = 2131231785;

        public static int ic_arrow_up_24dp = 2131231786;

        public static int ic_arrow_up_36dp = 2131231787;

        public static int ic_aspect_ratio_24dp = 2131231788;

        public static int ic_aspect_ratio_handle_24dp = 2131231789;

        public static int ic_auto_fix_24dp = 2131231790;

        public static int ic_baseline_border_inner_24 = 2131231791;

        public static int ic_baseline_border_left_24 = 2131231792;

        public static int ic_baseline_border_right_24 = 2131231793;

        public static int ic_baseline_close_fullscreen_24 = 2131231794;

        public static int ic_baseline_expand_24dp = 2131231795;

        public static int ic_baseline_filter_list_24 = 2131231796;

        public static int ic_baseline_font_download_24 = 2131231797;

        public static int ic_baseline_help_outline_24 = 2131231798;

        public static int ic_baseline_image_24 = 2131231799;

        public static int ic_baseline_language_24 = 2131231800;

        public static int ic_baseline_open_in_full_24 = 2131231801;

        public static int ic_baseline_remove_24 = 2131231803;

        public static int ic_baseline_search_24 = 2131231804;

        public static int ic_baseline_vertical_align_bottom_24 = 2131231805;

        public static int ic_baseline_vertical_align_top_24 = 2131231806;

        public static int ic_bend_24dp = 2131231807;

        public static int ic_brightness = 2131231808;

        public static int ic_brush_24dp = 2131231809;

        /**
         * ic_cancel2_24dp (2131231812) and ic_cancel2_36dp (2131231813) come before ic_cancel_24dp
         * (2131231814) because '2' (50) sorts before '_' (95). Size variants of one name are
         * therefore not always adjacent to the size variants of a similar name.
         */
        public static int ic_cancel2_24dp = 2131231812;

        public static int ic_cancel2_36dp = 2131231813;

        public static int ic_cancel_24dp = 2131231814;

        public static int ic_check_all = 2131231815;

        public static int ic_check_circle_32dp = 2131231816;

        public static int ic_check_circle_outline_24px = 2131231817;

        public static int ic_close_24dp = 2131231819;

        public static int ic_close_handle_stroked_24dp = 2131231820;

        public static int ic_color_highlight = 2131231821;

        public static int ic_colorize_24dp = 2131231822;

        public static int ic_colorize_36dp = 2131231823;

        public static int ic_compare_arrows_24px = 2131231824;

        public static int ic_compare_arrows_horizontal_handle_24dp = 2131231825;

        public static int ic_compare_arrows_vertical_handle_24dp = 2131231826;

        public static int ic_content_copy_handle_24dp = 2131231827;

        public static int ic_contrast = 2131231828;

        public static int ic_crop_24dp = 2131231829;

        public static int ic_crop_circle_24dp = 2131231830;

        public static int ic_crop_filled_24dp = 2131231831;

        public static int ic_crop_filled_dot_24dp = 2131231832;

        public static int ic_crop_free_24dp = 2131231833;

        public static int ic_crop_square_24dp = 2131231834;

        public static int ic_data_array_24dp = 2131231835;

        public static int ic_done_24dp = 2131231836;

        public static int ic_dot_12dp = 2131231837;

        public static int ic_drag_handle_24dp = 2131231838;

        public static int ic_eraser_24dp = 2131231840;

        public static int ic_eye_off_outline_24dp = 2131231841;

        public static int ic_eye_outline_24dp = 2131231842;

        public static int ic_filter_center_focus_24dp = 2131231843;

        public static int ic_flip_horizontal_24dp = 2131231844;

        public static int ic_flip_vertical_24dp = 2131231845;

        public static int ic_format_align_center_24dp = 2131231846;

        public static int ic_format_align_justify_24dp = 2131231847;

        public static int ic_format_align_left_24dp = 2131231848;

        public static int ic_format_align_right_24dp = 2131231849;

        public static int ic_format_bold_24dp = 2131231850;

        public static int ic_format_italic_24dp = 2131231851;

        public static int ic_format_strikethrough_24dp = 2131231852;

        public static int ic_format_underlined_24dp = 2131231853;

        public static int ic_free_transform_24dp = 2131231854;

        public static int ic_free_transform_36dp = 2131231855;

        /**
         * The rotated free-transform icons sort by string: _rotated_180 is 2131231856,
         * _rotated_270 is 2131231857 and _rotated_90 is 2131231858. The 90-degree one comes last
         * because '9' is compared with '1' and '2'.
         */
        public static int ic_free_transform_36dp_rotated_180 = 2131231856;

        public static int ic_free_transform_36dp_rotated_270 = 2131231857;

        public static int ic_free_transform_36dp_rotated_90 = 2131231858;

        public static int ic_glyphs_24dp = 2131231859;

        public static int ic_gradient_24dp = 2131231860;

        public static int ic_gradient_down_24dp = 2131231861;

        public static int ic_gradient_left_24dp = 2131231862;

        public static int ic_gradient_right_24dp = 2131231863;

        public static int ic_gradient_up_24dp = 2131231864;

        public static int ic_grid_on_24dp = 2131231865;

        public static int ic_handshake_outline_24dp = 2131231866;

        public static int ic_home_24dp = 2131231867;

        public static int ic_horizontal_align_center_24dp = 2131231868;

        public static int ic_horizontal_align_left_24dp = 2131231869;

        public static int ic_horizontal_align_right_24dp = 2131231870;

        public static int ic_hue = 2131231871;

        public static int ic_image_outline_24dp = 2131231872;

        public static int ic_info_outline_24dp = 2131231873;

        public static int ic_insert_emoticon_24dp = 2131231874;

        /**
         * ic_launcher_foreground (2131231877) and ic_launcher_icon (2131231878) are adjacent
         * because "f" sorts before "i". Their closeness says nothing about how they are used.
         */
        public static int ic_launcher_foreground = 2131231877;

        public static int ic_launcher_icon = 2131231878;

        public static int ic_layers_24dp = 2131231879;

        public static int ic_layers_outline_24dp = 2131231880;

        public static int ic_lens_8dp = 2131231881;

        public static int ic_lens_handle_24dp = 2131231882;

        public static int ic_letter_a_24dp = 2131231883;

        public static int ic_local_mall_outline_24dp = 2131231884;

        public static int ic_lock_open_variant_outline_24dp = 2131231885;

        public static int ic_lock_outline_24dp = 2131231886;

        public static int ic_loop_handle_24dp = 2131231887;

        public static int ic_magnet_24dp = 2131231888;

        public static int ic_magnet_on_24dp = 2131231889;

        /**
         * ic_minus_24dp is 2131231892, three above ic_magnet_on_24dp at 2131231889.
         */
        public static int ic_minus_24dp = 2131231892;

        public static int ic_more_vert_24dp = 2131231893;

        public static int ic_more_vert_stroked_24dp = 2131231894;

        /**
         * ic_opacity_24px is 2131231899, five above ic_more_vert_stroked_24dp at 2131231894.
         * Suffixes like _24dp and _24px are just characters in the sort.
         */
        public static int ic_opacity_24px = 2131231899;

        public static int ic_outline_24dp = 2131231900;

        public static int ic_outline_keyboard_24dp = 2131231901;

        public static int ic_outline_photo_library_24 = 2131231902;

        public static int ic_palette_24dp = 2131231903;

        public static int ic_palette_36dp = 2131231904;

        public static int ic_palette_outline_24dp = 2131231905;

        public static int ic_pan_tool_finger_24dp = 2131231906;

        public static int ic_pan_tool_finger_outline_24dp = 2131231907;

        public static int ic_people_outline_24dp = 2131231908;

        public static int ic_photo_camera_24dp = 2131231909;

        public static int ic_photo_library_36dp = 2131231910;

        public static int ic_pin_24dp = 2131231911;

        public static int ic_pin_outline_24dp = 2131231912;

        public static int ic_redo_24dp = 2131231913;

        public static int ic_rotate_90_degrees_ccw24dp = 2131231914;

        public static int ic_rotate_left_24dp = 2131231915;

        public static int ic_rotate_right_24dp = 2131231916;

        public static int ic_round_tune_36 = 2131231917;

        public static int ic_saturation = 2131231918;

        public static int ic_settings_24dp = 2131231919;

        public static int ic_settings_backup_restore_24dp = 2131231920;

        public static int ic_shadow_24dp = 2131231921;

        public static int ic_shape_outline_24dp = 2131231922;

        public static int ic_share_24dp = 2131231923;

        public static int ic_square_24dp = 2131231924;

        public static int ic_star_24dp = 2131231925;

        public static int ic_star_border_24dp = 2131231926;

        public static int ic_style_outline_24dp = 2131231927;

        public static int ic_style_outline_handle_24dp = 2131231928;

        public static int ic_target = 2131231929;

        public static int ic_text_format_24dp = 2131231930;

        public static int ic_texture_24dp = 2131231931;

        public static int ic_title_24dp = 2131231932;

        public static int ic_tune_24dp = 2131231933;

        public static int ic_twotone_grid_on_24 = 2131231934;

        public static int ic_undo_24dp = 2131231935;

        public static int ic_vertical_align_center_24dp = 2131231936;

        public static int ic_wrap_text_handle_24dp = 2131231937;

        /**
         * ice_cream (2131231938) follows the last ic_ id, 2131231937, because "ic_" sorts before
         * "ice": '_' (95) is lower than 'e' (101).
         */
        public static int ice_cream = 2131231938;

        public static int ice_skate = 2131231939;

        /**
         * icecream (2131231940) is a different id from ice_cream (2131231938). The two names
         * differ only by the underscore, so a reference to either compiles and neither is an alias
         * for the other.
         */
        public static int icecream = 2131231940;

        public static int id = 2131231941;

        public static int ideograph_advantage = 2131231942;

        public static int imp = 2131231943;

        public static int inbox_tray = 2131231944;

        public static int incoming_envelope = 2131231945;

        public static int information_desk_person = 2131231946;

        public static int information_desk_person_tone1 = 2131231947;

        public static int information_desk_person_tone2 = 2131231948;

        public static int information_desk_person_tone3 = 2131231949;

        public static int information_desk_person_tone4 = 2131231950;

        public static int information_desk_person_tone5 = 2131231951;

        public static int information_source = 2131231952;

        public static int innocent = 2131231953;

        public static int interrobang = 2131231954;

        public static int iphone = 2131231955;

        public static int island = 2131231956;

        public static int izakaya_lantern = 2131231957;

        public static int jack_o_lantern = 2131231958;

        public static int japan = 2131231959;

        public static int japanese_castle = 2131231960;

        public static int japanese_goblin = 2131231961;

        public static int japanese_ogre = 2131231962;

        public static int jeans = 2131231963;

        public static int joy = 2131231964;

        public static int joy_cat = 2131231965;

        public static int joystick = 2131231966;

        public static int juggling = 2131231967;

        public static int juggling_tone1 = 2131231968;

        public static int juggling_tone2 = 2131231969;

        public static int juggling_tone3 = 2131231970;

        public static int juggling_tone4 = 2131231971;

        public static int juggling_tone5 = 2131231972;

        public static int kaaba = 2131231973;

        public static int key = 2131231974;

        public static int key2 = 2131231975;

        public static int keyboard = 2131231976;

        /**
         * keyboard_return_24px (2131231977) follows keyboard (2131231976) because the shorter name
         * is a prefix.
         */
        public static int keyboard_return_24px = 2131231977;

        public static int keycap_ten = 2131231978;

        public static int kimono = 2131231979;

        public static int kiss = 2131231980;

        public static int kiss_mm = 2131231981;

        public static int kiss_ww = 2131231982;

        public static int kissing = 2131231983;

        public static int kissing_cat = 2131231984;

        public static int kissing_closed_eyes = 2131231985;

        public static int kissing_heart = 2131231986;

        public static int kissing_smiling_eyes = 2131231987;

        public static int kiwi = 2131231988;

        public static int knife = 2131231989;

        public static int koala = 2131231990;

        public static int koko = 2131231991;

        public static int label = 2131231992;

        public static int large_blue_circle = 2131231993;

        public static int large_blue_diamond = 2131231994;

        public static int large_orange_diamond = 2131231995;

        public static int last_quarter_moon = 2131231996;

        public static int last_quarter_moon_with_face = 2131231997;

        public static int laughing = 2131231998;

        public static int leaves = 2131231999;

        public static int ledger = 2131232000;

        public static int left_facing_fist = 2131232001;

        /**
         * left_facing_fist_tone1 to _tone5 are 2131232002 to 2131232006, directly above
         * left_facing_fist (2131232001).
         */
        public static int left_facing_fist_tone1 = 2131232002;

        public static int left_facing_fist_tone2 = 2131232003;

        public static int left_facing_fist_tone3 = 2131232004;

        public static int left_facing_fist_tone4 = 2131232005;

        public static int left_facing_fist_tone5 = 2131232006;

        public static int left_luggage = 2131232007;

        public static int left_right_arrow = 2131232008;

        public static int leftwards_arrow_with_hook = 2131232009;

        public static int lemon = 2131232010;

        public static int leo = 2131232011;

        public static int leopard = 2131232012;

        public static int level_slider = 2131232013;

        public static int levitate = 2131232014;

        public static int libra = 2131232015;

        public static int lifter = 2131232016;

        public static int lifter_tone1 = 2131232017;

        public static int lifter_tone2 = 2131232018;

        public static int lifter_tone3 = 2131232019;

        public static int lifter_tone4 = 2131232020;

        public static int lifter_tone5 = 2131232021;

        public static int light_rail = 2131232022;

        public static int link = 2131232023;

        public static int lion_face = 2131232024;

        public static int lips = 2131232025;

        public static int lipstick = 2131232026;

        public static int lizard = 2131232027;

        public static int lock = 2131232028;

        public static int lock_with_ink_pen = 2131232029;

        public static int lollipop = 2131232030;

        public static int loop = 2131232031;

        public static int loud_sound = 2131232032;

        public static int loudspeaker = 2131232033;

        public static int love_hotel = 2131232034;

        public static int love_letter = 2131232035;

        public static int low_brightness = 2131232036;

        public static int lying_face = 2131232037;

        public static int m = 2131232038;

        public static int mag = 2131232039;

        public static int mag_right = 2131232040;

        public static int mahjong = 2131232041;

        public static int mailbox = 2131232042;

        public static int mailbox_closed = 2131232043;

        public static int mailbox_with_mail = 2131232044;

        public static int mailbox_with_no_mail = 2131232045;

        /**
         * man is 2131232046, but man_tone1 is 2131232059, thirteen higher, because man_dancing and
         * man_in_tuxedo with their tones sort in between. This shows again that a tone id must be
         * read from its own field.
         */
        public static int man = 2131232046;

        public static int man_dancing = 2131232047;

        public static int man_dancing_tone1 = 2131232048;

        public static int man_dancing_tone2 = 2131232049;

        public static int man_dancing_tone3 = 2131232050;

        public static int man_dancing_tone4 = 2131232051;

        public static int man_dancing_tone5 = 2131232052;

        public static int man_in_tuxedo = 2131232053;

        public static int man_in_tuxedo_tone1 = 2131232054;

        public static int man_in_tuxedo_tone2 = 2131232055;

        public static int man_in_tuxedo_tone3 = 2131232056;

        public static int man_in_tuxedo_tone4 = 2131232057;

        public static int man_in_tuxedo_tone5 = 2131232058;

        public static int man_tone1 = 2131232059;

        public static int man_tone2 = 2131232060;

        public static int man_tone3 = 2131232061;

        public static int man_tone4 = 2131232062;

        public static int man_tone5 = 2131232063;

        /**
         * man_with_gua_pi_mao_tone1 to _tone5 are 2131232065 to 2131232069, directly above their
         * base at 2131232064.
         */
        public static int man_with_gua_pi_mao = 2131232064;

        public static int man_with_gua_pi_mao_tone1 = 2131232065;

        public static int man_with_gua_pi_mao_tone2 = 2131232066;

        public static int man_with_gua_pi_mao_tone3 = 2131232067;

        public static int man_with_gua_pi_mao_tone4 = 2131232068;

        public static int man_with_gua_pi_mao_tone5 = 2131232069;

        public static int man_with_turban = 2131232070;

        public static int man_with_turban_tone1 = 2131232071;

        public static int man_with_turban_tone2 = 2131232072;

        public static int man_with_turban_tone3 = 2131232073;

        public static int man_with_turban_tone4 = 2131232074;

        public static int man_with_turban_tone5 = 2131232075;

        /**
         * mans_shoe (2131232076) follows man_with_turban_tone5 (2131232075) because "man_" sorts
         * before "mans".
         */
        public static int mans_shoe = 2131232076;

        public static int map = 2131232077;

        public static int maple_leaf = 2131232078;

        public static int martial_arts_uniform = 2131232079;

        public static int mask = 2131232080;

        public static int massage = 2131232081;

        public static int massage_tone1 = 2131232082;

        public static int massage_tone2 = 2131232083;

        public static int massage_tone3 = 2131232084;

        public static int massage_tone4 = 2131232085;

        public static int massage_tone5 = 2131232086;

        public static int meat_on_bone = 2131232087;

        public static int medal = 2131232088;

        public static int mega = 2131232089;

        public static int melon = 2131232090;

        public static int menorah = 2131232091;

        public static int mens = 2131232092;

        public static int metal = 2131232093;

        public static int metal_tone1 = 2131232094;

        public static int metal_tone2 = 2131232095;

        public static int metal_tone3 = 2131232096;

        public static int metal_tone4 = 2131232097;

        public static int metal_tone5 = 2131232098;

        public static int metro = 2131232099;

        public static int microphone = 2131232100;

        public static int microphone2 = 2131232101;

        public static int microscope = 2131232102;

        public static int middle_finger = 2131232103;

        public static int middle_finger_tone1 = 2131232104;

        public static int middle_finger_tone2 = 2131232105;

        public static int middle_finger_tone3 = 2131232106;

        public static int middle_finger_tone4 = 2131232107;

        public static int middle_finger_tone5 = 2131232108;

        public static int military_medal = 2131232109;

        public static int milk = 2131232110;

        public static int milky_way = 2131232111;

        public static int minibus = 2131232112;

        public static int minidisc = 2131232113;

        public static int mobile_phone_off = 2131232114;

        public static int money_mouth = 2131232115;

        public static int money_with_wings = 2131232116;

        public static int moneybag = 2131232117;

        public static int monkey = 2131232118;

        public static int monkey_face = 2131232119;

        public static int monorail = 2131232120;

        public static int mortar_board = 2131232121;

        public static int mosque = 2131232122;

        public static int motor_scooter = 2131232123;

        public static int motorboat = 2131232124;

        public static int motorcycle = 2131232125;

        public static int motorway = 2131232126;

        public static int mount_fuji = 2131232127;

        public static int mountain = 2131232128;

        public static int mountain_bicyclist = 2131232129;

        public static int mountain_bicyclist_tone1 = 2131232130;

        public static int mountain_bicyclist_tone2 = 2131232131;

        public static int mountain_bicyclist_tone3 = 2131232132;

        public static int mountain_bicyclist_tone4 = 2131232133;

        public static int mountain_bicyclist_tone5 = 2131232134;

        public static int mountain_cableway = 2131232135;

        public static int mountain_railway = 2131232136;

        public static int mountain_snow = 2131232137;

        public static int mouse = 2131232138;

        public static int mouse2 = 2131232139;

        public static int mouse_three_button = 2131232140;

        public static int movie_camera = 2131232141;

        public static int moyai = 2131232142;

        public static int mrs_claus = 2131232143;

        public static int mrs_claus_tone1 = 2131232144;

        public static int mrs_claus_tone2 = 2131232145;

        public static int mrs_claus_tone3 = 2131232146;

        public static int mrs_claus_tone4 = 2131232147;

        public static int mrs_claus_tone5 = 2131232148;

        /**
         * muscle is 2131232158, ten above mrs_claus_tone5 at 2131232148, one of the wider gaps in
         * this class.
         */
        public static int muscle = 2131232158;

        public static int muscle_tone1 = 2131232159;

        public static int muscle_tone2 = 2131232160;

        public static int muscle_tone3 = 2131232161;

        public static int muscle_tone4 = 2131232162;

        public static int muscle_tone5 = 2131232163;

        public static int mushroom = 2131232164;

        public static int musical_keyboard = 2131232165;

        public static int musical_note = 2131232166;

        public static int musical_score = 2131232167;

        public static int mute = 2131232168;

        public static int nail_care = 2131232169;

        public static int nail_care_tone1 = 2131232170;

        public static int nail_care_tone2 = 2131232171;

        public static int nail_care_tone3 = 2131232172;

        public static int nail_care_tone4 = 2131232173;

        public static int nail_care_tone5 = 2131232174;

        public static int name_badge = 2131232175;

        public static int nauseated_face = 2131232176;

        /**
         * necktie is 2131232178, two above nauseated_face at 2131232176.
         */
        public static int necktie = 2131232178;

        public static int negative_squared_cross_mark = 2131232179;

        public static int nerd = 2131232180;

        public static int neutral_face = 2131232181;

        public static int new_moon = 2131232182;

        public static int new_moon_with_face = 2131232183;

        public static int newspaper = 2131232184;

        public static int newspaper2 = 2131232185;

        public static int ng = 2131232186;

        public static int night_with_stars = 2131232187;

        public static int nine = 2131232188;

        public static int no_bell = 2131232189;

        public static int no_bicycles = 2131232190;

        public static int no_entry = 2131232191;

        public static int no_entry_sign = 2131232192;

        public static int no_good = 2131232193;

        public static int no_good_tone1 = 2131232194;

        public static int no_good_tone2 = 2131232195;

        public static int no_good_tone3 = 2131232196;

        public static int no_good_tone4 = 2131232197;

        public static int no_good_tone5 = 2131232198;

        public static int no_mobile_phones = 2131232199;

        public static int no_mouth = 2131232200;

        public static int no_pedestrians = 2131232201;

        public static int no_smoking = 2131232202;

        public static int nose = 2131232203;

        public static int nose_tone1 = 2131232204;

        public static int nose_tone2 = 2131232205;

        public static int nose_tone3 = 2131232206;

        public static int nose_tone4 = 2131232207;

        public static int nose_tone5 = 2131232208;

        public static int notebook = 2131232209;

        public static int notebook_with_decorative_cover = 2131232210;

        public static int notepad_spiral = 2131232211;

        public static int notes = 2131232212;

        /**
         * nut_and_bolt is 2131232225, thirteen above notes at 2131232212.
         */
        public static int nut_and_bolt = 2131232225;

        public static int o = 2131232226;

        public static int o2 = 2131232227;

        public static int ocean = 2131232228;

        public static int octagonal_sign = 2131232229;

        public static int octopus = 2131232230;

        public static int oden = 2131232231;

        public static int office = 2131232232;

        public static int oil = 2131232233;

        public static int ok = 2131232234;

        public static int ok_hand = 2131232235;

        public static int ok_hand_tone1 = 2131232236;

        public static int ok_hand_tone2 = 2131232237;

        public static int ok_hand_tone3 = 2131232238;

        public static int ok_hand_tone4 = 2131232239;

        public static int ok_hand_tone5 = 2131232240;

        /**
         * ok_woman_tone1 to _tone5 are 2131232242 to 2131232246, directly above ok_woman at
         * 2131232241.
         */
        public static int ok_woman = 2131232241;

        public static int ok_woman_tone1 = 2131232242;

        public static int ok_woman_tone2 = 2131232243;

        public static int ok_woman_tone3 = 2131232244;

        public static int ok_woman_tone4 = 2131232245;

        public static int ok_woman_tone5 = 2131232246;

        /**
         * older_man and older_woman each take six consecutive ids, the base followed by its five
         * tones, from 2131232247 to 2131232258. "man" sorts before "woman".
         */
        public static int older_man = 2131232247;

        public static int older_man_tone1 = 2131232248;

        public static int older_man_tone2 = 2131232249;

        public static int older_man_tone3 = 2131232250;

        public static int older_man_tone4 = 2131232251;

        public static int older_man_tone5 = 2131232252;

        public static int older_woman = 2131232253;

        public static int older_woman_tone1 = 2131232254;

        public static int older_woman_tone2 = 2131232255;

        public static int older_woman_tone3 = 2131232256;

        public static int older_woman_tone4 = 2131232257;

        public static int older_woman_tone5 = 2131232258;

        public static int om_symbol = 2131232259;

        public static int on = 2131232260;

        /**
         * onboarding_dash_gap (2131232261) is placed by sort order alone between on and
         * oncoming_automobile. Its id shares a range with the pictorial names, so the value range
         * does not separate interface drawings from the rest.
         */
        public static int onboarding_dash_gap = 2131232261;

        public static int oncoming_automobile = 2131232262;

        public static int oncoming_bus = 2131232263;

        public static int oncoming_police_car = 2131232264;

        public static int oncoming_taxi = 2131232265;

        public static int one = 2131232266;

        public static int open_file_folder = 2131232267;

        public static int open_hands = 2131232268;

        public static int open_hands_tone1 = 2131232269;

        public static int open_hands_tone2 = 2131232270;

        public static int open_hands_tone3 = 2131232271;

        public static int open_hands_tone4 = 2131232272;

        public static int open_hands_tone5 = 2131232273;

        public static int open_mouth = 2131232274;

        public static int ophiuchus = 2131232275;

        public static int orange_book = 2131232276;

        public static int orthodox_cross = 2131232277;

        public static int outbox_tray = 2131232278;

        /**
         * outline_backspace_24 (2131232279) sits between outbox_tray and oval_red_light because
         * "outb" sorts before "outl" and "ou" before "ov".
         */
        public static int outline_backspace_24 = 2131232279;

        public static int oval_red_light = 2131232280;

        public static int oval_reddish = 2131232281;

        public static int owl = 2131232282;

        public static int ox = 2131232283;

        public static int page_facing_up = 2131232284;

        public static int page_with_curl = 2131232285;

        public static int pager = 2131232286;

        public static int paintbrush = 2131232287;

        public static int palm_tree = 2131232288;

        public static int pancakes = 2131232289;

        public static int panda_face = 2131232290;

        public static int paperclip = 2131232291;

        public static int paperclips = 2131232292;

        public static int park = 2131232293;

        public static int parking = 2131232294;

        public static int part_alternation_mark = 2131232295;

        public static int partly_sunny = 2131232296;

        public static int passport_control = 2131232297;

        public static int pause_button = 2131232298;

        public static int peace = 2131232299;

        public static int peach = 2131232300;

        public static int peanuts = 2131232301;

        public static int pear = 2131232302;

        public static int pen_ballpoint = 2131232303;

        public static int pen_fountain = 2131232304;

        public static int pencil = 2131232305;

        public static int pencil2 = 2131232306;

        public static int penguin = 2131232307;

        public static int pensive = 2131232308;

        public static int performing_arts = 2131232309;

        public static int persevere = 2131232310;

        /**
         * The person_ names each take six consecutive ids, a base followed by five tones, from
         * 2131232311 to 2131232328.
         */
        public static int person_frowning = 2131232311;

        public static int person_frowning_tone1 = 2131232312;

        public static int person_frowning_tone2 = 2131232313;

        public static int person_frowning_tone3 = 2131232314;

        public static int person_frowning_tone4 = 2131232315;

        public static int person_frowning_tone5 = 2131232316;

        public static int person_with_blond_hair = 2131232317;

        public static int person_with_blond_hair_tone1 = 2131232318;

        public static int person_with_blond_hair_tone2 = 2131232319;

        public static int person_with_blond_hair_tone3 = 2131232320;

        public static int person_with_blond_hair_tone4 = 2131232321;

        public static int person_with_blond_hair_tone5 = 2131232322;

        public static int person_with_pouting_face = 2131232323;

        public static int person_with_pouting_face_tone1 = 2131232324;

        public static int person_with_pouting_face_tone2 = 2131232325;

        public static int person_with_pouting_face_tone3 = 2131232326;

        public static int person_with_pouting_face_tone4 = 2131232327;

        public static int person_with_pouting_face_tone5 = 2131232328;

        public static int pick = 2131232329;

        public static int pig = 2131232330;

        public static int pig2 = 2131232331;

        public static int pig_nose = 2131232332;

        public static int pill = 2131232333;

        public static int pineapple = 2131232334;

        public static int ping_pong = 2131232335;

        public static int pisces = 2131232336;

        public static int pizza = 2131232337;

        public static int place_of_worship = 2131232338;

        public static int play_pause = 2131232339;

        public static int point_down = 2131232340;

        public static int point_down_tone1 = 2131232341;

        public static int point_down_tone2 = 2131232342;

        public static int point_down_tone3 = 2131232343;

        public static int point_down_tone4 = 2131232344;

        public static int point_down_tone5 = 2131232345;

        public static int point_left = 2131232346;

        public static int point_left_tone1 = 2131232347;

        public static int point_left_tone2 = 2131232348;

        public static int point_left_tone3 = 2131232349;

        public static int point_left_tone4 = 2131232350;

        public static int point_left_tone5 = 2131232351;

        public static int point_right = 2131232352;

        public static int point_right_tone1 = 2131232353;

        public static int point_right_tone2 = 2131232354;

        public static int point_right_tone3 = 2131232355;

        public static int point_right_tone4 = 2131232356;

        public static int point_right_tone5 = 2131232357;

        /**
         * point_up is 2131232358, point_up_2 is 2131232359 and its tones take 2131232360 to
         * 2131232364. point_up_tone1 therefore lands at 2131232365, seven above point_up.
         */
        public static int point_up = 2131232358;

        public static int point_up_2 = 2131232359;

        public static int point_up_2_tone1 = 2131232360;

        public static int point_up_2_tone2 = 2131232361;

        public static int point_up_2_tone3 = 2131232362;

        public static int point_up_2_tone4 = 2131232363;

        public static int point_up_2_tone5 = 2131232364;

        public static int point_up_tone1 = 2131232365;

        public static int point_up_tone2 = 2131232366;

        public static int point_up_tone3 = 2131232367;

        public static int point_up_tone4 = 2131232368;

        public static int point_up_tone5 = 2131232369;

        public static int police_car = 2131232370;

        public static int poodle = 2131232371;

        public static int poop = 2131232372;

        public static int popcorn = 2131232373;

        public static int post_office = 2131232374;

        public static int postal_horn = 2131232375;

        public static int postbox = 2131232376;

        public static int potable_water = 2131232377;

        public static int potato = 2131232378;

        public static int pouch = 2131232379;

        public static int poultry_leg = 2131232380;

        public static int pound = 2131232381;

        public static int pouting_cat = 2131232382;

        /**
         * pray_tone1 to _tone5 are 2131232384 to 2131232388, and prayer_beads follows at
         * 2131232389 because "pray_" sorts before "praye".
         */
        public static int pray = 2131232383;

        public static int pray_tone1 = 2131232384;

        public static int pray_tone2 = 2131232385;

        public static int pray_tone3 = 2131232386;

        public static int pray_tone4 = 2131232387;

        public static int pray_tone5 = 2131232388;

        public static int prayer_beads = 2131232389;

        /**
         * pregnant_woman is 2131232391, two above prayer_beads at 2131232389.
         */
        public static int pregnant_woman = 2131232391;

        public static int pregnant_woman_tone1 = 2131232392;

        public static int pregnant_woman_tone2 = 2131232393;

        public static int pregnant_woman_tone3 = 2131232394;

        public static int pregnant_woman_tone4 = 2131232395;

        public static int pregnant_woman_tone5 = 2131232396;

        public static int prince = 2131232397;

        public static int prince_tone1 = 2131232398;

        public static int prince_tone2 = 2131232399;

        public static int prince_tone3 = 2131232400;

        public static int prince_tone4 = 2131232401;

        public static int prince_tone5 = 2131232402;

        public static int princess = 2131232403;

        public static int princess_tone1 = 2131232404;

        public static int princess_tone2 = 2131232405;

        public static int princess_tone3 = 2131232406;

        public static int princess_tone4 = 2131232407;

        public static int princess_tone5 = 2131232408;

        public static int printer = 2131232409;

        public static int projector = 2131232410;

        public static int punch = 2131232411;

        public static int punch_tone1 = 2131232412;

        public static int punch_tone2 = 2131232413;

        public static int punch_tone3 = 2131232414;

        public static int punch_tone4 = 2131232415;

        public static int punch_tone5 = 2131232416;

        public static int purple_heart = 2131232417;

        public static int purse = 2131232418;

        public static int pushpin = 2131232419;

        public static int put_litter_in_its_place = 2131232420;

        public static int question = 2131232421;

        public static int rabbit = 2131232422;

        public static int rabbit2 = 2131232423;

        public static int race_car = 2131232424;

        public static int racehorse = 2131232425;

        public static int radio = 2131232426;

        public static int radio_button = 2131232427;

        public static int radioactive = 2131232428;

        public static int rage = 2131232429;

        public static int railway_car = 2131232430;

        public static int railway_track = 2131232431;

        /**
         * This drawable rainbow (2131232432) is unrelated to Arrays2.rainbow (2130903043).
         * Qualifying the field with its class decides which resource is used.
         */
        public static int rainbow = 2131232432;

        public static int raised_back_of_hand = 2131232433;

        public static int raised_back_of_hand_tone1 = 2131232434;

        public static int raised_back_of_hand_tone2 = 2131232435;

        public static int raised_back_of_hand_tone3 = 2131232436;

        public static int raised_back_of_hand_tone4 = 2131232437;

        public static int raised_back_of_hand_tone5 = 2131232438;

        public static int raised_hand = 2131232439;

        public static int raised_hand_tone1 = 2131232440;

        public static int raised_hand_tone2 = 2131232441;

        public static int raised_hand_tone3 = 2131232442;

        public static int raised_hand_tone4 = 2131232443;

        public static int raised_hand_tone5 = 2131232444;

        public static int raised_hands = 2131232445;

        public static int raised_hands_tone1 = 2131232446;

        public static int raised_hands_tone2 = 2131232447;

        public static int raised_hands_tone3 = 2131232448;

        public static int raised_hands_tone4 = 2131232449;

        public static int raised_hands_tone5 = 2131232450;

        public static int raising_hand = 2131232451;

        public static int raising_hand_tone1 = 2131232452;

        public static int raising_hand_tone2 = 2131232453;

        public static int raising_hand_tone3 = 2131232454;

        public static int raising_hand_tone4 = 2131232455;

        public static int raising_hand_tone5 = 2131232456;

        public static int ram = 2131232457;

        public static int ramen = 2131232458;

        public static int rat = 2131232459;

        public static int record_button = 2131232460;

        public static int recycle = 2131232461;

        public static int red_car = 2131232462;

        public static int red_circle = 2131232463;

        /**
         * regional_indicator_a to regional_indicator_z take 26 consecutive ids, 2131232464 to
         * 2131232489. For example, _c is _a plus 2. The spacing holds for these fields as assigned
         * here, but the type does not guarantee it.
         */
        public static int regional_indicator_a = 2131232464;

        public static int regional_indicator_b = 2131232465;

        public static int regional_indicator_c = 2131232466;

        public static int regional_indicator_d = 2131232467;

        public static int regional_indicator_e = 2131232468;

        public static int regional_indicator_f = 2131232469;

        public static int regional_indicator_g = 2131232470;

        public static int regional_indicator_h = 2131232471;

        public static int regional_indicator_i = 2131232472;

        public static int regional_indicator_j = 2131232473;

        public static int regional_indicator_k = 2131232474;

        public static int regional_indicator_l = 2131232475;

        public static int regional_indicator_m = 2131232476;

        public static int regional_indicator_n = 2131232477;

        public static int regional_indicator_o = 2131232478;

        public static int regional_indicator_p = 2131232479;

        public static int regional_indicator_q = 2131232480;

        public static int regional_indicator_r = 2131232481;

        public static int regional_indicator_s = 2131232482;

        public static int regional_indicator_t = 2131232483;

        public static int regional_indicator_u = 2131232484;

        public static int regional_indicator_v = 2131232485;

        public static int regional_indicator_w = 2131232486;

        public static int regional_indicator_x = 2131232487;

        public static int regional_indicator_y = 2131232488;

        /**
         * regional_indicator_z closes that run at 2131232489, 25 above regional_indicator_a.
         * registered follows at 2131232490.
         */
        public static int regional_indicator_z = 2131232489;

        public static int registered = 2131232490;

        public static int relaxed = 2131232491;

        public static int relieved = 2131232492;

        public static int reminder_ribbon = 2131232493;

        public static int repeat = 2131232494;

        public static int repeat_one = 2131232495;

        public static int restroom = 2131232496;

        public static int revolving_hearts = 2131232497;

        public static int rewind = 2131232498;

        public static int rhino = 2131232499;

        public static int ribbon = 2131232500;

        public static int rice = 2131232501;

        public static int rice_ball = 2131232502;

        public static int rice_cracker = 2131232503;

        public static int rice_scene = 2131232504;

        public static int right_facing_fist = 2131232505;

        public static int right_facing_fist_tone1 = 2131232506;

        public static int right_facing_fist_tone2 = 2131232507;

        public static int right_facing_fist_tone3 = 2131232508;

        public static int right_facing_fist_tone4 = 2131232509;

        public static int right_facing_fist_tone5 = 2131232510;

        public static int ring = 2131232511;

        public static int robot = 2131232512;

        public static int rocket = 2131232513;

        public static int rofl = 2131232514;

        public static int roller_coaster = 2131232515;

        public static int rolling_eyes = 2131232516;

        public static int rooster = 2131232517;

        public static int rose = 2131232518;

        public static int rosette = 2131232519;

        public static int rotating_light = 2131232520;

        public static int round_pushpin = 2131232521;

        /**
         * The rounded_ names take 2131232522 to 2131232524. They are placed by spelling among the
         * pictorial names, not grouped apart.
         */
        public static int rounded_bg_stroke = 2131232522;

        public static int rounded_button_bg_greyish = 2131232523;

        public static int rounded_button_bg_theme = 2131232524;

        public static int rowboat = 2131232525;

        public static int rowboat_tone1 = 2131232526;

        public static int rowboat_tone2 = 2131232527;

        public static int rowboat_tone3 = 2131232528;

        public static int rowboat_tone4 = 2131232529;

        public static int rowboat_tone5 = 2131232530;

        public static int rugby_football = 2131232531;

        public static int runner = 2131232532;

        public static int runner_tone1 = 2131232533;

        public static int runner_tone2 = 2131232534;

        public static int runner_tone3 = 2131232535;

        public static int runner_tone4 = 2131232536;

        public static int runner_tone5 = 2131232537;

        public static int running_shirt_with_sash = 2131232538;

        public static int sa = 2131232539;

        public static int sagittarius = 2131232540;

        public static int sailboat = 2131232541;

        public static int sake = 2131232542;

        public static int salad = 2131232543;

        public static int sandal = 2131232544;

        public static int santa = 2131232545;

        public static int santa_tone1 = 2131232546;

        public static int santa_tone2 = 2131232547;

        public static int santa_tone3 = 2131232548;

        public static int santa_tone4 = 2131232549;

        public static int santa_tone5 = 2131232550;

        public static int satellite = 2131232551;

        public static int satellite_orbital = 2131232552;

        public static int saxophone = 2131232553;

        public static int scales = 2131232554;

        public static int school = 2131232555;

        public static int school_satchel = 2131232556;

        public static int scissors = 2131232557;

        public static int scooter = 2131232558;

        public static int scorpion = 2131232559;

        public static int scorpius = 2131232560;

        public static int scream = 2131232561;

        public static int scream_cat = 2131232562;

        public static int scroll = 2131232563;

        public static int seat = 2131232564;

        public static int second_place = 2131232565;

        public static int secret = 2131232566;

        public static int see_no_evil = 2131232567;

        public static int seedling = 2131232568;

        /**
         * The nine sel_ names occupy 2131232569 to 2131232577 without a gap. "sel_" sorts after
         * "seedling" because 'e' precedes 'l'.
         */
        public static int sel_app_icon = 2131232569;

        public static int sel_card_stroke_color = 2131232570;

        public static int sel_rect_stroke_style_item = 2131232571;

        public static int sel_selected_border_bottom = 2131232572;

        public static int sel_selected_oval_stroke = 2131232573;

        public static int sel_selected_rect_fill = 2131232574;

        public static int sel_selected_rect_stroke = 2131232575;

        /**
         * sel_selected_rect_stroke2 (2131232576) and its _opposite variant (2131232577) are
         * adjacent because the second name extends the first.
         */
        public static int sel_selected_rect_stroke2 = 2131232576;

        public static int sel_selected_rect_stroke2_opposite = 2131232577;

        public static int selfie = 2131232578;

        public static int selfie_tone1 = 2131232579;

        public static int selfie_tone2 = 2131232580;

        public static int selfie_tone3 = 2131232581;

        public static int selfie_tone4 = 2131232582;

        public static int selfie_tone5 = 2131232583;

        public static int seven = 2131232584;

        /**
         * shadow_dr, shadow_gradient and shadow_light are 2131232585 to 2131232587, in plain
         * alphabetical order of the suffixes.
         */
        public static int shadow_dr = 2131232585;

        public static int shadow_gradient = 2131232586;

        public static int shadow_light = 2131232587;

        public static int shallow_pan_of_food = 2131232588;

        public static int shamrock = 2131232589;

        public static int shark = 2131232590;

        public static int shaved_ice = 2131232591;

        public static int sheep = 2131232592;

        public static int shell = 2131232593;

        public static int shield = 2131232594;

        public static int shinto_shrine = 2131232595;

        public static int ship = 2131232596;

        public static int shirt = 2131232597;

        public static int shopping_bags = 2131232598;

        public static int shopping_cart = 2131232599;

        public static int shower = 2131232600;

        public static int shrimp = 2131232601;

        /**
         * shrug_tone1 to _tone5 are 2131232603 to 2131232607, directly above shrug (2131232602).
         */
        public static int shrug = 2131232602;

        public static int shrug_tone1 = 2131232603;

        public static int shrug_tone2 = 2131232604;

        public static int shrug_tone3 = 2131232605;

        public static int shrug_tone4 = 2131232606;

        public static int shrug_tone5 = 2131232607;

        public static int signal_strength = 2131232608;

        public static int six = 2131232609;

        public static int six_pointed_star = 2131232610;

        public static int ski = 2131232611;

        public static int skier = 2131232612;

        public static int skull = 2131232613;

        public static int skull_crossbones = 2131232614;

        public static int sleeping = 2131232615;

        public static int sleeping_accommodation = 2131232616;

        public static int sleepy = 2131232617;

        public static int slight_frown = 2131232618;

        public static int slight_smile = 2131232619;

        public static int slot_machine = 2131232620;

        public static int small_blue_diamond = 2131232621;

        public static int small_orange_diamond = 2131232622;

        public static int small_red_triangle = 2131232623;

        public static int small_red_triangle_down = 2131232624;

        public static int smile = 2131232625;

        public static int smile_cat = 2131232626;

        public static int smiley = 2131232627;

        public static int smiley_cat = 2131232628;

        public static int smiling_imp = 2131232629;

        public static int smirk = 2131232630;

        public static int smirk_cat = 2131232631;

        public static int smoking = 2131232632;

        public static int snail = 2131232633;

        public static int snake = 2131232634;

        public static int sneezing_face = 2131232635;

        public static int snowboarder = 2131232636;

        public static int snowflake = 2131232637;

        public static int snowman = 2131232638;

        public static int snowman2 = 2131232639;

        public static int sob = 2131232640;

        public static int soccer = 2131232641;

        public static int soon = 2131232642;

        public static int sos = 2131232643;

        public static int sound = 2131232644;

        /**
         * space_bar_24px (2131232645) sits among the pictorial names between sound and
         * space_invader. "space_b" sorts before "space_i".
         */
        public static int space_bar_24px = 2131232645;

        public static int space_invader = 2131232646;

        public static int spades = 2131232647;

        public static int spaghetti = 2131232648;

        public static int sparkle = 2131232649;

        public static int sparkler = 2131232650;

        public static int sparkles = 2131232651;

        public static int sparkling_heart = 2131232652;

        public static int speak_no_evil = 2131232653;

        public static int speaker = 2131232654;

        public static int speaking_head = 2131232655;

        public static int speech_balloon = 2131232656;

        public static int speech_left = 2131232657;

        public static int speedboat = 2131232658;

        public static int spider = 2131232659;

        public static int spider_web = 2131232660;

        public static int spoon = 2131232661;

        public static int spy = 2131232662;

        public static int spy_tone1 = 2131232663;

        public static int spy_tone2 = 2131232664;

        public static int spy_tone3 = 2131232665;

        public static int spy_tone4 = 2131232666;

        public static int spy_tone5 = 2131232667;

        public static int squid = 2131232668;

        public static int stadium = 2131232669;

        /**
         * star (2131232670), star2 (2131232671), star_and_crescent (2131232672), star_of_david
         * (2131232673) and stars (2131232674) follow character codes: '2' before '_', '_' before
         * 's'.
         */
        public static int star = 2131232670;

        public static int star2 = 2131232671;

        public static int star_and_crescent = 2131232672;

        public static int star_of_david = 2131232673;

        public static int stars = 2131232674;

        public static int station = 2131232675;

        public static int statue_of_liberty = 2131232676;

        public static int steam_locomotive = 2131232677;

        public static int stew = 2131232678;

        public static int stop_button = 2131232679;

        public static int stopwatch = 2131232680;

        public static int straight_ruler = 2131232681;

        public static int strawberry = 2131232682;

        public static int stuck_out_tongue = 2131232683;

        public static int stuck_out_tongue_closed_eyes = 2131232684;

        public static int stuck_out_tongue_winking_eye = 2131232685;

        public static int stuffed_flatbread = 2131232686;

        public static int sun_with_face = 2131232687;

        public static int sunflower = 2131232688;

        public static int sunglasses = 2131232689;

        public static int sunny = 2131232690;

        public static int sunrise = 2131232691;

        public static int sunrise_over_mountains = 2131232692;

        /**
         * surfer_tone1 to _tone5 are 2131232694 to 2131232698, directly above surfer at
         * 2131232693.
         */
        public static int surfer = 2131232693;

        public static int surfer_tone1 = 2131232694;

        public static int surfer_tone2 = 2131232695;

        public static int surfer_tone3 = 2131232696;

        public static int surfer_tone4 = 2131232697;

        public static int surfer_tone5 = 2131232698;

        public static int sushi = 2131232699;

        public static int suspension_railway = 2131232700;

        public static int sweat = 2131232701;

        public static int sweat_drops = 2131232702;

        public static int sweat_smile = 2131232703;

        public static int sweet_potato = 2131232704;

        public static int swimmer = 2131232705;

        public static int swimmer_tone1 = 2131232706;

        public static int swimmer_tone2 = 2131232707;

        public static int swimmer_tone3 = 2131232708;

        public static int swimmer_tone4 = 2131232709;

        public static int swimmer_tone5 = 2131232710;

        public static int symbols = 2131232711;

        public static int synagogue = 2131232712;

        public static int syringe = 2131232713;

        public static int taco = 2131232714;

        public static int tada=2131232715;
        public static int tanabata_tree=2131232716;
        public static int tangerine=2131232717;
        public static int taurus=2131232718;
        public static int taxi=2131232719;
        public static int tea=2131232720;
        public static int telephone=2131232721;
        public static int telephone_receiver=2131232722;
        public static int telescope=2131232723;
        public static int tennis=2131232724;
        public static int tent=2131232725;
        /**
         * thermometer is 2131232728, three above tent at 2131232725.
         */
        public static int thermometer=2131232728;
        public static int thermometer_face=2131232729;
        public static int thinking=2131232730;
        public static int third_place=2131232731;
        public static int thought_balloon=2131232732;
        public static int three=2131232733;
        /**
         * thumbsdown (2131232734) and its tones come before thumbsup (2131232740) and its tones,
         * ending at 2131232745. Each of the two blocks is six consecutive ids.
         */
        public static int thumbsdown=2131232734;
        public static int thumbsdown_tone1=2131232735;
        public static int thumbsdown_tone2=2131232736;
        public static int thumbsdown_tone3=2131232737;
        public static int thumbsdown_tone4=2131232738;
        public static int thumbsdown_tone5=2131232739;
        public static int thumbsup=2131232740;
        public static int thumbsup_tone1=2131232741;
        public static int thumbsup_tone2=2131232742;
        public static int thumbsup_tone3=2131232743;
        public static int thumbsup_tone4=2131232744;
        public static int thumbsup_tone5=2131232745;
        public static int thunder_cloud_rain=2131232746;
        public static int ticket=2131232747;
        public static int tickets=2131232748;
        public static int tiger=2131232749;
        public static int tiger2=2131232750;
        public static int timer=2131232751;
        public static int tired_face=2131232752;
        public static int tm=2131232753;
        public static int toilet=2131232754;
        public static int tokyo_tower=2131232755;
        public static int tomato=2131232756;
        /**
         * tone1 to tone5 are standalone ids, 2131232757 to 2131232761. They are unrelated to the
         * _tone suffixes; angel_tone1, for example, is 2131230851.
         */
        public static int tone1=2131232757;
        public static int tone2=2131232758;
        public static int tone3=2131232759;
        public static int tone4=2131232760;
        public static int tone5=2131232761;
        public static int tongue=2131232762;
        public static int tools=2131232763;
        /**
         * top is 2131232766, three above tools at 2131232763.
         */
        public static int top=2131232766;
        public static int tophat=2131232767;
        public static int track_next=2131232768;
        public static int track_previous=2131232769;
        public static int trackball=2131232770;
        public static int tractor=2131232771;
        public static int traffic_light=2131232772;
        public static int train=2131232773;
        public static int train2=2131232774;
        public static int tram=2131232775;
        public static int triangular_flag_on_post=2131232776;
        public static int triangular_ruler=2131232777;
        public static int trident=2131232778;
        public static int triumph=2131232779;
        public static int trolleybus=2131232780;
        public static int trophy=2131232781;
        public static int tropical_drink=2131232782;
        public static int tropical_fish=2131232783;
        public static int truck=2131232784;
        public static int trumpet=2131232785;
        public static int tulip=2131232786;
        public static int tumbler_glass=2131232787;
        public static int turkey=2131232788;
        public static int turtle=2131232789;
        public static int tv=2131232790;
        public static int twisted_rightwards_arrows=2131232791;
        public static int two=2131232792;
        public static int two_hearts=2131232793;
        public static int two_men_holding_hands=2131232794;
        public static int two_women_holding_hands=2131232795;
        /**
         * The eleven u-prefixed names run from 2131232796 to 2131232806 in character order. u55b6
         * follows u5408 because '5' is higher than '4', and u7a7a comes last because 'a' (97) is
         * higher than '9' (57).
         */
        public static int u5272=2131232796;
        public static int u5408=2131232797;
        public static int u55b6=2131232798;
        public static int u6307=2131232799;
        public static int u6708=2131232800;
        public static int u6709=2131232801;
        public static int u6e80=2131232802;
        public static int u7121=2131232803;
        public static int u7533=2131232804;
        public static int u7981=2131232805;
        public static int u7a7a=2131232806;
        public static int umbrella=2131232807;
        public static int umbrella2=2131232808;
        public static int unamused=2131232809;
        public static int underage=2131232810;
        public static int unicorn=2131232811;
        public static int unlock=2131232812;
        public static int up=2131232813;
        public static int upside_down=2131232814;
        public static int urn=2131232815;
        public static int v=2131232816;
        public static int v_tone1=2131232817;
        public static int v_tone2=2131232818;
        public static int v_tone3=2131232819;
        public static int v_tone4=2131232820;
        public static int v_tone5=2131232821;
        public static int vertical_line=2131232822;
        public static int vertical_traffic_light=2131232823;
        public static int vhs=2131232824;
        public static int vibration_mode=2131232825;
        public static int video_camera=2131232826;
        public static int video_game=2131232827;
        public static int violin=2131232828;
        public static int virgo=2131232829;
        public static int volcano=2131232830;
        public static int volleyball=2131232831;
        public static int vs=2131232832;
        public static int vulcan=2131232833;
        public static int vulcan_tone1=2131232834;
        public static int vulcan_tone2=2131232835;
        public static int vulcan_tone3=2131232836;
        public static int vulcan_tone4=2131232837;
        public static int vulcan_tone5=2131232838;
        /**
         * walking_tone1 to _tone5 are 2131232840 to 2131232844, directly above walking
         * (2131232839).
         */
        public static int walking=2131232839;
        public static int walking_tone1=2131232840;
        public static int walking_tone2=2131232841;
        public static int walking_tone3=2131232842;
        public static int walking_tone4=2131232843;
        public static int walking_tone5=2131232844;
        public static int waning_crescent_moon=2131232845;
        public static int waning_gibbous_moon=2131232846;
        public static int warning=2131232847;
        public static int wastebasket=2131232848;
        public static int watch=2131232849;
        public static int water_buffalo=2131232850;
        /**
         * water_polo_tone1 to _tone5 are 2131232852 to 2131232856, directly above water_polo
         * (2131232851).
         */
        public static int water_polo=2131232851;
        public static int water_polo_tone1=2131232852;
        public static int water_polo_tone2=2131232853;
        public static int water_polo_tone3=2131232854;
        public static int water_polo_tone4=2131232855;
        public static int water_polo_tone5=2131232856;
        public static int watermelon=2131232857;
        public static int wave=2131232858;
        public static int wave_tone1=2131232859;
        public static int wave_tone2=2131232860;
        public static int wave_tone3=2131232861;
        public static int wave_tone4=2131232862;
        public static int wave_tone5=2131232863;
        public static int wavy_dash=2131232864;
        public static int waxing_crescent_moon=2131232865;
        public static int waxing_gibbous_moon=2131232866;
        public static int wc=2131232867;
        public static int weary=2131232868;
        public static int wedding=2131232869;
        public static int whale=2131232870;
        public static int whale2=2131232871;
        public static int wheel_of_dharma=2131232872;
        public static int wheelchair=2131232873;
        public static int white_check_mark=2131232874;
        public static int white_circle=2131232875;
        public static int white_flower=2131232876;
        public static int white_large_square=2131232877;
        public static int white_medium_small_square=2131232878;
        public static int white_medium_square=2131232879;
        public static int white_small_square=2131232880;
        public static int white_square_button=2131232881;
        public static int white_sun_cloud=2131232882;
        public static int white_sun_rain_cloud=2131232883;
        public static int white_sun_small_cloud=2131232884;
        public static int wilted_rose=2131232885;
        public static int wind_blowing_face=2131232886;
        public static int wind_chime=2131232887;
        public static int wine_glass=2131232888;
        public static int wink=2131232889;
        public static int wolf=2131232890;
        /**
         * woman (2131232891) and its tones take six consecutive ids. womans_clothes (2131232897),
         * womans_hat and womens (2131232899) follow because "woman_" sorts before "womans", which
         * sorts before "womens".
         */
        public static int woman=2131232891;
        public static int woman_tone1=2131232892;
        public static int woman_tone2=2131232893;
        public static int woman_tone3=2131232894;
        public static int woman_tone4=2131232895;
        public static int woman_tone5=2131232896;
        public static int womans_clothes=2131232897;
        public static int womans_hat=2131232898;
        public static int womens=2131232899;
        public static int worried=2131232900;
        public static int wrench=2131232901;
        public static int wrestlers=2131232902;
        public static int wrestlers_tone1=2131232903;
        public static int wrestlers_tone2=2131232904;
        public static int wrestlers_tone3=2131232905;
        public static int wrestlers_tone4=2131232906;
        public static int wrestlers_tone5=2131232907;
        /**
         * writing_hand_tone1 to _tone5 are 2131232909 to 2131232913, directly above writing_hand
         * at 2131232908.
         */
        public static int writing_hand=2131232908;
        public static int writing_hand_tone1=2131232909;
        public static int writing_hand_tone2=2131232910;
        public static int writing_hand_tone3=2131232911;
        public static int writing_hand_tone4=2131232912;
        public static int writing_hand_tone5=2131232913;
        public static int x=2131232914;
        public static int yellow_heart=2131232915;
        public static int yen=2131232916;
        public static int yin_yang=2131232917;
        public static int yum=2131232918;
        public static int zap=2131232919;
        /**
         * zero is 2131232920, the highest of the number words, although it spells the smallest
         * number.
         */
        public static int zero=2131232920;
        public static int zipper_mouth=2131232921;
        /**
         * zzz holds the largest drawable id, 2131232922. That is below 2131296319, the smallest id
         * in the next class, so the two ranges do not overlap.
         */
        public static int zzz=2131232922;
    }

    /**
     * Holds the ids that tag individual views, from 2131296319 to 2131297202. A field here
     * identifies a view. The same name in another class, such as editor or layer_lock, is a
     * different number for a different kind of resource, so a lookup has to use the field from
     * this class.
     */
    public abstract static class ViewId {
        /**
         * The eleven ad_ ids run from 2131296319 to 2131296329 without a gap, in alphabetical
         * order of their suffixes.
         */
        public static int ad_advertiser=2131296319;
        public static int ad_attribution=2131296320;
        public static int ad_body=2131296321;
        public static int ad_call_to_action=2131296322;
        public static int ad_headline=2131296323;
        public static int ad_icon=2131296324;
        public static int ad_media=2131296325;
        public static int ad_price=2131296326;
        public static int ad_remover_btn=2131296327;
        public static int ad_stars=2131296328;
        public static int ad_store=2131296329;
        /**
         * addText_bottom_panel (2131296331) comes before add_fonts_add_btn (2131296334), which
         * comes before addtext_toolbar_panel (2131296337). Uppercase 'T' (84) sorts before '_'
         * (95), which sorts before lowercase 't' (116). Names that differ only in case are
         * therefore far apart.
         */
        public static int addText_bottom_panel=2131296331;
        public static int addText_btn_more=2131296332;
        public static int addText_editText=2131296333;
        public static int add_fonts_add_btn=2131296334;
        public static int add_fonts_help_search=2131296335;
        public static int add_fonts_progress_bar=2131296336;
        public static int addtext_toolbar_panel=2131296337;
        /**
         * adjust_cancel (2131296338) and adjust_done (2131296339) are adjacent, but adjust_reset
         * jumps to 2131296341.
         */
        public static int adjust_cancel=2131296338;
        public static int adjust_done=2131296339;
        public static int adjust_reset=2131296341;
        public static int adjust_seekBar=2131296342;
        public static int all_bitmap_tools_container=2131296346;
        public static int all_characters_grid_btn=2131296347;
        public static int all_characters_grid_btn_text=2131296348;
        public static int all_svg_tools_container=2131296349;
        public static int all_text_tools_container=2131296350;
        /**
         * The angle_axis_x, _y and _z ids are 2131296352 to 2131296354, and angle_skbr follows at
         * 2131296355 because "angle_a" sorts before "angle_s".
         */
        public static int angle_axis_x_skbr=2131296352;
        public static int angle_axis_y_skbr=2131296353;
        public static int angle_axis_z_skbr=2131296354;
        public static int angle_skbr=2131296355;
        public static int background_colors_recycler=2131296358;
        public static int badge_new=2131296359;
        public static int banner_ad_view_container=2131296360;
        public static int bend_reset=2131296362;
        public static int benefit_ad_free=2131296363;
        public static int benefit_free_trial=2131296364;
        public static int benefit_free_trial_reminder=2131296365;
        public static int benefit_premium_shapes=2131296366;
        public static int bg_change_view=2131296367;
        public static int bitmap_tools_recycler=2131296368;
        public static int blur_btn=2131296370;
        public static int blur_cancel=2131296371;
        public static int blur_done=2131296372;
        public static int blur_skbr=2131296373;
        public static int bottom_panel=2131296375;
        public static int bottom_part=2131296376;
        public static int browse_dir_btn=2131296377;
        public static int brush_bottom_panel=2131296383;
        public static int brush_preview=2131296384;
        public static int brush_preview_parent=2131296385;
        public static int brush_settings=2131296386;
        public static int brush_settings_view=2131296387;
        public static int brush_top_panel=2131296388;
        /**
         * btn_add is 2131296389 and btn_addStyledText is 2131296390, before btn_add_fav at
         * 2131296391, because 'S' (83) sorts before '_' (95).
         */
        public static int btn_add=2131296389;
        public static int btn_addStyledText=2131296390;
        public static int btn_add_fav=2131296391;
        public static int btn_add_fonts_exit=2131296392;
        public static int btn_add_photo=2131296393;
        public static int btn_add_shape=2131296394;
        public static int btn_addtext=2131296395;
        public static int btn_addtext_align=2131296396;
        public static int btn_addtext_cancel=2131296397;
        public static int btn_addtext_done=2131296398;
        public static int btn_addtext_done_guide_bg=2131296399;
        public static int btn_addtext_guide_bg_editor=2131296400;
        public static int btn_addtext_justify=2131296401;
        public static int btn_align=2131296402;
        public static int btn_align_bottom=2131296403;
        public static int btn_align_horizontally=2131296404;
        public static int btn_align_left=2131296405;
        public static int btn_align_right=2131296406;
        public static int btn_align_top=2131296407;
        public static int btn_align_vertically=2131296408;
        public static int btn_back_save_share=2131296409;
        public static int btn_bg_change=2131296410;
        public static int btn_bg_color_off=2131296411;
        public static int btn_bold=2131296412;
        public static int btn_brush_cancel=2131296413;
        public static int btn_brush_done=2131296414;
        public static int btn_brush_redo=2131296415;
        public static int btn_brush_reset=2131296416;
        public static int btn_brush_show_original=2131296417;
        public static int btn_brush_undo=2131296418;
        public static int btn_camera=2131296419;
        public static int btn_cancel=2131296420;
        public static int btn_cancel_crop=2131296421;
        public static int btn_cancel_flip_rotate=2131296422;
        public static int btn_cancel_resize=2131296423;
        public static int btn_cancel_square_fit=2131296424;
        public static int btn_close_fullscreen=2131296425;
        public static int btn_color_off=2131296426;
        public static int btn_color_picker=2131296427;
        public static int btn_crop_fit=2131296428;
        public static int btn_crop_free=2131296429;
        public static int btn_current_font=2131296430;
        public static int btn_done=2131296431;
        public static int btn_done_crop=2131296432;
        public static int btn_done_flip_rotate=2131296433;
        public static int btn_done_square_fit=2131296434;
        public static int btn_enter_fullscreen_fonts=2131296435;
        public static int btn_enter_fullscreen_range=2131296436;
        public static int btn_eyedropper=2131296437;
        /**
         * btn_flipHorizontal (2131296438), btn_flipVertical (2131296439), btn_flip_horizontally
         * (2131296440) and btn_flip_vertically (2131296441) are four distinct ids. A view found
         * under one of them will not be found under another.
         */
        public static int btn_flipHorizontal=2131296438;
        public static int btn_flipVertical=2131296439;
        public static int btn_flip_horizontally=2131296440;
        public static int btn_flip_vertically=2131296441;
        public static int btn_font_fullscreen_cancel=2131296442;
        public static int btn_font_fullscreen_ok=2131296443;
        public static int btn_font_language=2131296444;
        public static int btn_font_language_indicator=2131296445;
        public static int btn_font_preview_close=2131296446;
        public static int btn_font_type=2131296447;
        public static int btn_font_type_indicator=2131296448;
        public static int btn_gallery=2131296449;
        public static int btn_glyphs=2131296450;
        public static int btn_gradient_show_preview=2131296451;
        public static int btn_grid=2131296452;
        public static int btn_italic=2131296453;
        public static int btn_justify=2131296454;
        public static int btn_layers=2131296455;
        public static int btn_main=2131296456;
        public static int btn_more=2131296457;
        public static int btn_no=2131296458;
        public static int btn_ok=2131296459;
        public static int btn_open_app=2131296460;
        /**
         * btn_predefined_1 to btn_predefined_4 are 2131296461 to 2131296464, one apart. That
         * spacing holds for these four values only.
         */
        public static int btn_predefined_1=2131296461;
        public static int btn_predefined_2=2131296462;
        public static int btn_predefined_3=2131296463;
        public static int btn_predefined_4=2131296464;
        public static int btn_preview_home=2131296465;
        public static int btn_purchase=2131296466;
        public static int btn_purchase_desc=2131296467;
        public static int btn_redo=2131296468;
        public static int btn_reset_square_fit=2131296469;
        public static int btn_resize=2131296470;
        public static int btn_rotate_ccw=2131296471;
        public static int btn_rotate_cw=2131296472;
        public static int btn_save_image=2131296473;
        public static int btn_save_image_guide=2131296474;
        public static int btn_save_pdf=2131296475;
        public static int btn_save_pdf_guide=2131296476;
        public static int btn_save_project=2131296477;
        public static int btn_save_project_guide=2131296478;
        public static int btn_scale_align_center=2131296479;
        public static int btn_scale_align_left=2131296480;
        public static int btn_scale_align_right=2131296481;
        /**
         * btn_search_clear is 2131296482 and btn_settings is 2131296484, one of the small gaps
         * that rule out stepping through view ids.
         */
        public static int btn_search_clear=2131296482;
        public static int btn_settings=2131296484;
        public static int btn_share_save_share=2131296485;
        public static int btn_share_save_share_icon=2131296486;
        public static int btn_sticker=2131296487;
        public static int btn_strikethrough=2131296488;
        public static int btn_texture_photo=2131296489;
        public static int btn_texture_photo_initial=2131296490;
        public static int btn_texture_show_image=2131296491;
        public static int btn_to_save_share=2131296492;
        public static int btn_to_save_share_guide_bg=2131296493;
        public static int btn_tool_brightness=2131296494;
        public static int btn_tool_contrast=2131296495;
        public static int btn_tool_crop=2131296496;
        public static int btn_tool_effect=2131296497;
        public static int btn_tool_fliprotate=2131296498;
        public static int btn_tool_hue=2131296499;
        public static int btn_tool_resize=2131296500;
        public static int btn_tool_saturation=2131296501;
        public static int btn_tool_squarefit=2131296502;
        public static int btn_underline=2131296503;
        public static int btn_undo=2131296504;
        public static int btn_up=2131296505;
        public static int btn_user_fonts_add=2131296506;
        public static int btn_user_fonts_help=2131296507;
        public static int btn_watch_video=2131296508;
        public static int btn_watch_video_desc=2131296509;
        public static int btn_yes=2131296510;
        /**
         * button16_9 (2131296512) sorts before button1_1 (2131296513) because '6' (54) is lower
         * than '_' (95). buttonCircle (2131296518) follows button9_16 because 'C' (67) is higher
         * than '9' (57). button_brush (2131296521) comes after buttonCustom7_5 because '_' is
         * higher than 'C'.
         */
        public static int button16_9=2131296512;
        public static int button1_1=2131296513;
        public static int button3_4=2131296514;
        public static int button4_3=2131296515;
        public static int button4_5=2131296516;
        public static int button9_16=2131296517;
        public static int buttonCircle=2131296518;
        public static int buttonCustom7_5=2131296519;
        public static int button_brush=2131296521;
        public static int button_erase=2131296522;
        public static int button_invert=2131296523;
        public static int button_shape=2131296524;
        public static int category_name=2131296527;
        public static int category_recycler=2131296528;
        public static int category_textview=2131296529;
        public static int character_textview=2131296533;
        public static int chck_blend=2131296534;
        public static int chck_mask_text=2131296535;
        public static int circle_view=2131296543;
        /**
         * close (2131296547), closeButton (2131296548) and close_btn (2131296549) are three
         * different ids. The camel-case name sorts first because 'B' (66) is lower than '_' (95).
         */
        public static int close=2131296547;
        public static int closeButton=2131296548;
        public static int close_btn=2131296549;
        public static int color_opacity_skbr=2131296551;
        public static int color_picker_cancel_btn=2131296552;
        public static int color_picker_ok_btn=2131296553;
        public static int color_range_selector=2131296554;
        public static int colors_list=2131296555;
        public static int consent_given_view=2131296557;
        public static int consent_not_given_view=2131296558;
        public static int consent_optin_check=2131296559;
        public static int consent_withdraw_check=2131296560;
        public static int contact_us_btn=2131296561;
        public static int continueButton=2131296565;
        /**
         * cpv_arrow_right is 2131296567 and cpv_hex is 2131296573, six apart, though no other cpv_
         * name sits between them.
         */
        public static int cpv_arrow_right=2131296567;
        public static int cpv_hex=2131296573;
        public static int cropImageView=2131296575;
        public static int darken_skbr=2131296580;
        public static int decrement_btn=2131296583;
        public static int delete_btn=2131296585;
        public static int delete_image=2131296586;
        public static int depth_skbr=2131296587;
        public static int direction_down_btn=2131296594;
        public static int direction_left_btn=2131296595;
        public static int direction_right_btn=2131296596;
        public static int direction_up_btn=2131296597;
        public static int dont_show_again_checkbox=2131296599;
        public static int draft_txt=2131296600;
        public static int drag_handle=2131296601;
        /**
         * This view id, 2131296604, is not LayoutIds.editor (2131492927). One tags a view and the
         * other names a layout.
         */
        public static int editor=2131296604;
        /**
         * The six editor_addtext_popup_ ids run from 2131296605 to 2131296610, and the eleven
         * editor_item_popup_ ids continue from 2131296611 to 2131296621, so the two menus' ids
         * form one unbroken run.
         */
        public static int editor_addtext_popup_apply_last_style=2131296605;
        public static int editor_addtext_popup_fullscreen=2131296606;
        public static int editor_addtext_popup_glyphs=2131296607;
        public static int editor_addtext_popup_paste=2131296608;
        public static int editor_addtext_popup_to_lowercase=2131296609;
        public static int editor_addtext_popup_to_uppercase=2131296610;
        public static int editor_item_popup_background=2131296611;
        public static int editor_item_popup_fit=2131296612;
        public static int editor_item_popup_grid_magnet_mode=2131296613;
        public static int editor_item_popup_grid_mode=2131296614;
        public static int editor_item_popup_pan_mode=2131296615;
        public static int editor_item_popup_photo=2131296616;
        public static int editor_item_popup_pin=2131296617;
        public static int editor_item_popup_shape=2131296618;
        public static int editor_item_popup_sticker=2131296619;
        public static int editor_item_popup_styled_text=2131296620;
        public static int editor_item_popup_text=2131296621;
        public static int editor_view=2131296622;
        public static int edittext_custom_text=2131296623;
        public static int effect_cancel=2131296624;
        public static int effect_done=2131296625;
        public static int effect_name=2131296626;
        public static int effect_settings=2131296627;
        public static int effect_skbr=2131296628;
        public static int effects_top_bar=2131296629;
        public static int enter_btn=2131296634;
        public static int error_msg=2131296635;
        public static int expand_btn=2131296638;
        public static int expand_btn_container=2131296639;
        public static int export_btn=2131296641;
        public static int export_cancel_btn=2131296642;
        public static int export_dir_layout=2131296643;
        public static int export_dir_text=2131296644;
        public static int favorites_hint=2131296646;
        public static int final_img_preview=2131296652;
        public static int font_bg_fav=2131296656;


        /**
         * The font_ ids continue from font_bg_fav (2131296656) at 2131296657. "bg" sorts before
         * "categories" because 'b' precedes 'c'.
         */
        public static int font_categories_n_filters_panel = 2131296657;
        public static int font_characters_grid_btn = 2131296658;
        public static int font_characters_grid_btn_text = 2131296659;
        public static int font_delete = 2131296660;
        public static int font_fav_icon = 2131296661;
        public static int font_hint_panel = 2131296662;
        public static int font_preview_custom_text = 2131296663;
        public static int font_preview_font_name = 2131296664;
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
         * img_preview_1 to img_preview_9 are the nine consecutive values 2131296744 to 2131296752.
         * With single-digit suffixes the string order and the numeric order agree here.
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
        /**
         * This view id, 2131296771, shares its name with StringIds.layer_lock (2131755400). The
         * class qualifier alone decides whether a view or a string is meant.
         */
        public static int layer_lock = 2131296771;
        public static int layer_visibility = 2131296772;
        public static int layers_recycler = 2131296773;
        public static int layers_view = 2131296774;
        public static int lbl_aspect_ratio = 2131296776;
        public static int letter_skbr = 2131296778;
        public static int line_skbr = 2131296786;
        public static int loading_text = 2131296789;
        public static int mask_editor_view = 2131296790;
        /**
         * monthlyRadioButton (2131296802) comes before monthly_card (2131296803) because 'R' (82)
         * is lower than '_' (95). The same rule orders yearlyRadioButton before yearly_card at the
         * end of this class.
         */
        public static int monthlyRadioButton = 2131296802;
        public static int monthly_card = 2131296803;
        public static int monthly_price_txt = 2131296804;
        /**
         * The move_ ids follow spelling, not direction: down 2131296805, left 2131296806, right
         * 2131296807, step_down 2131296808, step_up 2131296809, up 2131296810.
         */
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
        /**
         * seeBar_brush_size (2131296960) comes before seekBar (2131296961) because 'B' (66) is
         * lower than 'k' (107). These are separate ids despite the similar spelling.
         */
        public static int seeBar_brush_size = 2131296960;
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
        /**
         * The shadow_ ids run from 2131296978 to 2131296984. The direction buttons are interleaved
         * with blur and opacity by spelling.
         */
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
        /**
         * tab_bar (2131297058) and tab_layout (2131297059) come before tablayout (2131297060)
         * because '_' (95) is lower than 'l' (108). tab_layout and tablayout are different ids.
         */
        public static int tab_bar = 2131297058;
        public static int tab_layout = 2131297059;
        public static int tablayout = 2131297060;
        public static int tablayout_position = 2131297061;
        public static int tablayout_text_bg = 2131297062;
        public static int tdrotate_reset = 2131297076;
        public static int termsText = 2131297077;
        /**
         * textView_layer_order (2131297086) sorts before text_scale_down (2131297090) because 'V'
         * (86) is lower than '_' (95). texture_down (2131297111) comes later because '_' is lower
         * than 'u'.
         */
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
        /**
         * The four translate_ ids are 2131297155 to 2131297158, in the order down, left, right,
         * up.
         */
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
        /**
         * yearly_price_txt holds the largest view id, 2131297202, below IntegerIds' 2131361797 and
         * LayoutIds' first value, 2131492892.
         */
        public static int yearly_price_txt = 2131297202;
    }

    /**
     * Holds layout resource ids from 2131492892 to 2131493127. Each value selects a layout to
     * inflate. Names matching those in ViewId, such as editor, carry different numbers.
     */
    public abstract static class LayoutIds {

        /**
         * ad_vendor_item is 2131492892 and autosaved_project_dialog is 2131492894, so even the
         * first two layout ids are not adjacent.
         */
        public static int ad_vendor_item = 2131492892;
        public static int autosaved_project_dialog = 2131492894;
        public static int background_change_dimen_dialog = 2131492895;
        public static int background_resize_dialog = 2131492896;
        public static int color_picker_dialog_fragment = 2131492899;
        public static int dialog_loading = 2131492924;
        /**
         * This layout id, 2131492927, is distinct from ViewId.editor (2131296604). Passing one
         * where the other is expected finds nothing, or finds the wrong resource.
         */
        public static int editor = 2131492927;
        public static int editor_word_style_bck = 2131492928;
        public static int export_dialog = 2131492930;
        public static int font_add_fragment = 2131492931;
        /**
         * font_glyphs_grid_dialog (2131492932) and its _initial_version (2131492933) are two
         * separate layouts that sit next to each other by name.
         */
        public static int font_glyphs_grid_dialog = 2131492932;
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
        /**
         * native_ad is 2131492991, 35 above legacy_dir_migration_dialog at 2131492956.
         * onboarding_editor_tools_panel then jumps another 16, to 2131493007.
         */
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
        /**
         * seekbar_container is 2131493037 and settings_activity is 2131493043, six apart.
         */
        public static int seekbar_container = 2131493037;
        public static int settings_activity = 2131493043;
        public static int settings_gdpr_opt_in_out_dialog = 2131493044;
        public static int shape_purchase_dialog = 2131493045;
        public static int single_category = 2131493046;
        public static int single_color_fixed = 2131493047;
        public static int single_color_flexible = 2131493048;
        public static int single_color_flexible_color_picker = 2131493049;
        public static int single_effect_thumb = 2131493050;
        /**
         * The six single_font_preview_ layouts take 2131493051 to 2131493056, and
         * single_font_variant follows at 2131493057.
         */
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
        /**
         * The 33 tool_ layouts run from 2131493093 to 2131493125 without a gap. They start 14
         * above styles_empty_view at 2131493079.
         */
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
        /**
         * user_fonts_howto, at 2131493127, is the last layout id and sits two above tool_texture.
         */
        public static int user_fonts_howto = 2131493127;
    }

    /**
     * Holds integer resource ids. The single field's value, 2131361797, lies between the view ids
     * and the layout ids.
     */
    public abstract static class IntegerIds {

        /**
         * The value is the id of an integer resource, not the count itself. Code that needs the
         * span count has to resolve this id to get the actual number.
         */
        public static int character_table_span_count = 2131361797;
    }

    /**
     * String resource ids.
     */
    public abstract static class StringIds {
        /**
         * String ids run from here, 2131755035, to 2131755584. Each value identifies a text
         * resource that is resolved at run time. A field named for a key, URL or id holds only the
         * resource id, not that content.
         */
        public static int add_custom_font_hint_1 = 2131755035;
        public static int add_custom_font_hint_2 = 2131755036;
        public static int add_custom_font_hint_step_1 = 2131755037;
        public static int add_custom_font_hint_step_1_small = 2131755038;
        public static int add_custom_fonts = 2131755039;
        public static int add_custom_fonts_not_found = 2131755040;
        /**
         * app_dir (2131755042) and app_name (2131755043) come two above add_custom_fonts_not_found
         * (2131755040).
         */
        public static int app_dir = 2131755042;
        public static int app_name = 2131755043;
        public static int apply_last_text_style = 2131755045;
        public static int are_you_sure_delete_project = 2131755046;
        public static int autosaved_project_exists_dialog = 2131755047;
        public static int bonus = 2131755048;
        public static int brightness = 2131755050;
        public static int color_exists = 2131755056;
        public static int color_picker_title_select_color = 2131755057;
        /**
         * The field holds the id of a string resource. The mapping file id text itself has to be
         * read through this id.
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
         * The 49 effect_ string ids run from 2131755092 to 2131755140 without a gap, ordered by
         * name and not by any grouping of effects. effects_hint follows at 2131755141 because
         * "effect_" sorts before "effects".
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
        public static int effects_hint = 2131755141;
        public static int extra = 2131755145;
        public static int extra_fonts = 2131755146;
        public static int favorites = 2131755152;
        public static int fb_logo = 2131755153;
        /**
         * firebase_database_url holds the resource id 2131755154, not the URL. The text has to be
         * resolved through this id before use.
         */
        public static int firebase_database_url = 2131755154;
        public static int flip_horizontally = 2131755155;
        public static int flip_rotate = 2131755156;
        public static int flip_vertically = 2131755157;
        public static int font_category_thou = 2131755158;
        public static int font_name = 2131755159;
        public static int font_type = 2131755160;
        /**
         * The font_type_ strings run from 2131755161 to 2131755165, and font_type itself sits just
         * below at 2131755160.
         */
        public static int font_type_display = 2131755161;
        public static int font_type_handwriting = 2131755162;
        public static int font_type_monospace = 2131755163;
        public static int font_type_sans_serif = 2131755164;
        public static int font_type_serif = 2131755165;
        public static int fonts_successfully_added = 2131755166;
        public static int gcm_defaultSenderId = 2131755167;
        /**
         * The seventeen gdpr_ strings take 2131755168 to 2131755184 in a row, ordered by spelling
         * rather than by the order in which they might appear.
         */
        public static int gdpr_consent_confirm_age = 2131755168;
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
         * gen_OR (2131755185) comes before gen_about (2131755186) because uppercase 'O' (79) is
         * lower than lowercase 'a' (97).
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
        /**
         * gen_changes_will_be_lost is 2131755211 and gen_close is 2131755213, with one value
         * skipped between them.
         */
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
        /**
         * gen_select_photo is 2131755329 and gen_settings is 2131755332, two values apart.
         */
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
        /**
         * gen_zoom (2131755363), gen_zoom_in (2131755364) and gen_zoom_out (2131755365) are
         * consecutive. The bare name sorts first as a prefix.
         */
        public static int gen_zoom = 2131755363;
        public static int gen_zoom_in = 2131755364;
        public static int gen_zoom_out = 2131755365;
        /**
         * The four google_ strings are 2131755366 to 2131755369. As with the other fields, each
         * holds a resource id, not a key or an app id.
         */
        public static int google_api_key = 2131755366;
        public static int google_app_id = 2131755367;
        public static int google_crash_reporting_api_key = 2131755368;
        public static int google_storage_bucket = 2131755369;
        /**
         * The twelve guide_ strings run from 2131755370 to 2131755381 without a gap.
         */
        public static int guide_ask_for_tour = 2131755370;
        public static int guide_change_text_size = 2131755371;
        public static int guide_change_text_wrap = 2131755372;
        public static int guide_find_editor_tools_here = 2131755373;
        public static int guide_finished_editing = 2131755374;
        public static int guide_open_autosaved_project = 2131755375;
        /**
         * This string id, 2131755376, shares its name with ViewId.guide_open_saved_image
         * (2131296721). The class qualifier decides which one a call gets.
         */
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
        /**
         * layer_lock (2131755400) and layer_unlock (2131755403) are not adjacent, because
         * layer_move_down and layer_move_up sort between them.
         */
        public static int layer_lock = 2131755400;
        public static int layer_move_down = 2131755401;
        public static int layer_move_up = 2131755402;
        public static int layer_unlock = 2131755403;
        public static int letter_spacing = 2131755404;
        /**
         * line_spacing is 2131755408 and messenger_logo is 2131755409, but my_fonts jumps to
         * 2131755444, 35 higher.
         */
        public static int line_spacing = 2131755408;
        public static int messenger_logo = 2131755409;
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
        /**
         * project_id is the id of a string resource, 2131755486. The project identifier text has
         * to be resolved through this id.
         */
        public static int project_id = 2131755486;
        public static int project_saved = 2131755487;
        public static int projects_title = 2131755488;
        public static int query_download_free_fonts = 2131755489;
        /**
         * The eight rate_dialog_ strings run from 2131755490 to 2131755497. Each _2 name sorts
         * directly after its base, for example font_subtitle at 2131755490 and font_subtitle_2 at
         * 2131755491.
         */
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
         * sub_free_for_days1 (2131755545) and sub_free_for_days2 (2131755546) are two separate
         * strings that sit next to each other by name.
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
        /**
         * td_param_darken (2131755558) names a string, while ViewId.darken_skbr (2131296580) names
         * a view. Similar words across classes do not mean shared ids.
         */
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
        /**
         * use_png is 2131755575 and vertical_scaling is 2131755578, two values apart.
         */
        public static int use_png = 2131755575;
        public static int vertical_scaling = 2131755578;
        public static int warn_adding_too_many_photos = 2131755579;
        public static int warning_td_text_with_brush = 2131755580;
        public static int warning_transparent_parts = 2131755581;
        public static int whatsapp_logo_1 = 2131755583;
        /**
         * whatsapp_logo_phone holds the largest string id, 2131755584. It is one above
         * whatsapp_logo_1 because '1' (49) sorts before 'p' (112).
         */
        public static int whatsapp_logo_phone = 2131755584;
    }
}
