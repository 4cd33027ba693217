/*
 * Defines a flat table of named int identifiers as public static final fields, with no methods and
 * no instance state. Two kinds of field sit side by side. Those given a value in their declaration
 * are constant variables. Those declared blank get their value from the single static initializer
 * at the end of the class. The difference matters to callers: only constant variables can serve as
 * switch case labels, and only they have their value copied into a using class when it is
 * compiled. Across both kinds the values rise strictly in declaration order, so no two fields
 * share a value, though the numbering has jumps.
 */
package unnamed;

/**
 * Declared final and given no instance fields or methods, so the class exists only to hold the
 * static fields below, and no subclass can be declared to add or hide entries.
 */
public final class StringIds {
    /**
     * Blank final: the static initializer at the end of the class supplies its value, so it is not
     * a constant variable and cannot appear as a switch case label. The four refresh-time fields
     * get 2131755008 through 2131755011 in name order. That puts _30m (2131755009) between _1h
     * (2131755008) and _3h (2131755010), so comparing these IDs does not sort them by the duration
     * in their names.
     */
    public static final int _lib_weatherdata_refresh_time_1h;
    public static final int _lib_weatherdata_refresh_time_30m;
    public static final int _lib_weatherdata_refresh_time_3h;
    public static final int _lib_weatherdata_refresh_time_6h;
    /**
     * Unlike the blank finals around it, this field and the next two are constant variables. A
     * switch can use them as case labels, and a class that reads them gets 2131755012, 2131755013
     * or 2131755014 copied in when it is compiled. Changing one of these numbers here does not
     * reach such a class until that class is recompiled as well.
     */
    public static final int _lib_weatherdata_weatherunit_clock_12 = 2131755012;
    public static final int _lib_weatherdata_weatherunit_clock_24 = 2131755013;
    public static final int _lib_weatherdata_weatherunit_clock_auto = 2131755014;
    /**
     * From here through the temperature fields, the values come from the static initializer and
     * run without a break from 2131755015 for _distance_km to 2131755035 for _temp_f. Code that
     * branches on one of these IDs has to compare with == in if-else tests rather than a switch,
     * because a case label needs a compile-time constant and these are not.
     */
    public static final int _lib_weatherdata_weatherunit_distance_km;
    public static final int _lib_weatherdata_weatherunit_distance_m;
    public static final int _lib_weatherdata_weatherunit_distance_mile;
    public static final int _lib_weatherdata_weatherunit_prec_in;
    public static final int _lib_weatherdata_weatherunit_prec_mm;
    /**
     * The nine pressure entries take 2131755020 to 2131755028 in the order their names are listed.
     * Subtracting _pres_atm from one of them gives its place in this list: for example, _pres_kpa
     * (2131755024) minus _pres_atm (2131755020) is 4. That arithmetic holds only while the values
     * stay as written.
     */
    public static final int _lib_weatherdata_weatherunit_pres_atm;
    public static final int _lib_weatherdata_weatherunit_pres_bar;
    public static final int _lib_weatherdata_weatherunit_pres_hpa;
    public static final int _lib_weatherdata_weatherunit_pres_in;
    public static final int _lib_weatherdata_weatherunit_pres_kpa;
    public static final int _lib_weatherdata_weatherunit_pres_mmh2o;
    public static final int _lib_weatherdata_weatherunit_pres_mmhg;
    public static final int _lib_weatherdata_weatherunit_pres_pa;
    public static final int _lib_weatherdata_weatherunit_pres_torr;
    /**
     * The five speed entries run from 2131755029 for _speed_bft to 2131755033 for _speed_mps in
     * name order. _speed_kt (2131755031) sits in the middle purely by spelling, so a larger ID
     * here does not mean anything about the unit itself.
     */
    public static final int _lib_weatherdata_weatherunit_speed_bft;
    public static final int _lib_weatherdata_weatherunit_speed_kph;
    public static final int _lib_weatherdata_weatherunit_speed_kt;
    public static final int _lib_weatherdata_weatherunit_speed_mph;
    public static final int _lib_weatherdata_weatherunit_speed_mps;
    /**
     * _temp_c is 2131755034 and _temp_f is 2131755035, while _ui_setting_c and _ui_setting_f below
     * are 2131755037 and 2131755038. The two pairs are distinct numbers, and of the four fields
     * only the _ui_setting pair can be switch case labels.
     */
    public static final int _lib_weatherdata_weatherunit_temp_c;
    public static final int _lib_weatherdata_weatherunit_temp_f;
    /**
     * A blank final set to 2131755036, the one number between _temp_f and _ui_setting_c. Its line
     * in the static initializer cannot be removed: Java rejects a blank static final that is not
     * definitely assigned there.
     */
    public static final int _sdk_auto_location;
    /**
     * The _ui_setting fields are constant variables numbered 2131755037 to 2131755041. Their
     * _time_12 and _time_24 values (2131755040 and 2131755041) differ from the clock_12 and
     * clock_24 values above (2131755012 and 2131755013). An ID from one family therefore never
     * equals its look-alike in the other.
     */
    public static final int _ui_setting_c = 2131755037;
    public static final int _ui_setting_f = 2131755038;
    /**
     * 2131755039 here is not equal to _lib_weatherdata_weatherunit_pres_atm (2131755020), even
     * though both names end in pres_atm, so an equality test between the two is false.
     */
    public static final int _ui_setting_pres_atm = 2131755039;
    public static final int _ui_setting_time_12 = 2131755040;
    public static final int _ui_setting_time_24 = 2131755041;
    /**
     * The abc_ run starts at 2131755042 and climbs by one per field to abc_zero at 2131755178. All
     * but four of its fields are constant variables. The four blank finals are abc_delete,
     * abc_help, abc_more and abc_no_items, so a switch listing abc_ entries compiles only while it
     * leaves those four out.
     */
    public static final int abc_1_month = 2131755042;
    public static final int abc_1_year = 2131755043;
    public static final int abc_about = 2131755044;
    public static final int abc_action_bar_home_description = 2131755045;
    public static final int abc_action_bar_up_description = 2131755046;
    public static final int abc_action_menu_overflow_description = 2131755047;
    public static final int abc_action_mode_done = 2131755048;
    public static final int abc_activity_chooser_view_see_all = 2131755049;
    public static final int abc_activitychooserview_choose_application = 2131755050;
    public static final int abc_ad_loading = 2131755051;
    public static final int abc_allow = 2131755052;
    public static final int abc_and = 2131755053;
    public static final int abc_apply = 2131755054;
    public static final int abc_automatic = 2131755055;
    public static final int abc_back_to_close_app = 2131755056;
    public static final int abc_background_running = 2131755057;
    public static final int abc_buy_dialog_message = 2131755058;
    public static final int abc_buy_dialog_title = 2131755059;
    public static final int abc_buy_now = 2131755060;
    public static final int abc_buy_vip = 2131755061;
    public static final int abc_cancel_subscription_notes = 2131755062;
    public static final int abc_capital_off = 2131755063;
    public static final int abc_capital_on = 2131755064;
    public static final int abc_change_theme = 2131755065;
    public static final int abc_clear = 2131755066;
    public static final int abc_close = 2131755067;
    public static final int abc_data_initializing = 2131755068;
    public static final int abc_default = 2131755069;
    /**
     * Receives 2131755070 from the static initializer, the number between abc_default (2131755069)
     * and abc_details (2131755071). Writing case StringIds.abc_delete fails to compile, while case
     * StringIds.abc_details compiles. Reading this field from another class makes the JVM
     * initialize StringIds first.
     */
    public static final int abc_delete;
    public static final int abc_details = 2131755071;
    public static final int abc_development = 2131755072;
    public static final int abc_disable = 2131755073;
    public static final int abc_done = 2131755074;
    public static final int abc_download = 2131755075;
    public static final int abc_download_successful = 2131755076;
    /**
     * The number-word fields do not follow counting order, because the IDs go by spelling:
     * abc_eight is 2131755077, abc_one 2131755124, abc_two 2131755174 and abc_zero 2131755178. A
     * digit therefore cannot be turned into its field's ID by adding it to a fixed base.
     */
    public static final int abc_eight = 2131755077;
    public static final int abc_empty = 2131755078;
    public static final int abc_empty_value = 2131755079;
    public static final int abc_enable = 2131755080;
    public static final int abc_enable_auto_start_content = 2131755081;
    public static final int abc_endless_cancel = 2131755082;
    public static final int abc_endless_error = 2131755083;
    public static final int abc_error_loading = 2131755084;
    public static final int abc_etc = 2131755085;
    public static final int abc_failed = 2131755086;
    public static final int abc_failed_to_load_data = 2131755087;
    public static final int abc_feedback = 2131755088;
    public static final int abc_five = 2131755089;
    public static final int abc_four = 2131755090;
    public static final int abc_free = 2131755091;
    public static final int abc_get_pro_title = 2131755092;
    public static final int abc_got_it = 2131755093;
    /**
     * Set to 2131755094 in the static initializer, between abc_got_it (2131755093) and abc_home
     * (2131755095). Unlike those two neighbours, it is read when the program runs rather than
     * copied into the classes that use it.
     */
    public static final int abc_help;
    public static final int abc_home = 2131755095;
    public static final int abc_install_now = 2131755096;
    public static final int abc_language = 2131755097;
    public static final int abc_lastest_version_used = 2131755098;
    public static final int abc_later = 2131755099;
    public static final int abc_leave_the_app = 2131755100;
    public static final int abc_loading = 2131755101;
    public static final int abc_menu_alt_shortcut_label = 2131755102;
    public static final int abc_menu_ctrl_shortcut_label = 2131755103;
    public static final int abc_menu_delete_shortcut_label = 2131755104;
    public static final int abc_menu_enter_shortcut_label = 2131755105;
    public static final int abc_menu_function_shortcut_label = 2131755106;
    public static final int abc_menu_meta_shortcut_label = 2131755107;
    public static final int abc_menu_shift_shortcut_label = 2131755108;
    public static final int abc_menu_space_shortcut_label = 2131755109;
    public static final int abc_menu_sym_shortcut_label = 2131755110;
    /**
     * Also a blank final, set to 2131755111. abc_more_app right after it is a constant holding
     * 2131755112, so these two similarly named fields differ in whether they can be case labels.
     */
    public static final int abc_more;
    public static final int abc_more_app = 2131755112;
    public static final int abc_msg_restart_to_change_config = 2131755113;
    public static final int abc_multiply_expression = 2131755114;
    public static final int abc_network_not_available = 2131755115;
    public static final int abc_next = 2131755116;
    public static final int abc_nine = 2131755117;
    public static final int abc_no_email_client_installed = 2131755118;
    /**
     * Blank final set to 2131755119, the last of the four in the abc_ run that the static
     * initializer fills. It sits between the constants abc_no_email_client_installed (2131755118)
     * and abc_no_thanks (2131755120).
     */
    public static final int abc_no_items;
    public static final int abc_no_thanks = 2131755120;
    public static final int abc_none = 2131755121;
    public static final int abc_off = 2131755122;
    public static final int abc_on = 2131755123;
    public static final int abc_one = 2131755124;
    public static final int abc_open = 2131755125;
    public static final int abc_permission_manager = 2131755126;
    public static final int abc_please_complete_the_security_check_to_access_the_app = 2131755127;
    public static final int abc_please_wait = 2131755128;
    public static final int abc_plus_expression = 2131755129;
    public static final int abc_prepend_shortcut_label = 2131755130;
    public static final int abc_pro_activated = 2131755131;
    public static final int abc_promotion_ads = 2131755132;
    public static final int abc_rateme__dialog_feedback_message = 2131755133;
    public static final int abc_rateme__dialog_first_button_rate = 2131755134;
    public static final int abc_rateme__dialog_first_message = 2131755135;
    public static final int abc_rateme__dialog_first_thanks = 2131755136;
    public static final int abc_rateme__dialog_first_title = 2131755137;
    public static final int abc_rateme__email_subject = 2131755138;
    public static final int abc_release_notes = 2131755139;
    public static final int abc_report_problem = 2131755140;
    public static final int abc_retry = 2131755141;
    public static final int abc_save = 2131755142;
    public static final int abc_search = 2131755143;
    public static final int abc_search_hint = 2131755144;
    public static final int abc_searchview_description_clear = 2131755145;
    public static final int abc_searchview_description_query = 2131755146;
    public static final int abc_searchview_description_search = 2131755147;
    public static final int abc_searchview_description_submit = 2131755148;
    public static final int abc_searchview_description_voice = 2131755149;
    public static final int abc_security_check = 2131755150;
    public static final int abc_select_language = 2131755151;
    public static final int abc_sending_email = 2131755152;
    public static final int abc_settings = 2131755153;
    public static final int abc_seven = 2131755154;
    public static final int abc_share = 2131755155;
    public static final int abc_shareactionprovider_share_with = 2131755156;
    public static final int abc_shareactionprovider_share_with_application = 2131755157;
    public static final int abc_six = 2131755158;
    public static final int abc_skip = 2131755159;
    public static final int abc_skip_this_app = 2131755160;
    public static final int abc_skip_this_version = 2131755161;
    public static final int abc_start_in_background = 2131755162;
    public static final int abc_stop = 2131755163;
    public static final int abc_stop_loading = 2131755164;
    public static final int abc_success = 2131755165;
    public static final int abc_support_text = 2131755166;
    public static final int abc_support_title = 2131755167;
    public static final int abc_thank_you = 2131755168;
    public static final int abc_three = 2131755169;
    public static final int abc_title_rateus = 2131755170;
    public static final int abc_toolbar_collapse_description = 2131755171;
    public static final int abc_try_vip_free = 2131755172;
    public static final int abc_try_vip_free_notes = 2131755173;
    public static final int abc_two = 2131755174;
    public static final int abc_unknown = 2131755175;
    public static final int abc_update = 2131755176;
    public static final int abc_version = 2131755177;
    public static final int abc_zero = 2131755178;
    public static final int action_custom_thanks = 2131755179;
    public static final int action_thanks = 2131755180;
    /**
     * add_city_already_existed, alert_tomorrow and app_name take 2131755181, 2131755183 and
     * 2131755184 from the static initializer. They alternate with constants such as
     * alert_already_updated (2131755182), so whether a field in this stretch is a constant has to
     * be checked one field at a time.
     */
    public static final int add_city_already_existed;
    public static final int alert_already_updated = 2131755182;
    public static final int alert_tomorrow;
    /**
     * Because this field is not a constant variable, the first read of it from outside triggers
     * the class's static initializer. The JVM runs that initializer once and makes the stored
     * values visible to every thread that reads them afterwards.
     */
    public static final int app_name;
    public static final int app_unlicensed = 2131755185;
    public static final int app_unlicensed_close = 2131755186;
    public static final int app_unlicensed_description = 2131755187;
    /**
     * In this pair, and in the heavy_weather_warning, hour_weather_change_notification and
     * feature_recommendation pairs below, the _night variant takes the next number: here
     * 2131755188 and 2131755189. That plus-one relation holds for these four pairs only as the
     * values are currently written.
     */
    public static final int app_update_notification;
    public static final int app_update_notification_night;
    public static final int appbar_scrolling_view_behavior = 2131755190;
    /**
     * Two families share the aqi_ prefix. aqi_good, aqi_moderate, aqi_sev, aqi_unh_sen,
     * aqi_unhealthy and aqi_very_unh are constants. The aqi_title_ fields are blank finals
     * numbered 2131755197 to 2131755202. So aqi_good (2131755193) and aqi_title_good (2131755197)
     * are different IDs, and only the first can be a case label.
     */
    public static final int aqi_alert_title;
    public static final int aqi_density_unit = 2131755192;
    public static final int aqi_good = 2131755193;
    public static final int aqi_moderate = 2131755194;
    /**
     * Blank final holding 2131755195. Like important_weather_notifications,
     * normal_weather_notifications and temperature_change_notifications further down, it is filled
     * by the static initializer, so a switch cannot list these notification-group IDs as cases.
     */
    public static final int aqi_notifications;
    public static final int aqi_sev = 2131755196;
    public static final int aqi_title_good;
    public static final int aqi_title_moderate;
    public static final int aqi_title_sen;
    public static final int aqi_title_sev;
    public static final int aqi_title_unh;
    public static final int aqi_title_very_unh;
    public static final int aqi_unh_sen = 2131755203;
    public static final int aqi_unhealthy = 2131755204;
    public static final int aqi_very_unh = 2131755205;
    public static final int bottom_sheet_behavior = 2131755206;
    public static final int bottomsheet_action_expand_halfway = 2131755207;
    /**
     * The morning and night content fields are 2131755208 and 2131755209, and the next field,
     * card_cloud, is 2131755214. The numbering jumps by five here, so an ID in this class cannot
     * be found by stepping one past its neighbour across such a jump.
     */
    public static final int brief_report_guide_morning_content;
    public static final int brief_report_guide_night_content;
    public static final int card_cloud = 2131755214;
    public static final int card_dew_point = 2131755215;
    public static final int character_counter_content_description = 2131755216;
    public static final int character_counter_overflowed_content_description = 2131755217;
    public static final int character_counter_pattern = 2131755218;
    public static final int chip_text = 2131755219;
    public static final int city_manage_tip_to_add = 2131755220;
    public static final int city_manager_search_tv = 2131755221;
    public static final int city_show_fewer;
    public static final int clear_text_end_icon_content_description = 2131755223;
    public static final int colorpicker_dialog_cancel = 2131755224;
    public static final int colorpicker_dialog_ok = 2131755225;
    public static final int colorpicker_dialog_title = 2131755226;
    /**
     * At 2131755228, two above colorpicker_dialog_title (2131755226): another point where the
     * sequence skips a number, alongside the skips before define_piracychecker and
     * google_play_license_key.
     */
    public static final int common_google_play_services_unknown_issue = 2131755228;
    public static final int confirm = 2131755229;
    public static final int copy = 2131755230;
    /**
     * Blank final set to 2131755231, placed between the constants copy (2131755230) and
     * currently_card_title (2131755232). The same name-order rule fixes its number as for the
     * constants.
     */
    public static final int current_location;
    public static final int currently_card_title = 2131755232;
    public static final int daily_low_high_txt = 2131755233;
    public static final int daily_weather_notification;
    public static final int days = 2131755235;
    public static final int daytime = 2131755236;
    public static final int default_notification_channel_id = 2131755237;
    public static final int define_piracychecker = 2131755239;
    public static final int delete_city = 2131755240;
    public static final int detail_hour_graphical_title = 2131755241;
    public static final int detial_hourly_desc_title = 2131755242;
    public static final int dialog_searching;
    public static final int edit_location = 2131755244;
    public static final int error_icon_content_description = 2131755245;
    public static final int excp_fail_to_locate = 2131755246;
    public static final int excp_retry = 2131755247;
    public static final int excp_weather_data = 2131755248;
    public static final int expand_button_title = 2131755249;
    public static final int exposed_dropdown_menu_content_description = 2131755250;
    public static final int fab_transformation_scrim_behavior = 2131755251;
    public static final int fab_transformation_sheet_behavior = 2131755252;
    public static final int fcm_fallback_notification_channel_label = 2131755253;
    /**
     * The day and night variants get 2131755254 and 2131755255 from the static initializer. The
     * constant feels follows at 2131755256, and the first_open_guide pair resumes at 2131755258.
     */
    public static final int feature_recommendation;
    public static final int feature_recommendation_night;
    public static final int feels = 2131755256;
    public static final int first_open_guide_desc_p1;
    public static final int first_open_guide_white_list_desc_p1;
    public static final int focus = 2131755260;
    /**
     * The 72 foreca fields take 2131755261 to 2131755332 without gaps. The digits in a name are
     * not its value and cannot be turned into it: _000 is 2131755261, _100 is 2131755262 and _110
     * is 2131755263, so a step of 10 in the suffix is a step of 1 in the ID. Since these are blank
     * finals, they cannot be switch case labels either.
     */
    public static final int foreca_weather_condition_000;
    public static final int foreca_weather_condition_100;
    public static final int foreca_weather_condition_110;
    public static final int foreca_weather_condition_111;
    public static final int foreca_weather_condition_112;
    public static final int foreca_weather_condition_120;
    public static final int foreca_weather_condition_121;
    public static final int foreca_weather_condition_122;
    public static final int foreca_weather_condition_130;
    public static final int foreca_weather_condition_131;
    public static final int foreca_weather_condition_132;
    public static final int foreca_weather_condition_140;
    public static final int foreca_weather_condition_141;
    public static final int foreca_weather_condition_142;
    public static final int foreca_weather_condition_200;
    public static final int foreca_weather_condition_210;
    public static final int foreca_weather_condition_211;
    public static final int foreca_weather_condition_212;
    public static final int foreca_weather_condition_220;
    public static final int foreca_weather_condition_221;
    public static final int foreca_weather_condition_222;
    public static final int foreca_weather_condition_230;
    public static final int foreca_weather_condition_231;
    public static final int foreca_weather_condition_232;
    public static final int foreca_weather_condition_240;
    public static final int foreca_weather_condition_241;
    public static final int foreca_weather_condition_242;
    public static final int foreca_weather_condition_300;
    public static final int foreca_weather_condition_310;
    public static final int foreca_weather_condition_311;
    public static final int foreca_weather_condition_312;
    public static final int foreca_weather_condition_320;
    public static final int foreca_weather_condition_321;
    public static final int foreca_weather_condition_322;
    public static final int foreca_weather_condition_330;
    public static final int foreca_weather_condition_331;
    public static final int foreca_weather_condition_332;
    public static final int foreca_weather_condition_340;
    public static final int foreca_weather_condition_341;
    public static final int foreca_weather_condition_342;
    public static final int foreca_weather_condition_400;
    public static final int foreca_weather_condition_408;
    public static final int foreca_weather_condition_410;
    public static final int foreca_weather_condition_411;
    public static final int foreca_weather_condition_412;
    public static final int foreca_weather_condition_414;
    public static final int foreca_weather_condition_420;
    public static final int foreca_weather_condition_421;
    public static final int foreca_weather_condition_422;
    public static final int foreca_weather_condition_423;
    public static final int foreca_weather_condition_424;
    public static final int foreca_weather_condition_430;
    public static final int foreca_weather_condition_431;
    public static final int foreca_weather_condition_432;
    public static final int foreca_weather_condition_440;
    public static final int foreca_weather_condition_441;
    public static final int foreca_weather_condition_442;
    public static final int foreca_weather_condition_443;
    public static final int foreca_weather_condition_500;
    public static final int foreca_weather_condition_600;
    public static final int foreca_weather_condition_605;
    public static final int foreca_weather_condition_606;
    public static final int foreca_weather_condition_607;
    public static final int foreca_weather_condition_700;
    public static final int foreca_weather_condition_705;
    public static final int foreca_weather_condition_706;
    public static final int foreca_weather_condition_707;
    public static final int foreca_weather_condition_800;
    public static final int foreca_weather_condition_900;
    public static final int foreca_weather_condition_905;
    public static final int foreca_weather_condition_906;
    public static final int foreca_weather_condition_907;
    /**
     * A constant holding 2131755333, directly after the last foreca entry at 2131755332. A range
     * test bounded by _000 and _907 covers exactly the foreca fields, while one stretched by a
     * single number would also take in this field.
     */
    public static final int forecast_compare_today = 2131755333;
    public static final int free_day = 2131755334;
    /**
     * Blank final set to 2131755336. free_day above is 2131755334, so the number 2131755335 falls
     * between them and matches no field in this class.
     */
    public static final int get_address_error;
    public static final int google_admob_app_id = 2131755337;
    public static final int google_play_license_key = 2131755341;
    public static final int grant_permissions = 2131755343;
    /**
     * The warning pair gets 2131755344 and 2131755345 from the static initializer, and the
     * hour_weather_change_notification pair that follows gets 2131755347 and 2131755348. The
     * constant hide_bottom_view_on_scroll_behavior (2131755346) sits between the two pairs.
     */
    public static final int heavy_weather_warning;
    public static final int heavy_weather_warning_night;
    public static final int hide_bottom_view_on_scroll_behavior = 2131755346;
    public static final int hour_weather_change_notification;
    public static final int hour_weather_change_notification_night;
    public static final int hourly_prec_tab = 2131755349;
    public static final int hourly_time_tab = 2131755350;
    public static final int hourly_weather_tab = 2131755351;
    public static final int hours = 2131755352;
    public static final int hours_ago = 2131755353;
    public static final int how_to_add_get_more = 2131755354;
    public static final int how_to_add_widget_text_notice = 2131755355;
    public static final int how_to_add_widget_text_one = 2131755356;
    public static final int how_to_add_widget_text_two = 2131755357;
    public static final int how_to_add_widget_title = 2131755358;
    public static final int humidity = 2131755359;
    public static final int icon_content_description = 2131755360;
    public static final int impassable_slide = 2131755361;
    /**
     * Blank final holding 2131755362, between the constants icon_content_description and
     * impassable_slide on one side and item_view_role_description on the other.
     */
    public static final int important_weather_notifications;
    public static final int item_view_role_description = 2131755363;
    public static final int label_dew_point = 2131755364;
    public static final int last_updated = 2131755365;
    /**
     * This lib_report group mixes both kinds. lib_report_got_it (2131755367) is the only constant,
     * and the other six fields, 2131755366 and 2131755368 to 2131755372, come from the static
     * initializer, so a switch over the group compiles only with lib_report_got_it as its case.
     */
    public static final int lib_report_daily_forecast;
    public static final int lib_report_got_it = 2131755367;
    public static final int lib_report_subscribe_evening;
    public static final int lib_report_subscribe_morning;
    public static final int lib_report_today_weather;
    public static final int lib_report_tomorrow_forecast;
    public static final int lib_report_weekend_forecast;
    public static final int library_piracychecker_author = 2131755373;
    public static final int library_piracychecker_authorWebsite = 2131755374;
    public static final int library_piracychecker_isOpenSource = 2131755375;
    public static final int library_piracychecker_libraryDescription = 2131755376;
    public static final int library_piracychecker_libraryName = 2131755377;
    public static final int library_piracychecker_libraryWebsite = 2131755378;
    public static final int library_piracychecker_licenseId = 2131755379;
    public static final int library_piracychecker_repositoryLink = 2131755380;
    public static final int load_error = 2131755381;
    public static final int locating = 2131755382;
    /**
     * Blank final set to 2131755383, between the constants locating (2131755382) and
     * location_failed (2131755384).
     */
    public static final int location_added;
    public static final int location_failed = 2131755384;
    public static final int marn_alerts = 2131755385;
    public static final int marn_event_end = 2131755386;
    public static final int marn_event_start = 2131755387;
    public static final int material_clock_display_divider = 2131755388;
    public static final int material_clock_toggle_content_description = 2131755389;
    public static final int material_hour_selection = 2131755390;
    public static final int material_hour_suffix = 2131755391;
    public static final int material_minute_selection = 2131755392;
    public static final int material_minute_suffix = 2131755393;
    public static final int material_slider_range_end = 2131755394;
    public static final int material_slider_range_start = 2131755395;
    public static final int material_timepicker_am = 2131755396;
    public static final int material_timepicker_clock_mode_description = 2131755397;
    public static final int material_timepicker_hour = 2131755398;
    public static final int material_timepicker_minute = 2131755399;
    public static final int material_timepicker_pm = 2131755400;
    public static final int material_timepicker_select_time = 2131755401;
    public static final int material_timepicker_text_input_mode_description = 2131755402;
    /**
     * The md_ fields are constants running from 2131755403 to 2131755410 with no gaps, in name
     * order from md_back_label to md_storage_perm_error.
     */
    public static final int md_back_label = 2131755403;
    public static final int md_cancel_label = 2131755404;
    public static final int md_choose_label = 2131755405;
    public static final int md_custom_label = 2131755406;
    public static final int md_done_label = 2131755407;
    public static final int md_error_label = 2131755408;
    public static final int md_presets_label = 2131755409;
    public static final int md_storage_perm_error = 2131755410;
    public static final int minutes = 2131755411;
    public static final int moments_ago = 2131755412;
    public static final int months = 2131755413;
    /**
     * moon_title is 2131755414 and the first mtrl_ field is 2131755416, so 2131755415 is skipped
     * at this point in the sequence.
     */
    public static final int moon_title = 2131755414;
    /**
     * The 35 mtrl_ fields are constants running from 2131755416 to 2131755450 with no gaps. A
     * switch may list any of them, and their values are copied into the classes that use them.
     */
    public static final int mtrl_badge_numberless_content_description = 2131755416;
    public static final int mtrl_chip_close_icon_content_description = 2131755417;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131755418;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131755419;
    public static final int mtrl_picker_a11y_next_month = 2131755420;
    public static final int mtrl_picker_a11y_prev_month = 2131755421;
    public static final int mtrl_picker_announce_current_selection = 2131755422;
    public static final int mtrl_picker_cancel = 2131755423;
    public static final int mtrl_picker_confirm = 2131755424;
    public static final int mtrl_picker_date_header_selected = 2131755425;
    public static final int mtrl_picker_date_header_title = 2131755426;
    public static final int mtrl_picker_date_header_unselected = 2131755427;
    public static final int mtrl_picker_day_of_week_column_header = 2131755428;
    public static final int mtrl_picker_invalid_format = 2131755429;
    public static final int mtrl_picker_invalid_format_example = 2131755430;
    public static final int mtrl_picker_invalid_format_use = 2131755431;
    public static final int mtrl_picker_invalid_range = 2131755432;
    public static final int mtrl_picker_navigate_to_year_description = 2131755433;
    public static final int mtrl_picker_out_of_range = 2131755434;
    public static final int mtrl_picker_range_header_only_end_selected = 2131755435;
    public static final int mtrl_picker_range_header_only_start_selected = 2131755436;
    public static final int mtrl_picker_range_header_selected = 2131755437;
    public static final int mtrl_picker_range_header_title = 2131755438;
    public static final int mtrl_picker_range_header_unselected = 2131755439;
    public static final int mtrl_picker_save = 2131755440;
    public static final int mtrl_picker_text_input_date_hint = 2131755441;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131755442;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131755443;
    public static final int mtrl_picker_text_input_day_abbr = 2131755444;
    public static final int mtrl_picker_text_input_month_abbr = 2131755445;
    public static final int mtrl_picker_text_input_year_abbr = 2131755446;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131755447;
    public static final int mtrl_picker_toggle_to_day_selection = 2131755448;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131755449;
    public static final int mtrl_picker_toggle_to_year_selection = 2131755450;
    /**
     * Blank final set to 2131755451, immediately after the last mtrl_ constant (2131755450) and
     * before the constant n_a (2131755452).
     */
    public static final int mul_setting_city_manager;
    public static final int n_a = 2131755452;
    public static final int new_folder = 2131755453;
    public static final int normal_weather_notifications;
    public static final int not_set = 2131755455;
    public static final int notification_to_start_permission = 2131755456;
    public static final int offline_notification_text = 2131755457;
    public static final int offline_notification_title = 2131755458;
    public static final int offline_opt_in_confirm = 2131755459;
    public static final int offline_opt_in_confirmation = 2131755460;
    public static final int offline_opt_in_decline = 2131755461;
    public static final int offline_opt_in_message = 2131755462;
    public static final int offline_opt_in_title = 2131755463;
    public static final int oter_card_title = 2131755464;
    public static final int password_toggle_content_description = 2131755465;
    public static final int path_password_eye = 2131755466;
    public static final int path_password_eye_mask_strike_through = 2131755467;
    public static final int path_password_eye_mask_visible = 2131755468;
    public static final int path_password_strike_through = 2131755469;
    public static final int permanent_weather_info;
    public static final int please_grant_permissions = 2131755471;
    public static final int precipitation = 2131755472;
    public static final int preference_copied = 2131755473;
    public static final int pressure = 2131755474;
    public static final int pro_feature_sum_1_2 = 2131755475;
    public static final int pro_feature_sum_4_2 = 2131755476;
    public static final int pro_feature_sum_5 = 2131755477;
    public static final int pro_feature_title_1 = 2131755478;
    public static final int pro_feature_title_4 = 2131755479;
    public static final int pro_feature_title_5 = 2131755480;
    /**
     * Blank final holding 2131755482. pro_feature_title_5 above is 2131755480, so the numbering
     * skips 2131755481 here.
     */
    public static final int push_weather_title;
    /**
     * The quote fields are constants grouped by the word in their names: three fog entries at
     * 2131755483 to 2131755485, then six each for overcast, rain, snow, sunny and thunder up to
     * 2131755515. Within a six-entry group the value is the first entry plus the index minus one.
     * For example, quote_rain4 is 2131755492 + 3 = 2131755495.
     */
    public static final int quote_fog1 = 2131755483;
    public static final int quote_fog2 = 2131755484;
    public static final int quote_fog3 = 2131755485;
    public static final int quote_overcast1 = 2131755486;
    public static final int quote_overcast2 = 2131755487;
    public static final int quote_overcast3 = 2131755488;
    public static final int quote_overcast4 = 2131755489;
    public static final int quote_overcast5 = 2131755490;
    public static final int quote_overcast6 = 2131755491;
    public static final int quote_rain1 = 2131755492;
    public static final int quote_rain2 = 2131755493;
    public static final int quote_rain3 = 2131755494;
    public static final int quote_rain4 = 2131755495;
    public static final int quote_rain5 = 2131755496;
    public static final int quote_rain6 = 2131755497;
    public static final int quote_snow1 = 2131755498;
    public static final int quote_snow2 = 2131755499;
    public static final int quote_snow3 = 2131755500;
    public static final int quote_snow4 = 2131755501;
    public static final int quote_snow5 = 2131755502;
    public static final int quote_snow6 = 2131755503;
    public static final int quote_sunny1 = 2131755504;
    public static final int quote_sunny2 = 2131755505;
    public static final int quote_sunny3 = 2131755506;
    public static final int quote_sunny4 = 2131755507;
    public static final int quote_sunny5 = 2131755508;
    public static final int quote_sunny6 = 2131755509;
    public static final int quote_thunder1 = 2131755510;
    public static final int quote_thunder2 = 2131755511;
    public static final int quote_thunder3 = 2131755512;
    public static final int quote_thunder4 = 2131755513;
    public static final int quote_thunder5 = 2131755514;
    public static final int quote_thunder6 = 2131755515;
    /**
     * ramadan_hr is 2131755533 while quote_thunder6 just above is 2131755515, a jump of 18. It is
     * the widest jump between neighbouring fields in this class, so no index arithmetic carries
     * across it.
     */
    public static final int ramadan_hr = 2131755533;
    public static final int refresh_weather_data_dialog_title;
    public static final int report_evening = 2131755535;
    public static final int report_more_detail = 2131755536;
    public static final int report_morning = 2131755537;
    public static final int report_rainfall_prob = 2131755538;
    /**
     * s1 to s7 are constants 2131755539 to 2131755545, so sN equals 2131755538 + N for N from 1 to
     * 7. For example, s4 is 2131755538 + 4 = 2131755542.
     */
    public static final int s1 = 2131755539;
    public static final int s2 = 2131755540;
    public static final int s3 = 2131755541;
    public static final int s4 = 2131755542;
    public static final int s5 = 2131755543;
    public static final int s6 = 2131755544;
    public static final int s7 = 2131755545;
    public static final int screen_saver_settings_meditation = 2131755546;
    public static final int search_can_not_be_empty;
    public static final int search_error = 2131755548;
    public static final int search_location_error;
    public static final int search_menu_title = 2131755550;
    public static final int select_city = 2131755551;
    public static final int setting_help_widget_update = 2131755552;
    public static final int setting_local_to_start_permission = 2131755553;
    /**
     * setting_pres_unit (2131755554) and setting_wind_dialog_title (2131755559) are blank finals.
     * Their neighbours setting_temp_unit (2131755557) and setting_windspeed_unit (2131755560) are
     * constants, so a switch over the setting_ fields cannot include the first two.
     */
    public static final int setting_pres_unit;
    public static final int setting_push_notification_desc = 2131755555;
    public static final int setting_refresh_interval = 2131755556;
    public static final int setting_temp_unit = 2131755557;
    public static final int setting_time_format = 2131755558;
    public static final int setting_wind_dialog_title;
    public static final int setting_windspeed_unit = 2131755560;
    public static final int settings_group_title_general = 2131755561;
    public static final int settings_group_title_other = 2131755562;
    public static final int settings_group_title_unit_format = 2131755563;
    /**
     * The smart_report fields come in today and tomorrow pairs from 2131755564 to 2131755585, and
     * in each pair the tomorrow value is the today value plus one. For example, rain_today is
     * 2131755574 and rain_tomorrow is 2131755575. All 22 are assigned by the static initializer.
     */
    public static final int smart_report_smarthi_content_cloudy_today;
    public static final int smart_report_smarthi_content_cloudy_tomorrow;
    public static final int smart_report_smarthi_content_default_today;
    public static final int smart_report_smarthi_content_default_tomorrow;
    public static final int smart_report_smarthi_content_foggy_today;
    public static final int smart_report_smarthi_content_foggy_tomorrow;
    public static final int smart_report_smarthi_content_freezing_today;
    public static final int smart_report_smarthi_content_freezing_tomorrow;
    public static final int smart_report_smarthi_content_hail_today;
    public static final int smart_report_smarthi_content_hail_tomorrow;
    public static final int smart_report_smarthi_content_rain_today;
    public static final int smart_report_smarthi_content_rain_tomorrow;
    public static final int smart_report_smarthi_content_sleet_today;
    public static final int smart_report_smarthi_content_sleet_tomorrow;
    public static final int smart_report_smarthi_content_snow_today;
    public static final int smart_report_smarthi_content_snow_tomorrow;
    public static final int smart_report_smarthi_content_storm_today;
    public static final int smart_report_smarthi_content_storm_tomorrow;
    public static final int smart_report_smarthi_content_sweltering_today;
    public static final int smart_report_smarthi_content_sweltering_tomorrow;
    public static final int smart_report_smarthi_content_thunder_today;
    public static final int smart_report_smarthi_content_thunder_tomorrow;
    public static final int status_bar_notification_info_overflow = 2131755586;
    public static final int summary_collapsed_preference_list = 2131755587;
    public static final int sunrise = 2131755588;
    public static final int sunset = 2131755589;
    /**
     * The tab_ fields are constants 2131755590 to 2131755598, in name order; tab_item_day_forcast
     * is 2131755594.
     */
    public static final int tab_daily_detail = 2131755590;
    public static final int tab_daily_graph = 2131755591;
    public static final int tab_daily_title = 2131755592;
    public static final int tab_hourly_condition = 2131755593;
    public static final int tab_item_day_forcast = 2131755594;
    public static final int tab_item_hour_forecast = 2131755595;
    public static final int tab_item_hourly = 2131755596;
    public static final int tab_item_now = 2131755597;
    public static final int tab_item_radar = 2131755598;
    public static final int temperature_change_notifications;
    public static final int text_retry = 2131755600;
    /**
     * The fall and rise fields get 2131755601 and 2131755602 from the static initializer, and the
     * trending cooler and hotter pair further down gets 2131755611 and 2131755612.
     */
    public static final int the_temperature_tomorrow_will_fall_by;
    public static final int the_temperature_tomorrow_will_rise_by;
    public static final int title_main_aqi_quality = 2131755603;
    public static final int title_main_current = 2131755604;
    public static final int title_main_current_detail = 2131755605;
    public static final int title_main_daily_forecast = 2131755606;
    public static final int title_main_hourly_forecast = 2131755607;
    public static final int title_main_two_compare = 2131755608;
    public static final int title_main_wind = 2131755609;
    /**
     * today is a blank final (2131755610), while yesterday at the end of the list is a constant
     * (2131755691). As a result, case StringIds.yesterday compiles but case StringIds.today does
     * not.
     */
    public static final int today;
    public static final int trending_cooler_tomorrow;
    public static final int trending_hotter_tomorrow;
    public static final int unauthorized_app_blocked = 2131755613;
    public static final int unauthorized_app_found = 2131755614;
    public static final int unknow_error_happen = 2131755615;
    public static final int unknown_low_high_temp = 2131755616;
    public static final int unknown_time = 2131755617;
    public static final int unknown_value = 2131755618;
    public static final int update_within_one_minute = 2131755619;
    public static final int updating = 2131755620;
    public static final int uv = 2131755621;
    public static final int uv_index = 2131755622;
    /**
     * The uv_index_ levels are blank finals numbered in name order: extreme 2131755623, high
     * 2131755624, low 2131755625, moderate 2131755626 and very_high 2131755627. Comparing these
     * IDs does not order them by the words in their names.
     */
    public static final int uv_index_extreme;
    public static final int uv_index_high;
    public static final int uv_index_low;
    public static final int uv_index_moderate;
    public static final int uv_index_very_high;
    public static final int v7_preference_off = 2131755628;
    public static final int v7_preference_on = 2131755629;
    public static final int vip_month = 2131755630;
    public static final int vip_year = 2131755631;
    public static final int visibility = 2131755632;
    /**
     * Blank final set to 2131755633, directly after the constant visibility (2131755632) and
     * before the wearther_warning run.
     */
    public static final int warning_weather_pack_up;
    /**
     * The 32 wearther_warning fields run from 2131755634 for _aq to 2131755665 for _wi, one number
     * apart in the order their suffixes are spelled. All are blank finals, so an ID here can be
     * located by subtraction from _aq but not by a switch with these fields as cases.
     */
    public static final int wearther_warning_aq;
    public static final int wearther_warning_as;
    public static final int wearther_warning_av;
    public static final int wearther_warning_cd;
    public static final int wearther_warning_ce;
    public static final int wearther_warning_du;
    public static final int wearther_warning_ea;
    public static final int wearther_warning_ev;
    public static final int wearther_warning_fd;
    public static final int wearther_warning_fl;
    public static final int wearther_warning_fo;
    public static final int wearther_warning_hm;
    public static final int wearther_warning_hw;
    public static final int wearther_warning_ic;
    public static final int wearther_warning_im;
    public static final int wearther_warning_lw;
    public static final int wearther_warning_na;
    public static final int wearther_warning_nc;
    public static final int wearther_warning_ok;
    public static final int wearther_warning_ot;
    public static final int wearther_warning_ra;
    public static final int wearther_warning_rh;
    public static final int wearther_warning_sm;
    public static final int wearther_warning_sn;
    public static final int wearther_warning_sp;
    public static final int wearther_warning_th;
    public static final int wearther_warning_tl;
    public static final int wearther_warning_ts;
    public static final int wearther_warning_tu;
    public static final int wearther_warning_uv;
    public static final int wearther_warning_vo;
    public static final int wearther_warning_wi;
    /**
     * Blank final holding 2131755666. It follows _wi (2131755665) and precedes the constant
     * weather_fragment_radar_title (2131755667).
     */
    public static final int weather_alert;
    public static final int weather_fragment_radar_title = 2131755667;
    public static final int weather_warn_noti_alert = 2131755668;
    public static final int weather_widget_text_sunrise = 2131755669;
    public static final int weather_widget_text_sunset = 2131755670;
    public static final int widget_string_feels_like = 2131755671;
    public static final int widget_string_wind = 2131755672;
    public static final int wind_direct = 2131755673;
    /**
     * The 16 wind_direction fields are blank finals from 2131755674 to 2131755689, ordered by
     * suffix spelling. _e comes first at 2131755674 and _n is 2131755677, so the order of these
     * IDs follows the letters, not how the directions relate to one another.
     */
    public static final int wind_direction_e;
    public static final int wind_direction_ene;
    public static final int wind_direction_ese;
    public static final int wind_direction_n;
    public static final int wind_direction_ne;
    public static final int wind_direction_nne;
    public static final int wind_direction_nnw;
    public static final int wind_direction_nw;
    public static final int wind_direction_s;
    public static final int wind_direction_se;
    public static final int wind_direction_sse;
    public static final int wind_direction_ssw;
    public static final int wind_direction_sw;
    public static final int wind_direction_w;
    public static final int wind_direction_wnw;
    public static final int wind_direction_wsw;
    public static final int wind_speed = 2131755690;
    /**
     * The last field and the highest value, 2131755691. All values lie between 2131755008 and
     * 2131755691, well inside the positive int range.
     */
    public static final int yesterday = 2131755691;

