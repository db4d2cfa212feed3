package unnamed;

/**
 * Holder of integer identifiers only; it has no instance state. Being abstract, it cannot be
 * created with new, so its values are read through the class name.
 */
public abstract class AppResources
{
     /**
      * Every field is public static but not final, so none is a compile-time constant. Reads are
      * not inlined into other classes, any code can reassign a value at run time, and a field
      * cannot serve as a case label in a switch. A reassignment would also break the orderings and
      * offsets described below.
      */
     public static abstract class Drawable2
     {
          /**
           * Lowest value in this class. Code that treats the identifiers as a range can use
           * 2131232239 as the inclusive lower bound.
           */
          public static int ok_hand_tone4 = 2131232239;

          public static int ok_hand_tone5 = 2131232240;

          /**
           * A base name followed by five tone variants normally takes six consecutive values, with
           * toneN equal to the base plus N. Here ok_woman is 2131232241 and ok_woman_tone3 is
           * 2131232244, which is 2131232241 + 3.
           */
          public static int ok_woman = 2131232241;

          public static int ok_woman_tone1 = 2131232242;

          public static int ok_woman_tone2 = 2131232243;

          public static int ok_woman_tone3 = 2131232244;

          public static int ok_woman_tone4 = 2131232245;

          public static int ok_woman_tone5 = 2131232246;

          /**
           * Same base-plus-N layout as ok_woman: older_man_tone5 is 2131232252, which is
           * 2131232247 + 5.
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
           * Non-emoji drawables share the same numbering run as the emoji. Any value range between
           * two emoji names can therefore also contain a UI drawable such as this one, so a
           * numeric range test alone cannot sort identifiers into emoji and others.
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
           * The base-plus-N rule fails here. point_up_2 and its tones sort between point_up and
           * point_up_tone1, so point_up_tone1 is 2131232365, which is point_up (2131232358) + 7,
           * not + 1. Look tone variants up by name rather than by adding to the base value.
           */
          public static int point_up = 2131232358;

          /**
           * point_up_2 has its own six-value block from 2131232359 to 2131232364. Inside that
           * block the base-plus-N rule holds again: point_up_2_tone4 is 2131232359 + 4.
           */
          public static int point_up_2 = 2131232359;

          public static int point_up_2_tone1 = 2131232360;

          public static int point_up_2_tone2 = 2131232361;

          public static int point_up_2_tone3 = 2131232362;

          public static int point_up_2_tone4 = 2131232363;

          public static int point_up_2_tone5 = 2131232364;

          /**
           * Start of the point_up tone run. It continues the point_up family only after the whole
           * point_up_2 block.
           */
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

          public static int pray = 2131232383;

          public static int pray_tone1 = 2131232384;

          public static int pray_tone2 = 2131232385;

          public static int pray_tone3 = 2131232386;

          public static int pray_tone4 = 2131232387;

          public static int pray_tone5 = 2131232388;

          /**
           * The numbering skips 2131232390. pregnant_woman is two above prayer_beads, so the count
           * of entries between two names does not always equal the difference of their values.
           * Code that indexes an array by (value - first value) would leave an unused slot here.
           */
          public static int prayer_beads = 2131232389;

          /**
           * Past the skipped value the sequence continues by one per entry, and the tone rule
           * holds: pregnant_woman_tone5 is 2131232396, which is 2131232391 + 5.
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
           * The 26 regional indicator letters take consecutive values in alphabetical order.
           * Within this block, the value for a letter c equals regional_indicator_a + (c - 'a').
           * For example, 'e' gives 2131232464 + 4 = 2131232468, which matches
           * regional_indicator_e.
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
           * Last letter of the block: 2131232464 + 25 = 2131232489. One past this value is
           * registered, not another indicator, so any letter-based offset must stay within 'a' to
           * 'z'.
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
           * Three UI drawables interrupt the emoji names here and shift every later value by
           * three. rowboat is 2131232525, not 2131232522, which is what a purely emoji sequence
           * would have given.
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
           * The sel_ drawables sit between seedling and selfie and take nine values, 2131232569 to
           * 2131232577. Any value test meant to cover emoji from seedling through selfie would
           * also match these.
           */
          public static int sel_app_icon = 2131232569;

          public static int sel_card_stroke_color = 2131232570;

          public static int sel_rect_stroke_style_item = 2131232571;

          public static int sel_selected_border_bottom = 2131232572;

          public static int sel_selected_oval_stroke = 2131232573;

          public static int sel_selected_rect_fill = 2131232574;

          public static int sel_selected_rect_stroke = 2131232575;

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
           * The shadow_ drawables continue the same sequence, so the emoji after them are again
           * offset by the number of UI entries that sort before them.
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
           * space_bar_24px lies between sound and space_invader in the same sequence. It is one
           * more case where a range of emoji values contains a non-emoji entry.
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

          /**
           * Highest value in this class. Code that treats the identifiers as a range can use
           * 2131232714 as the inclusive upper bound.
           */
          public static int taco = 2131232714;
     }
}
