/*
 * Assigns the card's RecyclerView field from the inflated layout, leaving it null if the id is
 * absent, and clears it on unbind; a second unbind throws IllegalStateException.
 */
package com.app.base.card;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mobiledev.weather.R;

import butterknife.internal.Utils;

public class CurrentDetailCardView_ViewBinding implements Unbinder {
  public CurrentDetailCardView target;

  public CurrentDetailCardView_ViewBinding(CurrentDetailCardView target, View source) {
    this.target = target;

    target.mRvDetailWeather = Utils.findOptionalViewAsType(source, R.id.rv_detial_weather, "field 'mRvDetailWeather'", RecyclerView.class);
  }

  @Override public void unbind() {
    CurrentDetailCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvDetailWeather = null;
  }
}
