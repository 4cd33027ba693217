/*
 * Gives RadarCardView its amber_radar_view child as an AmberRadarView and clears that field on
 * unbind.
 */
package com.app.base.card;

import android.view.View;

import butterknife.Unbinder;

import com.mobiledev.weather.R;
import com.myweather.radar.AmberRadarView;

import butterknife.internal.Utils;

public class RadarCardView_ViewBinding implements Unbinder {
  public RadarCardView target;

  public RadarCardView_ViewBinding(RadarCardView target, View source) {
    this.target = target;

    target.mAmberRadarThumbView = Utils.findRequiredViewAsType(source, R.id.amber_radar_view, "field 'mAmberRadarThumbView'", AmberRadarView.class);
  }

  @Override
  public void unbind() {
    RadarCardView target = this.target;
    // target is set to null before the field is cleared, so a second unbind throws instead of
    // silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAmberRadarThumbView = null;
  }
}
