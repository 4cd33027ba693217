/*
 * Shows a one-line weather alert for a city, or hides itself. bind makes the card visible only
 * when the alert exists, the data is fresh, the location has coordinates and the alert reports
 * isWarning. In that case it picks an icon from the severity letter, prefixes the alert text with
 * a string resource and calls bumpCount on the alert. In every other case the card becomes GONE
 * and getCardHeight reports 0. Tapping the card opens WeatherWarnActivity.
 */
package com.app.base.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobiledev.weather.R;
import com.weather.sdk.basewidget.basecard.AmberCardView;
import com.weather.sdk.basewidget.otheractivity.WeatherWarnActivity;

import unnamed.CityWeather;
import unnamed.WeatherData;

/**
 * 天气预警小卡片
 */
@SuppressLint("ViewConstructor")
public class WeatherWarningCardView extends AmberCardView {

    @BindView(R.id.iv_warning)
    public ImageView mIvWarningGrade;

    @BindView(R.id.mtv_warning_content)
    public TextView mTvWarningContent;

    public WeatherWarningCardView(Context context, String type) {
        super(context, type);
        initView();
    }
    public final void initView() {
        View view = View.inflate(context, R.layout.item_card_weather_warning, this);
        ButterKnife.bind(this);

        // The listener sits on the whole inflated card, so a tap anywhere on it opens the warning
        // screen.
        view.setOnClickListener(this::onWarningClick);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void bind(CityWeather cityWeather) {
        super.bind(cityWeather);
        if(cityWeather != null) {
            WeatherData weatherData = cityWeather.weatherData;
            if (weatherData.alert != null && weatherData.fresh
                    && cityWeather.location.hasCoordinates() && cityWeather.weatherData.alert.isWarning()) {

                setVisibility(View.VISIBLE);
                // Only O, R and Y change the icon. Any other severity leaves whatever image the
                // ImageView already held, for example the icon from an earlier bind of a reused
                // card.
                switch (cityWeather.weatherData.alert.severity) {
                    case "O":
                        mIvWarningGrade.setImageResource(R.mipmap.notify_warning_orange);
                        break;
                    case "R":
                        mIvWarningGrade.setImageResource(R.mipmap.notify_warning_red);
                        break;
                    case "Y":
                        mIvWarningGrade.setImageResource(R.mipmap.notify_warning_yellow);
                        break;
                }
                mTvWarningContent.setText(context.getString(R.string.weather_warn_noti_alert) + cityWeather.weatherData.alert.text);
                // bumpCount runs on every bind that shows the card, so rebinding the same city
                // calls it again.
                cityWeather.weatherData.alert.bumpCount(context);
                return;
            }
        }
        setVisibility(View.GONE);
    }

    @Override
    public int getCardHeight() {
        // A GONE view can still hold a stale measured height, so 0 is returned explicitly for
        // GONE.
        return getVisibility() == View.GONE ? 0 : getMeasuredHeight();
    }
    private void onWarningClick(View view) {
        context.startActivity(new Intent(context, WeatherWarnActivity.class));
    }

}
