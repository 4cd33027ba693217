/*
 * Fills the six text-view fields of a CurrentCardView from its inflated layout and clears them
 * again on unbind; ButterKnife.bind(this) in the card's constructor reaches this class by name.
 */
package com.app.base.card;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mobiledev.weather.R;

import butterknife.internal.Utils;

public class CurrentCardView_ViewBinding implements Unbinder {
  public CurrentCardView target;

  public CurrentCardView_ViewBinding(CurrentCardView target, View source) {
    this.target = target;

    // Each lookup leaves its field null if the id is missing, and throws, quoting the field name,
    // if the view is not an AppCompatTextView.
    target.mConditionText = Utils.findOptionalViewAsType(source, R.id.text_now_condition, "field 'mConditionText'",
        AppCompatTextView.class);
    target.mFeelsText = Utils.findOptionalViewAsType(source, R.id.text_now_feels_temp, "field 'mFeelsText'",
        AppCompatTextView.class);
    target.mHighTempText = Utils.findOptionalViewAsType(source, R.id.text_now_high_temp, "field 'mHighTempText'",
        AppCompatTextView.class);
    target.mLowTempText = Utils.findOptionalViewAsType(source, R.id.text_now_low_temp, "field 'mLowTempText'",
        AppCompatTextView.class);
    target.mNowTempText = Utils.findOptionalViewAsType(source, R.id.text_now_temp, "field 'mNowTempText'",
        AppCompatTextView.class);
    target.mTempUnitText = Utils.findOptionalViewAsType(source, R.id.text_now_temp_unit, "field 'mTempUnitText'",
        AppCompatTextView.class);
  }

  @Override public void unbind() {
    CurrentCardView target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared fields make any later bind on the card fail when it updates text.
    target.mConditionText = null;
    target.mFeelsText = null;
    target.mHighTempText = null;
    target.mLowTempText = null;
    target.mNowTempText = null;
    target.mTempUnitText = null;
  }
}
