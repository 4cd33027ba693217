/*
 * Defines 459 int constants, one per field, that other code reads and compares by name. The values
 * climb from 2131099648 on the first field to 2131100110 on the last, one step per field in
 * declaration order. That order follows a character-by-character sort of the field names. Two
 * jumps break the plus-one run, so no value here can be worked out from a neighbour's. There is no
 * state, no method and no call order to respect, and each field is a constant that the Java
 * compiler copies into every class that reads it.
 */
package unnamed;

/**
 * Being final, the class cannot be subclassed, and because it declares only static fields, callers
 * write ColorRes.name and never need an instance. Each field is a constant variable, so a
 * referencing class stores the number itself. An edited value here reaches a caller only after
 * that caller is recompiled. The same property lets these fields serve as switch case labels, and
 * since no two values are equal, such labels never clash.
 */
public final class ColorRes {
  /**
   * This is the lowest value in the class. Names starting with an underscore come first because
   * the underscore character sorts before every lowercase letter, which is why this field and
   * _toolbar_color (2131099649) precede every abc_ name.
   */
  public static final int _settings_item_content_text_color = 2131099648;

  public static final int _toolbar_color = 2131099649;

  /**
   * The 25 abc_ fields fill 2131099650 through 2131099674 in one unbroken block. Their order is by
   * full name, so abc_tint_btn_checkable (2131099669) follows abc_secondary_text_material_light
   * (2131099668) simply because "t" sorts after "s".
   */
  public static final int abc_background_cache_hint_selector_material_dark = 2131099650;

  public static final int abc_background_cache_hint_selector_material_light = 2131099651;

  public static final int abc_btn_colored_borderless_text_material = 2131099652;

  public static final int abc_btn_colored_text_material = 2131099653;

  public static final int abc_color_highlight_material = 2131099654;

  public static final int abc_decor_view_status_guard = 2131099655;

  public static final int abc_decor_view_status_guard_light = 2131099656;

  public static final int abc_hint_foreground_material_dark = 2131099657;

  public static final int abc_hint_foreground_material_light = 2131099658;

  public static final int abc_primary_text_disable_only_material_dark = 2131099659;

  public static final int abc_primary_text_disable_only_material_light = 2131099660;

  public static final int abc_primary_text_material_dark = 2131099661;

  public static final int abc_primary_text_material_light = 2131099662;

  public static final int abc_search_url_text = 2131099663;

  public static final int abc_search_url_text_normal = 2131099664;

  public static final int abc_search_url_text_pressed = 2131099665;

  public static final int abc_search_url_text_selected = 2131099666;

  public static final int abc_secondary_text_material_dark = 2131099667;

  public static final int abc_secondary_text_material_light = 2131099668;

  public static final int abc_tint_btn_checkable = 2131099669;

  public static final int abc_tint_default = 2131099670;

  public static final int abc_tint_edittext = 2131099671;

  public static final int abc_tint_seek_thumb = 2131099672;

  public static final int abc_tint_spinner = 2131099673;

  public static final int abc_tint_switch_track = 2131099674;

  /**
   * Where two names differ only in a final _dark versus _light, the _dark one always holds the
   * lower value because "d" sorts before "l". Here accent_material_dark is 2131099675 and
   * accent_material_light is 2131099676.
   */
  public static final int accent_material_dark = 2131099675;

  public static final int accent_material_light = 2131099676;

  public static final int androidx_core_ripple_material_light = 2131099677;

  public static final int androidx_core_secondary_text_default_material_light = 2131099678;

  /**
   * The eight aqi_ fields take 2131099679 through 2131099686. aqi_bottom_number_color (2131099679)
   * lands ahead of aqi_brown (2131099680) only because "bo" sorts before "br". A field's position
   * therefore depends on its exact spelling, not on the group it seems to belong to.
   */
  public static final int aqi_bottom_number_color = 2131099679;

  public static final int aqi_brown = 2131099680;

  public static final int aqi_desc_color = 2131099681;

  public static final int aqi_green = 2131099682;

  public static final int aqi_orange = 2131099683;

  public static final int aqi_red = 2131099684;

  public static final int aqi_sienna = 2131099685;

  public static final int aqi_yellow = 2131099686;

  public static final int arc_blue = 2131099687;

