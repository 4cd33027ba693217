/*
 * Holds named int identifiers as public static final fields of one final class that has no methods
 * and no instance state; callers only read them. Fields are declared in character order of their
 * names, and their values rise with that order, so neighbouring names carry neighbouring numbers
 * within each prefix group such as abc_, flag_, ic_, lib_, md_, mtrl_, notifi_ and wic_. Roughly
 * two thirds get their number inline as constant expressions. The rest are blank finals that the
 * static block at the end fills in, in the same order they are declared.
 */
package unnamed;

/**
 * Serves only as a namespace for constants; nothing here is meant to be instantiated or changed.
 * Because every field is final, each value is fixed once class initialization finishes. Two kinds
 * of field sit side by side. Fields with an inline number are constant expressions: Java copies
 * their value into each class that reads them when that class is built, and they may appear in
 * switch case labels and annotations. Blank finals set in the static block are not constant
 * expressions, so reading one triggers initialization of this class and none may serve as a case
 * label.
 */
public final class DrawableResourceIds {
    /**
     * The underscore-prefixed names come first because '_' sorts before every lowercase letter.
     * Their values run from 2131231974 upward without a break, alternating between inline
     * constants and static-block assignments as the names fall.
     */
    public static final int _bg_city_manager_edit = 2131231974;
    public static final int _bg_city_manager_search_btn = 2131231975;
    public static final int _bg_dialog = 2131231976;
    public static final int _cursor_city_manager_edit = 2131231977;
    public static final int _dialog_searching_city = 2131231978;
    public static final int _dialog_weather = 2131231979;
    /**
     * Last inline value before a run of blank finals; the static block continues the sequence with
     * 2131231981 for the next field and counts up to 2131231987.
     */
    public static final int _ic_arrow_down_notification = 2131231980;
    /**
     * Blank final, so any code that names this field in a switch case label fails to build. Its
     * number, 2131231981, is exactly one past the field declared above, matching the declaration
     * order.
     */
    public static final int _ic_arrow_drop_up_white;
    public static final int _ic_location;
    public static final int _ic_notification;
    public static final int _ic_notify_warning_orange;
    public static final int _ic_notify_warning_red;
    public static final int _ic_notify_warning_yellow;
    public static final int _ic_remove_city;
    /**
     * Inline numbering resumes at 2131231988, right after the 2131231987 that the static block
     * gives to the field declared just above, so the two styles share one unbroken sequence.
     */
    public static final int _ic_settings_eveningreport = 2131231988;
    public static final int _ic_settings_morningreport = 2131231989;
    public static final int _ic_settings_pressure = 2131231990;
    public static final int _ic_settings_show_more = 2131231991;
    public static final int _ic_settings_temperature = 2131231992;
    public static final int _ic_settings_wind = 2131231993;
    /**
     * Blank finals again, set to 2131231994 and 2131231995 in the static block, directly after the
     * 2131231993 held by the settings wind field above.
     */
    public static final int _ic_warning_down;
    public static final int _ic_warning_up;
    /**
     * Starts twenty blank finals sharing one prefix, numbered 2131231996 through 2131232015 in the
     * static block with no gap. These are separate fields from the lib_weatherdata_ group further
     * down, which uses different numbers.
     */
    public static final int _lib_weatherdatalib_ic_big_cloudy;
    public static final int _lib_weatherdatalib_ic_big_rain;
    public static final int _lib_weatherdatalib_ic_big_rain_n;
    public static final int _lib_weatherdatalib_ic_cloudy;
    public static final int _lib_weatherdatalib_ic_cloudy_n;
    public static final int _lib_weatherdatalib_ic_cold;
    public static final int _lib_weatherdatalib_ic_fog;
    public static final int _lib_weatherdatalib_ic_hail;
    public static final int _lib_weatherdatalib_ic_hot;
    public static final int _lib_weatherdatalib_ic_mist_n;
    public static final int _lib_weatherdatalib_ic_moon;
    public static final int _lib_weatherdatalib_ic_rain_d;
    public static final int _lib_weatherdatalib_ic_rain_n;
    public static final int _lib_weatherdatalib_ic_sleet;
    public static final int _lib_weatherdatalib_ic_snow_d;
    public static final int _lib_weatherdatalib_ic_snow_n;
    public static final int _lib_weatherdatalib_ic_storm;
    public static final int _lib_weatherdatalib_ic_sunny;
    public static final int _lib_weatherdatalib_ic_thunder;
    /**
     * Spelling stands as written; a caller must use this exact name, since a corrected spelling
     * would be a different, undeclared field.
     */
    public static final int _lib_weatherdatalib_ic_unknow;
    /**
     * Inline again at 2131232016, one past the 2131232015 that the static block assigns to the
     * previous field.
     */
    public static final int _location_btn_ok = 2131232016;
    public static final int _location_btn_ok_normal = 2131232017;
    public static final int _location_btn_ok_press = 2131232018;
    /**
     * A distinct field from lottie_animation_view_background further down: this one is 2131232019
     * via the static block, the other is 2131232562 inline. Dropping or adding the leading
     * underscore in a caller silently switches to the other number.
     */
    public static final int _lottie_animation_view_background;
    public static final int _ripple_notification_bg = 2131232020;
    /**
     * Three blank finals set to 2131232021, 2131232022 and 2131232023, closing the underscore
     * group just before the abc_ group starts at 2131232024.
     */
    public static final int _shadow_bottom;
    public static final int _shadow_left;
    public static final int _shadow_right;
    /**
     * Opens the abc_ group, every member of which is inline. Values are consecutive from
     * 2131232024 to 2131232102, so each name here is exactly one above the one before it.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131232024;
    public static final int abc_action_bar_item_background_material = 2131232025;
    public static final int abc_btn_borderless_material = 2131232026;
    public static final int abc_btn_check_material = 2131232027;
    /**
     * Names with and without the _anim suffix are separate fields one value apart: 2131232027 for
     * the plain name and 2131232028 for the suffixed one.
     */
    public static final int abc_btn_check_material_anim = 2131232028;
    /**
     * The numeric tails in these names are part of the name only; the fields still take
     * consecutive values 2131232029 and 2131232030 in name order.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131232029;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131232030;
    public static final int abc_btn_colored_material = 2131232031;
    public static final int abc_btn_default_mtrl_shape = 2131232032;
    public static final int abc_btn_radio_material = 2131232033;
    public static final int abc_btn_radio_material_anim = 2131232034;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131232035;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131232036;
    /**
     * Same pattern as the radio and check pairs above: two names that differ only in their numeric
     * tail, given 2131232037 and 2131232038.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131232037;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131232038;
    public static final int abc_cab_background_internal_bg = 2131232039;
    public static final int abc_cab_background_top_material = 2131232040;
    public static final int abc_cab_background_top_mtrl_alpha = 2131232041;
    public static final int abc_control_background_material = 2131232042;
    public static final int abc_dialog_material_background = 2131232043;
    public static final int abc_edit_text_material = 2131232044;
    public static final int abc_ic_ab_back_material = 2131232045;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131232046;
    public static final int abc_ic_clear_material = 2131232047;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131232048;
    public static final int abc_ic_go_search_api_material = 2131232049;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131232050;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131232051;
    public static final int abc_ic_menu_overflow_material = 2131232052;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131232053;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131232054;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131232055;
    public static final int abc_ic_search_api_material = 2131232056;
    public static final int abc_ic_voice_search_api_material = 2131232057;
    public static final int abc_item_background_holo_dark = 2131232058;
    public static final int abc_item_background_holo_light = 2131232059;
    public static final int abc_list_divider_material = 2131232060;
    public static final int abc_list_divider_mtrl_alpha = 2131232061;
    public static final int abc_list_focused_holo = 2131232062;
    public static final int abc_list_longpressed_holo = 2131232063;
    public static final int abc_list_pressed_holo_dark = 2131232064;
    public static final int abc_list_pressed_holo_light = 2131232065;
    /**
     * Dark and light variants of the same base name sit next to each other because "dark" sorts
     * before "light", giving 2131232066 and 2131232067.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 2131232066;
    public static final int abc_list_selector_background_transition_holo_light = 2131232067;
    public static final int abc_list_selector_disabled_holo_dark = 2131232068;
    public static final int abc_list_selector_disabled_holo_light = 2131232069;
    public static final int abc_list_selector_holo_dark = 2131232070;
    public static final int abc_list_selector_holo_light = 2131232071;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131232072;
    public static final int abc_popup_background_mtrl_mult = 2131232073;
    public static final int abc_ratingbar_indicator_material = 2131232074;
    public static final int abc_ratingbar_material = 2131232075;
    public static final int abc_ratingbar_small_material = 2131232076;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131232077;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131232078;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131232079;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131232080;
    public static final int abc_scrubber_track_mtrl_alpha = 2131232081;
    public static final int abc_seekbar_thumb_material = 2131232082;
    public static final int abc_seekbar_tick_mark_material = 2131232083;
    public static final int abc_seekbar_track_material = 2131232084;
    public static final int abc_spinner_mtrl_am_alpha = 2131232085;
    public static final int abc_spinner_textfield_background_material = 2131232086;
    public static final int abc_star_black_48dp = 2131232087;
    public static final int abc_star_half_black_48dp = 2131232088;
    public static final int abc_switch_thumb_material = 2131232089;
    public static final int abc_switch_track_mtrl_alpha = 2131232090;
    public static final int abc_tab_indicator_material = 2131232091;
    public static final int abc_tab_indicator_mtrl_alpha = 2131232092;
    public static final int abc_text_cursor_material = 2131232093;
    public static final int abc_text_select_handle_left_mtrl = 2131232094;
    public static final int abc_text_select_handle_middle_mtrl = 2131232095;
    public static final int abc_text_select_handle_right_mtrl = 2131232096;
    public static final int abc_textfield_activated_mtrl_alpha = 2131232097;
    public static final int abc_textfield_default_mtrl_alpha = 2131232098;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131232099;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131232100;
    public static final int abc_textfield_search_material = 2131232101;
    /**
     * Last abc_ member at 2131232102, the top of that group's consecutive range.
     */
    public static final int abc_vector_test = 2131232102;
    /**
     * Blank final set to 2131232103 in the static block. The next field starts at 2131232105, and
     * no field in this class holds 2131232104, so a reverse lookup from that number to a name here
     * finds nothing.
     */
    public static final int app_icon;
    public static final int avd_hide_password = 2131232105;
    public static final int avd_show_password = 2131232106;
    /**
     * Name kept as written. It sorts before bg_ad_button because '1' comes before '_' in character
     * order, which is why its 2131232107 is the lower number.
     */
    public static final int bg1 = 2131232107;
    public static final int bg_ad_button = 2131232108;
    public static final int bg_adblock_dialog = 2131232109;
    public static final int bg_button_normal = 2131232110;
    public static final int bg_button_pressed = 2131232111;
    public static final int bg_dialog_ad = 2131232112;
    /**
     * The bg_ values step from 2131232113 here to 2131232117 on the next field; 2131232114 to
     * 2131232116 belong to no field in this class.
     */
    public static final int bg_divider = 2131232113;
    public static final int bg_report_got = 2131232117;
    public static final int bg_report_got_sel = 2131232118;
    public static final int bg_report_more = 2131232119;
    public static final int bg_report_more_sel = 2131232120;
    public static final int bg_ripple = 2131232121;
    public static final int bg_ripple_night = 2131232122;
    public static final int bg_round = 2131232123;
    public static final int bg_shadow_bottomview = 2131232124;
    public static final int bg_shadow_thank = 2131232125;
    /**
     * Numbering jumps from 2131232125 on the previous field to 2131232133 here. Code that derives
     * a field's number from its neighbour's by adding one would go wrong across this boundary.
     */
    public static final int btn_checkbox_checked_mtrl = 2131232133;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131232134;
    public static final int btn_checkbox_unchecked_mtrl = 2131232135;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131232136;
    public static final int btn_flat_normal = 2131232137;
    public static final int btn_flat_selector = 2131232138;
    /**
     * Another jump, from 2131232138 on the field above to 2131232141, so the btn_flat_ and
     * btn_radio_ values are not contiguous.
     */
    public static final int btn_radio_off_mtrl = 2131232141;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131232142;
    public static final int btn_radio_on_mtrl = 2131232143;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131232144;
    /**
     * Set to 2131232146 after btn_radio_on_to_off_mtrl_animation's 2131232144. It sorts before
     * button_background because the shorter string is a prefix of the longer.
     */
    public static final int button = 2131232146;
    public static final int button_background = 2131232147;
    /**
     * Value steps from 2131232147 on the field above to 2131232149, skipping one number, even
     * though the names are adjacent.
     */
    public static final int button_normal_background = 2131232149;
    public static final int button_pressed_background = 2131232150;
    public static final int button_selector = 2131232151;
    /**
     * The design_ group is consecutive from 2131232152 to 2131232157, all inline.
     */
    public static final int design_bottom_navigation_item_background = 2131232152;
    public static final int design_fab_background = 2131232153;
    public static final int design_ic_visibility = 2131232154;
    public static final int design_ic_visibility_off = 2131232155;
    public static final int design_password_eye = 2131232156;
    public static final int design_snackbar_background = 2131232157;
    /**
     * Two fast_scroller_ fields at 2131232158 and 2131232159, directly before the flag_ group
     * begins at 2131232160.
     */
    public static final int fast_scroller_bubble = 2131232158;
    public static final int fast_scroller_handle = 2131232159;
    /**
     * Opens the flag_ group, every member of which is inline, with consecutive values from
     * 2131232160 to 2131232433. The double underscore sorts this name first because '_' comes
     * before any letter. Since every field in the run is one above the previous, a flag's number
     * minus 2131232160 equals its position in this name-sorted list.
     */
    public static final int flag__unknown = 2131232160;
    public static final int flag_ad = 2131232161;
    public static final int flag_ae = 2131232162;
    public static final int flag_af = 2131232163;
    public static final int flag_ag = 2131232164;
    public static final int flag_ai = 2131232165;
    public static final int flag_al = 2131232166;
    public static final int flag_am = 2131232167;
    public static final int flag_ao = 2131232168;
    public static final int flag_ar = 2131232169;
    public static final int flag_as = 2131232170;
    public static final int flag_at = 2131232171;
    public static final int flag_au = 2131232172;
    public static final int flag_aw = 2131232173;
    public static final int flag_ax = 2131232174;
    public static final int flag_az = 2131232175;
    public static final int flag_ba = 2131232176;
    public static final int flag_bb = 2131232177;
    public static final int flag_bd = 2131232178;
    public static final int flag_be = 2131232179;
    public static final int flag_bf = 2131232180;
    public static final int flag_bg = 2131232181;
    public static final int flag_bh = 2131232182;
    public static final int flag_bi = 2131232183;
    public static final int flag_bj = 2131232184;
    public static final int flag_bl = 2131232185;
    public static final int flag_bm = 2131232186;
    public static final int flag_bn = 2131232187;
    public static final int flag_bo = 2131232188;
    public static final int flag_br = 2131232189;
    public static final int flag_bs = 2131232190;
    public static final int flag_bt = 2131232191;
    public static final int flag_bv = 2131232192;
    public static final int flag_bw = 2131232193;
    public static final int flag_by = 2131232194;
    public static final int flag_bz = 2131232195;
    public static final int flag_ca = 2131232196;
    /**
     * Names ending in 2 sit right after their base name, as the base is a prefix of them:
     * 2131232196 for the base and 2131232197 here.
     */
    public static final int flag_ca2 = 2131232197;
    public static final int flag_cc = 2131232198;
    public static final int flag_cd = 2131232199;
    public static final int flag_cf = 2131232200;
    public static final int flag_cg = 2131232201;
    public static final int flag_ch = 2131232202;
    public static final int flag_ci = 2131232203;
    public static final int flag_ck = 2131232204;
    public static final int flag_cl = 2131232205;
    public static final int flag_cm = 2131232206;
    public static final int flag_cn = 2131232207;
    /**
     * Same base-then-suffix pattern: 2131232207 for the base name above and 2131232208 here.
     */
    public static final int flag_cn2 = 2131232208;
    public static final int flag_co = 2131232209;
    public static final int flag_cr = 2131232210;
    public static final int flag_cu = 2131232211;
    public static final int flag_cv = 2131232212;
    public static final int flag_cw = 2131232213;
    public static final int flag_cx = 2131232214;
    public static final int flag_cy = 2131232215;
    public static final int flag_cz = 2131232216;
    public static final int flag_cz2 = 2131232217;
    public static final int flag_de = 2131232218;
    public static final int flag_de2 = 2131232219;
    public static final int flag_dj = 2131232220;
    public static final int flag_dk = 2131232221;
    public static final int flag_dk2 = 2131232222;
    public static final int flag_dm = 2131232223;
    public static final int flag_do = 2131232224;
    public static final int flag_dz = 2131232225;
    public static final int flag_ec = 2131232226;
    public static final int flag_ee = 2131232227;
    public static final int flag_eg = 2131232228;
    public static final int flag_eo = 2131232229;
    public static final int flag_er = 2131232230;
    public static final int flag_es = 2131232231;
    public static final int flag_es2 = 2131232232;
    public static final int flag_et = 2131232233;
    public static final int flag_eu = 2131232234;
    public static final int flag_fi = 2131232235;
    public static final int flag_fj = 2131232236;
    public static final int flag_fk = 2131232237;
    public static final int flag_fm = 2131232238;
    public static final int flag_fo = 2131232239;
    public static final int flag_fr = 2131232240;
    public static final int flag_fr2 = 2131232241;
    public static final int flag_ga = 2131232242;
    public static final int flag_gb = 2131232243;
    public static final int flag_gb2 = 2131232244;
    public static final int flag_gd = 2131232245;
    public static final int flag_ge = 2131232246;
    public static final int flag_ge2 = 2131232247;
    public static final int flag_gf = 2131232248;
    public static final int flag_gg = 2131232249;
    public static final int flag_gh = 2131232250;
    public static final int flag_gi = 2131232251;
    public static final int flag_gl = 2131232252;
    public static final int flag_gm = 2131232253;
    public static final int flag_gn = 2131232254;
    public static final int flag_gp = 2131232255;
    public static final int flag_gq = 2131232256;
    public static final int flag_gr = 2131232257;
    public static final int flag_gr2 = 2131232258;
    public static final int flag_gs = 2131232259;
    public static final int flag_gt = 2131232260;
    public static final int flag_gu = 2131232261;
    public static final int flag_gw = 2131232262;
    public static final int flag_gy = 2131232263;
    public static final int flag_hk = 2131232264;
    public static final int flag_hk2 = 2131232265;
    public static final int flag_hn = 2131232266;
    public static final int flag_hr = 2131232267;
    public static final int flag_ht = 2131232268;
    public static final int flag_hu = 2131232269;
    public static final int flag_id = 2131232270;
    public static final int flag_ie = 2131232271;
    public static final int flag_il = 2131232272;
    public static final int flag_im = 2131232273;
    public static final int flag_in = 2131232274;
    public static final int flag_io = 2131232275;
    public static final int flag_iq = 2131232276;
    public static final int flag_ir = 2131232277;
    public static final int flag_is = 2131232278;
    public static final int flag_it = 2131232279;
    public static final int flag_it2 = 2131232280;
    public static final int flag_je = 2131232281;
    public static final int flag_jm = 2131232282;
    public static final int flag_jo = 2131232283;
    public static final int flag_jp = 2131232284;
    public static final int flag_jp2 = 2131232285;
    public static final int flag_ke = 2131232286;
    public static final int flag_kg = 2131232287;
    public static final int flag_kh = 2131232288;
    public static final int flag_ki = 2131232289;
    public static final int flag_km = 2131232290;
    public static final int flag_kn = 2131232291;
    public static final int flag_kp = 2131232292;
    public static final int flag_kr = 2131232293;
    public static final int flag_kr2 = 2131232294;
    public static final int flag_kw = 2131232295;
    public static final int flag_ky = 2131232296;
    public static final int flag_kz = 2131232297;
    public static final int flag_la = 2131232298;
    public static final int flag_lb = 2131232299;
    public static final int flag_lc = 2131232300;
    public static final int flag_li = 2131232301;
    public static final int flag_lk = 2131232302;
    public static final int flag_lr = 2131232303;
    public static final int flag_ls = 2131232304;
    public static final int flag_lt = 2131232305;
    public static final int flag_lt2 = 2131232306;
    public static final int flag_lu = 2131232307;
    public static final int flag_lv = 2131232308;
    public static final int flag_ly = 2131232309;
    public static final int flag_ma = 2131232310;
    public static final int flag_mc = 2131232311;
    public static final int flag_md = 2131232312;
    public static final int flag_me = 2131232313;
    public static final int flag_mf = 2131232314;
    public static final int flag_mg = 2131232315;
    public static final int flag_mh = 2131232316;
    public static final int flag_mk = 2131232317;
    public static final int flag_ml = 2131232318;
    public static final int flag_mm = 2131232319;
    public static final int flag_mn = 2131232320;
    public static final int flag_mo = 2131232321;
    public static final int flag_mp = 2131232322;
    public static final int flag_mq = 2131232323;
    public static final int flag_mr = 2131232324;
    public static final int flag_ms = 2131232325;
    public static final int flag_mt = 2131232326;
    public static final int flag_mu = 2131232327;
    public static final int flag_mv = 2131232328;
    public static final int flag_mw = 2131232329;
    public static final int flag_mx = 2131232330;
    public static final int flag_mx2 = 2131232331;
    public static final int flag_my = 2131232332;
    public static final int flag_my2 = 2131232333;
    public static final int flag_mz = 2131232334;
    public static final int flag_na = 2131232335;
    public static final int flag_nc = 2131232336;
    public static final int flag_ne = 2131232337;
    public static final int flag_nf = 2131232338;
    public static final int flag_ng = 2131232339;
    public static final int flag_ni = 2131232340;
    public static final int flag_nl = 2131232341;
    public static final int flag_nl2 = 2131232342;
    public static final int flag_no = 2131232343;
    public static final int flag_np = 2131232344;
    public static final int flag_nr = 2131232345;
    public static final int flag_nu = 2131232346;
    public static final int flag_nz = 2131232347;
    public static final int flag_om = 2131232348;
    public static final int flag_pa = 2131232349;
    public static final int flag_pe = 2131232350;
    public static final int flag_pf = 2131232351;
    public static final int flag_pg = 2131232352;
    public static final int flag_ph = 2131232353;
    public static final int flag_pk = 2131232354;
    public static final int flag_pl = 2131232355;
    public static final int flag_pl2 = 2131232356;
    public static final int flag_pm = 2131232357;
    public static final int flag_pn = 2131232358;
    public static final int flag_pr = 2131232359;
    public static final int flag_ps = 2131232360;
    public static final int flag_pt = 2131232361;
    public static final int flag_pw = 2131232362;
    public static final int flag_py = 2131232363;
    public static final int flag_qa = 2131232364;
    public static final int flag_qa2 = 2131232365;
    public static final int flag_re = 2131232366;
    public static final int flag_ro = 2131232367;
    public static final int flag_rs = 2131232368;
    public static final int flag_ru = 2131232369;
    public static final int flag_ru2 = 2131232370;
    public static final int flag_rw = 2131232371;
    public static final int flag_sa = 2131232372;
    public static final int flag_sb = 2131232373;
    public static final int flag_sc = 2131232374;
    public static final int flag_sd = 2131232375;
    public static final int flag_se = 2131232376;
    public static final int flag_sg = 2131232377;
    public static final int flag_sh = 2131232378;
    public static final int flag_si = 2131232379;
    public static final int flag_sj = 2131232380;
    public static final int flag_sk = 2131232381;
    public static final int flag_sl = 2131232382;
    public static final int flag_sm = 2131232383;
    public static final int flag_sn = 2131232384;
    public static final int flag_so = 2131232385;
    public static final int flag_sr = 2131232386;
    public static final int flag_ss = 2131232387;
    public static final int flag_st = 2131232388;
    public static final int flag_sv = 2131232389;
    public static final int flag_sx = 2131232390;
    public static final int flag_sy = 2131232391;
    public static final int flag_sz = 2131232392;
    public static final int flag_tc = 2131232393;
    public static final int flag_td = 2131232394;
    public static final int flag_tf = 2131232395;
    public static final int flag_tg = 2131232396;
    public static final int flag_th = 2131232397;
    public static final int flag_tj = 2131232398;
    public static final int flag_tk = 2131232399;
    public static final int flag_tl = 2131232400;
    public static final int flag_tm = 2131232401;
    public static final int flag_tn = 2131232402;
    public static final int flag_to = 2131232403;
    public static final int flag_tr = 2131232404;
    public static final int flag_tt = 2131232405;
    public static final int flag_tv = 2131232406;
    public static final int flag_tw = 2131232407;
    public static final int flag_tz = 2131232408;
    public static final int flag_ua = 2131232409;
    public static final int flag_ug = 2131232410;
    public static final int flag_uk = 2131232411;
    public static final int flag_um = 2131232412;
    /**
     * Three related names follow in character order: this one at 2131232413, the one ending in 2
     * at 2131232414, then the one ending in _ca at 2131232415, because '2' sorts before '_'.
     */
    public static final int flag_us = 2131232413;
    public static final int flag_us2 = 2131232414;
    /**
     * Comes after the 2-suffixed name despite being longer, since ordering compares characters,
     * not lengths.
     */
    public static final int flag_us_ca = 2131232415;
    public static final int flag_uy = 2131232416;
    public static final int flag_uz = 2131232417;
    public static final int flag_va = 2131232418;
    public static final int flag_vc = 2131232419;
    public static final int flag_ve = 2131232420;
    public static final int flag_vg = 2131232421;
    public static final int flag_vi = 2131232422;
    public static final int flag_vn = 2131232423;
    public static final int flag_vn2 = 2131232424;
    public static final int flag_vu = 2131232425;
    public static final int flag_wf = 2131232426;
    public static final int flag_ws = 2131232427;
    public static final int flag_xk = 2131232428;
    public static final int flag_ye = 2131232429;
    public static final int flag_yt = 2131232430;
    public static final int flag_za = 2131232431;
    public static final int flag_zm = 2131232432;
    /**
     * Last flag_ field at 2131232433. The next field in this class is 2131232435, so the flag
     * range ends cleanly here.
     */
    public static final int flag_zw = 2131232433;
    /**
     * Two gray_ fields at 2131232435 and 2131232436, just before the how_to_add_widget_ run.
     */
    public static final int gray_circle = 2131232435;
    public static final int gray_line = 2131232436;
    /**
     * The how_to_add_widget_ group runs consecutively from 2131232437 to 2131232444, all inline.
     * Digit tails here sort before letter tails such as _hand and _mark_1.
     */
    public static final int how_to_add_widget_1 = 2131232437;
    public static final int how_to_add_widget_2 = 2131232438;
    public static final int how_to_add_widget_3 = 2131232439;
    public static final int how_to_add_widget_4 = 2131232440;
    public static final int how_to_add_widget_hand = 2131232441;
    public static final int how_to_add_widget_mark_1 = 2131232442;
    public static final int how_to_add_widget_mark_2 = 2131232443;
    /**
     * Name kept exactly as written; callers must use this spelling.
     */
    public static final int how_to_add_widget_xuxian = 2131232444;
    /**
     * The ic_ group runs from 2131232445 to 2131232506, mostly inline, with a few blank finals
     * interleaved where their names fall.
     */
    public static final int ic_add = 2131232445;
    public static final int ic_ads = 2131232446;
    /**
     * Blank final set to 2131232447, between the inline 2131232446 above and 2131232448 below. It
     * and the next field differ in spelling and hold different numbers.
     */
    public static final int ic_alerts;
    /**
     * A separate field from ic_alerts above; this spelling holds 2131232448 inline.
     */
    public static final int ic_alret = 2131232448;
    public static final int ic_aqi_lv_0 = 2131232449;
    public static final int ic_aqi_lv_1 = 2131232450;
    public static final int ic_aqi_lv_2 = 2131232451;
    public static final int ic_arrow_down = 2131232452;
    public static final int ic_arrow_down_24dp = 2131232453;
    public static final int ic_arrow_right = 2131232454;
    public static final int ic_arrow_up = 2131232455;
    public static final int ic_back = 2131232456;
    public static final int ic_cancel = 2131232457;
    public static final int ic_check = 2131232458;
    public static final int ic_clock_black_24dp = 2131232459;
    public static final int ic_close = 2131232460;
    public static final int ic_close_white = 2131232461;
    public static final int ic_delete = 2131232462;
    public static final int ic_edit = 2131232463;
    public static final int ic_favorite = 2131232464;
    public static final int ic_feedback = 2131232465;
    public static final int ic_finish = 2131232466;
    public static final int ic_help = 2131232467;
    public static final int ic_info = 2131232468;
    public static final int ic_keyboard_black_24dp = 2131232469;
    public static final int ic_language = 2131232470;
    public static final int ic_launcher = 2131232471;
    public static final int ic_location_03 = 2131232472;
    public static final int ic_more = 2131232473;
    public static final int ic_more_app = 2131232474;
    public static final int ic_mtrl_checked_circle = 2131232475;
    public static final int ic_mtrl_chip_checked_black = 2131232476;
    public static final int ic_mtrl_chip_checked_circle = 2131232477;
    public static final int ic_mtrl_chip_close_circle = 2131232478;
    public static final int ic_next = 2131232479;
    public static final int ic_no_image = 2131232480;
    public static final int ic_noti_aqi_detail = 2131232481;
    /**
     * Two blank finals at 2131232482 and 2131232483, between the inline detail field at 2131232481
     * and the inline notifications field at 2131232484.
     */
    public static final int ic_noti_aqi_level1;
    public static final int ic_noti_aqi_level2;
    public static final int ic_notifications = 2131232484;
    /**
     * Blank finals at 2131232485 and 2131232486, followed by the inline more field at 2131232487.
     */
    public static final int ic_pop_aqi_icon1;
    public static final int ic_pop_aqi_icon2;
    public static final int ic_pop_aqi_more = 2131232487;
    public static final int ic_premium = 2131232488;
    public static final int ic_previous = 2131232489;
    /**
     * Numbering skips 2131232490 between the field above at 2131232489 and this one at 2131232491,
     * then skips 2131232492 before the next field at 2131232493.
     */
    public static final int ic_rate = 2131232491;
    public static final int ic_reload = 2131232493;
    public static final int ic_report = 2131232494;
    public static final int ic_search = 2131232495;
    public static final int ic_security = 2131232496;
    public static final int ic_settings = 2131232497;
    public static final int ic_share = 2131232498;
    public static final int ic_skip = 2131232499;
    public static final int ic_stars = 2131232500;
    /**
     * Sorts before ic_theme because 'e' precedes 'h', so it takes the lower number, 2131232501
     * against 2131232502.
     */
    public static final int ic_temp1 = 2131232501;
    public static final int ic_theme = 2131232502;
    public static final int ic_time = 2131232503;
    /**
     * Comes directly after ic_time, since that name is a prefix of this one: 2131232503 and
     * 2131232504.
     */
    public static final int ic_time1 = 2131232504;
    public static final int ic_warning = 2131232505;
    /**
     * Name kept as written. It closes the ic_ group at 2131232506.
     */
    public static final int ic_wraning_more = 2131232506;
    /**
     * Blank final at 2131232507. It sorts after the ic_ names because 'o' follows '_' in character
     * order.
     */
    public static final int icon_default;
    public static final int img_humidity = 2131232508;
    public static final int img_location = 2131232509;
    public static final int img_pressure = 2131232510;
    public static final int img_wind = 2131232511;
    /**
     * Opens the lib_bg_ group, consecutive from 2131232513 to 2131232534. Most members are blank
     * finals; only three hold their number inline.
     */
    public static final int lib_bg_big_rain;
    public static final int lib_bg_big_snow;
    public static final int lib_bg_clear_n;
    public static final int lib_bg_cloudy_d;
    public static final int lib_bg_cloudy_n;
    public static final int lib_bg_fog_mist;
    public static final int lib_bg_hail;
    public static final int lib_bg_night;
    public static final int lib_bg_normal;
    public static final int lib_bg_rain;
    public static final int lib_bg_rain_n;
    public static final int lib_bg_select;
    /**
     * One of the three inline members of the lib_bg_ group, at 2131232525, between blank finals
     * set to 2131232524 and 2131232526. A switch may use this name as a case label but not its
     * neighbours.
     */
    public static final int lib_bg_snow = 2131232525;
    public static final int lib_bg_snow_d;
    public static final int lib_bg_snow_n;
    public static final int lib_bg_storm;
    public static final int lib_bg_sunny;
    public static final int lib_bg_thunder;
    /**
     * Two inline values, 2131232531 and 2131232532, placed between blank finals for the thunder
     * field at 2131232530 and the very_cold field at 2131232533.
     */
    public static final int lib_bg_thunderstorm = 2131232531;
    /**
     * Name kept as written; the field name must match exactly when referenced.
     */
    public static final int lib_bg_unkown = 2131232532;
    public static final int lib_bg_very_cold;
    public static final int lib_bg_very_hot;
    /**
     * The brief report fields mix both kinds: this one and the night guide one are blank finals at
     * 2131232535 and 2131232539, while the three between them are inline at 2131232536 to
     * 2131232538.
     */
    public static final int lib_brief_report_guide_bg;
    public static final int lib_brief_report_guide_check_bg = 2131232536;
    public static final int lib_brief_report_guide_close_icon = 2131232537;
    public static final int lib_brief_report_guide_setting_icon = 2131232538;
    public static final int lib_brief_report_night_guide_bg;
    /**
     * Blank final at 2131232540, followed by an inline field at 2131232541 and another blank final
     * at 2131232542.
     */
    public static final int lib_report_bg_unselect;
    public static final int lib_report_ic_close = 2131232541;
    public static final int lib_report_ic_umbrella;
    /**
     * Opens fourteen blank finals sharing the lib_weatherdata_ic_ prefix, set to 2131232543
     * through 2131232556. They are separate fields from the _lib_weatherdatalib_ group near the
     * top, even where the weather word matches.
     */
    public static final int lib_weatherdata_ic_clear_d;
    public static final int lib_weatherdata_ic_clear_n;
    public static final int lib_weatherdata_ic_cloudy_d;
    public static final int lib_weatherdata_ic_cloudy_n;
    public static final int lib_weatherdata_ic_cold;
    public static final int lib_weatherdata_ic_fog_mist;
    public static final int lib_weatherdata_ic_hail;
    public static final int lib_weatherdata_ic_hot;
    public static final int lib_weatherdata_ic_rain;
    public static final int lib_weatherdata_ic_sleet;
    public static final int lib_weatherdata_ic_snow;
    public static final int lib_weatherdata_ic_storm;
    public static final int lib_weatherdata_ic_thunder;
    public static final int lib_weatherdata_ic_unkown;
    /**
     * Values resume at 2131232558 after the 2131232556 of the last lib_weatherdata_ field above.
     */
    public static final int location_line = 2131232558;
    public static final int location_row = 2131232559;
    /**
     * Inline at 2131232562, distinct from the underscore-prefixed field with the same tail, which
     * is 2131232019.
     */
    public static final int lottie_animation_view_background = 2131232562;
    /**
     * The material_ group is consecutive from 2131232563 to 2131232572, all inline.
     */
    public static final int material_cursor_drawable = 2131232563;
    public static final int material_ic_calendar_black_24dp = 2131232564;
    public static final int material_ic_clear_black_24dp = 2131232565;
    public static final int material_ic_edit_black_24dp = 2131232566;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232567;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232568;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232569;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232570;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131232571;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131232572;
    /**
     * The md_ group is consecutive from 2131232573 to 2131232585. Each base name is followed
     * directly by its _dark variant, as in 2131232573 and 2131232574.
     */
    public static final int md_btn_selected = 2131232573;
    public static final int md_btn_selected_dark = 2131232574;
    public static final int md_btn_selector = 2131232575;
    public static final int md_btn_selector_dark = 2131232576;
    public static final int md_btn_selector_ripple = 2131232577;
    public static final int md_btn_selector_ripple_dark = 2131232578;
    public static final int md_btn_shape = 2131232579;
    public static final int md_item_selected = 2131232580;
    public static final int md_item_selected_dark = 2131232581;
    public static final int md_nav_back = 2131232582;
    public static final int md_selector = 2131232583;
    public static final int md_selector_dark = 2131232584;
    public static final int md_transparent = 2131232585;
    /**
     * The mtrl_ group is consecutive from 2131232586 to 2131232594, all inline.
     */
    public static final int mtrl_dialog_background = 2131232586;
    public static final int mtrl_dropdown_arrow = 2131232587;
    public static final int mtrl_ic_arrow_drop_down = 2131232588;
    public static final int mtrl_ic_arrow_drop_up = 2131232589;
    public static final int mtrl_ic_cancel = 2131232590;
    public static final int mtrl_ic_error = 2131232591;
    public static final int mtrl_popupmenu_background = 2131232592;
    public static final int mtrl_popupmenu_background_dark = 2131232593;
    public static final int mtrl_tabs_default_indicator = 2131232594;
    public static final int navigation_empty_icon = 2131232595;
    /**
     * Opens the notifi_ group, made up entirely of blank finals set in the static block. Names
     * sort as text, not as numbers, so values do not follow the numeric tail: notifi_0 is
     * 2131232596, notifi_1 is 2131232597, notifi_10 is 2131232598 and notifi_100 is 2131232599,
     * while notifi_2 is 2131232634. A caller cannot find notifi_k by adding k to notifi_0; adding
     * 2 gives notifi_10.
     */
    public static final int notifi_0;
    public static final int notifi_1;
    public static final int notifi_10;
    /**
     * Three-digit names from 100 to 109 come right after notifi_10, because "10" is a prefix of
     * each of them.
     */
    public static final int notifi_100;
    public static final int notifi_101;
    public static final int notifi_102;
    public static final int notifi_103;
    public static final int notifi_104;
    public static final int notifi_105;
    public static final int notifi_106;
    public static final int notifi_107;
    public static final int notifi_108;
    public static final int notifi_109;
    public static final int notifi_11;
    public static final int notifi_110;
    public static final int notifi_111;
    public static final int notifi_112;
    public static final int notifi_113;
    public static final int notifi_114;
    public static final int notifi_115;
    public static final int notifi_116;
    public static final int notifi_117;
    public static final int notifi_118;
    public static final int notifi_119;
    public static final int notifi_12;
    public static final int notifi_120;
    public static final int notifi_121;
    public static final int notifi_122;
    public static final int notifi_123;
    public static final int notifi_124;
    public static final int notifi_125;
    public static final int notifi_13;
    public static final int notifi_14;
    public static final int notifi_15;
    public static final int notifi_16;
    public static final int notifi_17;
    public static final int notifi_18;
    public static final int notifi_19;
    /**
     * notifi_2 is 2131232634 and notifi_20 is 2131232635, again following text order rather than
     * numeric order.
     */
    public static final int notifi_2;
    public static final int notifi_20;
    public static final int notifi_21;
    public static final int notifi_22;
    public static final int notifi_23;
    public static final int notifi_24;
    public static final int notifi_25;
    public static final int notifi_26;
    public static final int notifi_27;
    public static final int notifi_28;
    public static final int notifi_29;
    public static final int notifi_3;
    public static final int notifi_30;
    public static final int notifi_31;
    public static final int notifi_32;
    public static final int notifi_33;
    public static final int notifi_34;
    public static final int notifi_35;
    public static final int notifi_36;
    public static final int notifi_37;
    public static final int notifi_38;
    public static final int notifi_39;
    public static final int notifi_4;
    public static final int notifi_40;
    public static final int notifi_41;
    public static final int notifi_42;
    public static final int notifi_43;
    public static final int notifi_44;
    public static final int notifi_45;
    public static final int notifi_46;
    public static final int notifi_47;
    public static final int notifi_48;
    public static final int notifi_49;
    public static final int notifi_5;
    public static final int notifi_50;
    public static final int notifi_51;
    public static final int notifi_52;
    public static final int notifi_53;
    public static final int notifi_54;
    public static final int notifi_55;
    public static final int notifi_56;
    public static final int notifi_57;
    public static final int notifi_58;
    public static final int notifi_59;
    public static final int notifi_6;
    public static final int notifi_60;
    public static final int notifi_61;
    public static final int notifi_62;
    public static final int notifi_63;
    public static final int notifi_64;
    public static final int notifi_65;
    public static final int notifi_66;
    public static final int notifi_67;
    public static final int notifi_68;
    public static final int notifi_69;
    public static final int notifi_7;
    public static final int notifi_70;
    public static final int notifi_71;
    public static final int notifi_72;
    public static final int notifi_73;
    public static final int notifi_74;
    public static final int notifi_75;
    public static final int notifi_76;
    public static final int notifi_77;
    public static final int notifi_78;
    public static final int notifi_79;
    public static final int notifi_8;
    public static final int notifi_80;
    public static final int notifi_81;
    public static final int notifi_82;
    public static final int notifi_83;
    public static final int notifi_84;
    public static final int notifi_85;
    public static final int notifi_86;
    public static final int notifi_87;
    public static final int notifi_88;
    public static final int notifi_89;
    /**
     * notifi_9 is 2131232711; notifi_90 to notifi_99 follow it at 2131232712 to 2131232721.
     */
    public static final int notifi_9;
    public static final int notifi_90;
    public static final int notifi_91;
    public static final int notifi_92;
    public static final int notifi_93;
    public static final int notifi_94;
    public static final int notifi_95;
    public static final int notifi_96;
    public static final int notifi_97;
    public static final int notifi_98;
    public static final int notifi_99;
    /**
     * The n-prefixed part of the group runs from notifi_n1 at 2131232722 to notifi_n9 at
     * 2131232781, also in text order: notifi_n10 is 2131232723, one above notifi_n1.
     */
    public static final int notifi_n1;
    public static final int notifi_n10;
    public static final int notifi_n11;
    public static final int notifi_n12;
    public static final int notifi_n13;
    public static final int notifi_n14;
    public static final int notifi_n15;
    public static final int notifi_n16;
    public static final int notifi_n17;
    public static final int notifi_n18;
    public static final int notifi_n19;
    public static final int notifi_n2;
    public static final int notifi_n20;
    public static final int notifi_n21;
    public static final int notifi_n22;
    public static final int notifi_n23;
    public static final int notifi_n24;
    public static final int notifi_n25;
    public static final int notifi_n26;
    public static final int notifi_n27;
    public static final int notifi_n28;
    public static final int notifi_n29;
    public static final int notifi_n3;
    public static final int notifi_n30;
    public static final int notifi_n31;
    public static final int notifi_n32;
    public static final int notifi_n33;
    public static final int notifi_n34;
    public static final int notifi_n35;
    public static final int notifi_n36;
    public static final int notifi_n37;
    public static final int notifi_n38;
    public static final int notifi_n39;
    public static final int notifi_n4;
    public static final int notifi_n40;
    public static final int notifi_n41;
    public static final int notifi_n42;
    public static final int notifi_n43;
    public static final int notifi_n44;
    public static final int notifi_n45;
    public static final int notifi_n46;
    public static final int notifi_n47;
    public static final int notifi_n48;
    public static final int notifi_n49;
    public static final int notifi_n5;
    public static final int notifi_n50;
    public static final int notifi_n51;
    public static final int notifi_n52;
    public static final int notifi_n53;
    public static final int notifi_n54;
    public static final int notifi_n55;
    public static final int notifi_n56;
    public static final int notifi_n57;
    public static final int notifi_n58;
    public static final int notifi_n59;
    public static final int notifi_n6;
    /**
     * notifi_n60 is 2131232778, ahead of notifi_n7 at 2131232779, since "n6" followed by "0" sorts
     * before "n7".
     */
    public static final int notifi_n60;
    public static final int notifi_n7;
    public static final int notifi_n8;
    /**
     * Last notifi_ field at 2131232781. The whole group covers every number from 2131232596 to
     * 2131232781 without a gap.
     */
    public static final int notifi_n9;
    /**
     * The notification_ group is consecutive from 2131232782 to 2131232793, all inline, and
     * follows notifi_n9 because "notifi_" sorts before "notification".
     */
    public static final int notification_action_background = 2131232782;
    public static final int notification_bg = 2131232783;
    public static final int notification_bg_low = 2131232784;
    public static final int notification_bg_low_normal = 2131232785;
    public static final int notification_bg_low_pressed = 2131232786;
    public static final int notification_bg_normal = 2131232787;
    public static final int notification_bg_normal_pressed = 2131232788;
    public static final int notification_icon_background = 2131232789;
    public static final int notification_template_icon_bg = 2131232790;
    public static final int notification_template_icon_low_bg = 2131232791;
    public static final int notification_tile_bg = 2131232792;
    public static final int notify_panel_notification_icon_bg = 2131232793;
    /**
     * Blank finals from here: onedot at 2131232794, then the pop_bg_ fields at 2131232795 through
     * 2131232799.
     */
    public static final int onedot;
    public static final int pop_bg_cold;
    public static final int pop_bg_rain;
    public static final int pop_bg_snow;
    public static final int pop_bg_thunder;
    public static final int pop_bg_warm;
    /**
     * Inline at 2131232800, between the last pop_bg_ blank final at 2131232799 and push_icon's
     * blank final at 2131232801.
     */
    public static final int preference_list_divider_material = 2131232800;
    public static final int push_icon;
    public static final int push_weather_more = 2131232802;
    /**
     * Inline at 2131232803. The next field holds 2131232838, so a wide stretch of numbers between
     * these two belongs to no field in this class.
     */
    public static final int radar = 2131232803;
    public static final int round_button = 2131232838;
    /**
     * Separate from the two underscore-numbered fields below: this one is inline at 2131232839,
     * while rounded_rectangle_1 and rounded_rectangle_2 are blank finals at 2131232840 and
     * 2131232841. It sorts first because '2' precedes '_'.
     */
    public static final int rounded_rectangle2 = 2131232839;
    public static final int rounded_rectangle_1;
    public static final int rounded_rectangle_2;
    /**
     * The select_report_ group is consecutive from 2131232842 to 2131232845. Detail names precede
     * got names, and each _bg precedes its _text_bg.
     */
    public static final int select_report_detail_bg = 2131232842;
    public static final int select_report_detail_text_bg = 2131232843;
    public static final int select_report_got_bg = 2131232844;
    public static final int select_report_got_text_bg = 2131232845;
    /**
     * splash and splash_background hold 2131232846 and 2131232847. The next field is at
     * 2131232849.
     */
    public static final int splash = 2131232846;
    public static final int splash_background = 2131232847;
    public static final int style_highlight_button = 2131232849;
    public static final int temp_change_arrow = 2131232850;
    /**
     * Three blank finals, 2131232851 to 2131232853, after the inline arrow field at 2131232850.
     * Only the arrow field can serve as a case label.
     */
    public static final int temp_change_high;
    public static final int temp_change_low;
    public static final int temp_change_push_notify;
    public static final int test_custom_background = 2131232854;
    public static final int tooltip_frame_dark = 2131232855;
    public static final int tooltip_frame_light = 2131232856;
    /**
     * Inline at 2131232858, while the forecast variant below is a blank final at 2131232859.
     */
    public static final int transparent_preview_image_4_2_clock = 2131232858;
    public static final int transparent_preview_image_4_2_forecast;
    /**
     * The wic_ group is consecutive from 2131232861 to 2131232873, all inline. It is the last
     * group and holds the highest numbers in the class.
     */
    public static final int wic_big_cloudy = 2131232861;
    public static final int wic_clear_n = 2131232862;
    public static final int wic_cloudy_n = 2131232863;
    public static final int wic_hail_d = 2131232864;
    public static final int wic_haze = 2131232865;
    public static final int wic_rain = 2131232866;
    public static final int wic_sleet = 2131232867;
    public static final int wic_storm = 2131232868;
    public static final int wic_sunny = 2131232869;
    public static final int wic_thunder = 2131232870;
    public static final int wic_unknow = 2131232871;
    public static final int wic_very_cold = 2131232872;
    /**
     * Last declared field. Its value, 2131232873, is the largest in the class.
     */
    public static final int wic_very_hot = 2131232873;

