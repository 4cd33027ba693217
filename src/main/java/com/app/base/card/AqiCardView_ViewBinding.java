/*
 * Connects an AqiCardView to the views in its inflated layout. The constructor looks up each id in
 * source and stores the view in the card's matching field, and unbind clears them so the card
 * stops holding the views. ButterKnife.bind(this) in the card reaches this class by its name.
 */
package com.app.base.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mobiledev.weather.R;

import butterknife.internal.Utils;

public class AqiCardView_ViewBinding implements Unbinder {
  public AqiCardView target;

  public AqiCardView_ViewBinding(AqiCardView target, View source) {
    this.target = target;

    // Optional lookups leave a field null when the id is absent; the quoted name appears only in
    // the error thrown when a view has the wrong type.
    target.mAqiText = Utils.findOptionalViewAsType(source, R.id.text_aqi, "field 'mAqiText'", AppCompatTextView.class);
    target.mPointerImg = Utils.findOptionalViewAsType(source, R.id.img_pointer, "field 'mPointerImg'", ImageView.class);
    target.mTable = Utils.findOptionalViewAsType(source, R.id.ll_aqi_table, "field 'mTable'", LinearLayout.class);
    target.mManPic = Utils.findOptionalViewAsType(source, R.id.img_aqi_pic, "field 'mManPic'", ImageView.class);
    target.mLlBottom = Utils.findOptionalViewAsType(source, R.id.ll_bottom_anim, "field 'mLlBottom'", RelativeLayout.class);
    target.mSensitiveTitleText = Utils.findOptionalViewAsType(source, R.id.text_sensitive_title, "field 'mSensitiveTitleText'", AppCompatTextView.class);
    target.mPollutantNames = Utils.findOptionalViewAsType(source, R.id.text_aqi_pollutant_names, "field 'mPollutantNames'", AppCompatTextView.class);
    target.mPollutantValues = Utils.findOptionalViewAsType(source, R.id.text_aqi_pollutant_values, "field 'mPollutantValues'", AppCompatTextView.class);
  }

  @Override public void unbind() {
    AqiCardView target = this.target;
    // Only one unbind is allowed; the target is dropped first, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAqiText = null;
    target.mPointerImg = null;
    target.mTable = null;
    target.mManPic = null;
    target.mLlBottom = null;
    target.mSensitiveTitleText = null;
    target.mPollutantNames = null;
    target.mPollutantValues = null;
  }
}
