/*
 * Looks up the city name text and the divider line of a city dropdown row and stores them on the
 * holder, throwing if either is missing; the line is bound as a plain View. unbind nulls both
 * fields and fails if called again.
 */
package com.app.base.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mobiledev.weather.R;

import butterknife.internal.Utils;

public class SpinnerCityRvAdapter$SpinnerViewHolder_ViewBinding implements Unbinder {
  public SpinnerCityRvAdapter.SpinnerViewHolder target;

  public SpinnerCityRvAdapter$SpinnerViewHolder_ViewBinding(
      SpinnerCityRvAdapter.SpinnerViewHolder target, View source) {
    this.target = target;

    target.cityName = Utils.findRequiredViewAsType(source, R.id.spinner_city_name, "field 'cityName'", TextView.class);
    target.cityLine = Utils.findRequiredView(source, R.id.spinner_city_name_line, "field 'cityLine'");
  }

  @Override
  public void unbind() {
    SpinnerCityRvAdapter.SpinnerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityName = null;
    target.cityLine = null;
  }
}
