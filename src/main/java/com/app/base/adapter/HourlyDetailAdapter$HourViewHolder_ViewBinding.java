/*
 * Looks up the time, rain-chance, icon and temperature views of an hourly row by id in the given
 * row view and stores them on the holder, throwing if any is missing or of the wrong type. unbind
 * nulls the four fields. It fails if called twice, because it drops the holder reference first.
 */
package com.app.base.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mobiledev.weather.R;

import butterknife.internal.Utils;

public class HourlyDetailAdapter$HourViewHolder_ViewBinding implements Unbinder {
  public HourlyDetailAdapter.HourViewHolder target;

  public HourlyDetailAdapter$HourViewHolder_ViewBinding(HourlyDetailAdapter.HourViewHolder target,
      View source) {
    this.target = target;

    target.mTvHourTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_hour_time_value, "field 'mTvHourTimeValue'", AppCompatTextView.class);
    target.mTvHourPrepValue = Utils.findRequiredViewAsType(source, R.id.tv_hour_prep_value, "field 'mTvHourPrepValue'", AppCompatTextView.class);
    // The icon is the only view bound as a plain ImageView; the other three are AppCompatTextView.
    target.mIvHourIcon = Utils.findRequiredViewAsType(source, R.id.iv_hour_icon, "field 'mIvHourIcon'", ImageView.class);
    target.mTvHourTempValue = Utils.findRequiredViewAsType(source, R.id.tv_hour_temp_value, "field 'mTvHourTempValue'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    HourlyDetailAdapter.HourViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHourTimeValue = null;
    target.mTvHourPrepValue = null;
    target.mIvHourIcon = null;
    target.mTvHourTempValue = null;
  }
}
