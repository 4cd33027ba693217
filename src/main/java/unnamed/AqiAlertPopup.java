/*
 * Fills an AQI alert popup from an AqiInfo passed as the "popData" extra and from the current
 * city's weather, then wires its two click targets. findViews caches the views in public fields
 * and bindData writes to them, so findViews must run first. The AQI category alone picks the
 * description text, background colour and icon through AqiLevels, while the title joins the city
 * name with a fixed string. Both click handlers cancel the same notification id and dismiss the
 * popup.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weather.sdk.weatherdata.core.SDKContext;

/**
 * Popup showing the current city's AQI level from the "popData" extra. Its description, colour and
 * icon all follow the level (AqiInfo.category).
 */
public class AqiAlertPopup extends BasePopActivity {

    /**
     * Set only in findViews; bindData dereferences each one without a null check.
     */
    public TextView appName;
    public ImageView appIcon;
    public TextView titleText;
    public TextView descText;
    public TextView timeText;
    public ImageView background;
    public ImageView alertIcon;

    @Override
    public void onInitLayout() {
        setContentLayout(LayoutIds.pop_aqi_layout);
    }

    @Override
    public void bindData(Bundle extras) {
        // With no extra or no current city the method returns before touching any view, so the
        // layout keeps its default content and no click listeners are attached.
        AqiInfo alertData = extras.getParcelable("popData");
        if (alertData == null) {
            return;
        }
        CityWeather cityWeather = SDKContext.getInstance().getCityWeatherManager().getCurrentCityWeatherSync();
        if (cityWeather == null) {
            return;
        }
        LocationInfo locationInfo = cityWeather.location;

        appName.setText(StringIds.app_name);
        appIcon.setImageResource(DrawableResourceIds.app_icon);
        // Example: a location named Paris gives "Paris - " followed by the localized alert title.
        titleText.setText(locationInfo.name + " - " +
                getResources().getString(StringIds.aqi_alert_title));
        descText.setText(getResources().getString(AqiLevels.getLevelText(alertData.category)));
        background.setBackgroundColor(AqiLevels.getLevelColor(alertData.category));
        alertIcon.setImageResource(AqiLevels.getLevelIcon(alertData.category));
        // Shows when the popup was bound, not when the AQI reading was taken.
        timeText.setText(ScreenUtils.formatTimestamp(System.currentTimeMillis()));

        findView(ViewIdentifiers.pop_alert_content_close).setOnClickListener(v -> {
            onCloseClicked(v);
        });
        findView(ViewIdentifiers.pop_alert_content_layout_container).setOnClickListener(v -> {
            onContainerClicked(v);
        });
    }

    @Override
    public void findViews() {
        appName = (TextView) findView(ViewIdentifiers.pop_alert_content_app_name);
        appIcon = (ImageView) findView(ViewIdentifiers.pop_alert_content_icon);
        titleText = (TextView) findView(ViewIdentifiers.pop_alert_content_title);
        descText = (TextView) findView(ViewIdentifiers.pop_alert_content_desc);
        timeText = (TextView) findView(ViewIdentifiers.pop_alert_content_time);
        background = (ImageView) findView(ViewIdentifiers.pop_alert_content_layout_bg);
        alertIcon = (ImageView) findView(ViewIdentifiers.pop_alert_content_layout_ic_alert);
    }

    private void onCloseClicked(View view) {
        cancelNotification(29474);
        dismiss();
    }

    /**
     * Unlike close, this also reports "aqi_push" to the callbacks when they are set. Both handlers
     * cancel notification 29474 and dismiss.
     */
    private void onContainerClicked(View view) {
        AppCallbacks callback = callbacks;
        if (callback != null) {
            callback.onAqiPopClick(this, "aqi_push");
        }
        cancelNotification(29474);
        dismiss();
    }
}
