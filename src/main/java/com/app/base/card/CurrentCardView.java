/*
 * Shows current conditions for a city (condition, temperature with unit, today's high and low, and
 * feels-like) from a CityWeather handed to bind. The constructor inflates the layout, binds the
 * views and records a first height for the data block, which onSizeChanged later replaces.
 */
package com.app.base.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobiledev.weather.R;
import com.weather.sdk.basewidget.AbsMainActivity;
import com.weather.sdk.basewidget.basecard.AmberCardView;

import java.util.List;

import unnamed.CityWeather;
import unnamed.Placeholders;
import unnamed.TemperatureUnits;
import unnamed.WeatherData;

@SuppressLint("ViewConstructor")
public class CurrentCardView extends AmberCardView {
  @BindView(R.id.text_now_condition)
  public AppCompatTextView mConditionText;
  @BindView(R.id.text_now_feels_temp)
  public AppCompatTextView mFeelsText;
  @BindView(R.id.text_now_high_temp)
  public AppCompatTextView mHighTempText;
  @BindView(R.id.text_now_low_temp)
  public AppCompatTextView mLowTempText;
  @BindView(R.id.text_now_temp)
  public AppCompatTextView mNowTempText;
  @BindView(R.id.text_now_temp_unit)
  public AppCompatTextView mTempUnitText;
  /**
   * Starts as the inner data layout's unconstrained measured height; after any size change it
   * holds this card's own height h instead.
   */
  public int dataHeight;

  public CurrentCardView(Context context, String cardId, AbsMainActivity absMainActivity) {
    super(context, cardId);
    View.inflate(this.context, R.layout.item_card_current, this);
    ButterKnife.bind(this);
    ConstraintLayout dataLayout = findViewById(R.id.ll_now_data);
    // Zero specs are MeasureSpec.UNSPECIFIED, so the layout takes its natural height before the
    // card is attached.
    dataLayout.measure(0, 0);
    dataHeight = dataLayout.getMeasuredHeight();

  }

  @SuppressLint("SetTextI18n") @Override public void bind(CityWeather cityWeather) {
    super.bind(cityWeather);
    // The null check comes after super.bind, so the base class also receives null.
    if (cityWeather == null){
      return;
    }

    WeatherData weatherData = cityWeather.weatherData;
    // Stale data leaves every text view as it was; nothing is cleared.
    if (weatherData.fresh) {
      mConditionText.setText(weatherData.current.getConditionText(context));
      mNowTempText.setText(String.valueOf(weatherData.current.getTemperature(context)));
      mTempUnitText.setText(TemperatureUnits.getUnitSymbol());
      List<WeatherData.DayForecast> days = weatherData.days;
      // Today is the first forecast day. Without one, high, low and feels-like all show the
      // placeholder, the last keeping its label and degree sign.
      if (days != null && days.size() > 0) {
        WeatherData.DayForecast today = weatherData.days.get(0);
        mHighTempText.setText(today.day.getMaxTemperature(context) + "°");
        mLowTempText.setText(today.day.getMinTemperature(context) + "°");
        mFeelsText.setText(context.getString(R.string.feels) + weatherData.current.getFeelsLike(context) + "°");
      } else {
        mHighTempText.setText(Placeholders.EMPTY_VALUE);
        mLowTempText.setText(Placeholders.EMPTY_VALUE);
        mFeelsText.setText(context.getString(R.string.feels) + Placeholders.EMPTY_VALUE + "°");
      }
    }
  }

  public int getDataHeight() {
    return dataHeight;
  }

  @Override public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    dataHeight = h;
  }
}
