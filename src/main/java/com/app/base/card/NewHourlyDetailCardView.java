/*
 * A detail card that lists the city's forecast hours side by side; unlike the hourly card, its
 * rows have no tap action. The card is built once and hands each bound city to its adapter.
 */
package com.app.base.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.adapter.HourlyDetailAdapter;
import com.mobiledev.weather.R;
import com.weather.sdk.basewidget.basecard.AmberCardView;

import unnamed.CityWeather;

/**
 * The hourly detail screen's card: the city's forecast hours in a row that scrolls sideways.
 */
@SuppressLint("ViewConstructor")
public class NewHourlyDetailCardView extends AmberCardView {
    public HourlyDetailAdapter adapter;

    public NewHourlyDetailCardView(Context context, String cardName) {
        super(context, cardName);
        View.inflate(context, R.layout.item_card_hourly_detail, this);
        RecyclerView hours = findViewById(R.id.rv_hourly_detail);
        hours.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // Empty until bind supplies a city.
        adapter = new HourlyDetailAdapter(context, null);
        hours.setAdapter(adapter);
    }

    @Override
    public void bind(CityWeather cityWeather) {
        super.bind(cityWeather);
        // The adapter receives the city after the base card's own binding.
        adapter.setWeather(cityWeather);
    }
}