  public static final int background_floating_material_dark = 2131099688;

  public static final int background_floating_material_light = 2131099689;

  public static final int background_material_dark = 2131099690;

  public static final int background_material_light = 2131099691;

  /**
   * The black fields run from 2131099692 to 2131099704. black30 (2131099693) and black_30
   * (2131099696) are separate constants three apart, so a comparison against one never matches the
   * other. black_5 (2131099698) sits between black_40 and black_60 because names are compared
   * character by character, not as numbers.
   */
  public static final int black = 2131099692;

  public static final int black30 = 2131099693;

  public static final int black_100 = 2131099694;

  public static final int black_20 = 2131099695;

  public static final int black_30 = 2131099696;

  public static final int black_40 = 2131099697;

  public static final int black_5 = 2131099698;

  public static final int black_60 = 2131099699;

  public static final int black_77 = 2131099700;

  public static final int black_80 = 2131099701;

  public static final int black_87 = 2131099702;

  public static final int black_bg_87 = 2131099703;

  public static final int black_de = 2131099704;

  /**
   * bluePro (2131099705) follows black_de because "bla" sorts before "blu". bt_blue (2131099716)
   * sits eleven values further on, so names that share a word are not grouped together by value.
   */
  public static final int bluePro = 2131099705;

  public static final int bright_foreground_disabled_material_dark = 2131099706;

  public static final int bright_foreground_disabled_material_light = 2131099707;

  public static final int bright_foreground_inverse_material_dark = 2131099708;

  public static final int bright_foreground_inverse_material_light = 2131099709;

  public static final int bright_foreground_material_dark = 2131099710;

  public static final int bright_foreground_material_light = 2131099711;

  public static final int browser_actions_bg_grey = 2131099712;

  public static final int browser_actions_divider_color = 2131099713;

  public static final int browser_actions_text_color = 2131099714;

  public static final int browser_actions_title_color = 2131099715;

  public static final int bt_blue = 2131099716;

  public static final int button_material_dark = 2131099717;

  public static final int button_material_light = 2131099718;

  public static final int card_bg = 2131099719;

  public static final int card_shadow_color = 2131099720;

  /**
   * The four cardview_ fields are consecutive, 2131099721 through 2131099724. Because "d" precedes
   * "l" and "e" precedes "s", the order is dark background, light background, shadow end, shadow
   * start.
   */
  public static final int cardview_dark_background = 2131099721;

  public static final int cardview_light_background = 2131099722;

  public static final int cardview_shadow_end_color = 2131099723;

  public static final int cardview_shadow_start_color = 2131099724;

  public static final int checkbox_themeable_attribute_color = 2131099725;

  public static final int clocktext_shadow_color = 2131099726;

  public static final int clocktext_textcolor = 2131099727;

  /**
   * The fifteen colorN fields take 2131099728 through 2131099742, but the digits are compared as
   * characters. So color10 (2131099729) through color15 (2131099734) come before color2
   * (2131099735), and the number in a name does not predict its value.
   */
  public static final int color1 = 2131099728;

  public static final int color10 = 2131099729;

  public static final int color11 = 2131099730;

  public static final int color12 = 2131099731;

  public static final int color13 = 2131099732;

  public static final int color14 = 2131099733;

  public static final int color15 = 2131099734;

  public static final int color2 = 2131099735;

  public static final int color3 = 2131099736;

  public static final int color4 = 2131099737;

  public static final int color5 = 2131099738;

  public static final int color6 = 2131099739;

  public static final int color7 = 2131099740;

  public static final int color8 = 2131099741;

  public static final int color9 = 2131099742;

  /**
   * A capital letter sorts after every digit but before the underscore. That is why colorAccent,
   * colorPrimary, colorPrimaryDark and colorPro1 (2131099743 to 2131099746) sit between color9 and
   * color_2181FF.
   */
  public static final int colorAccent = 2131099743;

  public static final int colorPrimary = 2131099744;

  public static final int colorPrimaryDark = 2131099745;

  public static final int colorPro1 = 2131099746;

  /**
   * In the color_ names, uppercase letters sort before lowercase ones, so color_F3F5F4
   * (2131099758) precedes color_bebebe (2131099759). The suffix is only part of the name:
   * color_2181FF holds 2131099747, the next step in the run, so nothing in the suffix can be read
   * back out of the value.
   */
  public static final int color_2181FF = 2131099747;

