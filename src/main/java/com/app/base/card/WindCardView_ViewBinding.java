/*
 * Finds the wind card's direction arrow, wind text and windmill image under source and assigns
 * them to WindCardView's fields. unbind clears all three fields and drops the target.
 */
package com.app.base.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mobiledev.weather.R;

import butterknife.internal.Utils;

public class WindCardView_ViewBinding implements Unbinder {
  public WindCardView target;

  public WindCardView_ViewBinding(WindCardView target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another class, so item_card_wind must
    // contain all three views.
    target.mWindDirectionImg = Utils.findRequiredViewAsType(source, R.id.img_wind_card_direction, "field 'mWindDirectionImg'", ImageView.class);
    target.mWindText = Utils.findRequiredViewAsType(source, R.id.text_wind_card_wind, "field 'mWindText'", TextView.class);
    target.mWindmillImg = Utils.findRequiredViewAsType(source, R.id.img_wind_card_fengshan, "field 'mWindmillImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    WindCardView target = this.target;
    // target is read into a local and cleared before the fields, so a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWindDirectionImg = null;
    target.mWindText = null;
    target.mWindmillImg = null;
  }
}
