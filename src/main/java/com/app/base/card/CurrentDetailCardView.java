/*
 * Shows a horizontal list of current-weather details for a city and opens DailyDetailActivity when
 * tapped. bind passes each new CityWeather to the list's adapter, which starts with no weather.
 */
package com.app.base.card;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.base.activity.DailyDetailActivity;
import com.app.base.adapter.CurrentDetailAdapter;
import com.mobiledev.weather.R;
import com.weather.sdk.basewidget.basecard.AmberCardView;

import unnamed.CityWeather;

public class CurrentDetailCardView extends AmberCardView {
  @BindView(R.id.rv_detial_weather)
  public RecyclerView mRvDetailWeather;
  public CurrentDetailAdapter adapter;

  public CurrentDetailCardView(Context context, String cardId) {
    super(context, cardId);
    View view = LayoutInflater.from(this.context)
        .inflate(R.layout.item_card_current_detail, this, true);
    ButterKnife.bind(this);
    view.setOnClickListener(v -> onCardClick(v));
    mRvDetailWeather.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL,
        false));
    adapter = new CurrentDetailAdapter(this.context, null);
    mRvDetailWeather.setAdapter(adapter);
  }

  private void onCardClick(View view) {
    // The intent carries no extras, so the detail screen gets no city from here.
    Intent detailIntent = new Intent(context, DailyDetailActivity.class);
    context.startActivity(detailIntent);
  }

  @Override public void bind(CityWeather cityWeather) {
    super.bind(cityWeather);
    adapter.setWeather(cityWeather);
  }

}
