/*
 * Finds the warning card's iv_warning ImageView and mtv_warning_content TextView under source and
 * assigns them to the target's fields. unbind clears both fields and drops the target.
 */
package com.app.base.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mobiledev.weather.R;

import butterknife.internal.Utils;

public class WeatherWarningCardView_ViewBinding implements Unbinder {
  public WeatherWarningCardView target;

  public WeatherWarningCardView_ViewBinding(WeatherWarningCardView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not of the given class, so
    // the layout must contain both views.
    target.mIvWarningGrade = Utils.findRequiredViewAsType(source, R.id.iv_warning, "field 'mIvWarningGrade'", ImageView.class);
    target.mTvWarningContent = Utils.findRequiredViewAsType(source, R.id.mtv_warning_content, "field 'mTvWarningContent'", TextView.class);
  }

  @Override
  public void unbind() {
    WeatherWarningCardView target = this.target;
    // Clearing target first makes a repeated unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvWarningGrade = null;
    target.mTvWarningContent = null;
  }
}
