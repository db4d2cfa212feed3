package unnamed;

// Resource id constants for drawables and views.
public abstract class AppResources {
  /**
   * Nested holder of drawable ids, reached as AppResources.Drawable2.name. It is abstract and has
   * only static fields, so it is never instantiated. Every field is public static int but not
   * final, so the values are not compile-time constants. They cannot serve as switch case labels,
   * and any code can reassign them at runtime. Callers read the current value rather than an
   * inlined copy, so a change here reaches them without recompiling them.
   */
  public abstract static class Drawable2 {
    /**
     * Values rise strictly as names go up in ASCII order, from 2131232715 here to 2131232922 at
     * zzz. No two fields in this class share a value. The span lies wholly below the ViewId span,
     * which starts at 2131296319, so an int in one span cannot match a field of the other group.
     */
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
     * The run is not dense: tent is 2131232725 and thermometer is 2131232728, a step of 3, not 1.
     * Code that finds a drawable by adding an offset to another field's value would land on an id
     * not listed here. Look up each field by name instead.
     */
    public static int thermometer=2131232728;
    public static int thermometer_face=2131232729;
    public static int thinking=2131232730;
    public static int third_place=2131232731;
    public static int thought_balloon=2131232732;
    public static int three=2131232733;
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
     * These tone1 to tone5 fields are separate ids from thumbsup_tone1 to thumbsup_tone5 and the
     * other *_toneN fields. For example, tone1 is 2131232757 while thumbsup_tone1 is 2131232741.
     * Swapping one for the other compiles but selects a different drawable.
     */
    public static int tone1=2131232757;
    public static int tone2=2131232758;
    public static int tone3=2131232759;
    public static int tone4=2131232760;
    public static int tone5=2131232761;
    public static int tongue=2131232762;
    public static int tools=2131232763;
    /**
     * A second gap: tools is 2131232763 and top is 2131232766. This is why the sequence cannot be
     * rebuilt or iterated by counting from the first value.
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
     * Names beginning with u followed by hex-looking digits are ordinary field names. They sort
     * among the other u names by plain character order, and their values follow that order from
     * 2131232796 to 2131232806.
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
    /**
     * Within each *_toneN family the five ids are consecutive after the base name: v is 2131232816
     * and v_tone1 to v_tone5 run 2131232817 to 2131232821. That arithmetic holds only for the
     * values listed. Adding or removing an entry shifts every later value, so reading by name
     * stays correct.
     */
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
    public static int zero=2131232920;
    public static int zipper_mouth=2131232921;
    public static int zzz=2131232922;
  }

  /**
   * Nested holder of view ids, with the same static, non-final, name-ordered layout as Drawable2.
   * Values rise from 2131296319 at ad_advertiser to 2131296656 at font_bg_fav, with gaps between
   * some neighbours.
   */
  public abstract static class ViewId {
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
     * Ordering is by raw character code, so uppercase letters sort before the underscore. That
     * places addText_* ahead of add_fonts_* and btn_addStyledText ahead of btn_add_fav. Inserting
     * a name by dictionary order instead would break the rising-value pattern.
     */
    public static int addText_bottom_panel=2131296331;
    public static int addText_btn_more=2131296332;
    public static int addText_editText=2131296333;
    public static int add_fonts_add_btn=2131296334;
    public static int add_fonts_help_search=2131296335;
    public static int add_fonts_progress_bar=2131296336;
    public static int addtext_toolbar_panel=2131296337;
    public static int adjust_cancel=2131296338;
    public static int adjust_done=2131296339;
    /**
     * adjust_done is 2131296339 and adjust_reset is 2131296341, so no field here has 2131296340.
     * An id equal to it would match nothing in this class.
     */
    public static int adjust_reset=2131296341;
    public static int adjust_seekBar=2131296342;
    public static int all_bitmap_tools_container=2131296346;
    public static int all_characters_grid_btn=2131296347;
    public static int all_characters_grid_btn_text=2131296348;
    public static int all_svg_tools_container=2131296349;
    public static int all_text_tools_container=2131296350;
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
     * btn_flipHorizontal (2131296438) and btn_flip_horizontally (2131296440) are distinct ids, as
     * are the two vertical forms. They differ only in spelling, so picking the wrong one compiles
     * and silently targets another view.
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
    public static int btn_search_clear=2131296482;
    /**
     * btn_search_clear is 2131296482 and btn_settings is 2131296484, another one-value gap inside
     * the btn_ run.
     */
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
     * Digits sort before the underscore, so button16_9 comes before button1_1 and button4_3 before
     * button4_5. The values still rise with that order, from 2131296512 to 2131296519, then skip
     * to 2131296521 at button_brush.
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
     * close, closeButton and close_btn are three separate ids (2131296547, 2131296548,
     * 2131296549), each naming its own view. Finding one does not imply the others exist in the
     * same layout.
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
    /**
     * continueButton and closeButton use camel case while most names use underscores. Both styles
     * coexist, so a name must be matched exactly as written.
     */
    public static int continueButton=2131296565;
    public static int cpv_arrow_right=2131296567;
    /**
     * cpv_arrow_right is 2131296567 and cpv_hex is 2131296573; the values between them do not
     * appear here.
     */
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
    public static int editor=2131296604;
    /**
     * The editor_addtext_popup_* and editor_item_popup_* ids form two separate runs, 2131296605 to
     * 2131296610 and 2131296611 to 2131296621. They are adjacent, so the prefix, not a value
     * range, is what tells the groups apart.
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
    /**
     * Last view id, 2131296656. Because the fields are sorted, a new name that sorts after it
     * would take a higher value. A name that sorts earlier would shift the values of every field
     * after it.
     */
    public static int font_bg_fav=2131296656;
  }
}