  public static final int color_252525 = 2131099748;

  public static final int color_3091D8 = 2131099749;

  public static final int color_406599 = 2131099750;

  public static final int color_4592C6 = 2131099751;

  public static final int color_505050 = 2131099752;

  public static final int color_999999 = 2131099753;

  public static final int color_BDBDBD = 2131099754;

  public static final int color_C1C1C1 = 2131099755;

  public static final int color_D5E8F6 = 2131099756;

  public static final int color_F2F4F3 = 2131099757;

  public static final int color_F3F5F4 = 2131099758;

  public static final int color_bebebe = 2131099759;

  public static final int color_cacaca = 2131099760;

  public static final int color_d43d3d = 2131099761;

  public static final int color_d8d8d8 = 2131099762;

  public static final int color_e8e8e8 = 2131099763;

  public static final int color_fff = 2131099764;

  public static final int color_toolbar_title = 2131099765;

  public static final int common_card_bg = 2131099766;

  public static final int daily_hori_date_color = 2131099767;

  public static final int daily_hori_high_temp_color = 2131099768;

  public static final int daily_hori_low_temp_color = 2131099769;

  public static final int daily_hori_week_color = 2131099770;

  public static final int daily_vertical_date_color = 2131099771;

  public static final int daily_vertical_high_temp_color = 2131099772;

  public static final int daily_vertical_rain_prob_unit_color = 2131099773;

  public static final int daily_vertical_week_color = 2131099774;

  public static final int daily_vertical_wind_color = 2131099775;

  public static final int daily_vertical_wind_unit_color = 2131099776;

  /**
   * dark_grey (2131099777) and darkgrey (2131099778) are neighbouring but distinct values. Writing
   * the other spelling still compiles and silently yields the other constant.
   */
  public static final int dark_grey = 2131099777;

  public static final int darkgrey = 2131099778;

  public static final int design_bottom_navigation_shadow_color = 2131099779;

  public static final int design_box_stroke_color = 2131099780;

  /**
   * The 13 design_dark_default_color_ fields (2131099781 to 2131099793) and the 13
   * design_default_color_ fields (2131099794 to 2131099806) carry the same suffixes in the same
   * order. Matching names therefore lie 13 apart, as with error at 2131099782 and 2131099795. That
   * spacing comes only from sorting, so look each field up by name rather than adding 13.
   */
  public static final int design_dark_default_color_background = 2131099781;

  public static final int design_dark_default_color_error = 2131099782;

  public static final int design_dark_default_color_on_background = 2131099783;

  public static final int design_dark_default_color_on_error = 2131099784;

  public static final int design_dark_default_color_on_primary = 2131099785;

  public static final int design_dark_default_color_on_secondary = 2131099786;

  public static final int design_dark_default_color_on_surface = 2131099787;

  public static final int design_dark_default_color_primary = 2131099788;

  public static final int design_dark_default_color_primary_dark = 2131099789;

  public static final int design_dark_default_color_primary_variant = 2131099790;

  public static final int design_dark_default_color_secondary = 2131099791;

  public static final int design_dark_default_color_secondary_variant = 2131099792;

  public static final int design_dark_default_color_surface = 2131099793;

  public static final int design_default_color_background = 2131099794;

  public static final int design_default_color_error = 2131099795;

  public static final int design_default_color_on_background = 2131099796;

  public static final int design_default_color_on_error = 2131099797;

  public static final int design_default_color_on_primary = 2131099798;

  public static final int design_default_color_on_secondary = 2131099799;

  public static final int design_default_color_on_surface = 2131099800;

  public static final int design_default_color_primary = 2131099801;

  public static final int design_default_color_primary_dark = 2131099802;

  public static final int design_default_color_primary_variant = 2131099803;

  public static final int design_default_color_secondary = 2131099804;

  public static final int design_default_color_secondary_variant = 2131099805;

  public static final int design_default_color_surface = 2131099806;

  public static final int design_error = 2131099807;

  public static final int design_fab_shadow_end_color = 2131099808;

  public static final int design_fab_shadow_mid_color = 2131099809;

