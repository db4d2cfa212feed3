package unnamed;

/**
 * This class has only static int fields inside nested classes. Being abstract, it cannot be
 * created with new, so callers reach the values through the class name, for example
 * AppResources.Drawable2.ic_home_24dp.
 */
public abstract class AppResources {
    /**
     * Each value in this class is used by exactly one field. Values rise in the order the fields
     * are listed, and the fields are sorted by character code: digits before '_', and '_' before
     * letters. So cancel2 comes before cancel_24dp, and man_with_turban before mans_shoe. A field
     * added here needs an unused value that fits between its neighbours in both orders.
     */
    public static abstract class Drawable2 {
        /**
         * The 427 fields run from 2131231776 up to 2131232238, on ok_hand_tone3. That range has
         * 463 values, so 36 of them belong to no field here. Never compute a value by counting
         * positions from this first one.
         */
        public static int ic_add_style_outline_handle_36x24dp = 2131231776;

        /**
         * These fields are static but not final, so they are not compile-time constants. A switch
         * case label cannot name them, and javac does not copy their values into other classes.
         * Every read fetches the current value at run time, and any code with access can assign a
         * new one, which every later reader then sees.
         */
        public static int ic_arrow_all = 2131231777;

        public static int ic_arrow_all_24dp = 2131231778;

        public static int ic_arrow_back_24dp = 2131231779;

        /**
         * No field here holds 2131231780, so this value is two above ic_arrow_back_24dp, not one.
         * Gaps like this one are why a neighbour's value plus one is not a rule.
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

        /**
         * 2131231802 belongs to no field here, so this value is two above
         * ic_baseline_open_in_full_24.
         */
        public static int ic_baseline_remove_24 = 2131231803;

        public static int ic_baseline_search_24 = 2131231804;

        public static int ic_baseline_vertical_align_bottom_24 = 2131231805;

        public static int ic_baseline_vertical_align_top_24 = 2131231806;

        public static int ic_bend_24dp = 2131231807;

        public static int ic_brightness = 2131231808;

        public static int ic_brush_24dp = 2131231809;

        /**
         * Three above ic_brush_24dp (2131231809). 2131231810 and 2131231811 belong to no field
         * here.
         */
        public static int ic_cancel2_24dp = 2131231812;

        public static int ic_cancel2_36dp = 2131231813;

        public static int ic_cancel_24dp = 2131231814;

        public static int ic_check_all = 2131231815;

        public static int ic_check_circle_32dp = 2131231816;

        public static int ic_check_circle_outline_24px = 2131231817;

        /**
         * 2131231818 belongs to no field here, so this value is two above
         * ic_check_circle_outline_24px.
         */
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

        /**
         * 2131231839 belongs to no field here, so this value is two above ic_drag_handle_24dp.
         */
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
         * Because of name order, the rotated variants are numbered 180, 270, 90, not by angle:
         * 2131231856, 2131231857, 2131231858. Do not pick one by adding an offset to
         * ic_free_transform_36dp.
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
         * Three above ic_insert_emoticon_24dp (2131231874). Two values are skipped before this
         * field.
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
         * Three above ic_magnet_on_24dp (2131231889). The two values in between belong to no field
         * here.
         */
        public static int ic_minus_24dp = 2131231892;

        public static int ic_more_vert_24dp = 2131231893;

        public static int ic_more_vert_stroked_24dp = 2131231894;

        /**
         * Five above ic_more_vert_stroked_24dp (2131231894). The four values 2131231895 to
         * 2131231898 belong to no field here.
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
         * ice_cream follows ic_wrap_text_handle_24dp because '_' sorts before 'e'. All the ic_
         * fields therefore come before every name starting with "ice".
         */
        public static int ice_cream = 2131231938;

        public static int ice_skate = 2131231939;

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

        /**
         * In this group the tone fields directly follow the base: juggling is 2131231967 and
         * juggling_tone1 to juggling_tone5 are 2131231968 to 2131231972. That holds only when no
         * other name sorts between the base and its _tone1 field.
         */
        public static int juggling_tone1 = 2131231968;

        public static int juggling_tone2 = 2131231969;

        public static int juggling_tone3 = 2131231970;

        public static int juggling_tone4 = 2131231971;

        public static int juggling_tone5 = 2131231972;

        public static int kaaba = 2131231973;

        public static int key = 2131231974;

        /**
         * A digit suffix sorts before '_' and letters. So key (2131231974), key2 (2131231975) and
         * keyboard (2131231976) stay consecutive, and mouse2 likewise sits right after mouse.
         */
        public static int key2 = 2131231975;

        public static int keyboard = 2131231976;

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

        /**
         * Adding the tone number to the base value does not always give the tone field. man is
         * 2131232046, but man_tone1 is 2131232059, because the man_dancing and man_in_tuxedo
         * groups sort in between. Use the named field every time.
         */
        public static int man_tone1 = 2131232059;

        public static int man_tone2 = 2131232060;

        public static int man_tone3 = 2131232061;

        public static int man_tone4 = 2131232062;

        public static int man_tone5 = 2131232063;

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
         * Ten above mrs_claus_tone5 (2131232148). The nine values in between belong to no field
         * here.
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
         * 2131232177 belongs to no field here, so this value is two above nauseated_face.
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
         * Thirteen above notes (2131232212). This is the largest gap in the class, twelve values.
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

        /**
         * This group has only tone1 to tone3 in this class. Code that builds names up to tone5 for
         * ok_hand will not find a field for tone4 or tone5 here.
         */
        public static int ok_hand_tone3 = 2131232238;
    }
}
