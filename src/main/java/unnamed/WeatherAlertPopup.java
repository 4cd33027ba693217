/*
 * Shows an in-app weather alert popup for the alert stored under the popData key of the bundle.
 * The title joins the alert's city name with the localized alert label. The time line shows the
 * moment of binding, not anything from the alert, and the icon is tinted with the alert's color.
 * Closing the popup and tapping its content both cancel notification 25378 and dismiss it; tapping
 * the content first reports the city to any registered callbacks.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class WeatherAlertPopup extends BasePopActivity {

    public TextView descriptionText;
    public ImageView alertIcon;
    public TextView timeText;
    public TextView titleText;
    public ImageView appIcon;
    public TextView appNameText;

    @Override
    public void onInitLayout() {
        setContentLayout(LayoutIds.pop_warning_layout);
    }
    
    @Override
    public void bindData(Bundle bundle) {
        AlertPopData alertPopData = bundle.getParcelable("popData");
        // Without alert data, the views keep their layout defaults and the content area gets no
        // click listener.
        if (alertPopData == null) {
            return;
        }
        // These fields must already be set by findViews, or these calls throw
        // NullPointerException.
        appNameText.setText(StringIds.app_name);
        appIcon.setImageResource(DrawableResourceIds.app_icon);
        titleText.setText(alertPopData.getCityName() + " - " + getString(StringIds.weather_alert));
        descriptionText.setText(alertPopData.getDescription());
        timeText.setText(ScreenUtils.formatTimestamp(System.currentTimeMillis()));
        alertIcon.setColorFilter(alertPopData.getIconColor());

        // The lambda captures this bundle's alert, so a later bindData call replaces it with the
        // new one.
        findView(ViewIdentifiers.pop_alert_content_layout_container).setOnClickListener(v -> onContentClicked(alertPopData, v));
    }

    @Override
    public void findViews() {
        appNameText = (TextView) findView(ViewIdentifiers.pop_alert_content_app_name);
        appIcon = (ImageView) findView(ViewIdentifiers.pop_alert_content_icon);
        titleText = (TextView) findView(ViewIdentifiers.pop_alert_content_title);
        descriptionText = (TextView) findView(ViewIdentifiers.pop_alert_content_desc);
        timeText = (TextView) findView(ViewIdentifiers.pop_alert_content_time);
        alertIcon = (ImageView) findView(ViewIdentifiers.pop_alert_content_layout_ic_alert);
        findView(ViewIdentifiers.pop_alert_content_close).setOnClickListener(v -> onCloseClicked(v));
    }
    
    private void onCloseClicked(View view) {
        cancelNotification(25378);
        dismiss();
    }

    private void onContentClicked(AlertPopData popData, View v) {
        cancelNotification(25378);
        if (callbacks != null) {
            callbacks.onWarningPopClick(this, popData.getCityName(), true);
        }
        dismiss();
    }
}