    static {
        // The static initializer runs once, when StringIds is first initialized, and stores each
        // blank final in text order. It does nothing but store int values, so initialization
        // cannot fail here. Java requires every blank static final to be assigned exactly once in
        // this block: dropping a line or adding a second assignment to the same field stops
        // compilation.
        _lib_weatherdata_refresh_time_1h = 2131755008;
        _lib_weatherdata_refresh_time_30m = 2131755009;
        _lib_weatherdata_refresh_time_3h = 2131755010;
        _lib_weatherdata_refresh_time_6h = 2131755011;
        _lib_weatherdata_weatherunit_distance_km = 2131755015;
        _lib_weatherdata_weatherunit_distance_m = 2131755016;
        _lib_weatherdata_weatherunit_distance_mile = 2131755017;
        _lib_weatherdata_weatherunit_prec_in = 2131755018;
        _lib_weatherdata_weatherunit_prec_mm = 2131755019;
        _lib_weatherdata_weatherunit_pres_atm = 2131755020;
        _lib_weatherdata_weatherunit_pres_bar = 2131755021;
        _lib_weatherdata_weatherunit_pres_hpa = 2131755022;
        _lib_weatherdata_weatherunit_pres_in = 2131755023;
        _lib_weatherdata_weatherunit_pres_kpa = 2131755024;
        _lib_weatherdata_weatherunit_pres_mmh2o = 2131755025;
        _lib_weatherdata_weatherunit_pres_mmhg = 2131755026;
        _lib_weatherdata_weatherunit_pres_pa = 2131755027;
        _lib_weatherdata_weatherunit_pres_torr = 2131755028;
        _lib_weatherdata_weatherunit_speed_bft = 2131755029;
        _lib_weatherdata_weatherunit_speed_kph = 2131755030;
        _lib_weatherdata_weatherunit_speed_kt = 2131755031;
        _lib_weatherdata_weatherunit_speed_mph = 2131755032;
        _lib_weatherdata_weatherunit_speed_mps = 2131755033;
        _lib_weatherdata_weatherunit_temp_c = 2131755034;
        _lib_weatherdata_weatherunit_temp_f = 2131755035;
        _sdk_auto_location = 2131755036;
        // These four assignments fill the abc_ numbers left open above: abc_delete 2131755070,
        // abc_help 2131755094, abc_more 2131755111 and abc_no_items 2131755119. Each matches the
        // gap between its constant neighbours in the declaration list.
        abc_delete = 2131755070;
        abc_help = 2131755094;
        abc_more = 2131755111;
        abc_no_items = 2131755119;
        add_city_already_existed = 2131755181;
        alert_tomorrow = 2131755183;
        app_name = 2131755184;
        app_update_notification = 2131755188;
        app_update_notification_night = 2131755189;
        aqi_alert_title = 2131755191;
        aqi_notifications = 2131755195;
        aqi_title_good = 2131755197;
        aqi_title_moderate = 2131755198;
        aqi_title_sen = 2131755199;
        aqi_title_sev = 2131755200;
        aqi_title_unh = 2131755201;
        aqi_title_very_unh = 2131755202;
        brief_report_guide_morning_content = 2131755208;
        brief_report_guide_night_content = 2131755209;
        city_show_fewer = 2131755222;
        current_location = 2131755231;
        daily_weather_notification = 2131755234;
        dialog_searching = 2131755243;
        feature_recommendation = 2131755254;
        feature_recommendation_night = 2131755255;
        first_open_guide_desc_p1 = 2131755258;
        first_open_guide_white_list_desc_p1 = 2131755259;
        // The foreca assignments climb by one from 2131755261. Subtracting that number from a
        // foreca ID gives its position, from 0 for _000 to 71 for _907; for example, _200 is
        // 2131755275, position 14.
        foreca_weather_condition_000 = 2131755261;
        foreca_weather_condition_100 = 2131755262;
        foreca_weather_condition_110 = 2131755263;
        foreca_weather_condition_111 = 2131755264;
        foreca_weather_condition_112 = 2131755265;
        foreca_weather_condition_120 = 2131755266;
        foreca_weather_condition_121 = 2131755267;
        foreca_weather_condition_122 = 2131755268;
        foreca_weather_condition_130 = 2131755269;
        foreca_weather_condition_131 = 2131755270;
        foreca_weather_condition_132 = 2131755271;
        foreca_weather_condition_140 = 2131755272;
        foreca_weather_condition_141 = 2131755273;
        foreca_weather_condition_142 = 2131755274;
        foreca_weather_condition_200 = 2131755275;
        foreca_weather_condition_210 = 2131755276;
        foreca_weather_condition_211 = 2131755277;
        foreca_weather_condition_212 = 2131755278;
        foreca_weather_condition_220 = 2131755279;
        foreca_weather_condition_221 = 2131755280;
        foreca_weather_condition_222 = 2131755281;
        foreca_weather_condition_230 = 2131755282;
        foreca_weather_condition_231 = 2131755283;
        foreca_weather_condition_232 = 2131755284;
        foreca_weather_condition_240 = 2131755285;
        foreca_weather_condition_241 = 2131755286;
        foreca_weather_condition_242 = 2131755287;
        foreca_weather_condition_300 = 2131755288;
        foreca_weather_condition_310 = 2131755289;
        foreca_weather_condition_311 = 2131755290;
        foreca_weather_condition_312 = 2131755291;
        foreca_weather_condition_320 = 2131755292;
        foreca_weather_condition_321 = 2131755293;
        foreca_weather_condition_322 = 2131755294;
        foreca_weather_condition_330 = 2131755295;
        foreca_weather_condition_331 = 2131755296;
        foreca_weather_condition_332 = 2131755297;
        foreca_weather_condition_340 = 2131755298;
        foreca_weather_condition_341 = 2131755299;
        foreca_weather_condition_342 = 2131755300;
        foreca_weather_condition_400 = 2131755301;
        foreca_weather_condition_408 = 2131755302;
        foreca_weather_condition_410 = 2131755303;
        foreca_weather_condition_411 = 2131755304;
        foreca_weather_condition_412 = 2131755305;
        foreca_weather_condition_414 = 2131755306;
        foreca_weather_condition_420 = 2131755307;
        foreca_weather_condition_421 = 2131755308;
        foreca_weather_condition_422 = 2131755309;
        foreca_weather_condition_423 = 2131755310;
        foreca_weather_condition_424 = 2131755311;
        foreca_weather_condition_430 = 2131755312;
        foreca_weather_condition_431 = 2131755313;
        foreca_weather_condition_432 = 2131755314;
        foreca_weather_condition_440 = 2131755315;
        foreca_weather_condition_441 = 2131755316;
        foreca_weather_condition_442 = 2131755317;
        foreca_weather_condition_443 = 2131755318;
        foreca_weather_condition_500 = 2131755319;
        foreca_weather_condition_600 = 2131755320;
        foreca_weather_condition_605 = 2131755321;
        foreca_weather_condition_606 = 2131755322;
        foreca_weather_condition_607 = 2131755323;
        foreca_weather_condition_700 = 2131755324;
        foreca_weather_condition_705 = 2131755325;
        foreca_weather_condition_706 = 2131755326;
        foreca_weather_condition_707 = 2131755327;
        foreca_weather_condition_800 = 2131755328;
        foreca_weather_condition_900 = 2131755329;
        foreca_weather_condition_905 = 2131755330;
        foreca_weather_condition_906 = 2131755331;
        foreca_weather_condition_907 = 2131755332;
        // get_address_error receives 2131755336. The next field assigned here,
        // heavy_weather_warning, is 2131755344, since the constants between them take their
        // numbers in their declarations.
        get_address_error = 2131755336;
        heavy_weather_warning = 2131755344;
        heavy_weather_warning_night = 2131755345;
        hour_weather_change_notification = 2131755347;
        hour_weather_change_notification_night = 2131755348;
        important_weather_notifications = 2131755362;
        lib_report_daily_forecast = 2131755366;
        lib_report_subscribe_evening = 2131755368;
        lib_report_subscribe_morning = 2131755369;
        lib_report_today_weather = 2131755370;
        lib_report_tomorrow_forecast = 2131755371;
        lib_report_weekend_forecast = 2131755372;
        location_added = 2131755383;
        mul_setting_city_manager = 2131755451;
        normal_weather_notifications = 2131755454;
        permanent_weather_info = 2131755470;
        push_weather_title = 2131755482;
        refresh_weather_data_dialog_title = 2131755534;
        search_can_not_be_empty = 2131755547;
        search_location_error = 2131755549;
        setting_pres_unit = 2131755554;
        setting_wind_dialog_title = 2131755559;
        // The smart_report pairs are assigned two at a time. The today value is even and the
        // tomorrow value is that number plus one, from cloudy (2131755564, 2131755565) to thunder
        // (2131755584, 2131755585).
        smart_report_smarthi_content_cloudy_today = 2131755564;
        smart_report_smarthi_content_cloudy_tomorrow = 2131755565;
        smart_report_smarthi_content_default_today = 2131755566;
        smart_report_smarthi_content_default_tomorrow = 2131755567;
        smart_report_smarthi_content_foggy_today = 2131755568;
        smart_report_smarthi_content_foggy_tomorrow = 2131755569;
        smart_report_smarthi_content_freezing_today = 2131755570;
        smart_report_smarthi_content_freezing_tomorrow = 2131755571;
        smart_report_smarthi_content_hail_today = 2131755572;
        smart_report_smarthi_content_hail_tomorrow = 2131755573;
        smart_report_smarthi_content_rain_today = 2131755574;
        smart_report_smarthi_content_rain_tomorrow = 2131755575;
        smart_report_smarthi_content_sleet_today = 2131755576;
        smart_report_smarthi_content_sleet_tomorrow = 2131755577;
        smart_report_smarthi_content_snow_today = 2131755578;
        smart_report_smarthi_content_snow_tomorrow = 2131755579;
        smart_report_smarthi_content_storm_today = 2131755580;
        smart_report_smarthi_content_storm_tomorrow = 2131755581;
        smart_report_smarthi_content_sweltering_today = 2131755582;
        smart_report_smarthi_content_sweltering_tomorrow = 2131755583;
        smart_report_smarthi_content_thunder_today = 2131755584;
        smart_report_smarthi_content_thunder_tomorrow = 2131755585;
        temperature_change_notifications = 2131755599;
        the_temperature_tomorrow_will_fall_by = 2131755601;
        the_temperature_tomorrow_will_rise_by = 2131755602;
        // today gets 2131755610 here, and trending_cooler_tomorrow and trending_hotter_tomorrow
        // take the next two numbers, 2131755611 and 2131755612.
        today = 2131755610;
        trending_cooler_tomorrow = 2131755611;
        trending_hotter_tomorrow = 2131755612;
        uv_index_extreme = 2131755623;
        uv_index_high = 2131755624;
        uv_index_low = 2131755625;
        uv_index_moderate = 2131755626;
        uv_index_very_high = 2131755627;
        warning_weather_pack_up = 2131755633;
        // The wearther_warning assignments run from 2131755634 to 2131755665, one number per line
        // in declaration order. Keeping them consecutive keeps the subtraction from _aq described
        // at the declarations valid.
        wearther_warning_aq = 2131755634;
        wearther_warning_as = 2131755635;
        wearther_warning_av = 2131755636;
        wearther_warning_cd = 2131755637;
        wearther_warning_ce = 2131755638;
        wearther_warning_du = 2131755639;
        wearther_warning_ea = 2131755640;
        wearther_warning_ev = 2131755641;
        wearther_warning_fd = 2131755642;
        wearther_warning_fl = 2131755643;
        wearther_warning_fo = 2131755644;
        wearther_warning_hm = 2131755645;
        wearther_warning_hw = 2131755646;
        wearther_warning_ic = 2131755647;
        wearther_warning_im = 2131755648;
        wearther_warning_lw = 2131755649;
        wearther_warning_na = 2131755650;
        wearther_warning_nc = 2131755651;
        wearther_warning_ok = 2131755652;
        wearther_warning_ot = 2131755653;
        wearther_warning_ra = 2131755654;
        wearther_warning_rh = 2131755655;
        wearther_warning_sm = 2131755656;
        wearther_warning_sn = 2131755657;
        wearther_warning_sp = 2131755658;
        wearther_warning_th = 2131755659;
        wearther_warning_tl = 2131755660;
        wearther_warning_ts = 2131755661;
        wearther_warning_tu = 2131755662;
        wearther_warning_uv = 2131755663;
        wearther_warning_vo = 2131755664;
        wearther_warning_wi = 2131755665;
        weather_alert = 2131755666;
        // The wind_direction assignments take 2131755674 to 2131755689 in the same suffix order as
        // the declarations. For example, _s is 2131755682 and _w is 2131755687.
        wind_direction_e = 2131755674;
        wind_direction_ene = 2131755675;
        wind_direction_ese = 2131755676;
        wind_direction_n = 2131755677;
        wind_direction_ne = 2131755678;
        wind_direction_nne = 2131755679;
        wind_direction_nnw = 2131755680;
        wind_direction_nw = 2131755681;
        wind_direction_s = 2131755682;
        wind_direction_se = 2131755683;
        wind_direction_sse = 2131755684;
        wind_direction_ssw = 2131755685;
        wind_direction_sw = 2131755686;
        wind_direction_w = 2131755687;
        wind_direction_wnw = 2131755688;
        // The last assignment in the block. After it runs, every field in the class holds the
        // value written for it.
        wind_direction_wsw = 2131755689;
    }
}
