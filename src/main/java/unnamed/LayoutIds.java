package unnamed;

import com.mobiledev.weather.R;

public final class LayoutIds {
    public static final int _activity_city_manager = R.layout._activity_city_manager;
    public static final int _activity_help_qa_layout = R.layout._activity_help_qa_layout;
    public static final int _activity_weather_warn = R.layout._activity_weather_warn;
    public static final int _item_city_child = R.layout._item_city_child;
    public static final int activity_how_to_add_widget = R.layout.activity_how_to_add_widget;
    public static final int md_preference_custom = R.layout.md_preference_custom;
    public static final int widget_ad_setting = R.layout.widget_ad_setting;
}
