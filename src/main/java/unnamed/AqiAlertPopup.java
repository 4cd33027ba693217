package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weather.sdk.weatherdata.core.SDKContext;

/**
 * Popup showing the current city's AQI level from the "popData" extra. Its description, colour and
 * icon all follow alertData.level.
 */
public class AqiAlertPopup extends BasePopActivity {

    public TextView appName;
    public ImageView appIcon;
    public TextView titleText;
    public TextView descText;
    public TextView timeText;
    public ImageView background;
    public ImageView alertIcon;

    @Override
    public void setLayout() {
        setContentLayout(LayoutIds.pop_aqi_layout);
    }

    @Override
    public void bindData(Bundle extras) {
        // Without alert data or current city weather, the views stay unbound and no click
        // listeners are attached.
        AlertData alertData = extras.getParcelable("popData");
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
        titleText.setText(locationInfo.name + " - " +
                getResources().getString(StringIds.aqi_alert_title));
        descText.setText(getResources().getString(AqiLevels.getLevelText(alertData.level)));
        background.setBackgroundColor(AqiLevels.getLevelColor(alertData.level));
        alertIcon.setImageResource(AqiLevels.getLevelIcon(alertData.level));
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
        // bindData reads these fields, so this must run before it.
        appName = (TextView) findView(ViewIdentifiers.pop_alert_content_app_name);
        appIcon = (ImageView) findView(ViewIdentifiers.pop_alert_content_icon);
        titleText = (TextView) findView(ViewIdentifiers.pop_alert_content_title);
        descText = (TextView) findView(ViewIdentifiers.pop_alert_content_desc);
        timeText = (TextView) findView(ViewIdentifiers.pop_alert_content_time);
        background = (ImageView) findView(ViewIdentifiers.pop_alert_content_layout_bg);
        alertIcon = (ImageView) findView(ViewIdentifiers.pop_alert_content_layout_ic_alert);
    }

    private void onCloseClicked(View view) {
        recordEvent(29474);
        dismiss();
    }

    /**
     * Unlike close, this also reports "aqi_push" to appCallbacks when one is set. Both handlers
     * record event 29474 and dismiss.
     */
    private void onContainerClicked(View view) {
        PopActionCallback callback = appCallbacks;
        if (callback != null) {
            callback.onPopAction(this, "aqi_push");
        }
        recordEvent(29474);
        dismiss();
    }
}