  public static final int design_fab_shadow_start_color = 2131099810;

  public static final int design_fab_stroke_end_inner_color = 2131099811;

  public static final int design_fab_stroke_end_outer_color = 2131099812;

  public static final int design_fab_stroke_top_inner_color = 2131099813;

  public static final int design_fab_stroke_top_outer_color = 2131099814;

  public static final int design_icon_tint = 2131099815;

  public static final int design_snackbar_background_color = 2131099816;

  public static final int dim_foreground_disabled_material_dark = 2131099817;

  public static final int dim_foreground_disabled_material_light = 2131099818;

  public static final int dim_foreground_material_dark = 2131099819;

  public static final int dim_foreground_material_light = 2131099820;

  public static final int error_color_material_dark = 2131099821;

  public static final int error_color_material_light = 2131099822;

  public static final int fast_scroller_bar = 2131099823;

  public static final int fast_scroller_handle_idle = 2131099824;

  public static final int flat_pressed = 2131099825;

  public static final int foreground_material_dark = 2131099826;

  public static final int foreground_material_light = 2131099827;

  public static final int fragment_personalized_next_nor = 2131099828;

  public static final int fragment_personalized_next_pre = 2131099829;

  /**
   * gary (2131099830) is placed by its literal spelling, between fragment_personalized_next_pre
   * and highlighted_text_material_dark.
   */
  public static final int gary = 2131099830;

  public static final int highlighted_text_material_dark = 2131099831;

  public static final int highlighted_text_material_light = 2131099832;

  public static final int hour_horizon_time_color = 2131099833;

  public static final int hour_normal_value_color = 2131099834;

  public static final int hour_prep_value_color = 2131099835;

  public static final int hour_sub_title_color = 2131099836;

  public static final int hour_temp_value_color = 2131099837;

  public static final int hour_vertical_rain_prob_color = 2131099838;

  public static final int hour_vertical_rain_prob_unit_color = 2131099839;

  public static final int hour_vertical_temp_color = 2131099840;

  public static final int hour_vertical_time_color = 2131099841;

  public static final int hour_vertical_wind_color = 2131099842;

  public static final int hour_vertical_wind_unit_color = 2131099843;

  /**
   * A name that extends another sorts immediately after it when no other name falls between them.
   * So hourly_card_high_red_15 (2131099845) follows hourly_card_high_red (2131099844), and
   * hourly_card_low_blue_20 (2131099847) follows hourly_card_low_blue (2131099846).
   */
  public static final int hourly_card_high_red = 2131099844;

  public static final int hourly_card_high_red_15 = 2131099845;

  public static final int hourly_card_low_blue = 2131099846;

  public static final int hourly_card_low_blue_20 = 2131099847;

  public static final int hourly_card_temp_line_gray = 2131099848;

  /**
   * light_blue (2131099849) and lite_blue (2131099850) are two distinct adjacent constants. Either
   * spelling compiles, so a mistyped reference is not caught by the compiler.
   */
  public static final int light_blue = 2131099849;

  public static final int lite_blue = 2131099850;

  /**
   * The seven main_card_ fields fill 2131099851 through 2131099857. The numeric part of each name
   * sorts as text, which here happens to match numeric order because every suffix has two digits.
   */
  public static final int main_card_bg_white = 2131099851;

  public static final int main_card_black_10 = 2131099852;

  public static final int main_card_black_20 = 2131099853;

  public static final int main_card_black_40 = 2131099854;

  public static final int main_card_black_50 = 2131099855;

  public static final int main_card_black_60 = 2131099856;

  public static final int main_card_black_80 = 2131099857;

  public static final int material_blue_grey_800 = 2131099858;

  public static final int material_blue_grey_900 = 2131099859;

  public static final int material_blue_grey_950 = 2131099860;

  public static final int material_cursor_color = 2131099861;

  public static final int material_deep_teal_200 = 2131099862;

  public static final int material_deep_teal_500 = 2131099863;

  public static final int material_grey_100 = 2131099864;

  public static final int material_grey_300 = 2131099865;

  public static final int material_grey_50 = 2131099866;

  public static final int material_grey_600 = 2131099867;

  public static final int material_grey_800 = 2131099868;

  public static final int material_grey_850 = 2131099869;

  public static final int material_grey_900 = 2131099870;

