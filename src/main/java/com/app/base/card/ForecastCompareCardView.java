/*
 * Shows the daytime forecast of the first day on the left and of the second day on the right, each
 * as an icon, condition text and a low/high temperature pair. The constructor inflates the layout
 * and looks up every view by hand. bind fills the views only when the data is fresh and has at
 * least two days. Tapping the card opens DailyDetailActivity.
 */
package com.app.base.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.base.activity.DailyDetailActivity;
import com.mobiledev.weather.R;
import com.weather.sdk.basewidget.basecard.AmberCardView;

import unnamed.CityWeather;
import unnamed.WeatherData;

/**
 * Card comparing the forecasts of the first two days.
 */
@SuppressLint("ViewConstructor")
public class ForecastCompareCardView extends AmberCardView {

    @BindView(R.id.tv_left_day_con)
    public TextView mTvLeftDayCon;

    @BindView(R.id.tv_right_day_con)
    public TextView mTvRightDayCon;

    @BindView(R.id.tv_left_day_low_high_temp)
    public TextView mTvLeftDayLowHighTemp;

    @BindView(R.id.tv_right_day_low_high_temp)
    public TextView mTvRightDayLowHighTemp;

    @BindView(R.id.iv_left_day_icon)
    public ImageView mIvLeftDayIcon;

    @BindView(R.id.iv_right_day_icon)
    public ImageView mIvRightDayIcon;

    @BindView(R.id.tv_left_day_name)
    public AppCompatTextView mTvLeftDayName;

    @BindView(R.id.tv_right_day_name)
    public AppCompatTextView mTvRightDayName;

    public ForecastCompareCardView(Context context, String cardName) {
        super(context, cardName);
        View.inflate(this.context, R.layout.item_card_two_forecast, this);
        // Bound by hand: the card has no generated binding.
        mTvLeftDayCon = findViewById(R.id.tv_left_day_con);
        mTvRightDayCon = findViewById(R.id.tv_right_day_con);
        mTvLeftDayLowHighTemp = findViewById(R.id.tv_left_day_low_high_temp);
        mTvRightDayLowHighTemp = findViewById(R.id.tv_right_day_low_high_temp);
        mIvLeftDayIcon = findViewById(R.id.iv_left_day_icon);
        mIvRightDayIcon = findViewById(R.id.iv_right_day_icon);
        mTvLeftDayName = findViewById(R.id.tv_left_day_name);
        mTvRightDayName = findViewById(R.id.tv_right_day_name);
        setOnClickListener(v -> jumpDetailActivity());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bind(CityWeather cityWeather) {
        super.bind(cityWeather);
        // With stale data or fewer than two days nothing is set, so the views keep what they
        // showed before.
        if (cityWeather.weatherData.fresh && cityWeather.weatherData.days != null && cityWeather.weatherData.days.size() >= 2) {

            // Only the day part of each entry is read; the first entry goes left, the second
            // right.
            WeatherData.DayPart day1Part = cityWeather.weatherData.days.get(0).day;
            WeatherData.DayPart day2Part = cityWeather.weatherData.days.get(1).day;

            mIvLeftDayIcon.setImageResource(day1Part.getIconResource(context));
            mTvLeftDayCon.setText(day1Part.getConditionText(context));
            // Formats as min°/max°, for example 12°/20° for a minimum of 12 and a maximum of 20.
            mTvLeftDayLowHighTemp.setText(day1Part.getMinTemperature(context) + "°/" + day1Part.getMaxTemperature(context) + "°");

            mIvRightDayIcon.setImageResource(day2Part.getIconResource(context));
            mTvRightDayCon.setText(day2Part.getConditionText(context));
            mTvRightDayLowHighTemp.setText(day2Part.getMinTemperature(context) + "°/" + day2Part.getMaxTemperature(context) + "°");
        }
    }

    /**
     * Also set as the card's click listener in the constructor; it starts the activity from the
     * card's context with no extras.
     */
    @OnClick
    public void jumpDetailActivity() {
        Intent intent = new Intent(context, DailyDetailActivity.class);
        context.startActivity(intent);
    }
}
