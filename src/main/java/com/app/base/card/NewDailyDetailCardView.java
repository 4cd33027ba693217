package com.app.base.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobiledev.weather.R;
import com.weather.sdk.basewidget.basecard.AmberCardView;

import unnamed.CityWeather;
import unnamed.WeatherData;

/**
 * The daily detail screen's card: one row for each forecast day of the city, with its name and
 * date, icon, condition, high and low, and chance of rain.
 */
@SuppressLint("ViewConstructor")
public class NewDailyDetailCardView extends AmberCardView {
    public LinearLayout rows;

    public NewDailyDetailCardView(Context context, String cardName) {
        super(context, cardName);
        View.inflate(context, R.layout.item_card_daily_detail, this);
        rows = findViewById(R.id.ll_daily_detail_rows);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bind(CityWeather cityWeather) {
        super.bind(cityWeather);
        rows.removeAllViews();
        if (cityWeather == null || !cityWeather.weatherData.fresh) {
            return;
        }
        for (WeatherData.DayForecast day : cityWeather.weatherData.days) {
            View row = LayoutInflater.from(context).inflate(R.layout.item_card_daily_detail_child, rows, false);
            ((TextView) row.findViewById(R.id.tv_daily_detail_day)).setText(day.dayName);
            ((TextView) row.findViewById(R.id.tv_daily_detail_date)).setText(day.getDate(context));
            ((ImageView) row.findViewById(R.id.iv_daily_detail_icon)).setImageResource(day.day.getIconResource(context));
            ((TextView) row.findViewById(R.id.tv_daily_detail_condition)).setText(day.day.getConditionText(context));
            ((TextView) row.findViewById(R.id.tv_daily_detail_temp)).setText(day.day.getMaxTemperature(context) + "° / " + day.day.getMinTemperature(context) + "°");
            ((TextView) row.findViewById(R.id.tv_daily_detail_rain)).setText(Math.round(day.getRainChance(context)) + "%");
            rows.addView(row);
        }
    }
}
