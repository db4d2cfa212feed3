package unnamed;

/**
 * Abstract with no members of its own, so it cannot be instantiated. It only groups the nested
 * holder below, and every value is reached through static access.
 */
public abstract class AppResources {
  /**
   * Holds one int per name, declared in ascending name order. Every field is public, static and
   * not final, so any code in the program can reassign one at runtime.
   */
  public abstract static class Drawable2 {
    /**
     * These fields are not final, so they are not compile-time constants. A switch case or an
     * annotation argument cannot use them, and each read returns whatever the field holds at that
     * moment rather than a value fixed when the class was built.
     */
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
    public static int ear = 2131231283;
    public static int ear_of_rice = 2131231284;
    /**
     * The five tone fields follow their base name one apart, so before the gap at gorilla, base +
     * n gives tone n. For example, ear is 2131231283 and ear_tone3 is 2131231283 + 3 = 2131231286.
     * This holds only while the declared values stay consecutive, so any code relying on it must
     * change if one is moved.
     */
    public static int ear_tone1 = 2131231285;
    public static int ear_tone2 = 2131231286;
    public static int ear_tone3 = 2131231287;
    public static int ear_tone4 = 2131231288;
    public static int ear_tone5 = 2131231289;
    public static int earth_africa = 2131231290;
    public static int earth_americas = 2131231291;
    public static int earth_asia = 2131231292;
    public static int egg = 2131231293;
    public static int eggplant = 2131231294;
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
     * The same base-plus-offset pattern holds here: face_palm is 2131231314 and face_palm_tone5 is
     * 2131231314 + 5 = 2131231319.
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
     * These family entries are not a full set of letter combinations. Some names, such as
     * family_mwb, have no field, so code that builds a name from parts and looks it up must handle
     * a name with no match.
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
    public static int fist = 2131231363;
    public static int fist_tone1 = 2131231364;
    public static int fist_tone2 = 2131231365;
    public static int fist_tone3 = 2131231366;
    public static int fist_tone4 = 2131231367;
    public static int fist_tone5 = 2131231368;
    public static int five = 2131231369;
    /**
     * The flag entries run in alphabetical order from flag_ad at 2131231370 to flag_zw at
     * 2131231624, so there are 2131231624 - 2131231370 + 1 = 255 of them. Most use a two-letter
     * suffix.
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
     * flag_black sorts between flag_bl and flag_bm by plain character order, so a longer suffix
     * still sits inside the two-letter run. Code that assumes every flag suffix has two letters
     * will meet this field and flag_white.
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
    public static int flag_white = 2131231617;
    public static int flag_ws = 2131231618;
    public static int flag_xk = 2131231619;
    public static int flag_ye = 2131231620;
    public static int flag_yt = 2131231621;
    public static int flag_za = 2131231622;
    public static int flag_zm = 2131231623;
    public static int flag_zw = 2131231624;
    /**
     * flags sorts after every flag_ name, because after the shared prefix "flag", 's' comes after
     * '_' in character order. Its value 2131231625 is therefore one past flag_zw, not next to
     * flag_ad.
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
     * frowning2 is a separate name from frowning and sits one value after it. The trailing digit
     * is not a tone index in the way the _toneN suffixes are.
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
     * The run of values jumps by three here: golfer is 2131231669 and gorilla is 2131231672, so no
     * field in this class holds 2131231670 or 2131231671. Any code that walks these values by
     * adding one, or that computes a field's value from its position in the list, gives wrong
     * results from this field onward.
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
    public static int heart = 2131231725;
    public static int heart_decoration = 2131231726;
    public static int heart_exclamation = 2131231727;
    public static int heart_eyes = 2131231728;
    public static int heart_eyes_cat = 2131231729;
    public static int heartbeat = 2131231730;
    public static int heartpulse = 2131231731;
    public static int hearts = 2131231732;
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
     * From here the names carry a size suffix such as 24dp, 32dp or 36x24dp. Entries with the same
     * base but different sizes, like ic_add_24dp and ic_add_32dp, are separate values one apart,
     * so a lookup must use the full name including its size.
     */
    public static int ic_3d_24dp = 2131231768;
    public static int ic_3d_rotation_24dp = 2131231769;
    public static int ic_add_24dp = 2131231770;
    public static int ic_add_32dp = 2131231771;
    public static int ic_add_circle_36dp = 2131231772;
    public static int ic_add_circle_42dp = 2131231773;
    public static int ic_add_photo_alternate_outline_24dp = 2131231774;
    /**
     * This is the highest value in the class, 2131231775. The fields span 2131231775 - 2131231272
     * + 1 = 504 values, of which two are not held by any field, leaving 502 fields.
     */
    public static int ic_add_style_outline_36x24dp = 2131231775;
  }

}