  public static final int material_on_background_disabled = 2131099871;

  public static final int material_on_background_emphasis_high_type = 2131099872;

  public static final int material_on_background_emphasis_medium = 2131099873;

  public static final int material_on_primary_disabled = 2131099874;

  public static final int material_on_primary_emphasis_high_type = 2131099875;

  public static final int material_on_primary_emphasis_medium = 2131099876;

  public static final int material_on_surface_disabled = 2131099877;

  public static final int material_on_surface_emphasis_high_type = 2131099878;

  public static final int material_on_surface_emphasis_medium = 2131099879;

  public static final int material_on_surface_stroke = 2131099880;

  public static final int material_slider_active_tick_marks_color = 2131099881;

  public static final int material_slider_active_track_color = 2131099882;

  public static final int material_slider_halo_color = 2131099883;

  public static final int material_slider_inactive_tick_marks_color = 2131099884;

  public static final int material_slider_inactive_track_color = 2131099885;

  public static final int material_slider_thumb_color = 2131099886;

  public static final int material_timepicker_button_background = 2131099887;

  public static final int material_timepicker_button_stroke = 2131099888;

  public static final int material_timepicker_clock_text_color = 2131099889;

  public static final int material_timepicker_clockface = 2131099890;

  public static final int material_timepicker_modebutton_tint = 2131099891;

  /**
   * Most md_ colour names come in threes, base then _accent then _dark, one apart, as with
   * md_amber_500 at 2131099892, 2131099893 and 2131099894. md_btn_selected with
   * md_btn_selected_dark (a pair), single fields such as md_edittext_error, and
   * md_light_blue_500_accentk break that pattern. Reference each field by name instead of adding 1
   * or 2 to a base value.
   */
  public static final int md_amber_500 = 2131099892;

  public static final int md_amber_500_accent = 2131099893;

  public static final int md_amber_500_dark = 2131099894;

  public static final int md_black = 2131099895;

  public static final int md_black_accent = 2131099896;

  public static final int md_black_dark = 2131099897;

  public static final int md_blue_500 = 2131099898;

  public static final int md_blue_500_accent = 2131099899;

  public static final int md_blue_500_dark = 2131099900;

  public static final int md_blue_grey_500 = 2131099901;

  public static final int md_blue_grey_500_accent = 2131099902;

  public static final int md_blue_grey_500_dark = 2131099903;

  public static final int md_brown_500 = 2131099904;

  public static final int md_brown_500_accent = 2131099905;

  public static final int md_brown_500_dark = 2131099906;

  public static final int md_btn_selected = 2131099907;

  public static final int md_btn_selected_dark = 2131099908;

  public static final int md_cyan_500 = 2131099909;

  public static final int md_cyan_500_accent = 2131099910;

  public static final int md_cyan_500_dark = 2131099911;

  public static final int md_deep_orange_500 = 2131099912;

  public static final int md_deep_orange_500_accent = 2131099913;

  public static final int md_deep_orange_500_dark = 2131099914;

  public static final int md_deep_purple_500 = 2131099915;

  public static final int md_deep_purple_500_accent = 2131099916;

  public static final int md_deep_purple_500_dark = 2131099917;

  public static final int md_divider_black = 2131099918;

  public static final int md_divider_white = 2131099919;

  public static final int md_edittext_error = 2131099920;

  public static final int md_green_500 = 2131099921;

  public static final int md_green_500_accent = 2131099922;

  public static final int md_green_500_dark = 2131099923;

  public static final int md_grey_500 = 2131099924;

  public static final int md_grey_500_accent = 2131099925;

  public static final int md_grey_500_dark = 2131099926;

  public static final int md_indigo_500 = 2131099927;

  public static final int md_indigo_500_accent = 2131099928;

  public static final int md_indigo_500_dark = 2131099929;

  public static final int md_light_blue_500 = 2131099930;

  /**
   * A reference written as md_light_blue_500_accent does not compile, because the accent field for
   * this colour is spelled with a trailing k. Its value 2131099931 still lies between
   * md_light_blue_500 and md_light_blue_500_dark, since "_a" sorts before "_d".
   */
  public static final int md_light_blue_500_accentk = 2131099931;

  public static final int md_light_blue_500_dark = 2131099932;

