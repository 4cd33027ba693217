package unnamed;

import com.mobiledev.weather.R;

public final class LayoutIds {
    public static final int activity_how_to_add_widget = R.layout.activity_how_to_add_widget;
    public static final int md_preference_custom = R.layout.md_preference_custom;
    public static final int widget_ad_setting = R.layout.widget_ad_setting;
}
