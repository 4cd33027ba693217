/*
 * Re-exports layout resource ids from the app's R class as constants with identical names. Code in
 * this package reaches layouts through this one class. Nothing here inflates a layout; the values
 * are only ids.
 */
package unnamed;

import com.mobiledev.weather.R;

public final class LayoutIds {
    /**
     * Each entry must name an existing layout resource. Renaming or deleting a layout file breaks
     * compilation of the matching line here.
     */
    public static final int _item_left_city_manager_child = R.layout._item_left_city_manager_child;
    public static final int _layout_process_all = R.layout._layout_process_all;
    public static final int _left_drawer_layout = R.layout._left_drawer_layout;
    public static final int _lib_abs_main_view = R.layout._lib_abs_main_view;
    /**
     * Entries are not sorted, so find an entry by its name rather than its position when adding or
     * removing one.
     */
    public static final int activity_how_to_add_widget = R.layout.activity_how_to_add_widget;
    public static final int _activity_city_manager = R.layout._activity_city_manager;
    public static final int _activity_help_qa_layout = R.layout._activity_help_qa_layout;
    public static final int _activity_weather_warn = R.layout._activity_weather_warn;
    public static final int _item_city_child = R.layout._item_city_child;
    public static final int lib_report_activity_briefreport = R.layout.lib_report_activity_briefreport;
    public static final int lib_report_guide_dialog_layout = R.layout.lib_report_guide_dialog_layout;
    public static final int md_preference_custom = R.layout.md_preference_custom;
    public static final int _ui_notification_big_normal_layout = R.layout._ui_notification_big_normal_layout;
    public static final int _ui_notification_no_data_layout = R.layout._ui_notification_no_data_layout;
    public static final int _ui_notification_normal_layout = R.layout._ui_notification_normal_layout;
    public static final int _ui_notification_warning_layout = R.layout._ui_notification_warning_layout;
    public static final int notification_aqi = R.layout.notification_aqi;
    public static final int pop_alert_layout = R.layout.pop_alert_layout;
    public static final int pop_aqi_layout = R.layout.pop_aqi_layout;
    public static final int pop_warning_layout = R.layout.pop_warning_layout;
    public static final int push_temp_change = R.layout.push_temp_change;
    public static final int weather_push_layout = R.layout.weather_push_layout;
    public static final int widget_ad_setting = R.layout.widget_ad_setting;
}
