/*
 * Holds a flat table of int identifiers, one public static final field per name, inside the nested
 * Id class, so callers read them as ResourceIds.Id.<name>. Most fields take their value from a
 * literal initializer. Sixteen are left blank and get their values in the static block at the end,
 * which runs when Id is initialized. Together the values form one unbroken run of 664 consecutive
 * integers, from 2131296256 to 2131296919, laid out in the character-code order of the field
 * names. A field's value therefore equals the first value plus the number of fields declared above
 * it. No state changes after initialization, since every field is final.
 */
package unnamed;

/**
 * Serves only as an outer namespace: it declares no fields or methods of its own, and being final
 * it cannot be subclassed. It keeps the implicit public no-argument constructor, but an instance
 * would carry no state, so every value is reached statically through Id.
 */
public final class ResourceIds {
    /**
     * Id is a static nested class, so its fields need no ResourceIds instance, and initializing
     * ResourceIds does not by itself initialize Id. The literal-initialized fields are constant
     * variables, which the Java rules resolve at compile time without initializing Id. A read of
     * one of the sixteen blank-final fields is what triggers Id's initialization and its static
     * block.
     */
    public static final class Id
     {
        /**
         * Anchors the run. This first declaration holds 2131296256 and each later field sits one
         * higher per position, so SHIFT, the fifth field, is 2131296256 + 4 = 2131296260.
         * Inserting a new name anywhere would push every later value up by one if the run is to
         * stay unbroken.
         */
        public static final int ALT = 2131296256;
        public static final int CTRL = 2131296257;
        public static final int FUNCTION = 2131296258;
        public static final int META = 2131296259;
        public static final int SHIFT = 2131296260;
        /**
         * Names made only of capitals come first because capital letters have lower character
         * codes than lowercase ones. The order is by raw code, not alphabetical ignoring case,
         * which is why SYM at 2131296261 is followed directly by acc at 2131296262.
         */
        public static final int SYM = 2131296261;
        public static final int acc = 2131296262;
        /**
         * Fields initialized with literals are constant variables, so any other class that reads
         * one has the number copied into its own compiled code. Changing a value here leaves
         * previously compiled readers with the old number until they are recompiled as well.
         */
        public static final int accessibility_action_clickable_span = 2131296263;
        public static final int accessibility_custom_action_0 = 2131296264;
        public static final int accessibility_custom_action_1 = 2131296265;
        /**
         * Numeric suffixes sort as text, not as numbers. After _1 (2131296265) come _10 through
         * _19 (2131296266 to 2131296275), and only then _2 at 2131296276. Deriving one of these
         * values by adding an index to _0 does not give the matching suffix past 1: _0 + 2 =
         * 2131296266, which is _10, not _2.
         */
        public static final int accessibility_custom_action_10 = 2131296266;
        public static final int accessibility_custom_action_11 = 2131296267;
        public static final int accessibility_custom_action_12 = 2131296268;
        public static final int accessibility_custom_action_13 = 2131296269;
        public static final int accessibility_custom_action_14 = 2131296270;
        public static final int accessibility_custom_action_15 = 2131296271;
        public static final int accessibility_custom_action_16 = 2131296272;
        public static final int accessibility_custom_action_17 = 2131296273;
        public static final int accessibility_custom_action_18 = 2131296274;
        public static final int accessibility_custom_action_19 = 2131296275;
        /**
         * _2 lands ten places after _1 because every _1x name sorts ahead of it. In the same way,
         * _3 at 2131296287 follows _20 through _29 and is followed by _30, _31 and then _4 at
         * 2131296290.
         */
        public static final int accessibility_custom_action_2 = 2131296276;
        public static final int accessibility_custom_action_20 = 2131296277;
        public static final int accessibility_custom_action_21 = 2131296278;
        public static final int accessibility_custom_action_22 = 2131296279;
        public static final int accessibility_custom_action_23 = 2131296280;
        public static final int accessibility_custom_action_24 = 2131296281;
        public static final int accessibility_custom_action_25 = 2131296282;
        public static final int accessibility_custom_action_26 = 2131296283;
        public static final int accessibility_custom_action_27 = 2131296284;
        public static final int accessibility_custom_action_28 = 2131296285;
        public static final int accessibility_custom_action_29 = 2131296286;
        public static final int accessibility_custom_action_3 = 2131296287;
        public static final int accessibility_custom_action_30 = 2131296288;
        public static final int accessibility_custom_action_31 = 2131296289;
        /**
         * Only suffixes 0 to 31 exist, 32 fields in all. They span 2131296264 to 2131296295
         * (2131296295 - 2131296264 + 1 = 32) without a gap, even though their order by suffix
         * number is scrambled.
         */
        public static final int accessibility_custom_action_4 = 2131296290;
        public static final int accessibility_custom_action_5 = 2131296291;
        public static final int accessibility_custom_action_6 = 2131296292;
        public static final int accessibility_custom_action_7 = 2131296293;
        public static final int accessibility_custom_action_8 = 2131296294;
        public static final int accessibility_custom_action_9 = 2131296295;
        /**
         * The digit 0 has a lower character code than the underscore, so action0 (2131296297)
         * sorts between action (2131296296) and action_bar (2131296298).
         */
        public static final int action = 2131296296;
        public static final int action0 = 2131296297;
        public static final int action_bar = 2131296298;
        public static final int action_bar_activity_content = 2131296299;
        public static final int action_bar_container = 2131296300;
        public static final int action_bar_root = 2131296301;
        public static final int action_bar_spinner = 2131296302;
        public static final int action_bar_subtitle = 2131296303;
        public static final int action_bar_title = 2131296304;
        public static final int action_container = 2131296305;
        public static final int action_context_bar = 2131296306;
        public static final int action_divider = 2131296307;
        public static final int action_image = 2131296308;
        public static final int action_menu_divider = 2131296309;
        public static final int action_menu_presenter = 2131296310;
        public static final int action_mode_bar = 2131296311;
        public static final int action_mode_bar_stub = 2131296312;
        public static final int action_mode_close_button = 2131296313;
        public static final int action_text = 2131296314;
        /**
         * actions follows action_text because comparison goes character by character past the
         * shared prefix action. The underscore (code 95) sorts below s, so every action_ name
         * comes before actions.
         */
        public static final int actions = 2131296315;
        public static final int activity_chooser_view_content = 2131296316;
        public static final int ad_controls_view = 2131296317;
        public static final int add = 2131296318;
        public static final int adjust_height = 2131296319;
        public static final int adjust_width = 2131296320;
        public static final int alertTitle = 2131296321;
        public static final int all = 2131296322;
        public static final int always = 2131296323;
        public static final int amc = 2131296324;
        public static final int arrow_note_notation = 2131296325;
        public static final int arrow_recommend_app = 2131296326;
        public static final int async = 2131296327;
        public static final int auto = 2131296328;
        public static final int automatic = 2131296329;
        public static final int back = 2131296330;
        public static final int background = 2131296331;
        public static final int banner_ad_view_container = 2131296332;
        public static final int banner_control_button = 2131296333;
        public static final int banner_control_view = 2131296334;
        public static final int banner_label = 2131296335;
        public static final int barrier = 2131296336;
        public static final int beginning = 2131296337;
        public static final int bg_item = 2131296338;
        public static final int bg_lock_dim = 2131296339;
        public static final int bg_select_musical = 2131296340;
        public static final int blocking = 2131296341;
        public static final int bod = 2131296342;
        public static final int bottom = 2131296343;
        public static final int browser_actions_header_text = 2131296344;
        public static final int browser_actions_menu_item_icon = 2131296345;
        public static final int browser_actions_menu_item_text = 2131296346;
        public static final int browser_actions_menu_items = 2131296347;
        public static final int browser_actions_menu_view = 2131296348;
        /**
         * A name that is a prefix of others sorts before all of them, so btn at 2131296349
         * precedes every longer btn name that follows.
         */
        public static final int btn = 2131296349;
        public static final int btnAboutCheckUpdate = 2131296350;
        /**
         * btnBack is a blank final with no initializer here. Java requires it to be assigned
         * exactly once, which the static block does with 2131296351. That is the one number
         * missing between btnAboutCheckUpdate at 2131296350 and btnBackward at 2131296352.
         */
        public static final int btnBack;
        public static final int btnBackward = 2131296352;
        public static final int btnBuyItem = 2131296353;
        /**
         * Same pattern as btnBack: the static block supplies 2131296354, filling the slot between
         * btnBuyItem (2131296353) and btnFeedbackSubmit (2131296355). Its underscore twin
         * btn_close is a separate field holding 2131296375.
         */
        public static final int btnClose;
        public static final int btnFeedbackSubmit = 2131296355;
        public static final int btnForward = 2131296356;
        /**
         * Receives 2131296357 from the static block, between btnForward at 2131296356 and btnItem
         * at 2131296358.
         */
        public static final int btnInstall;
        public static final int btnItem = 2131296358;
        public static final int btnLayoutBottom = 2131296359;
        public static final int btnLayoutTop = 2131296360;
        /**
         * Receives 2131296361, the value between btnLayoutTop and btnOpenExternal. It is not a
         * constant variable, so it cannot appear as a switch case label or an annotation element
         * value, which the literal-initialized fields such as btn_ok (2131296393) can.
         */
        public static final int btnOk;
        public static final int btnOpenExternal = 2131296362;
        public static final int btnRateGiveUs = 2131296363;
        public static final int btnRateNextTime = 2131296364;
        public static final int btnRefresh = 2131296365;
        public static final int btnSelectChild = 2131296366;
        public static final int btnSplashPermission = 2131296367;
        /**
         * The underscore names follow every camel-case btn name. Capitals (codes 65 to 90) sort
         * below the underscore (95), which in turn sorts below lowercase letters (97 to 122).
         */
        public static final int btn_abouts = 2131296368;
        public static final int btn_ads_remove = 2131296369;
        public static final int btn_auto_tuner = 2131296370;
        /**
         * btn_back and btnBack are separate fields with different values, 2131296371 and
         * 2131296351. Java names are case sensitive and the underscore counts, so the two
         * spellings compile to different numbers.
         */
        public static final int btn_back = 2131296371;
        public static final int btn_celebration = 2131296372;
        public static final int btn_choose_beat = 2131296373;
        public static final int btn_click = 2131296374;
        public static final int btn_close = 2131296375;
        public static final int btn_down = 2131296376;
        public static final int btn_down_concert_freq = 2131296377;
        public static final int btn_eyes = 2131296378;
        public static final int btn_flat_sharp = 2131296379;
        public static final int btn_go_ad_free = 2131296380;
        public static final int btn_guitar_acoustic = 2131296381;
        public static final int btn_guitar_chords = 2131296382;
        public static final int btn_guitar_electric = 2131296383;
        public static final int btn_guitar_headstock = 2131296384;
        public static final int btn_language = 2131296385;
        public static final int btn_layout_update = 2131296386;
        public static final int btn_layout_update_later = 2131296387;
        public static final int btn_left_hand = 2131296388;
        public static final int btn_micro_warning_exit = 2131296389;
        public static final int btn_micro_warning_try_again = 2131296390;
        public static final int btn_next = 2131296391;
        public static final int btn_note_notation = 2131296392;
        public static final int btn_ok = 2131296393;
        public static final int btn_on_sound = 2131296394;
        public static final int btn_play = 2131296395;
        public static final int btn_policy = 2131296396;
        public static final int btn_prev = 2131296397;
        public static final int btn_privacy = 2131296398;
        public static final int btn_pro_accurate = 2131296399;
        public static final int btn_rate = 2131296400;
        public static final int btn_recommend = 2131296401;
        public static final int btn_recommend_app = 2131296402;
        public static final int btn_reset_concert_freq = 2131296403;
        public static final int btn_rotate = 2131296404;
        public static final int btn_select_language = 2131296405;
        public static final int btn_select_musical = 2131296406;
        public static final int btn_select_tuning = 2131296407;
        public static final int btn_share = 2131296408;
        public static final int btn_start = 2131296409;
        public static final int btn_start_close = 2131296410;
        public static final int btn_tap = 2131296411;
        public static final int btn_trigger = 2131296412;
        public static final int btn_uku_chords = 2131296413;
        public static final int btn_up = 2131296414;
        public static final int btn_up_concert_freq = 2131296415;
        /**
         * buttonPanel comes after every btn name because the names first differ at the third
         * letter, and n sorts before u.
         */
        public static final int buttonPanel = 2131296416;
        public static final int calligraphy_tag_id = 2131296417;
        public static final int cancel = 2131296418;
        public static final int cancel_action = 2131296419;
        public static final int center = 2131296420;
        public static final int center_horizontal = 2131296421;
        public static final int center_vertical = 2131296422;
        public static final int chains = 2131296423;
        public static final int checkbox = 2131296424;
        public static final int checked = 2131296425;
        public static final int chronometer = 2131296426;
        public static final int clamp = 2131296427;
        public static final int clip_horizontal = 2131296428;
        public static final int clip_vertical = 2131296429;
        public static final int close = 2131296430;
        public static final int collapseActionView = 2131296431;
        public static final int color = 2131296432;
        public static final int container = 2131296433;
        public static final int content = 2131296434;
        public static final int contentPanel = 2131296435;
        public static final int coordinator = 2131296436;
        public static final int cta = 2131296437;
        public static final int ctl_toolbar = 2131296438;
        public static final int custom = 2131296439;
        public static final int customPanel = 2131296440;
        public static final int dark = 2131296441;
        public static final int decor_content_parent = 2131296442;
        public static final int default_activity_button = 2131296443;
        public static final int desc = 2131296444;
        public static final int design_bottom_sheet = 2131296445;
        public static final int design_menu_item_action_area = 2131296446;
        public static final int design_menu_item_action_area_stub = 2131296447;
        public static final int design_menu_item_text = 2131296448;
        public static final int design_navigation_view = 2131296449;
        public static final int detailImageView = 2131296450;
        public static final int dialog_button = 2131296451;
        public static final int dimensions = 2131296452;
        public static final int direct = 2131296453;
        public static final int disableHome = 2131296454;
        public static final int doubleRipple = 2131296455;
        public static final int drop = 2131296456;
        public static final int edit_query = 2131296457;
        public static final int edtFeedback = 2131296458;
        public static final int end = 2131296459;
        public static final int end_padder = 2131296460;
        public static final int enterAlways = 2131296461;
        public static final int enterAlwaysCollapsed = 2131296462;
        public static final int exitUntilCollapsed = 2131296463;
        public static final int expand_activities_button = 2131296464;
        public static final int expanded_menu = 2131296465;
        public static final int expansionSelectHeader = 2131296466;
        public static final int expansionSelectLayout = 2131296467;
        public static final int fill = 2131296468;
        public static final int fill_horizontal = 2131296469;
        public static final int fill_vertical = 2131296470;
        public static final int filled = 2131296471;
        public static final int fixed = 2131296472;
        public static final int flSelectedIndicatorContainer = 2131296473;
        public static final int forever = 2131296474;
        public static final int ghost_view = 2131296475;
        public static final int glide_custom_view_target_tag = 2131296476;
        public static final int gone = 2131296477;
        public static final int group = 2131296478;
        public static final int group_divider = 2131296479;
        public static final int groups = 2131296480;
        public static final int hardware = 2131296481;
        public static final int headerIndicator = 2131296482;
        public static final int home = 2131296483;
        public static final int homeAsUp = 2131296484;
        public static final int horizontal = 2131296485;
        public static final int icc = 2131296486;
        public static final int icon = 2131296487;
        public static final int icon_group = 2131296488;
        public static final int icon_only = 2131296489;
        public static final int ifRoom = 2131296490;
        public static final int image = 2131296491;
        public static final int imageView = 2131296492;
        public static final int img = 2131296493;
        /**
         * Gets 2131296494 in the static block, between img (2131296493) and imvFeedback
         * (2131296495). The similarly named imv_bg is a distinct field at 2131296509.
         */
        public static final int imvBg;
        public static final int imvFeedback = 2131296495;
        public static final int imvIcon = 2131296496;
        public static final int imvSelectChildTick = 2131296497;
        public static final int imvSelectParentIcon = 2131296498;
        public static final int imvSettingsAbouts = 2131296499;
        /**
         * Because the run is consecutive, a value can be traced back to its declaration by its
         * offset from 2131296256. For example, 2131296500 is offset 244, which lands on this
         * field.
         */
        public static final int imvSettingsPrivacy = 2131296500;
        public static final int imvSettingsRate = 2131296501;
        public static final int imvSettingsRecommend = 2131296502;
        public static final int imvSettingsShare = 2131296503;
        public static final int imvThumb = 2131296504;
        /**
         * Gets 2131296505 in the static block, between imvThumb (2131296504) and imv_arrow
         * (2131296506). imv_tick, at 2131296543, is a different field.
         */
        public static final int imvTick;
        /**
         * The imv_ names start here, after every imv name whose fourth character is a capital, by
         * the same code-order rule as the btn group.
         */
        public static final int imv_arrow = 2131296506;
        public static final int imv_arrow_down = 2131296507;
        public static final int imv_arrow_up = 2131296508;
        public static final int imv_bg = 2131296509;
        public static final int imv_bg_banner = 2131296510;
        public static final int imv_celebration = 2131296511;
        public static final int imv_chord = 2131296512;
        public static final int imv_chromatic1 = 2131296513;
        public static final int imv_close = 2131296514;
        public static final int imv_eyes = 2131296515;
        public static final int imv_guitar = 2131296516;
        public static final int imv_hand_color = 2131296517;
        public static final int imv_headstock_next = 2131296518;
        public static final int imv_icon = 2131296519;
        public static final int imv_icon_guitar_a = 2131296520;
        public static final int imv_icon_guitar_e = 2131296521;
        public static final int imv_icon_headstock = 2131296522;
        public static final int imv_icon_language = 2131296523;
        public static final int imv_icon_left_hand = 2131296524;
        public static final int imv_language_next = 2131296525;
        public static final int imv_lock = 2131296526;
        public static final int imv_logo = 2131296527;
        public static final int imv_note_notation = 2131296528;
        public static final int imv_pause = 2131296529;
        public static final int imv_play = 2131296530;
        public static final int imv_play_bg = 2131296531;
        public static final int imv_pro_accurate = 2131296532;
        public static final int imv_recommend_app = 2131296533;
        public static final int imv_rotate = 2131296534;
        public static final int imv_ruler = 2131296535;
        public static final int imv_select_bg = 2131296536;
        public static final int imv_select_musical = 2131296537;
        public static final int imv_select_tuning = 2131296538;
        public static final int imv_slide = 2131296539;
        public static final int imv_start_close = 2131296540;
        public static final int imv_tap_bg = 2131296541;
        public static final int imv_thumb = 2131296542;
        public static final int imv_tick = 2131296543;
        public static final int imv_tick_acoustic = 2131296544;
        public static final int imv_tick_electric = 2131296545;
        public static final int imv_tick_guitar = 2131296546;
        public static final int imv_tick_uku = 2131296547;
        public static final int imv_toast = 2131296548;
        public static final int imv_uku_chords = 2131296549;
        /**
         * Gets 2131296550 from the static block, one above imv_uku_chords (2131296549) and one
         * below info (2131296551).
         */
        public static final int indicator;
        public static final int info = 2131296551;
        public static final int interstitial_control_button = 2131296552;
        public static final int interstitial_control_view = 2131296553;
        public static final int invisible = 2131296554;
        public static final int italic = 2131296555;
        public static final int item_touch_helper_previous_elevation = 2131296556;
        public static final int iv_background = 2131296557;
        public static final int iv_bg_popup_top = 2131296558;
        public static final int iv_green_bg = 2131296559;
        public static final int iv_item_view_pager = 2131296560;
        public static final int iv_right = 2131296561;
        public static final int iv_save = 2131296562;
        public static final int iv_tick_option1 = 2131296563;
        public static final int iv_tick_option2 = 2131296564;
        /**
         * largeLabel follows labeled because the names differ at the second letter, a before b.
         * Case only changes the order where a capital meets a lowercase letter or underscore at
         * the same position.
         */
        public static final int labeled = 2131296565;
        public static final int largeLabel = 2131296566;
        public static final int layout = 2131296567;
        public static final int layout_bottom = 2131296568;
        public static final int layout_chart_container = 2131296569;
        public static final int layout_continue = 2131296570;
        public static final int layout_option1 = 2131296571;
        public static final int layout_option2 = 2131296572;
        public static final int left = 2131296573;
        public static final int light = 2131296574;
        public static final int line = 2131296575;
        public static final int line1 = 2131296576;
        public static final int line3 = 2131296577;
        public static final int list = 2131296578;
        public static final int listMode = 2131296579;
        public static final int listView = 2131296580;
        public static final int list_item = 2131296581;
        public static final int llAboutContent = 2131296582;
        /**
         * Gets 2131296583 from the static block, between llAboutContent and llRateContent. Under
         * Java's class-initialization rules, a read of this field first initializes Id, so the
         * block has run before the value is seen.
         */
        public static final int llContainer;
        public static final int llRateContent = 2131296584;
        public static final int llSelectChildStyles = 2131296585;
        public static final int llSelectContainer = 2131296586;
        public static final int llSplashPermission = 2131296587;
        public static final int llTitle = 2131296588;
        public static final int llToolbar = 2131296589;
        public static final int llUnselectedIndicators = 2131296590;
        public static final int ll_ad_unlock = 2131296591;
        public static final int ll_beat_container = 2131296592;
        public static final int ll_chords = 2131296593;
        /**
         * ll_container holds 2131296594, eleven places after llContainer at 2131296583. The gap is
         * the count of camel-case ll names that sort between them.
         */
        public static final int ll_container = 2131296594;
        public static final int ll_freq_detected = 2131296595;
        public static final int ll_music_rhythm = 2131296596;
        public static final int ll_navigation_bar = 2131296597;
        public static final int ll_note_1 = 2131296598;
        public static final int ll_note_2 = 2131296599;
        public static final int ll_notes = 2131296600;
        public static final int ll_policy = 2131296601;
        public static final int ll_row1 = 2131296602;
        public static final int ll_row2 = 2131296603;
        public static final int ll_select_item = 2131296604;
        public static final int ll_splash_start = 2131296605;
        public static final int ll_string = 2131296606;
        public static final int ll_tab_strip = 2131296607;
        public static final int ll_toolbar = 2131296608;
        public static final int lottie_layer_name = 2131296609;
        public static final int masked = 2131296610;
        public static final int max_native_banner_template = 2131296611;
        public static final int max_native_leader_template = 2131296612;
        public static final int max_native_mrec_template = 2131296613;
        public static final int media_actions = 2131296614;
        public static final int message = 2131296615;
        public static final int middle = 2131296616;
        public static final int mini = 2131296617;
        public static final int mirror = 2131296618;
        public static final int mrec_ad_view_container = 2131296619;
        public static final int mrec_control_button = 2131296620;
        public static final int mrec_control_view = 2131296621;
        public static final int mtrl_child_content_container = 2131296622;
        public static final int mtrl_internal_children_alpha_tag = 2131296623;
        public static final int multiply = 2131296624;
        public static final int native_ad_badge_text_view = 2131296625;
        public static final int native_ad_content_linear_layout = 2131296626;
        public static final int native_ad_sponsored_label = 2131296627;
        public static final int native_body_text_view = 2131296628;
        public static final int native_cta_button = 2131296629;
        public static final int native_icon_and_text_layout = 2131296630;
        public static final int native_icon_image_view = 2131296631;
        public static final int native_icon_view = 2131296632;
        public static final int native_leader_icon_and_text_layout = 2131296633;
        public static final int native_media_content_view = 2131296634;
        public static final int native_title_text_view = 2131296635;
        public static final int navigation_header_container = 2131296636;
        public static final int never = 2131296637;
        public static final int new_celebration = 2131296638;
        public static final int new_note_notation = 2131296639;
        public static final int new_pro_accurate = 2131296640;
        public static final int new_recommend_app = 2131296641;
        public static final int none = 2131296642;
        public static final int normal = 2131296643;
        public static final int notification_background = 2131296644;
        public static final int notification_main_column = 2131296645;
        public static final int notification_main_column_container = 2131296646;
        public static final int off = 2131296647;
        public static final int on = 2131296648;
        public static final int options_view = 2131296649;
        public static final int outline = 2131296650;
        public static final int packed = 2131296651;
        public static final int pageIndicatorView = 2131296652;
        public static final int parallax = 2131296653;
        public static final int parent = 2131296654;
        public static final int parentPanel = 2131296655;
        public static final int parent_matrix = 2131296656;
        public static final int percent = 2131296657;
        public static final int pgb_ads = 2131296658;
        public static final int pgb_name_string1 = 2131296659;
        public static final int pgb_name_string2 = 2131296660;
        public static final int pin = 2131296661;
        public static final int progressBar = 2131296662;
        public static final int progress_circular = 2131296663;
        public static final int progress_horizontal = 2131296664;
        public static final int radio = 2131296665;
        public static final int rating_bar = 2131296666;
        public static final int rcv_language = 2131296667;
        public static final int rcv_select_item = 2131296668;
        public static final int rcv_tuning_mode = 2131296669;
        public static final int rectangle = 2131296670;
        public static final int repeat = 2131296671;
        public static final int restart = 2131296672;
        public static final int reverse = 2131296673;
        public static final int rewarded_control_button = 2131296674;
        public static final int rewarded_control_view = 2131296675;
        public static final int rewarded_interstitial_control_button = 2131296676;
        public static final int rewarded_interstitial_control_view = 2131296677;
        public static final int right = 2131296678;
        public static final int right_icon = 2131296679;
        public static final int right_side = 2131296680;
        public static final int rivRateBg = 2131296681;
        public static final int rlFeedbackEdt = 2131296682;
        public static final int rlThumb = 2131296683;
        public static final int rl_ad_container = 2131296684;
        public static final int rl_ads = 2131296685;
        public static final int rl_ads_loading = 2131296686;
        public static final int rl_beat = 2131296687;
        public static final int rl_beat_container = 2131296688;
        public static final int rl_bg = 2131296689;
        public static final int rl_bottom = 2131296690;
        public static final int rl_chord = 2131296691;
        public static final int rl_chord_string = 2131296692;
        public static final int rl_container = 2131296693;
        public static final int rl_info_string = 2131296694;
        public static final int rl_metronome_anim_tap = 2131296695;
        public static final int rl_musical_container = 2131296696;
        public static final int rl_musical_instrument = 2131296697;
        public static final int rl_next = 2131296698;
        public static final int rl_number_rhythm = 2131296699;
        public static final int rl_parent = 2131296700;
        public static final int rl_prev = 2131296701;
        public static final int rl_select_musical = 2131296702;
        public static final int rl_string = 2131296703;
        public static final int rl_string_container = 2131296704;
        public static final int rl_thumb_instrument = 2131296705;
        public static final int rl_tool_bottom = 2131296706;
        public static final int rl_tune_done = 2131296707;
        public static final int rl_view_pager = 2131296708;
        public static final int rl_vpg_chord = 2131296709;
        public static final int save_image_matrix = 2131296710;
        public static final int save_non_transition_alpha = 2131296711;
        public static final int save_scale_type = 2131296712;
        public static final int scale = 2131296713;
        public static final int scale_down = 2131296714;
        public static final int screen = 2131296715;
        public static final int scroll = 2131296716;
        /**
         * Gets 2131296717 in the static block, between scroll (2131296716) and scrollIndicatorDown
         * (2131296718). scrollView at 2131296720 and scroll_view at 2131296723 are two further
         * distinct fields.
         */
        public static final int scrollContainer;
        public static final int scrollIndicatorDown = 2131296718;
        public static final int scrollIndicatorUp = 2131296719;
        public static final int scrollView = 2131296720;
        public static final int scroll_chords = 2131296721;
        public static final int scroll_notes = 2131296722;
        public static final int scroll_view = 2131296723;
        public static final int scrollable = 2131296724;
        public static final int scvSettings = 2131296725;
        public static final int scv_string = 2131296726;
        public static final int search_badge = 2131296727;
        public static final int search_bar = 2131296728;
        public static final int search_button = 2131296729;
        public static final int search_close_btn = 2131296730;
        public static final int search_edit_frame = 2131296731;
        public static final int search_go_btn = 2131296732;
        public static final int search_mag_icon = 2131296733;
        public static final int search_plate = 2131296734;
        public static final int search_src_text = 2131296735;
        public static final int search_voice_btn = 2131296736;
        public static final int select_dialog_listview = 2131296737;
        public static final int selected = 2131296738;
        public static final int shortcut = 2131296739;
        public static final int showCustom = 2131296740;
        public static final int showHome = 2131296741;
        public static final int showTitle = 2131296742;
        public static final int simpleRipple = 2131296743;
        public static final int slide = 2131296744;
        public static final int smaato_sdk_core_progress_view_id = 2131296745;
        public static final int smaato_sdk_interstitial_close = 2131296746;
        public static final int smaato_sdk_interstitial_content = 2131296747;
        public static final int smaato_sdk_rewarded_ads_close = 2131296748;
        public static final int smaato_sdk_rewarded_ads_content = 2131296749;
        public static final int smaato_sdk_video_companion_view_id = 2131296750;
        public static final int smaato_sdk_video_icon_view_id = 2131296751;
        public static final int smaato_sdk_video_mute_button = 2131296752;
        public static final int smaato_sdk_video_player_layout = 2131296753;
        public static final int smaato_sdk_video_player_surface_layout = 2131296754;
        public static final int smaato_sdk_video_skip_button = 2131296755;
        public static final int smaato_sdk_video_surface_holder_view_id = 2131296756;
        public static final int smaato_sdk_video_video_player_view_id = 2131296757;
        public static final int smaato_sdk_video_video_progress = 2131296758;
        public static final int smaato_sdk_video_watermark_button_id = 2131296759;
        public static final int smallLabel = 2131296760;
        public static final int snackbar_action = 2131296761;
        public static final int snackbar_text = 2131296762;
        public static final int snap = 2131296763;
        public static final int snapMargins = 2131296764;
        public static final int soc = 2131296765;
        public static final int software = 2131296766;
        public static final int spacer = 2131296767;
        public static final int split_action_bar = 2131296768;
        /**
         * spread_inside extends spread, so it sorts right after it and is one value higher, at
         * 2131296770.
         */
        public static final int spread = 2131296769;
        public static final int spread_inside = 2131296770;
        public static final int src_atop = 2131296771;
        public static final int src_in = 2131296772;
        public static final int src_over = 2131296773;
        public static final int standard = 2131296774;
        public static final int start = 2131296775;
        public static final int status_bar_latest_event_content = 2131296776;
        public static final int statusbarutil_fake_status_bar_view = 2131296777;
        public static final int statusbarutil_translucent_view = 2131296778;
        public static final int stretch = 2131296779;
        public static final int submenuarrow = 2131296780;
        public static final int submit_area = 2131296781;
        public static final int sv_select_item = 2131296782;
        public static final int swap = 2131296783;
        public static final int switch_left_hand = 2131296784;
        public static final int switch_pro_accurate = 2131296785;
        public static final int tabMode = 2131296786;
        public static final int tag_accessibility_actions = 2131296787;
        public static final int tag_accessibility_clickable_spans = 2131296788;
        public static final int tag_accessibility_heading = 2131296789;
        public static final int tag_accessibility_pane_title = 2131296790;
        public static final int tag_screen_reader_focusable = 2131296791;
        public static final int tag_transition_group = 2131296792;
        public static final int tag_unhandled_key_event_manager = 2131296793;
        public static final int tag_unhandled_key_listeners = 2131296794;
        /**
         * text1, text2 and text3 follow text as its extensions. Digits sort before capitals, so
         * textSpacerNoButtons comes only after text3.
         */
        public static final int text = 2131296795;
        public static final int text1 = 2131296796;
        public static final int text2 = 2131296797;
        public static final int text3 = 2131296798;
        public static final int textSpacerNoButtons = 2131296799;
        public static final int textSpacerNoTitle = 2131296800;
        public static final int textStart = 2131296801;
        public static final int text_input_password_toggle = 2131296802;
        public static final int textinput_counter = 2131296803;
        public static final int textinput_error = 2131296804;
        public static final int textinput_helper_text = 2131296805;
        public static final int thinWorm = 2131296806;
        public static final int time = 2131296807;
        public static final int title = 2131296808;
        public static final int titleDividerNoCustom = 2131296809;
        public static final int title_template = 2131296810;
        public static final int toolbar = 2131296811;
        public static final int top = 2131296812;
        public static final int topPanel = 2131296813;
        public static final int touch_outside = 2131296814;
        public static final int transition_current_scene = 2131296815;
        public static final int transition_layout_save = 2131296816;
        public static final int transition_position = 2131296817;
        public static final int transition_scene_layoutid_cache = 2131296818;
        public static final int transition_transform = 2131296819;
        public static final int tvHostname = 2131296820;
        public static final int tv_desc_option1 = 2131296821;
        public static final int tv_desc_option2 = 2131296822;
        public static final int tv_description = 2131296823;
        public static final int tv_later = 2131296824;
        public static final int tv_saved_percent = 2131296825;
        public static final int tv_title_option1 = 2131296826;
        public static final int tv_title_option2 = 2131296827;
        public static final int txt = 2131296828;
        public static final int txtAboutAppVersion = 2131296829;
        public static final int txtContent = 2131296830;
        public static final int txtFeedbackMess = 2131296831;
        public static final int txtInstrument = 2131296832;
        public static final int txtItemChildChar = 2131296833;
        public static final int txtItemChildNumber = 2131296834;
        public static final int txtMoney = 2131296835;
        /**
         * txtName, txtNameTuningMode and txtNote take three consecutive static-block values,
         * 2131296836 to 2131296838. txtName sorts before txtNameTuningMode because a name that is
         * a prefix of another sorts first.
         */
        public static final int txtName;
        public static final int txtNameTuningMode;
        public static final int txtNote;
        public static final int txtRateTitle = 2131296839;
        public static final int txtSelectChildName = 2131296840;
        public static final int txtSelectParentName = 2131296841;
        /**
         * Gets 2131296842, between txtSelectParentName and txtSplashPermission. txt_size, at
         * 2131296876, is a different field.
         */
        public static final int txtSize;
        public static final int txtSplashPermission = 2131296843;
        /**
         * Gets 2131296844 from the static block. txt_title, a separate literal-initialized field,
         * holds 2131296882.
         */
        public static final int txtTitle;
        /**
         * The txt_ names start here, after every txt name whose fourth character is a capital.
         */
        public static final int txt_beat = 2131296845;
        public static final int txt_cents = 2131296846;
        public static final int txt_chord = 2131296847;
        public static final int txt_concert_freq = 2131296848;
        public static final int txt_electric = 2131296849;
        public static final int txt_eyes = 2131296850;
        public static final int txt_flat = 2131296851;
        public static final int txt_flat_sharp = 2131296852;
        public static final int txt_freq_detected = 2131296853;
        public static final int txt_frequency = 2131296854;
        public static final int txt_headstock = 2131296855;
        public static final int txt_item_type_char = 2131296856;
        public static final int txt_language = 2131296857;
        public static final int txt_layout_update_body = 2131296858;
        public static final int txt_layout_update_title = 2131296859;
        public static final int txt_left_hand = 2131296860;
        /**
         * txt_name (2131296861) and txtName (2131296836) differ only in spelling style, yet they
         * hold distinct values. Using one in place of the other compiles without error and yields
         * the other number.
         */
        public static final int txt_name = 2131296861;
        public static final int txt_name_language = 2131296862;
        public static final int txt_name_musical = 2131296863;
        public static final int txt_name_note = 2131296864;
        public static final int txt_name_string = 2131296865;
        public static final int txt_name_type = 2131296866;
        public static final int txt_notation = 2131296867;
        public static final int txt_note = 2131296868;
        public static final int txt_note_notation = 2131296869;
        public static final int txt_perfect = 2131296870;
        public static final int txt_recommend_app = 2131296871;
        public static final int txt_rotate = 2131296872;
        public static final int txt_select_musical = 2131296873;
        public static final int txt_select_tuning = 2131296874;
        public static final int txt_sharp = 2131296875;
        public static final int txt_size = 2131296876;
        public static final int txt_start_close = 2131296877;
        public static final int txt_start_playing = 2131296878;
        public static final int txt_string = 2131296879;
        public static final int txt_tempo = 2131296880;
        public static final int txt_time_close = 2131296881;
        public static final int txt_title = 2131296882;
        public static final int txt_title_1 = 2131296883;
        public static final int txt_too_high = 2131296884;
        public static final int txt_too_low = 2131296885;
        public static final int txt_wrong_string = 2131296886;
        public static final int unchecked = 2131296887;
        public static final int uniform = 2131296888;
        public static final int unlabeled = 2131296889;
        public static final int up = 2131296890;
        public static final int useLogo = 2131296891;
        public static final int vertical = 2131296892;
        /**
         * viewLine and viewPager take 2131296893 and 2131296894 from the static block. view_line
         * at 2131296898 and viewpager at 2131296906 are different fields.
         */
        public static final int viewLine;
        public static final int viewPager;
        public static final int viewSelectParentLine = 2131296895;
        public static final int view_bg_one = 2131296896;
        public static final int view_bg_two = 2131296897;
        public static final int view_line = 2131296898;
        public static final int view_line_ads = 2131296899;
        public static final int view_line_beat = 2131296900;
        public static final int view_line_string = 2131296901;
        public static final int view_offset_helper = 2131296902;
        public static final int view_out_side_beat = 2131296903;
        public static final int view_stroke = 2131296904;
        public static final int view_toolbar1 = 2131296905;
        /**
         * viewpager sorts after every view_ name because lowercase p has a higher code than the
         * underscore. viewPager sorts before them because capital P is lower.
         */
        public static final int viewpager = 2131296906;
        public static final int viewpump_layout_res = 2131296907;
        public static final int viewpump_tag_id = 2131296908;
        public static final int visible = 2131296909;
        public static final int vpg_container = 2131296910;
        public static final int vpg_guitar_chord = 2131296911;
        public static final int vpg_uku_chord = 2131296912;
        public static final int webView = 2131296913;
        public static final int what_new = 2131296914;
        public static final int wide = 2131296915;
        public static final int withText = 2131296916;
        public static final int worm = 2131296917;
        public static final int wrap = 2131296918;
        /**
         * Last value in the run, 2131296919. With the first at 2131296256, the run holds
         * 2131296919 - 2131296256 + 1 = 664 fields. Sixteen of them are assigned in the static
         * block below; the other 648 are constants.
         */
        public static final int wrap_content = 2131296919;

        // Assigned at class initialization, so these are not compile-time constants
        static {
            // The static initializer runs once, when Id is initialized, and assigns each blank
            // final exactly once. Assigning one twice, or leaving one unassigned, is a compile
            // error, so the sixteen values are fixed once initialization ends. The order of these
            // statements does not matter, because no assignment reads another field.
            btnBack = 2131296351;
            btnClose = 2131296354;
            btnInstall = 2131296357;
            btnOk = 2131296361;
            imvBg = 2131296494;
            imvTick = 2131296505;
            indicator = 2131296550;
            llContainer = 2131296583;
            scrollContainer = 2131296717;
            txtName = 2131296836;
            txtNameTuningMode = 2131296837;
            txtNote = 2131296838;
            txtSize = 2131296842;
            txtTitle = 2131296844;
            viewLine = 2131296893;
            // Last assignment of the block. Once it completes, every field in Id holds its value,
            // and none can change while the class is loaded.
            viewPager = 2131296894;
        }
     }
}