    static {
        // Fills in every blank final declared above, one assignment each, in declaration order.
        // Java requires each blank static final to be assigned exactly once by the end of this
        // block: dropping a line here, or adding an inline value to a field that is also assigned
        // here, stops the class from building. Until this block completes, the fields read as 0.
        _ic_arrow_drop_up_white = 2131231981;
        _ic_location = 2131231982;
        _ic_notification = 2131231983;
        _ic_notify_warning_orange = 2131231984;
        _ic_notify_warning_red = 2131231985;
        _ic_notify_warning_yellow = 2131231986;
        _ic_remove_city = 2131231987;
        // Resumes after the settings group: 2131231994 and 2131231995, continuing the underscore
        // sequence past the inline values that end at 2131231993.
        _ic_warning_down = 2131231994;
        _ic_warning_up = 2131231995;
        // Twenty consecutive assignments, 2131231996 to 2131232015, in the same name order as the
        // declarations.
        _lib_weatherdatalib_ic_big_cloudy = 2131231996;
        _lib_weatherdatalib_ic_big_rain = 2131231997;
        _lib_weatherdatalib_ic_big_rain_n = 2131231998;
        _lib_weatherdatalib_ic_cloudy = 2131231999;
        _lib_weatherdatalib_ic_cloudy_n = 2131232000;
        _lib_weatherdatalib_ic_cold = 2131232001;
        _lib_weatherdatalib_ic_fog = 2131232002;
        _lib_weatherdatalib_ic_hail = 2131232003;
        _lib_weatherdatalib_ic_hot = 2131232004;
        _lib_weatherdatalib_ic_mist_n = 2131232005;
        _lib_weatherdatalib_ic_moon = 2131232006;
        _lib_weatherdatalib_ic_rain_d = 2131232007;
        _lib_weatherdatalib_ic_rain_n = 2131232008;
        _lib_weatherdatalib_ic_sleet = 2131232009;
        _lib_weatherdatalib_ic_snow_d = 2131232010;
        _lib_weatherdatalib_ic_snow_n = 2131232011;
        _lib_weatherdatalib_ic_storm = 2131232012;
        _lib_weatherdatalib_ic_sunny = 2131232013;
        _lib_weatherdatalib_ic_thunder = 2131232014;
        _lib_weatherdatalib_ic_unknow = 2131232015;
        // Gives the underscore-prefixed field 2131232019, the number between the inline ok-press
        // field at 2131232018 and the inline ripple field at 2131232020.
        _lottie_animation_view_background = 2131232019;
        _shadow_bottom = 2131232021;
        _shadow_left = 2131232022;
        _shadow_right = 2131232023;
        // From here on, assignments step across groups, taking the gaps left by the inline fields:
        // app_icon 2131232103, then ic_alerts 2131232447, skipping every inline abc_, bg_, btn_,
        // flag_ and ic_ value in between.
        app_icon = 2131232103;
        ic_alerts = 2131232447;
        ic_noti_aqi_level1 = 2131232482;
        ic_noti_aqi_level2 = 2131232483;
        ic_pop_aqi_icon1 = 2131232485;
        ic_pop_aqi_icon2 = 2131232486;
        icon_default = 2131232507;
        // The lib_bg_ assignments skip 2131232525, 2131232531 and 2131232532, which the three
        // inline lib_bg_ fields already hold.
        lib_bg_big_rain = 2131232513;
        lib_bg_big_snow = 2131232514;
        lib_bg_clear_n = 2131232515;
        lib_bg_cloudy_d = 2131232516;
        lib_bg_cloudy_n = 2131232517;
        lib_bg_fog_mist = 2131232518;
        lib_bg_hail = 2131232519;
        lib_bg_night = 2131232520;
        lib_bg_normal = 2131232521;
        lib_bg_rain = 2131232522;
        lib_bg_rain_n = 2131232523;
        lib_bg_select = 2131232524;
        lib_bg_snow_d = 2131232526;
        lib_bg_snow_n = 2131232527;
        lib_bg_storm = 2131232528;
        lib_bg_sunny = 2131232529;
        lib_bg_thunder = 2131232530;
        lib_bg_very_cold = 2131232533;
        lib_bg_very_hot = 2131232534;
        lib_brief_report_guide_bg = 2131232535;
        lib_brief_report_night_guide_bg = 2131232539;
        lib_report_bg_unselect = 2131232540;
        lib_report_ic_umbrella = 2131232542;
        // Fourteen consecutive assignments, 2131232543 to 2131232556, covering the whole
        // lib_weatherdata_ic_ group.
        lib_weatherdata_ic_clear_d = 2131232543;
        lib_weatherdata_ic_clear_n = 2131232544;
        lib_weatherdata_ic_cloudy_d = 2131232545;
        lib_weatherdata_ic_cloudy_n = 2131232546;
        lib_weatherdata_ic_cold = 2131232547;
        lib_weatherdata_ic_fog_mist = 2131232548;
        lib_weatherdata_ic_hail = 2131232549;
        lib_weatherdata_ic_hot = 2131232550;
        lib_weatherdata_ic_rain = 2131232551;
        lib_weatherdata_ic_sleet = 2131232552;
        lib_weatherdata_ic_snow = 2131232553;
        lib_weatherdata_ic_storm = 2131232554;
        lib_weatherdata_ic_thunder = 2131232555;
        lib_weatherdata_ic_unkown = 2131232556;
        // Assigns all notifi_ fields consecutively from 2131232596, in text order of their names.
        // Reordering these lines does not change which number a name gets, since each line names
        // its field explicitly.
        notifi_0 = 2131232596;
        notifi_1 = 2131232597;
        notifi_10 = 2131232598;
        notifi_100 = 2131232599;
        notifi_101 = 2131232600;
        notifi_102 = 2131232601;
        notifi_103 = 2131232602;
        notifi_104 = 2131232603;
        notifi_105 = 2131232604;
        notifi_106 = 2131232605;
        notifi_107 = 2131232606;
        notifi_108 = 2131232607;
        notifi_109 = 2131232608;
        notifi_11 = 2131232609;
        notifi_110 = 2131232610;
        notifi_111 = 2131232611;
        notifi_112 = 2131232612;
        notifi_113 = 2131232613;
        notifi_114 = 2131232614;
        notifi_115 = 2131232615;
        notifi_116 = 2131232616;
        notifi_117 = 2131232617;
        notifi_118 = 2131232618;
        notifi_119 = 2131232619;
        notifi_12 = 2131232620;
        notifi_120 = 2131232621;
        notifi_121 = 2131232622;
        notifi_122 = 2131232623;
        notifi_123 = 2131232624;
        notifi_124 = 2131232625;
        notifi_125 = 2131232626;
        notifi_13 = 2131232627;
        notifi_14 = 2131232628;
        notifi_15 = 2131232629;
        notifi_16 = 2131232630;
        notifi_17 = 2131232631;
        notifi_18 = 2131232632;
        notifi_19 = 2131232633;
        notifi_2 = 2131232634;
        notifi_20 = 2131232635;
        notifi_21 = 2131232636;
        notifi_22 = 2131232637;
        notifi_23 = 2131232638;
        notifi_24 = 2131232639;
        notifi_25 = 2131232640;
        notifi_26 = 2131232641;
        notifi_27 = 2131232642;
        notifi_28 = 2131232643;
        notifi_29 = 2131232644;
        notifi_3 = 2131232645;
        notifi_30 = 2131232646;
        notifi_31 = 2131232647;
        notifi_32 = 2131232648;
        notifi_33 = 2131232649;
        notifi_34 = 2131232650;
        notifi_35 = 2131232651;
        notifi_36 = 2131232652;
        notifi_37 = 2131232653;
        notifi_38 = 2131232654;
        notifi_39 = 2131232655;
        notifi_4 = 2131232656;
        notifi_40 = 2131232657;
        notifi_41 = 2131232658;
        notifi_42 = 2131232659;
        notifi_43 = 2131232660;
        notifi_44 = 2131232661;
        notifi_45 = 2131232662;
        notifi_46 = 2131232663;
        notifi_47 = 2131232664;
        notifi_48 = 2131232665;
        notifi_49 = 2131232666;
        notifi_5 = 2131232667;
        notifi_50 = 2131232668;
        notifi_51 = 2131232669;
        notifi_52 = 2131232670;
        notifi_53 = 2131232671;
        notifi_54 = 2131232672;
        notifi_55 = 2131232673;
        notifi_56 = 2131232674;
        notifi_57 = 2131232675;
        notifi_58 = 2131232676;
        notifi_59 = 2131232677;
        notifi_6 = 2131232678;
        notifi_60 = 2131232679;
        notifi_61 = 2131232680;
        notifi_62 = 2131232681;
        notifi_63 = 2131232682;
        notifi_64 = 2131232683;
        notifi_65 = 2131232684;
        notifi_66 = 2131232685;
        notifi_67 = 2131232686;
        notifi_68 = 2131232687;
        notifi_69 = 2131232688;
        notifi_7 = 2131232689;
        notifi_70 = 2131232690;
        notifi_71 = 2131232691;
        notifi_72 = 2131232692;
        notifi_73 = 2131232693;
        notifi_74 = 2131232694;
        notifi_75 = 2131232695;
        notifi_76 = 2131232696;
        notifi_77 = 2131232697;
        notifi_78 = 2131232698;
        notifi_79 = 2131232699;
        notifi_8 = 2131232700;
        notifi_80 = 2131232701;
        notifi_81 = 2131232702;
        notifi_82 = 2131232703;
        notifi_83 = 2131232704;
        notifi_84 = 2131232705;
        notifi_85 = 2131232706;
        notifi_86 = 2131232707;
        notifi_87 = 2131232708;
        notifi_88 = 2131232709;
        notifi_89 = 2131232710;
        notifi_9 = 2131232711;
        notifi_90 = 2131232712;
        notifi_91 = 2131232713;
        notifi_92 = 2131232714;
        notifi_93 = 2131232715;
        notifi_94 = 2131232716;
        notifi_95 = 2131232717;
        notifi_96 = 2131232718;
        notifi_97 = 2131232719;
        notifi_98 = 2131232720;
        notifi_99 = 2131232721;
        // The n-prefixed notifi_ fields continue from 2131232722 to 2131232781 without a gap.
        notifi_n1 = 2131232722;
        notifi_n10 = 2131232723;
        notifi_n11 = 2131232724;
        notifi_n12 = 2131232725;
        notifi_n13 = 2131232726;
        notifi_n14 = 2131232727;
        notifi_n15 = 2131232728;
        notifi_n16 = 2131232729;
        notifi_n17 = 2131232730;
        notifi_n18 = 2131232731;
        notifi_n19 = 2131232732;
        notifi_n2 = 2131232733;
        notifi_n20 = 2131232734;
        notifi_n21 = 2131232735;
        notifi_n22 = 2131232736;
        notifi_n23 = 2131232737;
        notifi_n24 = 2131232738;
        notifi_n25 = 2131232739;
        notifi_n26 = 2131232740;
        notifi_n27 = 2131232741;
        notifi_n28 = 2131232742;
        notifi_n29 = 2131232743;
        notifi_n3 = 2131232744;
        notifi_n30 = 2131232745;
        notifi_n31 = 2131232746;
        notifi_n32 = 2131232747;
        notifi_n33 = 2131232748;
        notifi_n34 = 2131232749;
        notifi_n35 = 2131232750;
        notifi_n36 = 2131232751;
        notifi_n37 = 2131232752;
        notifi_n38 = 2131232753;
        notifi_n39 = 2131232754;
        notifi_n4 = 2131232755;
        notifi_n40 = 2131232756;
        notifi_n41 = 2131232757;
        notifi_n42 = 2131232758;
        notifi_n43 = 2131232759;
        notifi_n44 = 2131232760;
        notifi_n45 = 2131232761;
        notifi_n46 = 2131232762;
        notifi_n47 = 2131232763;
        notifi_n48 = 2131232764;
        notifi_n49 = 2131232765;
        notifi_n5 = 2131232766;
        notifi_n50 = 2131232767;
        notifi_n51 = 2131232768;
        notifi_n52 = 2131232769;
        notifi_n53 = 2131232770;
        notifi_n54 = 2131232771;
        notifi_n55 = 2131232772;
        notifi_n56 = 2131232773;
        notifi_n57 = 2131232774;
        notifi_n58 = 2131232775;
        notifi_n59 = 2131232776;
        notifi_n6 = 2131232777;
        notifi_n60 = 2131232778;
        notifi_n7 = 2131232779;
        notifi_n8 = 2131232780;
        notifi_n9 = 2131232781;
        // After the inline notification_ fields end at 2131232793, these six take 2131232794 to
        // 2131232799 in a row.
        onedot = 2131232794;
        pop_bg_cold = 2131232795;
        pop_bg_rain = 2131232796;
        pop_bg_snow = 2131232797;
        pop_bg_thunder = 2131232798;
        pop_bg_warm = 2131232799;
        // Takes 2131232801, the number after the inline preference divider at 2131232800.
        push_icon = 2131232801;
        // The two underscore-numbered rounded rectangle fields take 2131232840 and 2131232841,
        // directly after the inline rounded_rectangle2 at 2131232839.
        rounded_rectangle_1 = 2131232840;
        rounded_rectangle_2 = 2131232841;
        // Three consecutive temp_change_ values, 2131232851 to 2131232853.
        temp_change_high = 2131232851;
        temp_change_low = 2131232852;
        temp_change_push_notify = 2131232853;
        // Final assignment, 2131232859. Once the block finishes, every field in the class holds
        // its number and none changes again.
        transparent_preview_image_4_2_forecast = 2131232859;
    }
}
