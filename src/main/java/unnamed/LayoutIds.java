package unnamed;

import com.mobiledev.weather.R;

public final class LayoutIds {
    public static final int activity_how_to_add_widget = R.layout.activity_how_to_add_widget;
    public static final int lib_report_activity_briefreport = R.layout.lib_report_activity_briefreport;
    public static final int lib_report_guide_dialog_layout = R.layout.lib_report_guide_dialog_layout;
    public static final int md_preference_custom = R.layout.md_preference_custom;
    public static final int widget_ad_setting = R.layout.widget_ad_setting;
}