  public static final int md_light_green_500 = 2131099933;

  public static final int md_light_green_500_accent = 2131099934;

  public static final int md_light_green_500_dark = 2131099935;

  public static final int md_lime_500 = 2131099936;

  public static final int md_lime_500_accent = 2131099937;

  public static final int md_lime_500_dark = 2131099938;

  public static final int md_material_blue_600 = 2131099939;

  public static final int md_material_blue_800 = 2131099940;

  public static final int md_orange_500 = 2131099941;

  public static final int md_orange_500_accent = 2131099942;

  public static final int md_orange_500_dark = 2131099943;

  public static final int md_pink_500 = 2131099944;

  public static final int md_pink_500_accent = 2131099945;

  public static final int md_pink_500_dark = 2131099946;

  public static final int md_purple_500 = 2131099947;

  public static final int md_purple_500_accent = 2131099948;

  public static final int md_purple_500_dark = 2131099949;

  public static final int md_red_500 = 2131099950;

  public static final int md_red_500_accent = 2131099951;

  public static final int md_red_500_dark = 2131099952;

  public static final int md_teal_500 = 2131099953;

  public static final int md_teal_500_accent = 2131099954;

  public static final int md_teal_500_dark = 2131099955;

  public static final int md_white = 2131099956;

  public static final int md_white_accent = 2131099957;

  public static final int md_white_dark = 2131099958;

  public static final int md_yellow_500 = 2131099959;

  public static final int md_yellow_500_accent = 2131099960;

  public static final int md_yellow_500_dark = 2131099961;

  public static final int moon_card_text_bottom_color = 2131099962;

  public static final int moon_card_text_top_color = 2131099963;

  public static final int more_detail_text_color = 2131099964;

  public static final int more_details_normal = 2131099965;

  public static final int more_details_pressed = 2131099966;

  /**
   * The 51 mtrl_ fields form one consecutive block from 2131099967 to 2131100017, uninterrupted by
   * any other prefix.
   */
  public static final int mtrl_bottom_nav_colored_item_tint = 2131099967;

  public static final int mtrl_bottom_nav_colored_ripple_color = 2131099968;

  public static final int mtrl_bottom_nav_item_tint = 2131099969;

  public static final int mtrl_bottom_nav_ripple_color = 2131099970;

  public static final int mtrl_btn_bg_color_selector = 2131099971;

  public static final int mtrl_btn_ripple_color = 2131099972;

  public static final int mtrl_btn_stroke_color_selector = 2131099973;

  public static final int mtrl_btn_text_btn_bg_color_selector = 2131099974;

  public static final int mtrl_btn_text_btn_ripple_color = 2131099975;

  public static final int mtrl_btn_text_color_disabled = 2131099976;

  public static final int mtrl_btn_text_color_selector = 2131099977;

  public static final int mtrl_btn_transparent_bg_color = 2131099978;

  public static final int mtrl_calendar_item_stroke_color = 2131099979;

  public static final int mtrl_calendar_selected_range = 2131099980;

  public static final int mtrl_card_view_foreground = 2131099981;

  public static final int mtrl_card_view_ripple = 2131099982;

  public static final int mtrl_chip_background_color = 2131099983;

  public static final int mtrl_chip_close_icon_tint = 2131099984;

  public static final int mtrl_chip_surface_color = 2131099985;

  public static final int mtrl_chip_text_color = 2131099986;

  public static final int mtrl_choice_chip_background_color = 2131099987;

  public static final int mtrl_choice_chip_ripple_color = 2131099988;

  public static final int mtrl_choice_chip_text_color = 2131099989;

  public static final int mtrl_error = 2131099990;

  public static final int mtrl_fab_bg_color_selector = 2131099991;

  public static final int mtrl_fab_icon_text_color_selector = 2131099992;

  public static final int mtrl_fab_ripple_color = 2131099993;

  public static final int mtrl_filled_background_color = 2131099994;

  public static final int mtrl_filled_icon_tint = 2131099995;

  public static final int mtrl_filled_stroke_color = 2131099996;

  public static final int mtrl_indicator_text_color = 2131099997;

  public static final int mtrl_navigation_item_background_color = 2131099998;

  public static final int mtrl_navigation_item_icon_tint = 2131099999;

