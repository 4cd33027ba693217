/*
 * A card that shows the city's forecast hours in a sideways list. The constructor builds the list
 * once, and each bind passes the city on to the shared adapter, which holds the rows.
 */
package com.app.base.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.activity.HourlyDetailActivity;
import com.app.base.adapter.HourlyDetailAdapter;
import com.mobiledev.weather.R;
import com.weather.sdk.basewidget.basecard.AmberCardView;

import unnamed.CityWeather;

/**
 * Card with the city's hourly forecast in a row; a tap on an hour opens the hourly detail screen.
 */
@SuppressLint("ViewConstructor")
public class HourlyCardView extends AmberCardView {
    public HourlyDetailAdapter adapter;

    public HourlyCardView(Context context, String cardName) {
        super(context, cardName);
        View.inflate(context, R.layout.item_card_hour, this);
        RecyclerView hours = findViewById(R.id.rv_hour_body);
        hours.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // The adapter starts with no weather; the rows arrive only through bind.
        adapter = new HourlyDetailAdapter(context, null);
        // Every hour opens the same detail screen, and the tapped position is not passed on.
        adapter.setOnItemClickListener((view, position) -> context.startActivity(new Intent(context, HourlyDetailActivity.class)));
        hours.setAdapter(adapter);
    }

    @Override
    public void bind(CityWeather cityWeather) {
        // The base card handles the city first, then the adapter gets it.
        super.bind(cityWeather);
        adapter.setWeather(cityWeather);
    }
}
