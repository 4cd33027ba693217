/*
 * Rebuilds a column of day rows on each bind. The old rows are dropped, DayItem.fill reads the
 * city's days into DayItem objects, and one child layout is inflated, filled and appended for each
 * day. Only fresh weather gets rows; otherwise the card stays empty.
 */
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

import java.util.ArrayList;
import java.util.List;

import unnamed.CityWeather;
import unnamed.DayItem;

/**
 * The daily detail screen's card: one row for each forecast day of the city (as the daily card
 * reads them), with its name and date, icon, condition, high and low, and chance of rain.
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
        // The column is cleared before the check, so a null or stale city leaves no rows from an
        // earlier bind.
        rows.removeAllViews();
        if (cityWeather == null || !cityWeather.weatherData.fresh) {
            return;
        }
        List<DayItem> days = new ArrayList<>();
        // fill writes into the empty list passed in.
        DayItem.fill(context, cityWeather, days);
        for (int i = 0; i < days.size(); i++) {
            // Index i also reads weatherData.days for the condition text below. So fill's list has
            // to line up with that list, one item for each day in the same order.
            DayItem day = days.get(i);
            // attachToRoot is false, so the row takes the column's layout params but is added only
            // by the addView below.
            View row = LayoutInflater.from(context).inflate(R.layout.item_card_daily_detail_child, rows, false);
            ((TextView) row.findViewById(R.id.tv_daily_detail_day)).setText(day.getWeekName());
            ((TextView) row.findViewById(R.id.tv_daily_detail_date)).setText(day.getDateText());
            ((ImageView) row.findViewById(R.id.iv_daily_detail_icon)).setImageResource(day.getIconRes());
            ((TextView) row.findViewById(R.id.tv_daily_detail_condition)).setText(cityWeather.weatherData.days.get(i).day.getConditionText(context));
            ((TextView) row.findViewById(R.id.tv_daily_detail_temp)).setText(day.getHighTemp() + "° / " + day.getLowTemp() + "°");
            ((TextView) row.findViewById(R.id.tv_daily_detail_rain)).setText(day.getRainChance() + "%");
            rows.addView(row);
        }
    }
}