  /**
   * This is the first field to reach 2131100000. The round number has no special role: the next
   * field holds 2131100001 and the plus-one run goes on.
   */
  public static final int mtrl_navigation_item_text_color = 2131100000;

  public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100001;

  public static final int mtrl_on_surface_ripple_color = 2131100002;

  public static final int mtrl_outlined_icon_tint = 2131100003;

  public static final int mtrl_outlined_stroke_color = 2131100004;

  public static final int mtrl_popupmenu_overlay_color = 2131100005;

  public static final int mtrl_scrim_color = 2131100006;

  public static final int mtrl_tabs_colored_ripple_color = 2131100007;

  public static final int mtrl_tabs_icon_color_selector = 2131100008;

  public static final int mtrl_tabs_icon_color_selector_colored = 2131100009;

  public static final int mtrl_tabs_legacy_text_color_selector = 2131100010;

  public static final int mtrl_tabs_ripple_color = 2131100011;

  public static final int mtrl_text_btn_text_color_selector = 2131100012;

  public static final int mtrl_textinput_default_box_stroke_color = 2131100013;

  public static final int mtrl_textinput_disabled_color = 2131100014;

  public static final int mtrl_textinput_filled_box_default_background_color = 2131100015;

  public static final int mtrl_textinput_focused_box_stroke_color = 2131100016;

  public static final int mtrl_textinput_hovered_box_stroke_color = 2131100017;

  public static final int no_net_tip_color = 2131100018;

  public static final int normal_bg_color = 2131100019;

  public static final int notification_action_color_filter = 2131100020;

  public static final int notification_icon_bg_color = 2131100021;

  public static final int now_detail_desc_color = 2131100022;

  public static final int now_detail_unit_color = 2131100023;

  public static final int now_detail_value_color = 2131100024;

  public static final int place_holder_color = 2131100025;

  public static final int preference_fallback_accent_color = 2131100026;

  public static final int primary_dark_material_dark = 2131100027;

  public static final int primary_dark_material_light = 2131100028;

  public static final int primary_material_dark = 2131100029;

  public static final int primary_material_light = 2131100030;

  public static final int primary_text_default_material_dark = 2131100031;

  public static final int primary_text_default_material_light = 2131100032;

  public static final int primary_text_disabled_material_dark = 2131100033;

  public static final int primary_text_disabled_material_light = 2131100034;

  /**
   * Each pro_ name is followed by its _night variant one higher, for example pro_price at
   * 2131100035 and pro_price_night at 2131100036. The four pairs fill 2131100035 through
   * 2131100042.
   */
  public static final int pro_price = 2131100035;

  public static final int pro_price_night = 2131100036;

  public static final int pro_text = 2131100037;

  public static final int pro_text_night = 2131100038;

  public static final int pro_title = 2131100039;

  public static final int pro_title_night = 2131100040;

  public static final int pro_title_price = 2131100041;

  public static final int pro_title_price_night = 2131100042;

  /**
   * The first jump follows here. The next field holds 2131100046, three higher, and no field in
   * the class holds 2131100044 or 2131100045.
   */
  public static final int quit_dialog_window_background = 2131100043;

  /**
   * From here on, values run two ahead of a simple count. This is the 397th field, so a plus-one
   * run from 2131099648 would give it 2131099648 + 396, but it holds 2131099648 + 398.
   */
  public static final int radiobutton_themeable_attribute_color = 2131100046;

  /**
   * redPro (2131100047) and bluePro (2131099705) share a suffix yet lie 342 apart. Sorting by
   * leading letter separates them, so shared endings imply nothing about closeness in value.
   */
  public static final int redPro = 2131100047;

  public static final int reload_btn_normal = 2131100048;

  public static final int reload_btn_press = 2131100049;

  /**
   * ripple_balck50 (2131100050) is ordered by its spelling as written, and it precedes
   * ripple_material_dark because "ba" sorts before "ma".
   */
  public static final int ripple_balck50 = 2131100050;

  public static final int ripple_material_dark = 2131100051;

  public static final int ripple_material_light = 2131100052;

  public static final int secondary_text_default_material_dark = 2131100053;

  public static final int secondary_text_default_material_light = 2131100054;

  public static final int secondary_text_disabled_material_dark = 2131100055;

  public static final int secondary_text_disabled_material_light = 2131100056;

  public static final int selector_grey = 2131100057;

  /**
   * The eight sun_card_ fields take 2131100058 through 2131100065, ordered by the word after
   * sun_card_, from bottom_line_color to time_color.
   */
  public static final int sun_card_bottom_line_color = 2131100058;

  public static final int sun_card_circle_color = 2131100059;

  public static final int sun_card_daytime_desc_color = 2131100060;

  public static final int sun_card_daytime_value_color = 2131100061;

  public static final int sun_card_desc_color = 2131100062;

  public static final int sun_card_dot_line_color = 2131100063;

  public static final int sun_card_small_dot_color = 2131100064;

  public static final int sun_card_time_color = 2131100065;

  /**
   * The six switch_thumb_ fields pair dark and light variants with dark one lower in each pair.
   * The unqualified switch_thumb_material_dark (2131100068) sorts between the disabled pair and
   * the normal pair.
   */
  public static final int switch_thumb_disabled_material_dark = 2131100066;

  public static final int switch_thumb_disabled_material_light = 2131100067;

  public static final int switch_thumb_material_dark = 2131100068;

  public static final int switch_thumb_material_light = 2131100069;

  public static final int switch_thumb_normal_material_dark = 2131100070;

  public static final int switch_thumb_normal_material_light = 2131100071;

  public static final int temp_noselect = 2131100072;

  public static final int temptext_shadow_color = 2131100073;

  public static final int temptext_textcolor = 2131100074;

  public static final int test_mtrl_calendar_day = 2131100075;

  public static final int test_mtrl_calendar_day_selected = 2131100076;

  public static final int text_color = 2131100077;

  public static final int text_grey = 2131100078;

  /**
   * Mixed-case names sort by character code too. thankYouBackground (2131100079) falls between
   * text_grey and theme_color because "tha" precedes "the", so the capital Y never affects the
   * comparison.
   */
  public static final int thankYouBackground = 2131100079;

  public static final int theme_color = 2131100080;

  public static final int theme_color_primary = 2131100081;

  public static final int theme_color_primary_dark = 2131100082;

  public static final int tooltip_background_dark = 2131100083;

  public static final int tooltip_background_light = 2131100084;

  public static final int tr_black50 = 2131100085;

  /**
   * translucent (2131100086), transparent (2131100087) and transparent_while (2131100088) are
   * three distinct constants. A value obtained through one name never compares equal to another.
   */
  public static final int translucent = 2131100086;

  public static final int transparent = 2131100087;

  public static final int transparent_while = 2131100088;

  public static final int view_line_color = 2131100089;

  public static final int warning_content_color = 2131100090;

  public static final int warning_content_text = 2131100091;

  public static final int warning_icon_bg = 2131100092;

  public static final int warning_noti_black_dark = 2131100093;

  public static final int warning_noti_black_light = 2131100094;

  public static final int warning_orange = 2131100095;

  public static final int warning_red = 2131100096;

  public static final int warning_time_color = 2131100097;

  /**
   * The second jump follows here. The next field, white, holds 2131100101, three higher, and no
   * field holds 2131100099 or 2131100100.
   */
  public static final int warning_yellow = 2131100098;

  /**
   * From here on, values run four ahead of a simple count. This is the 450th field, so a plus-one
   * run would give it 2131099648 + 449, but it holds 2131099648 + 453.
   */
  public static final int white = 2131100101;

  /**
   * The white_ suffixes are two-digit except white_100 (2131100102), which still sorts first
   * because its "1" precedes "2". The run ends at white_90 (2131100109).
   */
  public static final int white_100 = 2131100102;

  public static final int white_20 = 2131100103;

  public static final int white_30 = 2131100104;

  public static final int white_40 = 2131100105;

  public static final int white_60 = 2131100106;

  public static final int white_70 = 2131100107;

  public static final int white_80 = 2131100108;

  public static final int white_90 = 2131100109;

  /**
   * This is the highest value in the class: 2131099648 + 462, covering 459 fields plus the four
   * unused numbers. It sits 16,383,537 below Integer.MAX_VALUE, so every value here is positive
   * and fits an int without overflow.
   */
  public static final int window_background = 2131100110;
}
